/*
 * Builds the shopping home screen: two image banners, a horizontal event menu, a new-goods grid, a
 * recommended-shop grid, a floating task badge and a tabbed pager of goods lists for each
 * top-level category. initData wires all the views and seeds the menu with five fixed entries,
 * then shows the load dialog and calls requestData, which asks BuyPresent for the home data and
 * the event list. showHome fills the banners, grids, badge and tabs and ends the loading state;
 * showEvent places server events after the fixed menu entries; showCategory can rebuild the tabs
 * on its own. Each tab is a BuyGoodsListFragment that reads its category from the "id" argument.
 */
package com.mivivan.easyrent.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BuyHomeModel;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.model.ClassifyModel;
import com.mivivan.easyrent.model.EventModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.adapter.MenuEventAdapter;
import com.mivivan.easyrent.ui.adapter.ShopAdapter;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.buy.present.BuyPresent;
import com.mivivan.easyrent.ui.classify.ClassifyActivity;
import com.mivivan.easyrent.ui.event.EventActivity;
import com.mivivan.easyrent.ui.market.LocalMarketActivity;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.ui.task.TaskActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends BaseRefreshFragment<BuyPresent> {

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.small_banner)
    Banner smallBanner;
    @BindView(R.id.rv_good_shop)
    RecyclerView rvGoodShop;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.iv_task)
    ImageView ivTask;

    /**
     * Kept so a banner click can map a position back to its model's link; both lists are replaced
     * in showHome only when the server sends a non-empty list.
     */
    List<BannerModel> bannerList;
    List<BannerModel> smallBannerList;
    MenuEventAdapter menuAdapter;
    GoodsAdapter newGoodsAdapter;    //新款上市
    ShopAdapter goodShopAdapter;     //好店推荐
    ViewPagerStateAdapter adapter;

    /**
     * These always fill menu positions 0 to 4, which the click handler in initData relies on.
     */
    List<EventModel> defaultMenus;   //默认menu event

    @Override
    public BuyPresent newP() {
        return new BuyPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        // The home screen supports only pull-to-refresh; paging happens inside each tab's list
        // fragment.
        srlRefresh.setEnableLoadMore(false);

        //图片轮播
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, which is in the same order as the image URLs passed
                // to setImages in showHome.
                SchemeUtil.parseUrl(context, bannerList.get(position).getLinkValue());
            }
        });

        // 横向活动菜单
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuAdapter = new MenuEventAdapter();
        rvMenu.setLayoutManager(manager);
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        // Positions 0 to 4 are the fixed entries from defaultMenus, so they open fixed screens.
        // Any higher position is a server event: for example, position 5 is the first element of
        // the list passed to showEvent and opens EventActivity with that event's id.
        menuAdapter.setOnItemClickListener((position -> {
                    if (position == 4) PromotionActivity.instance(context, 1);  //团购
                    else if (position == 3) PromotionActivity.instance(context, 0); //优惠
                    else if (position == 2) LocalMarketActivity.instance(context, 1); //本地好店
                    else if (position == 1) GoodShopActivity.instance(context);       //好店推荐
                    else if (position == 0) NewGoodsActivity.instance(context);       //新上款
                    else {
                        EventModel data = menuAdapter.getItem(position);
                        EventActivity.instance(context, data.getId());
                    }
                }
        ));


        smallBanner.setImageLoader(new GlideImageLoader());
        smallBanner.isAutoPlay(true);
        smallBanner.setDelayTime(5000);
        smallBanner.setIndicatorGravity(0);
        smallBanner.start();
        smallBanner.setOnBannerListener(position -> SchemeUtil.parseUrl(context, smallBannerList.get(position).getLinkValue()));

        GridLayoutManager goodsManager = new GridLayoutManager(context, 3);
        newGoodsAdapter = new GoodsAdapter();
        newGoodsAdapter.setShowBrowser(false);
        // recyclerView comes from BaseRefreshFragment and here holds the new-goods grid, three
        // columns wide.
        recyclerView.setLayoutManager(goodsManager);
        recyclerView.setAdapter(newGoodsAdapter);
        recyclerView.setNestedScrollingEnabled(false);



        GridLayoutManager shopManager = new GridLayoutManager(context, 4);
        goodShopAdapter = new ShopAdapter();
        rvGoodShop.setLayoutManager(shopManager);
        rvGoodShop.setAdapter(goodShopAdapter);
        rvGoodShop.setNestedScrollingEnabled(false);

        //ViewPager初始化

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        adapter = new ViewPagerStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        tlMenus.setViewPager(viewPager);

        // Order matters: the click handler maps index 0 to new goods, 1 to good shops, 2 to local
        // market, 3 to coupons and 4 to group buying, so the entries must be added in this order.
        defaultMenus = new ArrayList<>();
        EventModel model1 = new EventModel();
        model1.setResId(R.mipmap.new_up);
        model1.setName(getString(R.string.new_up));
        defaultMenus.add(model1);
        EventModel model2 = new EventModel();
        model2.setResId(R.mipmap.good_shop);
        model2.setName(getString(R.string.good_shop));
        defaultMenus.add(model2);
        EventModel model3 = new EventModel();
        model3.setResId(R.mipmap.local_market);
        model3.setName(getString(R.string.local_market));
        defaultMenus.add(model3);
        EventModel model4 = new EventModel();
        model4.setResId(R.mipmap.discountd);
        model4.setName(getString(R.string.coupon));
        defaultMenus.add(model4);
        EventModel model5 = new EventModel();
        model5.setResId(R.mipmap.makes);
        model5.setName(getString(R.string.group_buying));
        defaultMenus.add(model5);
        // The defaults are shown at once, so the menu works before the event request returns.
        menuAdapter.setData(new ArrayList<>());
        menuAdapter.appendData(defaultMenus);

        // Opened here only, not in requestData, so later refreshes do not reopen it.
        showLoadDialog();
        requestData();
    }


    @Override
    protected void requestData() {
        // Two requests are started together and nothing here orders them; showHome and showEvent
        // update separate views.
        getP().buyHome();
        getP().eventList();
    }

    public void showHome(BuyHomeModel homeModel) {
        // An empty or missing top list leaves the banner with its previous images, unlike the
        // middle banner, which is hidden.
        if (homeModel.getTopAdvertisingList() != null && homeModel.getTopAdvertisingList().size() > 0) {
            bannerList = homeModel.getTopAdvertisingList();
            List<String> imgs = new ArrayList<>();
            for (BannerModel model : bannerList) imgs.add(model.getAdPic());
            // Autoplay is stopped while the images are swapped, then start() runs the banner again
            // with the new list.
            banner.stopAutoPlay();
            banner.setImages(imgs);
            banner.start();
        }

        if (homeModel.getMiddleAdvertisingList() != null && homeModel.getMiddleAdvertisingList().size() > 0) {
            smallBannerList = homeModel.getMiddleAdvertisingList();
            List<String> imgs = new ArrayList<>();
            for (BannerModel model : smallBannerList) imgs.add(model.getAdPic());
            smallBanner.setVisibility(View.VISIBLE);
            smallBanner.stopAutoPlay();
            smallBanner.setImages(imgs);
            smallBanner.start();
        } else {
            smallBanner.setVisibility(View.GONE);
        }

        // Both grids are replaced on every call with whatever lists the response holds.
        newGoodsAdapter.setData(homeModel.getProductList());
        goodShopAdapter.setData(homeModel.getMchtInfoList());

        // The badge reappears on each home load that has a float ad, even after the user closed it
        // with iv_close.
        if (homeModel.getFloatAdvertising() != null) {
            llTask.setVisibility(View.VISIBLE);
            ImageUtil.showImage(context, homeModel.getFloatAdvertising().getAdPic(), ivTask);
        } else {
            llTask.setVisibility(View.GONE);
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tabs are rebuilt from scratch on every home load: each category becomes a new
        // BuyGoodsListFragment carrying its id under "id", and its name becomes the tab title at
        // the same index.
        for (ClassifyModel model : homeModel.getCategoriesLvOne()) {
            BuyGoodsListFragment fragment = new BuyGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id", model.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(model.getName());
        }
        adapter.setData(fragments, titles);
        // The tab strip must be told after the adapter changes, or it keeps showing the old
        // titles.
        tlMenus.notifyDataSetChanged();
        // Ends the refresh state; showEvent does not, so the home response is what completes a
        // pull-to-refresh.
        finishLoad();

    }

    @OnClick(R.id.iv_video)
    public void video() {
        // Taps are ignored whenever ButtonUtils.isFastDoubleClick() returns true; every click
        // handler below uses the same guard.
        if (!ButtonUtils.isFastDoubleClick())
            TaskActivity.instance(context);
    }


    @OnClick(R.id.tv_classify)
    public void classify() {
        if (!ButtonUtils.isFastDoubleClick())
            ClassifyActivity.instance(context, 1);
    }

    @OnClick(R.id.tv_search)
    public void goSearch() {
        if (!ButtonUtils.isFastDoubleClick()) SearchActivity.instance(context, 1);
    }

    @OnClick(R.id.rl_new_goods)
    public void newGoods() {
        if (!ButtonUtils.isFastDoubleClick()) NewGoodsActivity.instance(context);
    }

    @OnClick(R.id.iv_task)
    public void taskHall() {
        if (!ButtonUtils.isFastDoubleClick())
            TaskActivity.instance(context);

    }

    @OnClick(R.id.iv_close)
    public void closeTask() {
        // Hides the badge only until the next showHome call that has a float ad.
        if (!ButtonUtils.isFastDoubleClick()) llTask.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the tabs the same way as the end of showHome, but from a CategoryModel list;
     * whichever of the two runs last decides the tabs.
     */
    public void showCategory(List<CategoryModel> list) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (CategoryModel model : list) {
            BuyGoodsListFragment fragment = new BuyGoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id", model.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(model.getName());
        }
        adapter.setData(fragments, titles);
        tlMenus.notifyDataSetChanged();
        finishLoad();
    }


    public void showEvent(List<EventModel> list) {
        // A null list is treated as having no events.
        if (list == null) list = new ArrayList<>();
        // The given list is changed in place: the five defaults are inserted at its front, so
        // server events start at position 5, matching the click handler.
        list.addAll(0, defaultMenus);
        menuAdapter.setData(list);
    }

}

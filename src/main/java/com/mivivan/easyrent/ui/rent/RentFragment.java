/*
 * Runs the rent home tab: two banners, a category menu, a new-goods grid, two shop grids and a
 * paged list of recommended goods inside a refresh layout. Nothing loads until an industry is
 * known. initData asks the presenter for the industry list, and setIndustry picks the saved
 * industry or the first one and calls requestData. On the first page, requestData also asks for
 * the home payload. Presenter results come back through showHome, showRecommend, showNewRent and
 * showGoodShop. The counters page, newRentPage and goodShopPage are read when requests are built
 * and are advanced in those show methods.
 */
package com.mivivan.easyrent.ui.rent;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.IndustryModel;
import com.mivivan.easyrent.model.RentHomeModel;
import com.mivivan.easyrent.model.ShopModel;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.adapter.MenuAdapter;
import com.mivivan.easyrent.ui.adapter.ShopAdapter;
import com.mivivan.easyrent.ui.market.LocalMarketActivity;
import com.mivivan.easyrent.ui.rent.present.RentPresent;
import com.mivivan.easyrent.ui.search.SearchActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租赁模块
 */

public class RentFragment extends BaseRefreshFragment<RentPresent> {

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.small_banner)
    Banner smallBanner;
    @BindView(R.id.rv_new_goods)
    RecyclerView rvNewGoods;
    @BindView(R.id.rv_good_shop)
    RecyclerView rvGoodShop;
    @BindView(R.id.rv_local_shop)
    RecyclerView rvLocalShop;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    MenuAdapter menuAdapter;
    GoodsAdapter newGoodsAdapter;
    ShopAdapter goodShopAdapter, localShopAdapter;
    GoodsAdapter adapter;
    /**
     * These hold the next page to request for the new-goods and good-shop "change" buttons. The
     * show methods wrap them back to 1 after the last page.
     */
    int newRentPage, goodShopPage;
    /**
     * Kept so the banner click listeners can map a clicked position to its link. They are replaced
     * only when the home payload has a non-empty list.
     */
    List<BannerModel> bannerList, smallBannerList;

    /**
     * Stays null until setIndustry runs; while it is null, requestData fetches industries instead
     * of content.
     */
    IndustryModel industry;
    List<IndustryModel> industryList;

    @Override
    public RentPresent newP() {
        return new RentPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);//自动轮播
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(position -> SchemeUtil.parseUrl(context, bannerList.get(position).getLinkValue()));

        // Five columns for the category menu; the other grids below use 3, 4, 4 and 2 columns.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        menuAdapter = new MenuAdapter();
        menuAdapter.setType(3);
        menuAdapter.addAllItem();
        rvMenu.setLayoutManager(manager);
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setNestedScrollingEnabled(false);

        smallBanner.setImageLoader(new GlideImageLoader());
        smallBanner.isAutoPlay(true);//自动轮播
        smallBanner.setDelayTime(5000);
        smallBanner.setIndicatorGravity(0);
        smallBanner.start();
        smallBanner.setOnBannerListener(position -> SchemeUtil.parseUrl(context, smallBannerList.get(position).getLinkValue()));

        GridLayoutManager manager1 = new GridLayoutManager(context, 3);
        newGoodsAdapter = new GoodsAdapter();
        newGoodsAdapter.setShowBrowser(false);
        rvNewGoods.setLayoutManager(manager1);
        rvNewGoods.setAdapter(newGoodsAdapter);
        rvNewGoods.setNestedScrollingEnabled(false);
        // Page 1 of new goods arrives with the home payload in showHome, so the first tap on
        // change asks for page 2.
        newRentPage = 2;

        GridLayoutManager manager2 = new GridLayoutManager(context, 4);
        goodShopAdapter = new ShopAdapter();
        rvGoodShop.setLayoutManager(manager2);
        rvGoodShop.setAdapter(goodShopAdapter);
        rvGoodShop.setNestedScrollingEnabled(false);
        goodShopPage = 1;

        GridLayoutManager manager3 = new GridLayoutManager(context, 4);
        localShopAdapter = new ShopAdapter();
        rvLocalShop.setLayoutManager(manager3);
        rvLocalShop.setAdapter(localShopAdapter);
        rvLocalShop.setNestedScrollingEnabled(false);

        GridLayoutManager manager4 = new GridLayoutManager(context, 2);
        adapter = new GoodsAdapter();
        recyclerView.setLayoutManager(manager4);
        recyclerView.setAdapter(adapter);

        showLoadDialog();
        // Starting at page 1 makes the first recommended result replace the list and also pulls
        // the home payload.
        page = 1;
        getP().industryList();
    }

    @Override
    protected void requestData() {
        // With no industry yet, the industry list is fetched again; setIndustry then calls back
        // into requestData.
        if (industry == null) {
            getP().industryList();
            return;
        }
        // The home sections reload only on page 1, so load-more fetches only the next recommended
        // page.
        if (page == 1)
            getP().rentHome(industry.getId());
        // Recommended goods load 20 per page; showRecommend advances page once a page arrives.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        params.put("type", 3);
        params.put("industryId", industry.getId());
        params.put("isRecommend", 1);
        getP().productList(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh or load-more indicator when the fragment is paused.
        finishLoad();
    }

    public void setIndustry(List<IndustryModel> industryList) {
        this.industryList = industryList;
        if (industryList != null && industryList.size() > 0) {
            // Restores the last industry the user picked; if the saved id matches none, the first
            // industry is used. industry is not cleared first, though, so an industry already set
            // is kept instead.
            long industryId = SharePreferenceUtil.getLong(context, "industryId");
            for (int i = 0; i < this.industryList.size(); i++) {
                IndustryModel model = this.industryList.get(i);
                if (model.getId() == industryId) {
                    industry = model;
                    break;
                }
            }
            if (industry == null)
                industry = this.industryList.get(0);
            tvIndustry.setText(industry.getName());
        } else {
            // With no industries, an empty model stands in, so requestData loads content instead
            // of asking for industries again.
            industry = new IndustryModel();
            tvIndustry.setText(R.string.all_industry);
        }
        requestData();
    }

    /**
     * 展示首页
     */
    public void showHome(RentHomeModel data) {
        // An empty or missing top list leaves the earlier images and bannerList in place.
        if (data.getTopAdvertisingList() != null && data.getTopAdvertisingList().size() > 0) {
            bannerList = data.getTopAdvertisingList();
            List<String> imgList = new ArrayList<>();
            for (BannerModel model : bannerList) {
                imgList.add(model.getAdPic());
            }
            // Playback is stopped before the images are swapped and then started again with the
            // new set.
            banner.stopAutoPlay();
            banner.setImages(imgList);
            banner.start();
        }

        menuAdapter.setData(data.getCategoriesVOS());
        menuAdapter.addAllItem();

        // The middle banner is hidden when its list is empty, but smallBannerList keeps its
        // earlier value.
        if (data.getMiddleAdvertisingList() != null && data.getMiddleAdvertisingList().size() > 0) {
            smallBannerList = data.getMiddleAdvertisingList();
            List<String> imgList = new ArrayList<>();
            for (BannerModel model : smallBannerList) {
                imgList.add(model.getAdPic());
            }
            smallBanner.setVisibility(View.VISIBLE);
            smallBanner.stopAutoPlay();
            smallBanner.setImages(imgList);
            smallBanner.start();
        } else {
            smallBanner.setVisibility(View.GONE);
        }

        newGoodsAdapter.setData(data.getProductList());
        goodShopAdapter.setData(data.getMchtInfoList());
        localShopAdapter.setData(data.getLocalMchtInfoList());

        // Ends the refresh from the home side; the recommended list ends its own load in
        // showRecommend.
        finishLoad();
    }

    /**
     * 切换行业
     */
    @OnClick(R.id.tv_industry)
    public void industry() {
        // Before the list has loaded, a tap only fetches it and no picker opens, so the user has
        // to tap again.
        if (industryList == null) {
            getP().industryList();
        } else {
            OptionsPickerView pv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes industryList, the same list handed to setPicker below.
                    industry = industryList.get(options1);
                    // The refresh reloads page 1 of new goods for this industry, so the next tap
                    // asks for page 2.
                    newRentPage = 2;
                    tvIndustry.setText(industry.getName());
                    // Saved so that setIndustry restores this choice the next time the list loads.
                    SharePreferenceUtil.putLong(context, "industryId", industry.getId());
                    // Triggers the refresh layout so its listener reloads the content for the new
                    // industry.
                    srlRefresh.autoRefresh();
                }
            }).setCancelColor(getResources().getColor(R.color.color_333))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTitleText(getString(R.string.select_industry)).build();
            pv.setPicker(industryList);
            pv.show();
        }
    }

    /**
     * 搜索
     */
    @OnClick(R.id.tv_search)
    public void goSearch() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_search))
            SearchActivity.instance(context, 3);
    }

    /**
     * 热租新品
     */
    @OnClick(R.id.tv_change_rent)
    public void changeNewRent() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_change_rent)) {
            showLoadDialog();
            Map<String, Object> params = new HashMap<>();
            // For example, with three pages in total the taps ask for 2, then 3, then 1, then 2,
            // because showNewRent wraps the counter after the last page.
            params.put("pageNum", newRentPage);
            params.put("pageSize", 6);
            params.put("type", 3);
            params.put("orderBy", 4);
            params.put("orderType", 1);
            // If this is tapped before any industry is set, industryId is sent as null.
            params.put("industryId", industry == null ? null : industry.getId());
            getP().newRentList(params);
        }
    }

    /**
     * 换一批好店
     */
    @OnClick(R.id.tv_change_shop)
    public void changeGoodShop() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_change_shop)) {
            showLoadDialog();
            // The shop request has no industryId, unlike the new-goods request, so good shops do
            // not follow the industry choice.
            Map<String, Object> params = new HashMap<>();
            params.put("pageNum", goodShopPage);
            params.put("pageSize", 8);
            params.put("type", 3);
            params.put("orderBy", 0);
            params.put("orderType", 1);
            getP().shopList(params);
        }
    }

    /**
     * 本地商家
     */
    @OnClick(R.id.rl_local_shop)
    public void localMarket() {
        if (!ButtonUtils.isFastDoubleClick(R.id.rl_local_shop))
            LocalMarketActivity.instance(context, 3);
    }

    public void showRecommend(BasePageModel<GoodsModel> data) {
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            adapter.setData(data.getList());
        } else {
            adapter.appendData(data.getList());
        }
        // Example with a total of 45: after page 1 there are 20 items, fewer than 45, so page
        // becomes 2. After page 2 there are 40, so page becomes 3. After page 3 there are 45, so
        // no more data is signalled and page stays at 3.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
            srlRefresh.finishLoadMore();
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void showNewRent(BasePageModel<GoodsModel> data) {
        newGoodsAdapter.setData(data.getList());
        // Once the last page has been shown, the counter goes back to 1 so the next tap starts
        // over; otherwise it moves to the next page.
        if (newRentPage >= data.getTotalPage()) {
            newRentPage = 1;
        } else {
            newRentPage++;
        }
    }

    public void showGoodShop(BasePageModel<ShopModel> data) {
        goodShopAdapter.setData(data.getList());
        // Uses the same wrap rule as new goods; for example, with two pages the requests alternate
        // 1, 2, 1.
        if (goodShopPage >= data.getTotalPage()) {
            goodShopPage = 1;
        } else {
            goodShopPage++;
        }
    }

}

/*
 * Builds the live-streaming home screen. It is a pull-to-refresh page with a top image banner, a
 * scrolling notice strip, a horizontal hot-anchor list, a two-column featured-live grid and a tab
 * strip of live-list pages. initData wires every view once and then calls requestData, which asks
 * the presenter for the home payload and the category list. The presenter answers through
 * showData, showCategory and finishLoad. The user record, refreshed in onResume and delivered
 * through setUser, decides where the start-live button leads in openLive.
 */
package com.mivivan.easyrent.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.common.utils.ACache;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.LiveCategoryModel;
import com.mivivan.easyrent.model.LiveHomeModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.GoodLiveAdapter;
import com.mivivan.easyrent.ui.adapter.HomeLiveAnnounceAdapter;
import com.mivivan.easyrent.ui.adapter.HotAnchorAdapter;
import com.mivivan.easyrent.ui.adapter.ViewPagerStateAdapter;
import com.mivivan.easyrent.ui.live.present.LivePresent;
import com.mivivan.easyrent.ui.merchant.OpenShopActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.mivivan.easyrent.widget.VerticalBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseReturnActivity<LivePresent> {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vb_notice)
    VerticalBannerView vbNotice;
    @BindView(R.id.rv_hot_anchor)
    RecyclerView rvHotAnchor;
    @BindView(R.id.rv_good_live)
    RecyclerView rvGoodLive;
    @BindView(R.id.tl_menus)
    SlidingTabLayout tlMenus;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    /**
     * Banner entries from the last non-empty home payload. The click handler indexes this list by
     * banner position, so it must stay in step with the image list given to the banner.
     */
    List<BannerModel> bannerList;
    /**
     * Created for the first non-empty notice list and then reused, so later refreshes only swap
     * its data.
     */
    HomeLiveAnnounceAdapter announceAdapter;
    HotAnchorAdapter anchorAdapter;
    GoodLiveAdapter liveAdapter;
    ViewPagerStateAdapter adapter;
    /**
     * Null until the presenter delivers user info through setUser; openLive treats null as "fetch
     * first".
     */
    UserModel userData;

    public static void instance(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public LivePresent newP() {
        return new LivePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh reloads both the home data and the categories. Load-more is turned off
        // because nothing on this page is paged.
        srlRefresh.setOnRefreshListener(layout -> requestData());
        srlRefresh.setEnableLoadMore(false);

        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        // 5000 ms between slides. The banner is started here before any images are set; showData
        // supplies them later.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click resolves the link value of the banner entry at the same position through
                // SchemeUtil.
                SchemeUtil.parseUrl(context, bannerList.get(position).getLinkValue());
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotAnchor.setLayoutManager(manager);
        anchorAdapter = new HotAnchorAdapter();
        rvHotAnchor.setAdapter(anchorAdapter);

        // Two columns for the featured-live grid.
        GridLayoutManager liveManager = new GridLayoutManager(context, 2);
        rvGoodLive.setLayoutManager(liveManager);
        liveAdapter = new GoodLiveAdapter();
        rvGoodLive.setAdapter(liveAdapter);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // The pager starts with only the three fixed tabs. showCategory later replaces the whole
        // set once the categories arrive.
        initMenu(fragmentList, titleList);
        adapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        tlMenus.setViewPager(viewPager);

        // finishLoad closes this dialog and also ends any pull-to-refresh animation.
        showLoadDialog();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored Authorization token is the logged-in check on this screen; without one, no user
        // info is requested. Fetching again on every resume keeps the merchant and live
        // application statuses current after the user returns from another screen.
        if (StringUtils.isNotEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            getP().userInfo();
        }
    }

    private void requestData() {
        getP().liveHome();
        getP().liveCategory();
    }

    /**
     * Appends the three fixed tabs to both lists in the same order, so titleList index i always
     * labels fragmentList index i. Each page gets its query through the "type" and "status"
     * arguments.
     */
    private void initMenu(List<Fragment> fragmentList, List<String> titleList) {
        // 热门直播
        LiveListFragment popularFragment = new LiveListFragment();
        Bundle popularBundle = new Bundle();
        popularBundle.putInt("type", 1);
        popularBundle.putInt("status", 1);
        popularFragment.setArguments(popularBundle);
        fragmentList.add(popularFragment);
        titleList.add(getString(R.string.hot_broadcast));

        // 推荐
        LiveListFragment recommendedFragment = new LiveListFragment();
        Bundle recommendedBundle = new Bundle();
        recommendedBundle.putInt("type", 2);
        recommendedBundle.putInt("status", 1);
        recommendedFragment.setArguments(recommendedBundle);
        fragmentList.add(recommendedFragment);
        titleList.add(getString(R.string.recommend));

        // 我的关注
        LiveListFragment focusFragment = new LiveListFragment();
        Bundle focusBundle = new Bundle();
        focusBundle.putInt("type", 3);
        focusBundle.putInt("status", 1);
        focusFragment.setArguments(focusBundle);
        fragmentList.add(focusFragment);
        titleList.add(getString(R.string.focus));
    }

    @OnClick(R.id.tv_title)
    public void search() {
        if (!ButtonUtils.isFastDoubleClick(R.id.tv_title)) {
            SearchLiveActivity.instance(context);
        }
    }

    @OnClick(R.id.ll_notice)
    public void announce() {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_notice)) {
            LiveAnnounceActivity.instance(context);
        }
    }

    /**
     * Routes the start-live button by login and application status. With no token it opens login.
     * With a token but no user record it only requests user info; setUser just stores the result,
     * so the user has to tap again. With a record, merchant status 2 leads to the live-status
     * checks (2, 1, 0, 3, anything else). Merchant status 1 shows the shop-auditing toast, and any
     * other value opens the shop application.
     */
    @OnClick(R.id.iv_live)
    public void openLive() {
        if (!ButtonUtils.isFastDoubleClick(R.id.iv_live)) {
            // 先验证登录
            if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
                LoginActivity.instance(context);
            } else {
                if (userData == null) {
                    getP().userInfo();
                } else {
                    if (userData.getMerchantApplyStatus() == 2) {
                        // 已开通店铺
                        if (userData.getLiveApplyStatus() == 2) {
                            // 被拒绝
                            toast(R.string.live_reject);
                            ApplyAnchorActivity.instance(context);
                        } else if (userData.getLiveApplyStatus() == 1) {
                            // 已是主播
                            AnchorActivity.instance(context);
                        } else if (userData.getLiveApplyStatus() == 0) {
                            // 审核中
                            toast(R.string.apply_live_auditing);
                        } else if (userData.getLiveApplyStatus() == 3) {
                            // 被禁播
                            toast(R.string.live_forbidden);
                        } else {
                            // 未开通
                            OpenAnchorActivity.instance(context);
                        }
                    } else {
                        if (userData.getMerchantApplyStatus() == 1) {
                            // 审核中
                            toast(getString(R.string.apply_shop_auditing));
                        } else {
                            // 未开通店铺
                            OpenShopActivity.instance(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when a request ends. It closes the initial load dialog and any running
     * pull-to-refresh.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
    }

    /**
     * Applies a home payload. The banner and notice sections change only when their lists are
     * non-empty, so a null or empty list keeps what is already shown and bannerList keeps matching
     * the banner's images. The hot-anchor and featured lists are replaced every time.
     */
    public void showData(LiveHomeModel liveHome) {
        // 处理轮播图
        if (liveHome.getTopBanner() != null && liveHome.getTopBanner().size() > 0) {
            bannerList = liveHome.getTopBanner();
            List<String> images = new ArrayList<>();
            for (BannerModel banner : bannerList) {
                images.add(banner.getAdPic());
            }
            // Playback is stopped before the images change and started again afterwards, so the
            // slide cycle begins anew on the new list.
            banner.stopAutoPlay();
            banner.setImages(images);
            banner.start();
        }

        // 处理公告
        if (liveHome.getPmsLiveNoticeList() != null && liveHome.getPmsLiveNoticeList().size() > 0) {
            if (announceAdapter == null) {
                announceAdapter = new HomeLiveAnnounceAdapter(liveHome.getPmsLiveNoticeList());
                vbNotice.setAdapter(announceAdapter);
            } else {
                // The strip is stopped while its data changes; it is started again below in both
                // branches.
                vbNotice.stop();
                announceAdapter.setData(liveHome.getPmsLiveNoticeList());
            }
            vbNotice.start();
        }

        // 热门主播
        anchorAdapter.setData(liveHome.getHotMemberList());

        // 精品直播
        liveAdapter.setData(liveHome.getEssLiveRoomList());
    }

    /**
     * Keeps the record for openLive and also caches it under "account" in ACache.
     */
    public void setUser(UserModel user) {
        userData = user;
        ACache.get(this).put("account", userData);
    }

    /**
     * Rebuilds every tab: first the three fixed ones from initMenu, then one per category with a
     * non-empty name, using type 4 and the category id as "marketingCategoryId". For example,
     * categories named "A", "" and "B" give five tabs, because the empty name is skipped. The
     * adapter gets fresh fragments, and the tab layout is told to redraw its titles.
     */
    public void showCategory(List<LiveCategoryModel> categoryList) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        initMenu(fragmentList, titleList);
        for (LiveCategoryModel category : categoryList) {
            if (StringUtils.isNotEmpty(category.getCategoryName())) {
                LiveListFragment fragment = new LiveListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putInt("status", 1);
                bundle.putLong("marketingCategoryId", category.getCategoryId());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                titleList.add(category.getCategoryName());
            }
        }
        adapter.setData(fragmentList, titleList);
        tlMenus.notifyDataSetChanged();
    }

}

/*
 * Drives the profile home tab, which shows the member's counts and balances, a tool grid, up to
 * two promotion images and a paged grid of recommended goods. initData wires the views, the
 * refresh layout and a logout receiver, then starts the first goods request. requestData, and each
 * onResume, calls the presenter, which reports back through showData, showList and showBanner.
 * Most click handlers share one pattern: drop a fast repeat tap, send the user to login when no
 * "Authorization" preference is stored, and otherwise open the target screen. The last
 * MineHomeModel received is kept, so the shop button can choose its route from the member's
 * merchant application status.
 */
package com.mivivan.easyrent.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment;
import com.mivivan.easyrent.model.BannerModel;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.MineHomeModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.adapter.ToolAdapter;
import com.mivivan.easyrent.ui.address.AddressActivity;
import com.mivivan.easyrent.ui.collection.CollectionActivity;
import com.mivivan.easyrent.ui.common.MerchantActivity;
import com.mivivan.easyrent.ui.merchant.OpenShopActivity;
import com.mivivan.easyrent.ui.message.MessageActivity;
import com.mivivan.easyrent.ui.mine.present.MinePresent;
import com.mivivan.easyrent.ui.news.NewsActivity;
import com.mivivan.easyrent.ui.order.AfterSaleActivity;
import com.mivivan.easyrent.ui.order.GoodsOrderActivity;
import com.mivivan.easyrent.ui.order.RentOrderActivity;
import com.mivivan.easyrent.ui.project.MainProductActivity;
import com.mivivan.easyrent.ui.task.MyTaskActivity;
import com.mivivan.easyrent.ui.team.MyTeamActivity;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseRefreshFragment<MinePresent> {
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_collection_goods)
    TextView tvCollectionGoods;
    @BindView(R.id.tv_collection_shop)
    TextView tvCollectionShop;
    @BindView(R.id.tv_collection_video)
    TextView tvCollectionVideo;
    @BindView(R.id.tv_my_footprint)
    TextView tvMyFootprint;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_rent_num)
    TextView tvRentNum;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_fund)
    TextView tvFund;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_award)
    TextView tvAward;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    @BindView(R.id.tv_total_bonus)
    TextView tvTotalBonus;
    @BindView(R.id.tv_total_award)
    TextView tvTotalAward;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_one_banner)
    ImageView ivOneBanner;
    @BindView(R.id.iv_two_banner)
    ImageView ivTwoBanner;

    /**
     * toolAdapter backs the tool grid, goodsAdapter backs the recommended goods list, and
     * localReceiver is kept so onDestroy can unregister the same instance.
     */
    ToolAdapter toolAdapter;
    GoodsAdapter goodsAdapter;
    LocalReceiver localReceiver;

    /**
     * Holds the last banner list so that clickBanner can resolve the link of whichever image was
     * tapped.
     */
    List<BannerModel> bannerList;
    /**
     * Stays null until the first showData, and change() treats null as "no merchant application
     * yet".
     */
    MineHomeModel mineHome;

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both the solid and the transparent top bars get the same adjustment, so they stay
        // aligned when one fades over the other.
        fixNav(rlNav);
        fixNav(rlTransparentNav);

        srlRefresh.setOnRefreshListener(onRefreshListener);
        srlRefresh.setOnLoadMoreListener(onLoadMoreListener);
        // The footer is told not to move the content, so the scroll view stays in place while more
        // goods load.
        srlRefresh.setEnableFooterTranslationContent(false);

        IntentFilter intentFilter = new IntentFilter("action_logout");
        localReceiver = new LocalReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives for as long as the
        // fragment.
        LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, intentFilter);

        // The header height is taken as half the screen width, and the transparent bar's alpha
        // grows as the content scrolls. For example, a 1080 px wide screen gives 540, so scrollY
        // 270 sets alpha 0.5 and scrollY 540 sets 1.
        float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.5f;
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = String.valueOf(position);
                SchemeUtil.parseUrl(context, url);
            }
        });

        //九宫格适配器
        final float itemCount = 4.0f;
        GridLayoutManager toolLayoutManager = new GridLayoutManager(context, (int) itemCount);
        toolAdapter = new ToolAdapter();
        toolAdapter.initMineTools(context);
        rvTools.setLayoutManager(toolLayoutManager);
        rvTools.setAdapter(toolAdapter);
        // The tool grid sits inside the NestedScrollView, so turning nested scrolling off lets the
        // outer page own the scroll.
        rvTools.setNestedScrollingEnabled(false);
        toolAdapter.setOnItemClickListener(pos -> {
            // Every tool needs a login, so a missing token always goes to login before the item
            // type is looked at.
            if (SharePreferenceUtil.getString(context, "Authorization") == null) {
                LoginActivity.instance(context);
                return;
            }
            int type = toolAdapter.getItem(pos).getType();
            // The type of the tapped tool picks the screen to open. Type 1 goes through change(),
            // which makes its own login and status checks. Types not listed do nothing.
            switch (type) {
                case 0:
                    GoodsOrderActivity.instance(context, 1);
                    break;
                case 1:
                    change();
                    break;
                case 2:
                    MainProductActivity.instance(context, 0);
                    break;
                case 3:
                    MyTaskActivity.instance(context);
                    break;
                case 4:
                    toast(getString(R.string.function_planning_please_look_forward));
                    break;
                case 5:
                    NewsActivity.instance(context);
                    break;
                case 6:
                    FeedbackActivity.instance(context);
                    break;
                case 7:
                    MyCouponActivity.instance(context);
                    break;
                case 8:
                    AfterSaleActivity.instance(context);
                    break;
                case 9:
                    PersonalInfoActivity.instance(context);
                    break;
                case 10:
                    AddressActivity.instance(context);
                    break;
                case 11:
                    MainProductActivity.instance(context, 3);
                    break;
                case 12:
                    BindingInviteesActivity.instance(context);
                    break;
                case 13:
                    QuestionActivity.instance(context);
                    break;
            }
        });

        GridLayoutManager goodsLayoutManager = new GridLayoutManager(context, 2);
        goodsAdapter = new GoodsAdapter();
        recyclerView.setLayoutManager(goodsLayoutManager);
        recyclerView.setAdapter(goodsAdapter);

        // Until member data arrives, both totals show 0.0 and the certification status stays
        // hidden; showData makes the status visible again.
        tvTotalBonus.setText(getString(R.string.how_much_money, 0.0f));
        tvTotalAward.setText(getString(R.string.how_much_money, 0.0f));
        tvStatus.setVisibility(View.GONE);
        showLoadDialog();
        // Setting page 1 before the first request makes requestData also load the user data and
        // banners, and makes showList replace the goods list rather than append to it.
        page = 1;
        requestData();
    }

    /**
     * Member details and member type are requested only when a token is stored, while banners are
     * fetched either way, so logged-out users still see the promotion images.
     */
    private void requestUserData() {
        if (SharePreferenceUtil.getString(context, "Authorization") != null) {
            getP().mineHome();
            getP().getUmsMemberType();
        }
        getP().bannerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings counts and balances up to date after the user returns
        // from screens that may have changed them.
        requestUserData();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    /**
     * Only the first page reloads user data, so load-more calls fetch goods alone. Each call asks
     * for 20 recommended items of type 1 for the current page number.
     */
    @Override
    protected void requestData() {
        if (page == 1) {
            requestUserData();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("type", 1);
        map.put("isRecommend", 1);
        getP().productList(map);
    }

    @OnClick(R.id.tv_change)
    public void change() {
        // This guard is keyed by the tv_change id. It also runs when the tool grid calls change()
        // for type 1.
        if (ButtonUtils.isFastDoubleClick(R.id.tv_change)) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            // A merchant application status of 1 only shows a toast. Status 2 opens the merchant
            // web page with the stored token. Any other status, including data that has not loaded
            // yet, opens the open-shop screen.
            if (mineHome != null && mineHome.getMember().getMerchantApplyStatus() == 1) {
                toast(getString(R.string.apply_shop_auditing));
            } else if (mineHome != null && mineHome.getMember().getMerchantApplyStatus() == 2) {
                // The text "Bearer" is removed from the stored Authorization value, and the rest
                // is passed as the token query parameter of the merchant page.
                String token = SharePreferenceUtil.getString(context, "Authorization").replace("Bearer", "");
                String url = "https://shop.merchant.example/#/logining?token=" + token;
                MerchantActivity.instance(context, url);
            } else {
                OpenShopActivity.instance(context);
            }
        }
    }

    @OnClick(R.id.iv_setting)
    public void setting() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        AccountSettingActivity.instance(context);
    }

    @OnClick(R.id.iv_news)
    public void message() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MessageActivity.instance(context);
        }
    }

    @OnClick(R.id.iv_avatar)
    public void userInfo() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            PersonalInfoActivity.instance(context);
        }
    }

    @OnClick(R.id.tv_status)
    public void certification() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Unlike the handlers around it, this opens certification without checking for a stored
        // token.
        CertificationActivity.instance(context);
    }

    @OnClick({R.id.ll_collection_goods, R.id.ll_footprint, R.id.ll_video_collection, R.id.ll_shop_collection})
    public void collection(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            // The tapped view decides the collection tab: goods 0, shop 1, video 2, footprint 3.
            // Any other id would fall back to 0.
            int type = 0;
            if (view.getId() == R.id.ll_footprint) {
                type = 3;
            } else if (view.getId() == R.id.ll_video_collection) {
                type = 2;
            } else if (view.getId() == R.id.ll_shop_collection) {
                type = 1;
            }
            CollectionActivity.instance(context, type);
        }
    }

    @OnClick(R.id.ll_fund)
    public void fund() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyFundActivity.instance(context);
        }
    }

    @OnClick(R.id.rl_coupon)
    public void coupon() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyCouponActivity.instance(context);
        }
    }

    @OnClick(R.id.ll_integral)
    public void integral() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyIntegralActivity.instance(context);
        }
    }

    @OnClick(R.id.rl_goods_order)
    public void goodsOrder() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            GoodsOrderActivity.instance(context);
        }
    }

    @OnClick(R.id.rl_rent_order)
    public void rentOrder() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            RentOrderActivity.instance(context);
        }
    }

    @OnClick({R.id.iv_one_banner, R.id.iv_two_banner})
    public void clickBanner(View view) {
        // Each image maps to a fixed position in bannerList, and the size check skips the tap when
        // that banner has not arrived. These taps have no fast-click guard.
        switch (view.getId()) {
            case R.id.iv_one_banner:
                if (bannerList != null && bannerList.size() > 0) {
                    SchemeUtil.parseUrl(context, bannerList.get(0).getLinkValue());
                }
                break;
            case R.id.iv_two_banner:
                if (bannerList != null && bannerList.size() > 1) {
                    SchemeUtil.parseUrl(context, bannerList.get(1).getLinkValue());
                }
                break;
        }
    }

    @OnClick(R.id.ll_team)
    public void team() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MyTeamActivity.instance(context);
        }
    }

    @OnClick(R.id.rl_my_bonus)
    public void myBonus() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            BonusDetailsActivity.instance(context);
        }
    }

    @OnClick(R.id.tv_pass_details)
    public void passDetails() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            PassDetailsActivity.instance(context);
        }
    }

    @OnClick(R.id.tv_bonus)
    public void bonus() {
        ButtonUtils.isFastDoubleClick();
    }

    @OnClick(R.id.tv_award)
    public void award() {
        ButtonUtils.isFastDoubleClick();
    }

    @OnClick(R.id.iv_spread)
    public void spread() {
        // Like change(), this guard is keyed by its own view id rather than the shared no-argument
        // form.
        if (ButtonUtils.isFastDoubleClick(R.id.iv_spread)) {
            return;
        }
        if (SharePreferenceUtil.getString(context, "Authorization") == null) {
            LoginActivity.instance(context);
        } else {
            MainProductActivity.instance(context, 0);
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append to it. page moves forward only while
     * fewer items are shown than the server total. For example, with a total of 45, pages 1 and 2
     * leave 20 and 40 items and move page to 2 and 3; page 3 brings 45, which is not below 45, so
     * load-more ends with no more data.
     */
    public void showList(BasePageModel<GoodsModel> result) {
        if (page == 1) {
            goodsAdapter.setData(result.getList());
        } else {
            goodsAdapter.appendData(result.getList());
        }
        if (goodsAdapter.getItemCount() < result.getTotal()) {
            page++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public void showData(MineHomeModel result) {
        // Stored before any view is filled so that change() can read the merchant status. Every
        // line below assumes getMember() is not null.
        mineHome = result;
        ImageUtil.showCircleAvatar(context, result.getMember().getHeadPic(), ivAvatar);
        tvName.setText(result.getMember().getUserName());
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(getShowStatus(result.getMember().getIdentityReviewStatus()));
        // The phone number goes through StringUtils.showPhone before it is shown.
        tvDeposit.setText(StringUtils.showPhone(result.getMember().getPhone()));
        tvCollectionGoods.setText(String.valueOf(result.getProductCollectNum()));
        tvCollectionShop.setText(String.valueOf(result.getShopCollectNum()));
        tvCollectionVideo.setText(String.valueOf(result.getVideoCollectNum()));
        tvMyFootprint.setText(String.valueOf(result.getBrowseNum()));
        tvFund.setText(getString(R.string.show_money, result.getBalance()));
        tvCoupon.setText(String.valueOf(result.getCouponNum()));
        tvIntegral.setText(getString(R.string.how_many_integral, result.getPersonalPerformanceIntegral()));

        // Order and rental counts act as badges: they are shown only when above zero and hidden at
        // zero.
        if (result.getProductOrderNum() > 0) {
            tvOrderNum.setText(String.valueOf(result.getProductOrderNum()));
            tvOrderNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderNum.setVisibility(View.GONE);
        }
        if (result.getLeaseOrderNum() > 0) {
            tvRentNum.setText(String.valueOf(result.getLeaseOrderNum()));
            tvRentNum.setVisibility(View.VISIBLE);
        } else {
            tvRentNum.setVisibility(View.GONE);
        }
        tvTeam.setText(String.valueOf(result.getTeamNum()));
        // Values above 10000 are divided by 10000 and shown with the show_million_money format.
        // For example, a reward of 25000 is passed to it as 25000 / 10000, and 10000 itself still
        // uses show_money. Dividend and assets below follow the same rule.
        if (result.getReward() > 10000) {
            tvAward.setText(getString(R.string.show_million_money, result.getReward() / 10000));
        } else {
            tvAward.setText(getString(R.string.show_money, result.getReward()));
        }
        if (result.getDividend() > 10000) {
            tvBonus.setText(getString(R.string.show_million_money, result.getDividend() / 10000));
        } else {
            tvBonus.setText(getString(R.string.show_money, result.getDividend()));
        }
        if (result.getUniversalCurrency() > 10000) {
            tvAssets.setText(getString(R.string.show_million_money, result.getUniversalCurrency() / 10000));
        } else {
            tvAssets.setText(getString(R.string.show_money, result.getUniversalCurrency()));
        }
        // The cumulative totals always use show_money, with no division.
        tvTotalBonus.setText(getString(R.string.show_money, result.getCumulativeDividend()));
        tvTotalAward.setText(getString(R.string.show_money, result.getCumulativeReward()));
    }

    /**
     * The null check comes first because the comparisons below unbox the Integer and would throw
     * on null. Status 0 means authenticating, 1 authenticated and 2 failed; any other value, like
     * null, shows not certified.
     */
    private String getShowStatus(Integer identityReviewStatus) {
        if (identityReviewStatus == null) {
            return getString(R.string.not_real_name_certification);
        }
        if (identityReviewStatus == 2) {
            return getString(R.string.certification_fail);
        } else if (identityReviewStatus == 1) {
            return getString(R.string.authenticated);
        } else if (identityReviewStatus == 0) {
            return getString(R.string.authenticating);
        } else {
            return getString(R.string.not_real_name_certification);
        }
    }

    /**
     * Only the first two banners are shown. The second image is hidden when there is just one
     * banner, and both are hidden for a null or empty list.
     */
    public void showBanner(BasePageModel<BannerModel> result) {
        bannerList = result.getList();
        if (bannerList != null && bannerList.size() > 0) {
            ivOneBanner.setVisibility(View.VISIBLE);
            ImageUtil.showImageNoDefault(context, bannerList.get(0).getAdPic(), ivOneBanner);
            if (bannerList.size() > 1) {
                ivTwoBanner.setVisibility(View.VISIBLE);
                ImageUtil.showImageNoDefault(context, bannerList.get(1).getAdPic(), ivTwoBanner);
            } else {
                ivTwoBanner.setVisibility(View.GONE);
            }
        } else {
            ivOneBanner.setVisibility(View.GONE);
            ivTwoBanner.setVisibility(View.GONE);
        }
    }

    /**
     * On the "action_logout" broadcast, resets the avatar, name, totals and status badge to their
     * logged-out look without waiting for a reload. The other counters keep their last values
     * until the next showData.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_logout".equals(intent.getAction())) {
                ImageUtil.showCircleAvatar(context, null, ivAvatar);
                tvName.setText(R.string.now_login);
                tvTotalBonus.setText(getString(R.string.how_much_money, 0.0f));
                tvTotalAward.setText(getString(R.string.how_much_money, 0.0f));
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}

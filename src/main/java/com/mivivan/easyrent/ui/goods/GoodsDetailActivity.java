/*
 * Shows one item for rent or sale. initData reads the launch extras, sets up the banners and
 * lists, and picks which panels are visible for the listing type; then requestData asks the
 * presenter for the detail. Results come back through the public methods that have no click
 * binding: showDetail, showRecommend, showSpecDialog, linkService, addCartSuccess,
 * collectOperateSuccess, goSureOrder and finishLoad. goodsDetail, skuList and shopDetail are
 * cached once they arrive. Most click handlers refuse with a toast until goodsDetail is set, and
 * the SKU list and shop are fetched on first use and then reused. Actions that need a login check
 * for a stored Authorization string and open LoginActivity when it is empty.
 */
package com.mivivan.easyrent.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.common.utils.DeviceUtils;
import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.GoodsDetailModel;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.model.GroupBuyModel;
import com.mivivan.easyrent.model.ShopDetailModel;
import com.mivivan.easyrent.model.SkuWholesaleModel;
import com.mivivan.easyrent.ui.account.LoginActivity;
import com.mivivan.easyrent.ui.adapter.GoodsAdapter;
import com.mivivan.easyrent.ui.adapter.GroupBuyAdapter;
import com.mivivan.easyrent.ui.common.LookPictureActivity;
import com.mivivan.easyrent.ui.company.CompanyInfoActivity;
import com.mivivan.easyrent.ui.goods.present.GoodsDetailPresent;
import com.mivivan.easyrent.ui.order.SureOrderActivity;
import com.mivivan.easyrent.ui.rent.NowRentActivity;
import com.mivivan.easyrent.ui.shop.ShopActivity;
import com.mivivan.easyrent.utils.DateUtil;
import com.mivivan.easyrent.utils.GlideImageLoader;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.utils.SchemeUtil;
import com.mivivan.easyrent.widget.AttributeDialog;
import com.mivivan.easyrent.widget.SelectSpecDialog;
import com.mivivan.easyrent.widget.ShareGoodsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type parameter binds getP() to the GoodsDetailPresent built by newP; every network request
 * here goes through that object.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresent> {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_transparent_nav)
    RelativeLayout rlTransparentNav;
    @BindView(R.id.tv_start_rent)
    TextView tvStartRent;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_rent_character)
    LinearLayout llRentCharacter;
    @BindView(R.id.ll_rent_menu)
    LinearLayout llRentMenu;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.tv_rent_step)
    TextView tvRentStep;
    @BindView(R.id.tv_rent_protocol)
    TextView tvRentProtocol;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.btn_rent)
    Button btnRent;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.ll_product_general)
    LinearLayout mLlProductGeneral;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_vip_old)
    TextView mTvVipOld;
    @BindView(R.id.adv_banner)
    Banner advBanner;
    @BindView(R.id.btn_cart)
    Button btnCart;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_group_operate)
    LinearLayout llGroupOperate;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_cost)
    TextView tvGroupCost;
    @BindView(R.id.tv_group_score)
    TextView tvGroupScore;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_store)
    TextView tvStore;

    /**
     * Read from the "id" extra and 0 when the extra is missing; it is sent to the presenter as is,
     * with no check.
     */
    long goodsId;
    /**
     * 0 when the activity was started through the three-argument instance; it is passed unchanged
     * to SelectSpecDialog.
     */
    long matchingId;
    /**
     * Stays 0 until a row in rvGroup is clicked, and goes back to 0 once buy has handed it to the
     * spec dialog.
     */
    long matchingGroupId;//点击拼团组的id
    /**
     * Defaults to 1 when the extra is absent. Any value other than 2 or 3 gets the platform layout
     * in initData, and type 2 also routes the store click to CompanyInfoActivity.
     */
    int type;//1平台2企业3个人
    /**
     * Set by linkService, so a second service tap skips the shopById request.
     */
    ShopDetailModel shopDetail;
    /**
     * Null until showSpecDialog stores it; buy uses that null to choose between fetching SKUs and
     * opening the dialog.
     */
    List<GoodsSkuModel> skuList;
    GoodsDetailModel goodsDetail;
    /**
     * Holds the last dialog opened by buy; closeSpecDialog dismisses this reference, so buy must
     * have run before it.
     */
    SelectSpecDialog specDialog;

    GroupBuyAdapter groupBuyAdapter;
    /**
     * Created only by handleCountDown, and only when at least one second remains before the group
     * buy ends.
     */
    CountDownTimer countDownTimer;
    GoodsAdapter goodsAdapter;

    /**
     * Starts the page outside any group-buy context by passing matchingId 0.
     */
    public static void instance(Context context, int type, long id) {
        instance(context, type, id, 0);
    }

    /**
     * These extra keys must match the ones initData reads back.
     */
    public static void instance(Context context, int type, long id, long matchingId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("matchingId", matchingId);
        context.startActivity(intent);
    }

    /**
     * Feeds both the main banner and the picture viewer opened from it, so a banner click position
     * indexes this same list.
     */
    List<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(true);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public GoodsDetailPresent newP() {
        return new GoodsDetailPresent();
    }

    /**
     * The extras must be read before the visibility branch and before requestData at the end,
     * because those use type and goodsId.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        fixNav(rlTransparentNav);
        type = getIntent().getIntExtra("type", 1);
        goodsId = getIntent().getLongExtra("id", 0);
        matchingId = getIntent().getLongExtra("matchingId", 0);
        // Pull-to-refresh refetches the whole detail; finishLoad ends the refresh animation.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestData();
        });

        // Only refresh is used; this page has no paging.
        srlRefresh.setEnableLoadMore(false);

        // 商品主图加滚动
        banner.setImageLoader(new GlideImageLoader());
        // Opens the viewer at the tapped index over the current imageList, which showDetail
        // replaces.
        banner.setOnBannerListener(position -> {
            LookPictureActivity.instance(context, position, imageList);
        });
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        // Half the screen width in pixels; the top bar fades in over that scroll distance. On a
        // 1080 px wide screen this is 540, so scrollY 270 gives alpha 0.5 and scrollY 540 gives 1.
        final float HEAD_HEIGHT = DeviceUtils.getScreenWidth(context) * 0.5f;
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                rlTransparentNav.setAlpha(scrollY / HEAD_HEIGHT);
            }
        });
        rvGroup.setLayoutManager(new LinearLayoutManager(context));
        groupBuyAdapter = new GroupBuyAdapter();
        rvGroup.setAdapter(groupBuyAdapter);

        // A group row click stores that group's id and then takes the same path as the buy
        // buttons.
        groupBuyAdapter.setOnItemClickListener(position -> {
            matchingGroupId = groupBuyAdapter.getItem(position).getId();
            buy();
        });

        // Recommended items are laid out three per row; the request in showDetail asks for six,
        // which fills two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setShowBrowser(false);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.setAdapter(goodsAdapter);

        advBanner.setImageLoader(new GlideImageLoader());
        advBanner.isAutoPlay(true);
        advBanner.setDelayTime(5000);
        advBanner.setIndicatorGravity(6);
        advBanner.start();
        advBanner.setOnBannerListener(position -> {
            SchemeUtil.parseUrl(context, String.valueOf(position));
        });

        // Shows a count of 0 until showDetail puts in the real comment number.
        tvCommentNum.setText(getString(R.string.buyer_comment_number, 0));
        // The detail tab starts selected, to match showDetail, which fills tvContent with the
        // detail text.
        tvGoodsDetail.setSelected(true);
        // 根据类型显示不同的样式
        if (type == 3) {
            // 个人
            tvUnit.setVisibility(View.VISIBLE);
            // Personal listings keep the rent path: the rent traits and rent tabs are shown, the
            // buy row is hidden and the rent button is visible.
            llRentCharacter.setVisibility(View.VISIBLE);
            llRentMenu.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);
            btnRent.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            // 企业
            tvUnit.setVisibility(View.GONE);
            // Enterprise listings hide every rent element and also the cart button, score and
            // product sections, show the old price and sales volume, and relabel the store entry.
            llRentCharacter.setVisibility(View.GONE);
            llRentMenu.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);
            tvStore.setText(getString(R.string.enterprise));
            btnRent.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            btnCart.setVisibility(View.GONE);
            btnBuy.setBackgroundResource(R.drawable.btn_theme_bg);
            mTvOldPrice.setVisibility(View.VISIBLE);
            mTvSalesVolume.setVisibility(View.VISIBLE);
            mLlProduct.setVisibility(View.GONE);
            mLlProductGeneral.setVisibility(View.GONE);
        } else {
            // 平台
            tvUnit.setVisibility(View.GONE);
            // Platform listings show the buy row but not the rent elements; the score, cart and
            // product sections keep their layout defaults.
            llRentCharacter.setVisibility(View.GONE);
            llRentMenu.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);
            btnRent.setVisibility(View.GONE);
        }
        // First load; the same call is reused by pull-to-refresh and by the countdown's onFinish.
        requestData();
    }

    /**
     * Sends an empty params map with goodsId. The loading dialog shown here stays up until
     * finishLoad closes it.
     */
    private void requestData() {
        showLoadDialog();
        Map<String, Object> params = new HashMap<>();
        // 详情
        getP().productDetail(goodsId, params);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        if (!ButtonUtils.isFastDoubleClick()) {
            // An empty stored Authorization value counts as logged out, and the same test guards
            // service, collection, buy and rent.
            if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
                LoginActivity.instance(context);
            }else {
                if (null == goodsDetail) {
                    toast(R.string.data_lose);
                    return;
                }
                ShareGoodsDialog.showDialog(getSupportFragmentManager(), goodsDetail);
            }
        }
    }

    @OnClick(R.id.ll_attribute)
    public void attribute() {
        if (!ButtonUtils.isFastDoubleClick(R.id.ll_attribute)) {
            if (goodsDetail == null) {
                toast(R.string.data_lose);
                return;
            }
            // Needs goodsDetail, because the attribute groups only come from the fetched detail.
            AttributeDialog.show(this, goodsDetail.getAttributeGroupList());
        }
    }

    @OnClick(R.id.tv_comment_num)
    public void commentNum() {
        if (!ButtonUtils.isFastDoubleClick()) {
            GoodsCommentActivity.instance(context, goodsId);
        }
    }

    /**
     * The three tabs share tvContent. The tapped tab is selected and the other two are cleared,
     * and the text is emptied first, so a tab whose source is null shows blank instead of the last
     * tab's content.
     */
    @OnClick({R.id.tv_goods_detail, R.id.tv_rent_step, R.id.tv_rent_protocol})
    public void menu(View view) {
        if (!ButtonUtils.isFastDoubleClick()) {
            if (goodsDetail == null) {
                toast(R.string.data_lose);
                return;
            }
            tvGoodsDetail.setSelected(view.getId() == R.id.tv_goods_detail);
            tvRentStep.setSelected(view.getId() == R.id.tv_rent_step);
            tvRentProtocol.setSelected(view.getId() == R.id.tv_rent_protocol);
            tvContent.setText("");
            if (view.getId() == R.id.tv_rent_protocol) {
                if (goodsDetail.getLeaseDeal() != null) {
                    RichText.from(goodsDetail.getLeaseDeal()).into(tvContent);
                }
            } else if (view.getId() == R.id.tv_rent_step) {
                if (goodsDetail.getLeaseFlow() != null) {
                    RichText.from(goodsDetail.getLeaseFlow()).into(tvContent);
                }
            } else {
                if (goodsDetail.getMoveDetailPesc() != null) {
                    RichText.from(goodsDetail.getMoveDetailPesc()).into(tvContent);
                }
            }
        }
    }

    @OnClick(R.id.tv_more_group)
    public void moreGroup() {
        if (!ButtonUtils.isFastDoubleClick()) {
            GroupBuyListActivity.instance(this, goodsId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a group joined in the list of open groups, taken as a tap on its row here
        if (resultCode == RESULT_OK && data != null) {
            matchingGroupId = data.getLongExtra("matchingGroupId", 0);
            buy();
        }
    }

    @OnClick({R.id.btn_go_shop, R.id.ll_store})
    public void store() {
        if (!ButtonUtils.isFastDoubleClick()) {
            if (goodsDetail != null) {
                // Enterprise listings open the company page with both the merchant name and id;
                // every other type opens the shop page by id alone.
                if (type == 2) {
                    CompanyInfoActivity.instance(context, goodsDetail.getMchtName(), goodsDetail.getMchtId());
                } else {
                    ShopActivity.instance(context, goodsDetail.getMchtId());
                }
            } else {
                toast(R.string.data_lose);
            }
        }
    }

    @OnClick(R.id.tv_service)
    public void service() {
        if (!ButtonUtils.isFastDoubleClick()) {
            if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
                LoginActivity.instance(context);
            } else {
                if (goodsDetail == null) {
                    toast(R.string.data_lose);
                    return;
                }
                // Uses the cached shop if there is one; otherwise it fetches it, and linkService
                // is the method here that takes a ShopDetailModel.
                if (shopDetail != null) {
                    linkService(shopDetail);
                } else {
                    showLoadDialog();
                    getP().shopById(goodsDetail.getMchtId());
                }

            }
        }
    }

    @OnClick(R.id.tv_collection)
    public void collection() {
        if (!ButtonUtils.isFastDoubleClick()) {
            if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
                LoginActivity.instance(context);
            } else{
                showLoadDialog();
                // Only the request is sent here; the heart icon changes in collectOperateSuccess.
                getP().collectOperate(goodsId);
            }
        }
    }

    /**
     * Shared by six buttons and by group row clicks. Unlike the other handlers it has no
     * fast-double-click guard.
     */
    @OnClick({R.id.btn_buy, R.id.btn_buy_by, R.id.btn_open_group, R.id.btn_join_group, R.id.btn_buy_alone, R.id.btn_cart})
    public void buy() {
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            LoginActivity.instance(context);
        } else {
            if (goodsDetail == null) {
                toast(R.string.data_lose);
                return;
            }
            // Two steps on the first tap: the SKU list is fetched, showSpecDialog stores it and
            // calls buy again, and now that skuList is set the dialog opens. Later taps open it at
            // once.
            if (skuList == null) {
                showLoadDialog();
                getP().productSkuList(goodsId);
            } else {
                // The dialog receives both group ids, so a buy started from a group row carries
                // that row's matchingGroupId.
                specDialog = SelectSpecDialog.show(getSupportFragmentManager(), goodsDetail, skuList, matchingId, matchingGroupId, onAddCartListener);
                matchingGroupId = 0;
            }
        }
    }

    @OnClick(R.id.btn_rent)
    public void rent() {
        // Returns early on a fast repeat tap, before the login check.
        if (ButtonUtils.isFastDoubleClick()) return;
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            LoginActivity.instance(context);
        } else{
            if (goodsDetail == null) {
                toast(R.string.data_lose);
                return;
            }
            // The cached detail is passed along, so the rent screen does not need to fetch the
            // item again.
            NowRentActivity.instance(context, goodsId, goodsDetail);
        }
    }

    /**
     * Closes the loading dialog and stops the refresh indicator together, whether a load was
     * started by a tap or by a pull.
     */
    public void finishLoad() {
        closeLoadDialog();
        srlRefresh.finishRefresh();
    }

    /**
     * Renders a fetched detail and then starts the recommended-list request. The time argument is
     * a server timestamp used only for the group countdown.
     */
    public void showDetail(GoodsDetailModel goodsDetail, String time) {
        this.goodsDetail = goodsDetail;
        // A comma-separated banner string such as "a,b,c" becomes three images; when it is null
        // the single product picture is used.
        if (goodsDetail.getBannerPic() != null) {
            imageList = Arrays.asList(goodsDetail.getBannerPic().split(","));
        } else {
            imageList = new ArrayList<>();
            imageList.add(goodsDetail.getProductPic());
        }
        // Autoplay is stopped before the images are swapped and started again afterwards.
        banner.stopAutoPlay();
        banner.setImages(imageList);
        banner.start();
        tvName.setText(goodsDetail.getProductName());
        tvPrice.setText(getString(R.string.show_money, goodsDetail.getFinalPrice()));
        mTvOldPrice.setText(getString(R.string.how_much_money, goodsDetail.getSalePrice()));
        tvUnit.setText(getShowUnit(goodsDetail.getTimeType()));
        // With an empty sales value the view is hidden, but its text is still set on the next
        // line.
        if (TextUtils.isEmpty(goodsDetail.getSalesVolume())) {
            mTvSalesVolume.setVisibility(View.GONE);
        }
        mTvSalesVolume.setText(getString(R.string.sale_num, goodsDetail.getSalesVolume()));
        // The first wholesale tier gives the minimum rent period; with no tiers the label reads as
        // having no limit.
        if (goodsDetail.getSkuStockDTO().getProductSkuWholesalePriceDTOList() != null
                && goodsDetail.getSkuStockDTO().getProductSkuWholesalePriceDTOList().size() > 0) {
            SkuWholesaleModel model = goodsDetail.getSkuStockDTO().getProductSkuWholesalePriceDTOList().get(0);
            tvStartRent.setText(getMinTime(model));
        } else {
            tvStartRent.setText(R.string.no_limit);
        }
        tvBuyPrice.setText(getString(R.string.show_buy_price, goodsDetail.getSkuStockDTO().getActualPrice()));
        tvDeposit.setText(getString(R.string.show_deposit_price, goodsDetail.getSkuStockDTO().getCashPledge()));
        tvScore.setText(getString(R.string.show_goods_score, goodsDetail.getStar()));
        tvAddress.setText(goodsDetail.getLocation());
        tvFreight.setText(getString(R.string.how_much_money, goodsDetail.getFreight()));
        // Group-buy mode requires both isMatching == 1 and a non-null getProductMobileVO. It hides
        // the normal price, rent, buy, score and collection views and shows the group price panel
        // and countdown.
        if (goodsDetail.getIsMatching() == 1 && goodsDetail.getProductMobileVO() != null) {
            flGroup.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            llRentCharacter.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            llBuy.setVisibility(View.GONE);
            btnRent.setVisibility(View.GONE);
            tvCollection.setVisibility(View.GONE);
            llGroupOperate.setVisibility(View.VISIBLE);
            tvGroupPrice.setText(getString(R.string.show_money, goodsDetail.getProductMobileVO().getMatchingPrice()));
            // Strikes through the regular final price shown beside the group price.
            tvGroupCost.getPaint().setFlags(tvGroupCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvGroupCost.setText(getString(R.string.how_much_money, goodsDetail.getFinalPrice()));
            tvGroupScore.setText(getString(R.string.show_agree_degree, goodsDetail.getStar()));
            showGroup(goodsDetail.getProductMobileVO().getMatchingGroupVOList());
            // Called after goodsDetail is assigned, because handleCountDown reads the end time
            // from that field.
            handleCountDown(time);
        }
        tvSpec.setText(goodsDetail.getSkuStockDTO().getAttributeValue());
        tvCommentNum.setText(getString(R.string.buyer_comment_number, goodsDetail.getCommentNum()));
        // 店铺信息
        ImageUtil.showImage(context, goodsDetail.getMchtLogo(), ivLogo);
        tvShopName.setText(goodsDetail.getMchtName());
        tvBrief.setText(getString(R.string.show_main_business, goodsDetail.getMarketingCategoryName()));
        rbScore.setRating(goodsDetail.getServePoint());

        // 显示商品详情
        if (goodsDetail.getMoveDetailPesc() != null) {
            RichText.from(goodsDetail.getMoveDetailPesc()).into(tvContent);
        }

        // The collection state comes from the server here, and collectOperateSuccess then flips it
        // locally.
        tvCollection.setSelected(goodsDetail.getIsCollect() == 1);

        // Opens a second loading dialog for the recommended-list request.
        showLoadDialog();
        Map<String, Object> params = new HashMap<>();
        // 推荐商品列表
        params.put("pageNum", 1);
        params.put("pageSize", 6);
        params.put("isRecommend", 1);
        params.put("type", type);
        params.put("mchtId", goodsDetail.getMchtId());
        getP().productList(params);
    }

    // 开启倒计时
    private void handleCountDown(String time) {
        // diffTime adds two parts: the local clock minus the server time, and DateUtil.getDiffTime
        // of the end time. If the server time fails to parse, the first part stays 0. For example,
        // a device clock 5,000 ms ahead of the server adds 5,000 to the result.
        long diffTime = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            // 服务器时间和系统时间的差值得到误差值差值
            long diffMillis = System.currentTimeMillis() - DateUtil.parseDate(time, "yyyy-MM-dd HH:mm:ss").getTime();
            diffTime += diffMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // 结束时间和系统时间的差值
            long diffMillis = DateUtil.getDiffTime(DateUtil.parseDate(goodsDetail.getProductMobileVO().getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            diffTime += diffMillis;
            // With less than one second left no timer starts, and the countdown views keep what
            // they already show.
            if (diffTime < 1000) return;
            countDownTimer = new CountDownTimer(diffTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour,
                    // then 61,000 ms gives 1 minute and 1 second.
                    int day = (int)(millisUntilFinished/(1000 * 60 * 60 * 24)); //天
                    int hour = (int)(millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)); //时
                    int minute = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)); //分
                    int second = (int) (millisUntilFinished % (1000 * 60) / 1000); //秒
                    tvDay.setText(getString(R.string.show_two_time, day));
                    tvHour.setText(getString(R.string.show_two_time, hour));
                    tvMinute.setText(getString(R.string.show_two_time, minute));
                    tvSecond.setText(getString(R.string.show_two_time, second));
                }

                @Override
                public void onFinish() {
                    // When the group buy ends, the page reloads so it is redrawn from the server's
                    // new detail.
                    toast(R.string.group_buy_end);
                    requestData();
                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the adapter contents with the single page asked for in showDetail.
     */
    public void showRecommend(BasePageModel<GoodsModel> pageModel) {
        goodsAdapter.setData(pageModel.getList());
    }

    /**
     * 获取单位
     */
    private String getShowUnit(int unitType) {
        // Maps time types 1 to 5 to the hour, day, month, season and year unit strings; any other
        // value gives an empty unit.
        String unit = "";
        switch (unitType) {
            case 1:
                unit = context.getString(R.string.show_hour_unit);
                break;
            case 2:
                unit = context.getString(R.string.show_day_unit);
                break;
            case 3:
                unit = context.getString(R.string.show_month_unit);
                break;
            case 4:
                unit = context.getString(R.string.show_season_unit);
                break;
            case 5:
                unit = context.getString(R.string.show_year_unit);
                break;
        }
        return unit;
    }

    // 最小等级时间
    private String getMinTime(SkuWholesaleModel model) {
        // Joins the tier amount to its unit. For example, num 3 with timeType 2 gives "3" followed
        // by the day_up string. An unknown timeType falls back to the no-limit text instead.
        String time = "";
        switch (model.getTimeType()) {
            case 1:
                time = getString(R.string.hour_up);
                break;
            case 2:
                time = getString(R.string.day_up);
                break;
            case 3:
                time = getString(R.string.month_up);
                break;
            case 4:
                time = getString(R.string.season_up);
                break;
            case 5:
                time = getString(R.string.year_up);
                break;
        }
        if (!time.isEmpty()) {
            return model.getNum()+time;
        }
        return getString(R.string.no_limit);
    }

    /**
     * Toggles the current state without reading it back from the server, so it assumes the
     * operation flipped it.
     */
    public void collectOperateSuccess() {
        tvCollection.setSelected(!tvCollection.isSelected());
    }

    // 显示规格选择弹框
    public void showSpecDialog(List<GoodsSkuModel> skuList) {
        // Stores the list and goes back into buy, which now opens the spec dialog.
        this.skuList = skuList;
        buy();
    }

    /**
     * Given to SelectSpecDialog; the params the dialog builds go straight to the addCart request.
     */
    private final SelectSpecDialog.OnAddCartListener onAddCartListener = params -> {
        showLoadDialog();
        getP().addCart(params);
    };

    public void addCartSuccess() {
        toast(R.string.add_cart_success);
        // The dialog is closed before the broadcast, using the reference kept by buy.
        closeSpecDialog();
        // 发送广播通知购物车刷新数据,所有开启过购物车界面都要刷新
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_cart_change"));
    }

    public void closeSpecDialog() {
        specDialog.dismiss();
    }

    /**
     * Both a null and an empty list hide the whole group section.
     */
    public void showGroup(List<GroupBuyModel> data) {
        groupBuyAdapter.setData(data);
        if (data != null && data.size() > 0) {
            llGroup.setVisibility(View.VISIBLE);
        } else {
            llGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the order params and both group ids to the order confirmation screen.
     */
    public void goSureOrder(String params, long matchingId, long matchingGroupId) {
        SureOrderActivity.instance(context, params, matchingId, matchingGroupId);
    }

    /**
     * Picks the first contact the shop has: the getQq chat link, then a dialer prefilled with the
     * phone number, and otherwise a toast. It also caches the shop for the next tap.
     */
    public void linkService(ShopDetailModel shopDetail) {
        this.shopDetail = shopDetail;
        if (StringUtils.isNotEmpty(shopDetail.getQq())) {
            // The getQq value is put into the URI unencoded, and a matching app on the device must
            // handle it.
            String urlQQ = "mqqwpa://im/chat?chat_type=wpa&uin="+ this.shopDetail.getQq() +"&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlQQ)));
        } else if (StringUtils.isNotEmpty(this.shopDetail.getPhone())) {
            String telUrl = "tel:" + this.shopDetail.getPhone();
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)));
        } else {
            toast(R.string.shop_no_service_link);
        }
    }
}

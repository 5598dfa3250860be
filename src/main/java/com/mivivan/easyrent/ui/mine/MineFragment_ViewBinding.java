/*
 * Connects MineFragment's layout to the fragment's view fields and routes taps on twenty-two views
 * to its handler methods, using ButterKnife's lookup helpers. The constructor runs the base
 * binding first. It then finds each required view in source, assigns it to the fragment and keeps
 * a private reference to each clickable view. unbind reverses this: it clears the fragment's view
 * fields, detaches every click listener it added and drops the kept references, then hands over to
 * the base binding. The target field also serves as the bound flag, so each binding can be unbound
 * only once.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  private MineFragment target;

  /**
   * Each ...Click field holds the view that received a listener, so unbind can remove exactly
   * those listeners without looking the views up again. They are non-null from the end of the
   * constructor until unbind.
   */
  private View statusClick;

  private View oneBannerClick;

  private View twoBannerClick;

  private View changeClick;

  private View settingClick;

  private View messageClick;

  private View userInfoClick;

  private View goodsCollectionClick;

  private View shopCollectionClick;

  private View videoCollectionClick;

  private View footprintClick;

  private View fundClick;

  private View couponClick;

  private View integralClick;

  private View goodsOrderClick;

  private View rentOrderClick;

  private View teamClick;

  private View bonusClick;

  private View assetsClick;

  private View totalBonusClick;

  private View totalAwardClick;

  private View spreadClick;

  /**
   * source is the view tree searched for every id. super(target, source) runs first, so the base
   * class binds its own views before this class adds the rest.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused as scratch for each lookup that also needs a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is absent from source or the view is not of the given class. A layout edit that
    // drops or retypes one of these ids therefore fails here at bind time, not later as a null
    // field.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvStatus is both a field and a click target. The view is fetched untyped once and cast for
    // the field, and the same instance gets the listener. The description names both uses so the
    // error message covers either.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'certification'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    statusClick = view;
    // DebouncingOnClickListener drops further clicks until a re-enable task it posts to the view
    // has run, so a rapid double tap calls certification only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification();
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvCollectionGoods = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods, "field 'tvCollectionGoods'", TextView.class);
    target.tvCollectionShop = Utils.findRequiredViewAsType(source, R.id.tv_collection_shop, "field 'tvCollectionShop'", TextView.class);
    target.tvCollectionVideo = Utils.findRequiredViewAsType(source, R.id.tv_collection_video, "field 'tvCollectionVideo'", TextView.class);
    target.tvMyFootprint = Utils.findRequiredViewAsType(source, R.id.tv_my_footprint, "field 'tvMyFootprint'", TextView.class);
    target.tvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'tvFund'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Both banner images call the same handler with the tapped view, so any difference in how
    // clickBanner treats ivOneBanner and ivTwoBanner rests on the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_one_banner, "field 'ivOneBanner' and method 'clickBanner'");
    target.ivOneBanner = Utils.castView(view, R.id.iv_one_banner, "field 'ivOneBanner'", ImageView.class);
    oneBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBanner(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvRentNum = Utils.findRequiredViewAsType(source, R.id.tv_rent_num, "field 'tvRentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_two_banner, "field 'ivTwoBanner' and method 'clickBanner'");
    target.ivTwoBanner = Utils.castView(view, R.id.iv_two_banner, "field 'ivTwoBanner'", ImageView.class);
    twoBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBanner(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.tvTotalBonus = Utils.findRequiredViewAsType(source, R.id.tv_total_bonus, "field 'tvTotalBonus'", TextView.class);
    target.tvTotalAward = Utils.findRequiredViewAsType(source, R.id.tv_total_award, "field 'tvTotalAward'", TextView.class);
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // From here on the views are click targets only. The fragment keeps no field for them, so
    // findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'change'");
    changeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'setting'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'message'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'userInfo'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfo();
      }
    });
    // The goods, shop, video and footprint rows all call collection with the tapped view. That
    // view is the only thing that differs among these four calls.
    view = Utils.findRequiredView(source, R.id.ll_goods_collection, "method 'collection'");
    goodsCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_collection, "method 'collection'");
    shopCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_collection, "method 'collection'");
    videoCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'collection'");
    footprintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund, "method 'fund'");
    fundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fund();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'coupon'");
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'integral'");
    integralClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_order, "method 'goodsOrder'");
    goodsOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_order, "method 'rentOrder'");
    rentOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rentOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'team'");
    teamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.team();
      }
    });
    // Handler names do not follow the ids here. ll_bonus calls myBonus, ll_assets calls
    // passDetails, ll_total_bonus calls bonus and ll_total_award calls award, so check the quoted
    // method string before renaming either side.
    view = Utils.findRequiredView(source, R.id.ll_bonus, "method 'myBonus'");
    bonusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBonus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assets, "method 'passDetails'");
    assetsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_bonus, "method 'bonus'");
    totalBonusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bonus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_award, "method 'award'");
    totalAwardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.award();
      }
    });
    // This is the last lookup. Any id missing from the layout has already thrown by this point, so
    // a finished constructor means every field and listener is in place.
    view = Utils.findRequiredView(source, R.id.iv_spread, "method 'spread'");
    spreadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the fragment's fields can still be cleared after
    // this.target is reset.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a second call throws at the check above.
    this.target = null;

    // After these assignments the fragment no longer refers to the views of the layout it was
    // bound to.
    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDeposit = null;
    target.tvCollectionGoods = null;
    target.tvCollectionShop = null;
    target.tvCollectionVideo = null;
    target.tvMyFootprint = null;
    target.tvFund = null;
    target.tvCoupon = null;
    target.tvIntegral = null;
    target.ivOneBanner = null;
    target.tvOrderNum = null;
    target.tvRentNum = null;
    target.ivTwoBanner = null;
    target.tvTeam = null;
    target.tvAward = null;
    target.tvBonus = null;
    target.tvAssets = null;
    target.tvTotalBonus = null;
    target.tvTotalAward = null;
    target.rvTools = null;
    target.banner = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from the views.
    statusClick.setOnClickListener(null);
    statusClick = null;
    oneBannerClick.setOnClickListener(null);
    oneBannerClick = null;
    twoBannerClick.setOnClickListener(null);
    twoBannerClick = null;
    changeClick.setOnClickListener(null);
    changeClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;
    goodsCollectionClick.setOnClickListener(null);
    goodsCollectionClick = null;
    shopCollectionClick.setOnClickListener(null);
    shopCollectionClick = null;
    videoCollectionClick.setOnClickListener(null);
    videoCollectionClick = null;
    footprintClick.setOnClickListener(null);
    footprintClick = null;
    fundClick.setOnClickListener(null);
    fundClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
    integralClick.setOnClickListener(null);
    integralClick = null;
    goodsOrderClick.setOnClickListener(null);
    goodsOrderClick = null;
    rentOrderClick.setOnClickListener(null);
    rentOrderClick = null;
    teamClick.setOnClickListener(null);
    teamClick = null;
    bonusClick.setOnClickListener(null);
    bonusClick = null;
    assetsClick.setOnClickListener(null);
    assetsClick = null;
    totalBonusClick.setOnClickListener(null);
    totalBonusClick = null;
    totalAwardClick.setOnClickListener(null);
    totalAwardClick = null;
    spreadClick.setOnClickListener(null);
    spreadClick = null;

    // The base binding is cleared last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}

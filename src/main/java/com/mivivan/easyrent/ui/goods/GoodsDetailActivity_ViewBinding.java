/*
 * Connects GoodsDetailActivity's view fields and click handlers to the views of its layout, and
 * later undoes that connection. The constructor looks up every view by id and stores it on the
 * activity. For each clickable view it installs a debouncing listener that calls the matching
 * activity method. Views that are only clicked and never read are kept in private fields of this
 * class instead of on the activity. unbind must run exactly once; it clears the activity's view
 * fields and every listener, so no view keeps a path back to the activity.
 */
package com.mivivan.easyrent.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * One reference for each view that received a click listener, kept only so that unbind can
   * detach that listener; the activity does not see these fields.
   */
  private View tvCommentNumView;
  private View tvGoodsDetailView;
  private View tvRentStepView;
  private View tvRentProtocolView;
  private View tvStoreView;
  private View tvServiceView;
  private View tvCollectionView;
  private View btnRentView;
  private View btnCartView;
  private View btnBuyView;
  private View ivBackView;
  private View ivShareView;
  private View llAttributeView;
  private View tvMoreGroupView;
  private View tvMoreView;
  private View btnGroupAddView;
  private View btnSingleBuyView;
  private View btnWantGroupView;
  private View llSpecView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window. This means it can only work after the content view has been set; otherwise
   * the required lookups fail.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first failure. If a required view is missing or has the
   * wrong class, ButterKnife throws, and the quoted field or method description appears in the
   * message. Fields after that point stay unset.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that both fills a field and takes a click listener.
    View view;
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flGroup = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupCost = Utils.findRequiredViewAsType(source, R.id.tv_group_cost, "field 'tvGroupCost'", TextView.class);
    target.tvGroupScore = Utils.findRequiredViewAsType(source, R.id.tv_group_score, "field 'tvGroupScore'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llRentCharacter = Utils.findRequiredViewAsType(source, R.id.ll_rent_character, "field 'llRentCharacter'", LinearLayout.class);
    target.tvStartRent = Utils.findRequiredViewAsType(source, R.id.tv_start_rent, "field 'tvStartRent'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    // The view is looked up untyped first, so the same instance can be cast into the field and
    // also stored for unbind; the cast then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'commentNum'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    // The anonymous listener captures the final target, which is why unbind must remove it.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not run commentNum twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentNum();
      }
    });
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'advBanner'", Banner.class);
    target.llRentMenu = Utils.findRequiredViewAsType(source, R.id.ll_rent_menu, "field 'llRentMenu'", LinearLayout.class);
    // The goods-detail, rent-step and rent-protocol tabs all call menu and pass the clicked view.
    // menu can tell the three apart only through that argument.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail' and method 'menu'");
    target.tvGoodsDetail = Utils.castView(view, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    tvGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged.
        target.menu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_step, "field 'tvRentStep' and method 'menu'");
    target.tvRentStep = Utils.castView(view, R.id.tv_rent_step, "field 'tvRentStep'", TextView.class);
    tvRentStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_protocol, "field 'tvRentProtocol' and method 'menu'");
    target.tvRentProtocol = Utils.castView(view, R.id.tv_rent_protocol, "field 'tvRentProtocol'", TextView.class);
    tvRentProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvStore and the tv_more view further down both end in store(), so either one triggers the
    // same action.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'store'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.store();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'service'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    // Clicking calls collection(); the same view is also kept in tvCollection so the activity can
    // read or change it.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'collection'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // btnRent is the only view routed to rent(); every other purchase control goes to buy().
    view = Utils.findRequiredView(source, R.id.btn_rent, "field 'btnRent' and method 'rent'");
    target.btnRent = Utils.castView(view, R.id.btn_rent, "field 'btnRent'", Button.class);
    btnRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rent();
      }
    });
    target.llGroupOperate = Utils.findRequiredViewAsType(source, R.id.ll_group_operate, "field 'llGroupOperate'", LinearLayout.class);
    // btnCart and btnBuy both call buy() with no argument, so buy() itself cannot tell which one
    // was pressed. The same holds for the group buttons and the spec row below.
    view = Utils.findRequiredView(source, R.id.btn_cart, "field 'btnCart' and method 'buy'");
    target.btnCart = Utils.castView(view, R.id.btn_cart, "field 'btnCart'", Button.class);
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'buy'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // These m-prefixed fields are display-only: no listener is attached, and unbind simply nulls
    // them.
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mTvVipOld = Utils.findRequiredViewAsType(source, R.id.tv_vip_old, "field 'mTvVipOld'", TextView.class);
    target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mLlProductGeneral = Utils.findRequiredViewAsType(source, R.id.ll_product_general, "field 'mLlProductGeneral'", LinearLayout.class);
    // From here on, views are bound for clicks alone and have no activity field. The private field
    // is therefore their only reference outside the view tree, and unbind needs it to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because of debouncing, a fast double tap on the back icon produces one back() call per
        // dispatch rather than two.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attribute, "method 'attribute'");
    llAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_group, "method 'moreGroup'");
    tvMoreGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreGroup();
      }
    });
    // tv_more has no activity field, so this binding gives the activity no handle on that view;
    // its click still reaches store().
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'store'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.store();
      }
    });
    // The group-join, single-buy and want-group buttons and the spec row all go to buy(), so six
    // views in total share that one handler.
    view = Utils.findRequiredView(source, R.id.btn_group_add, "method 'buy'");
    btnGroupAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_single_buy, "method 'buy'");
    btnSingleBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_want_group, "method 'buy'");
    btnWantGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // Tapping the spec row also calls buy() rather than attribute(), so choosing a spec and buying
    // start from the same handler.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'buy'");
    llSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  /**
   * Reverses the constructor: first it clears the activity's fields, then the listeners. It cannot
   * run twice, because the second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so if anything below throws, a later call
    // still reports the bindings as cleared.
    this.target = null;

    // After this block, the activity holds no views, and any activity code that runs later and
    // touches these fields will get null.
    target.rlNav = null;
    target.rlTransparentNav = null;
    target.srlRefresh = null;
    target.svContent = null;
    target.banner = null;
    target.flGroup = null;
    target.tvGroupPrice = null;
    target.tvGroupCost = null;
    target.tvGroupScore = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llGroup = null;
    target.rvGroup = null;
    target.llPrice = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvTag = null;
    target.llRentCharacter = null;
    target.tvStartRent = null;
    target.tvBuyPrice = null;
    target.tvDeposit = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvFreight = null;
    target.tvSpec = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.rbScore = null;
    target.tvBrief = null;
    target.tvCommentNum = null;
    target.rvRecommend = null;
    target.advBanner = null;
    target.llRentMenu = null;
    target.tvGoodsDetail = null;
    target.tvRentStep = null;
    target.tvRentProtocol = null;
    target.tvContent = null;
    target.tvStore = null;
    target.tvService = null;
    target.tvCollection = null;
    target.llBuy = null;
    target.btnRent = null;
    target.llGroupOperate = null;
    target.btnCart = null;
    target.btnBuy = null;
    target.mTvOldPrice = null;
    target.mTvSalesVolume = null;
    target.mTvVip = null;
    target.mTvVipOld = null;
    target.mLlProduct = null;
    target.mTvReward = null;
    target.mLlProductGeneral = null;

    // Each listener holds target, so removing it from the view cuts the view-to-activity
    // reference; the private field is then dropped as well.
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvGoodsDetailView.setOnClickListener(null);
    tvGoodsDetailView = null;
    tvRentStepView.setOnClickListener(null);
    tvRentStepView = null;
    tvRentProtocolView.setOnClickListener(null);
    tvRentProtocolView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    btnRentView.setOnClickListener(null);
    btnRentView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llAttributeView.setOnClickListener(null);
    llAttributeView = null;
    tvMoreGroupView.setOnClickListener(null);
    tvMoreGroupView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnGroupAddView.setOnClickListener(null);
    btnGroupAddView = null;
    btnSingleBuyView.setOnClickListener(null);
    btnSingleBuyView = null;
    btnWantGroupView.setOnClickListener(null);
    btnWantGroupView = null;
    llSpecView.setOnClickListener(null);
    llSpecView = null;
  }
}

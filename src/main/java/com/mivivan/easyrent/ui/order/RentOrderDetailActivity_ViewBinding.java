/*
 * Connects RentOrderDetailActivity's view fields and click handlers to the views of its layout,
 * and undoes that link in unbind. Construction looks up each ID under a root view (the window's
 * decor view by default), checks its type and stores it on the activity. Thirteen buttons and two
 * service rows also get debounced click listeners that forward to the matching activity method.
 * Every view that gets a listener is also kept in a field here, because unbind still needs it
 * after the activity's fields are cleared. unbind is meant to run once: it nulls the activity
 * fields, removes the listeners, then lets the base binding finish, and a second call throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * Extends the base return-activity binding, so the fields that base class binds are set up by
 * super first and cleared by super.unbind last.
 */
public class RentOrderDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * The activity being bound. It is set once in the constructor and nulled by unbind, and that
   * null is what makes a second unbind call fail.
   */
  private RentOrderDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can still reach it
   * to remove the listener after the activity's own field has been nulled. Views bound without a
   * listener, such as btnPickCode, get no field here.
   */
  private View btnCancelView;

  private View btnPayView;

  private View btnDeleteView;

  private View btnRentView;

  private View btnRemindView;

  private View btnLogisticsView;

  private View btnReceiptView;

  private View btnRenewalView;

  private View btnReturnRentView;

  private View btnBuyOutView;

  private View btnArbitrationView;

  private View btnEvaluateView;

  private View btnConfirmView;

  /**
   * The two service rows are bound only for clicks and never stored on the activity, so these
   * references are the only ones kept to them.
   */
  private View llServiceView;

  private View llLinkServiceView;

  /**
   * Uses the activity's decor view as the lookup root, so an ID anywhere in the window's hierarchy
   * can be found. Call this only after the content view is set, otherwise the required views are
   * absent and binding throws.
   */
  public RentOrderDetailActivity_ViewBinding(RentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every ID under source and writes the result into the activity's package-visible
   * fields. A required view that is missing, or that has another type, makes the lookup throw with
   * the quoted description naming the field. A layout change that drops or retypes one of these
   * IDs therefore fails at bind time rather than later.
   */
  public RentOrderDetailActivity_ViewBinding(final RentOrderDetailActivity target, View source) {
    // The base binding runs first, so its own fields are ready before this class adds the
    // order-detail views.
    super(target, source);

    // Kept for unbind. The click listeners below capture the final constructor parameter instead,
    // so they do not read this field.
    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llLogistic = Utils.findRequiredViewAsType(source, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'tvLogistics'", TextView.class);
    target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'tvTotalGoods'", TextView.class);
    target.tvTotalFreight = Utils.findRequiredViewAsType(source, R.id.tv_total_freight, "field 'tvTotalFreight'", TextView.class);
    target.tvTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'tvTotalDeposit'", TextView.class);
    target.tvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'tvCouponReduce'", TextView.class);
    target.tvUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
    target.tvUsePass = Utils.findRequiredViewAsType(source, R.id.tv_use_pass, "field 'tvUsePass'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvBuyerRemark = Utils.findRequiredViewAsType(source, R.id.tv_buyer_remark, "field 'tvBuyerRemark'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.llShippingMethod = Utils.findRequiredViewAsType(source, R.id.ll_shipping_method, "field 'llShippingMethod'", LinearLayout.class);
    target.tvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tvShippingMethod'", TextView.class);
    target.llReceivedTime = Utils.findRequiredViewAsType(source, R.id.ll_received_time, "field 'llReceivedTime'", LinearLayout.class);
    target.tvReceivedTime = Utils.findRequiredViewAsType(source, R.id.tv_received_time, "field 'tvReceivedTime'", TextView.class);
    // One reusable local holds each clickable view through lookup, cast, caching and listener
    // setup.
    View view;
    // Found untyped first because the same view serves both the activity field and the click
    // handler. The description names both, so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    // castView checks the view against Button and throws with the field description if the layout
    // uses another widget type.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous debounced click has
    // finished being handled, so a quick double tap calls cancel only once. Every clickable view
    // below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity method takes no view argument. It can tell which control was tapped only
        // because each view has its own listener.
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The rent button's click goes to buy; the description string records that pairing of field
    // and method.
    view = Utils.findRequiredView(source, R.id.btn_rent, "field 'btnRent' and method 'buy'");
    target.btnRent = Utils.castView(view, R.id.btn_rent, "field 'btnRent'", Button.class);
    btnRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // The pick-code button is only looked up and gets no listener, so it is not cached here and
    // has nothing to detach in unbind. It is still nulled on the activity.
    target.btnPickCode = Utils.findRequiredViewAsType(source, R.id.btn_pick_code, "field 'btnPickCode'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'remind'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
    btnRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'logistics'");
    target.btnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
    btnLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receipt, "field 'btnReceipt' and method 'receipt'");
    target.btnReceipt = Utils.castView(view, R.id.btn_receipt, "field 'btnReceipt'", Button.class);
    btnReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receipt();
      }
    });
    // The field is btnRenewal while the layout ID is btn_rerent; both the lookup and the cast use
    // that ID.
    view = Utils.findRequiredView(source, R.id.btn_rerent, "field 'btnRenewal' and method 'renewal'");
    target.btnRenewal = Utils.castView(view, R.id.btn_rerent, "field 'btnRenewal'", Button.class);
    btnRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renewal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_rent, "field 'btnReturnRent' and method 'returnRent'");
    target.btnReturnRent = Utils.castView(view, R.id.btn_return_rent, "field 'btnReturnRent'", Button.class);
    btnReturnRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_out, "field 'btnBuyOut' and method 'buyOut'");
    target.btnBuyOut = Utils.castView(view, R.id.btn_buy_out, "field 'btnBuyOut'", Button.class);
    btnBuyOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arbitration, "field 'btnArbitration' and method 'arbitration'");
    target.btnArbitration = Utils.castView(view, R.id.btn_arbitration, "field 'btnArbitration'", Button.class);
    btnArbitrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arbitration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'evaluate'");
    target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // This row has no activity field, so only the method appears in the description and the view
    // lives only in llServiceView. Its tap goes to logistic.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'logistic'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logistic();
      }
    });
    // Same pattern as the service row: looked up for its click alone and forwarded to service.
    view = Utils.findRequiredView(source, R.id.ll_link_service, "method 'service'");
    llLinkServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called exactly once per binding.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the work begins, so any later call, even a
    // re-entrant one, hits the null check and throws.
    RentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still touches these fields gets a NullPointerException
    // instead of working on views that are no longer bound.
    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.ivStatus = null;
    target.llLogistic = null;
    target.tvLogistics = null;
    target.tvLogisticTime = null;
    target.tvReceiver = null;
    target.tvAddress = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvNumber = null;
    target.tvTotalPrice = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.llDeposit = null;
    target.tvDeposit = null;
    target.tvReason = null;
    target.recyclerView = null;
    target.tvTotalGoods = null;
    target.tvTotalFreight = null;
    target.tvTotalDeposit = null;
    target.tvCouponReduce = null;
    target.tvUseBalance = null;
    target.tvUsePass = null;
    target.tvTotalNumber = null;
    target.tvPayMoney = null;
    target.tvOrderNo = null;
    target.tvBuyerRemark = null;
    target.tvOrderTime = null;
    target.llPayMethod = null;
    target.tvPayMethod = null;
    target.llPayTime = null;
    target.tvPayTime = null;
    target.llDeliveryTime = null;
    target.tvDeliveryTime = null;
    target.llShippingMethod = null;
    target.tvShippingMethod = null;
    target.llReceivedTime = null;
    target.tvReceivedTime = null;
    // Buttons are nulled here as well, including btnPickCode, even though only the cached views
    // below have listeners to remove.
    target.btnCancel = null;
    target.btnPay = null;
    target.btnDelete = null;
    target.btnRent = null;
    target.btnPickCode = null;
    target.btnRemind = null;
    target.btnLogistics = null;
    target.btnReceipt = null;
    target.btnRenewal = null;
    target.btnReturnRent = null;
    target.btnBuyOut = null;
    target.btnArbitration = null;
    target.btnEvaluate = null;
    target.btnConfirm = null;

    // Removing each listener drops the view's reference to an anonymous listener that holds the
    // activity. The views then no longer keep the activity reachable, and they cannot call into it
    // after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRentView.setOnClickListener(null);
    btnRentView = null;
    btnRemindView.setOnClickListener(null);
    btnRemindView = null;
    btnLogisticsView.setOnClickListener(null);
    btnLogisticsView = null;
    btnReceiptView.setOnClickListener(null);
    btnReceiptView = null;
    btnRenewalView.setOnClickListener(null);
    btnRenewalView = null;
    btnReturnRentView.setOnClickListener(null);
    btnReturnRentView = null;
    btnBuyOutView.setOnClickListener(null);
    btnBuyOutView = null;
    btnArbitrationView.setOnClickListener(null);
    btnArbitrationView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    // The two service rows are detached the same way, although the activity never held fields for
    // them.
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llLinkServiceView.setOnClickListener(null);
    llLinkServiceView = null;

    // Runs last, after this class's fields and listeners are cleared, mirroring the constructor
    // where super ran first.
    super.unbind();
  }
}

/*
 * Connects SureRentActivity's layout to its fields and click handlers. The constructor looks up
 * each view by resource id in a root view, stores it in the activity's fields, and attaches click
 * listeners that call the activity's methods; unbind undoes all of this. The base class binding is
 * done first through super and undone last. Seven views are also kept here, only so unbind can
 * detach their listeners. unbind may run once per instance, and afterwards the activity's bound
 * fields are null and must not be used.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class SureRentActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SureRentActivity target;

  /**
   * Each of these views gets a click listener in the constructor. They are kept only so unbind can
   * clear that listener, and they stay non-null until then.
   */
  private View llAddressView;
  private View tvBalanceView;
  private View tvPassView;
  private View llCouponView;
  private View llPlatformCouponView;
  private View llBillView;
  private View btnSubmitView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. The layout must already be set on the window, or the required lookups fail.
   */
  public SureRentActivity_ViewBinding(SureRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super first so the base activity's shared views are bound before this layout's own.
   * Every lookup is required: a missing id or a view of the wrong type throws at once, and the
   * message carries the quoted field or method name. Renaming a view in the layout must be matched
   * here.
   */
  public SureRentActivity_ViewBinding(final SureRentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'selectAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled in the same frame. A fast double tap therefore calls selectAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAddress();
      }
    });
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // tvBalance is both a field and a click target, and the clicked view is passed through to
    // balance.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'balance'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.balance(clicked);
      }
    });
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'pass'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pass(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.tv_platform_coupon, "field 'tvPlatformCoupon'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvPledge = Utils.findRequiredViewAsType(source, R.id.tv_pledge, "field 'tvPledge'", TextView.class);
    target.tvRentTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_total, "field 'tvRentTotal'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'tvCouponReduce'", TextView.class);
    target.tvUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
    target.tvUsePass = Utils.findRequiredViewAsType(source, R.id.tv_use_pass, "field 'tvUsePass'", TextView.class);
    target.tvDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_deposit_total, "field 'tvDepositTotal'", TextView.class);
    target.tvFreeDeposit = Utils.findRequiredViewAsType(source, R.id.tv_free_deposit, "field 'tvFreeDeposit'", TextView.class);
    target.tvWarrantPledge = Utils.findRequiredViewAsType(source, R.id.tv_warrant_pledge, "field 'tvWarrantPledge'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    // The coupon, platform coupon, bill and submit rows are looked up only to attach clicks. No
    // activity field receives them, so the activity reaches them only through these handlers.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'selectCoupon'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform_coupon, "method 'selectPlatformCoupon'");
    llPlatformCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectPlatformCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'bill'");
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bill(clicked);
      }
    });
    // Debouncing keeps one rapid double tap from calling submit twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything. A repeat call
    // therefore throws instead of touching released views.
    SureRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity object
    // outlives its layout. Code that reads these fields after unbind gets null.
    target.llAddress = null;
    target.ivAddress = null;
    target.tvUser = null;
    target.tvAddress = null;
    target.ivLogo = null;
    target.tvShopName = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvCoupon = null;
    target.tvBalance = null;
    target.etBalance = null;
    target.tvPass = null;
    target.etPass = null;
    target.tvFreight = null;
    target.etMessage = null;
    target.tvPlatformCoupon = null;
    target.tvDeposit = null;
    target.tvPledge = null;
    target.tvRentTotal = null;
    target.tvPromotion = null;
    target.tvCouponReduce = null;
    target.tvUseBalance = null;
    target.tvUsePass = null;
    target.tvDepositTotal = null;
    target.tvFreeDeposit = null;
    target.tvWarrantPledge = null;
    target.tvTotalNumber = null;
    target.tvPayMoney = null;
    target.tvTotalPay = null;
    target.tvBill = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity. The saved view reference is then dropped.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llPlatformCouponView.setOnClickListener(null);
    llPlatformCouponView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Base bindings are released last, the reverse of the constructor, where they were bound
    // first.
    super.unbind();
  }
}

/*
 * Binds the payment screen's amount text and three payment options to a PaymentActivity and sets
 * four click listeners: each option calls changePayWay with the tapped view, and the pay button
 * calls goPay. The option views are both fields and click targets, so each one is found once, cast
 * to TextView and kept for unbind. unbind nulls the fields, removes every listener it added and
 * then releases the base binding; a second call throws because target is already null.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * 支付界面
 */
public class PaymentActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private PaymentActivity target;

  /**
   * These four held views exist only so that unbind can remove their listeners.
   */
  private View view7f0904ef;

  private View view7f09065e;

  private View view7f0904fb;

  private View view7f0900b5;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view7f0904ef = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'changePayWay'");
    // castView checks that the view already found is a TextView, so the field and the listener
    // share a single lookup.
    target.tvAlipay = Utils.castView(view7f0904ef, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view7f0904ef.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that changePayWay can tell the options apart by id.
        target.changePayWay(p0);
      }
    });
    view7f09065e = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'changePayWay'");
    target.tvWechat = Utils.castView(view7f09065e, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view7f09065e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayWay(p0);
      }
    });
    view7f0904fb = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'changePayWay'");
    target.tvBalance = Utils.castView(view7f0904fb, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view7f0904fb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayWay(p0);
      }
    });
    // The pay button is bound only for its click and has no field in the activity.
    view7f0900b5 = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'goPay'");
    view7f0900b5.setOnClickListener(new DebouncingOnClickListener() {
      // This debouncing works alongside the double-click check inside goPay.
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMoney = null;
    target.tvAlipay = null;
    target.tvWechat = null;
    target.tvBalance = null;

    // Removing the listeners means the views no longer hold the activity after unbind.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09065e.setOnClickListener(null);
    view7f09065e = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;

    // The base binding is released last, after this class's own references are gone.
    super.unbind();
  }
}

/*
 * Connects DepositPaymentActivity to its layout. It looks up the two payment-method views and the
 * pay button in the given root, stores the two text views in the activity's fields, and routes
 * their clicks to changePayWay and goPay through debouncing listeners. The clicked views are also
 * kept here so unbind can detach their listeners and clear the activity's fields before the base
 * binding clears its own.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class DepositPaymentActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private DepositPaymentActivity target;

  private View tvAlipayView;
  private View tvWechatView;
  private View btnGoPayView;

  public DepositPaymentActivity_ViewBinding(DepositPaymentActivity target) {
    // Binding against the decor view searches the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DepositPaymentActivity_ViewBinding(final DepositPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'changePayWay'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'changePayWay'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'goPay'");
    // The pay button has no field in the activity, so this reference is the only way unbind
    // reaches it.
    btnGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
  }

  @Override
  public void unbind() {
    DepositPaymentActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipay = null;
    target.tvWechat = null;

    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;

    // The base binding is cleared last, after this class's own views are released.
    super.unbind();
  }
}

/*
 * Connects PendingPayOrderDetailActivity to its layout. The constructor looks up every bound view
 * under the given root, stores each in the matching activity field, and wires the cancel and pay
 * buttons to the activity's cancel and pay methods. unbind undoes this: it clears the activity's
 * view fields and the two click listeners, then lets the base binding clear its own. The base
 * binding's constructor runs before any lookup here and its unbind runs after, so it wraps this
 * binding's lifetime. A binding can be unbound only once.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class PendingPayOrderDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PendingPayOrderDetailActivity target;

  /**
   * The two buttons are kept only so unbind can remove their listeners.
   */
  private View cancelView;
  private View payView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public PendingPayOrderDetailActivity_ViewBinding(PendingPayOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingPayOrderDetailActivity_ViewBinding(final PendingPayOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout change therefore fails at bind time rather than showing up
    // later as a null field.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'tvTotalGoods'", TextView.class);
    target.tvTotalFreight = Utils.findRequiredViewAsType(source, R.id.tv_total_freight, "field 'tvTotalFreight'", TextView.class);
    target.tvCouponReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduce, "field 'tvCouponReduce'", TextView.class);
    target.tvUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
    target.tvUsePass = Utils.findRequiredViewAsType(source, R.id.tv_use_pass, "field 'tvUsePass'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvBuyerRemark = Utils.findRequiredViewAsType(source, R.id.tv_buyer_remark, "field 'tvBuyerRemark'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    // The debouncing listener filters bursts of clicks before calling cancel, which applies its
    // own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    payView = view;
    // Same wiring for pay, which also checks for fast double clicks and for loaded order data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    PendingPayOrderDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.ivStatus = null;
    target.tvReceiver = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvTotalGoods = null;
    target.tvTotalFreight = null;
    target.tvCouponReduce = null;
    target.tvUseBalance = null;
    target.tvUsePass = null;
    target.tvTotalNumber = null;
    target.tvPayMoney = null;
    target.tvOrderNo = null;
    target.tvBuyerRemark = null;
    target.tvOrderTime = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;

    // The base binding clears its fields last, the reverse of the constructor's order.
    super.unbind();
  }
}

/*
 * Connects ServiceDetailActivity's eighteen view fields to its layout. It also attaches click
 * handlers to the step and service rows that call serviceFlow() and service(). unbind reverses
 * this: it nulls every field, removes both listeners, and then lets the base class release its own
 * bindings. The target reference is cleared first, so a second unbind call throws instead of
 * repeating the work.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ServiceDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ServiceDetailActivity target;

  /**
   * These row views are kept only so unbind can detach their click listeners; the activity has no
   * fields for them.
   */
  private View viewLlStep;

  private View viewLlService;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // label names the field in that error.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.llReturnMoney = Utils.findRequiredViewAsType(source, R.id.ll_return_money, "field 'llReturnMoney'", LinearLayout.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvServiceNo = Utils.findRequiredViewAsType(source, R.id.tv_service_no, "field 'tvServiceNo'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.llReturnWay = Utils.findRequiredViewAsType(source, R.id.ll_return_way, "field 'llReturnWay'", LinearLayout.class);
    target.llBarter = Utils.findRequiredViewAsType(source, R.id.ll_barter, "field 'llBarter'", LinearLayout.class);
    target.tvBarterGoods = Utils.findRequiredViewAsType(source, R.id.tv_barter_goods, "field 'tvBarterGoods'", TextView.class);
    target.tvLinkName = Utils.findRequiredViewAsType(source, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    // The step row is looked up without a type cast because only its click is used.
    view = Utils.findRequiredView(source, R.id.ll_step, "method 'serviceFlow'");
    viewLlStep = view;
    // The debouncing listener drops rapid repeat clicks before they reach serviceFlow(), on top of
    // the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceFlow();
      }
    });
    // The service row is wired the same way and forwards to service().
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'service'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any new binding added above needs a
    // matching line.
    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.llReturnMoney = null;
    target.tvReturnMoney = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNum = null;
    target.tvServiceNo = null;
    target.tvApplyTime = null;
    target.tvServiceType = null;
    target.llReturnWay = null;
    target.llBarter = null;
    target.tvBarterGoods = null;
    target.tvLinkName = null;
    target.tvLinkPhone = null;

    // Removing the listeners releases the anonymous classes' hold on the activity before the base
    // class unbinds.
    viewLlStep.setOnClickListener(null);
    viewLlStep = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;

    super.unbind();
  }
}

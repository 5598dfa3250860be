/*
 * Binds the refund fragment's views and click handlers to an inflated view tree and releases them
 * again. The constructor looks up each view by id, casts it and assigns it to the fragment's
 * package-private fields. It attaches debounced click listeners that call confirm() and express().
 * unbind() clears the same fields and listeners, and calling it a second time throws.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class ExpressRefundFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which doubles as the guard against unbinding twice.
   */
  private ExpressRefundFragment target;

  /**
   * Kept so unbind() can detach the confirm click listener.
   */
  private View btnConfirmView;

  /**
   * Kept so unbind() can detach the courier-row click listener.
   */
  private View llExpressView;

  @UiThread
  public ExpressRefundFragment_ViewBinding(final ExpressRefundFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // btn_confirm is bound both as the btnConfirm field and as the trigger for confirm().
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener suppresses rapid repeat taps before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The courier row gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.ll_express, "method 'express'");
    llExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.express();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressRefundFragment target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvAddress = null;
    target.tvGoods = null;
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.etLogisticsNumber = null;
    target.tvCompanyName = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from holding references to the fragment after
    // unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llExpressView.setOnClickListener(null);
    llExpressView = null;
  }
}

/*
 * Binds a BuySuccessActivity's views by id, after the superclass binding has run, and routes its
 * two buttons to lookOrder and returnHome through debouncing click listeners. unbind clears the
 * fields and listeners and calls the superclass binding last, so it can run only once.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class BuySuccessActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BuySuccessActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this button.
   */
  private View view7f0900c4;

  private View view7f0900df;

  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_info, "field 'tvReceiveInfo'", TextView.class);
    target.tvLinkPhone = Utils.findRequiredViewAsType(source, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_order, "method 'lookOrder'");
    view7f0900c4 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a double
    // tap does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_home, "method 'returnHome'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnHome();
      }
    });
  }

  @Override
  public void unbind() {
    BuySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivImg = null;
    target.tvPayMoney = null;
    target.tvReceiveInfo = null;
    target.tvLinkPhone = null;
    target.tvReceiveAddress = null;

    // Clearing the listeners drops their references to the activity.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;

    super.unbind();
  }
}

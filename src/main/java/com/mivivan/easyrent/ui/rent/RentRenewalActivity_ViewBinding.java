/*
 * Binds nine views of a RentRenewalActivity and routes clicks on four of them to its handlers
 * through debounced listeners. llBeginTime and btnSettle are both fields and click targets, so
 * each is looked up once, cast and given a listener; the end time row and cancel button only
 * receive listeners. The click targets are kept in this object so unbind can detach them. unbind
 * may run only once: it clears the fields, removes the listeners and then unbinds the base class.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class RentRenewalActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private RentRenewalActivity target;

  /**
   * Stored so unbind can remove listeners, including from the end row and cancel button that have
   * no activity field.
   */
  private View llBeginTimeView;
  private View btnSettleView;
  private View llEndTimeView;
  private View btnCancelView;

  public RentRenewalActivity_ViewBinding(RentRenewalActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public RentRenewalActivity_ViewBinding(final RentRenewalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    View view;
    // ll_begin_time is both a field and a click target, so the view is found once, cast to
    // LinearLayout and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "field 'llBeginTime' and method 'beginTime'");
    target.llBeginTime = Utils.castView(view, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
    llBeginTimeView = view;
    // Rapid repeat clicks are ignored by the debouncing listener, on top of the activity's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginTime();
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The settle button is bound as a field too, because the activity toggles its enabled state.
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'settle'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", Button.class);
    btnSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settle();
      }
    });
    // Only a click handler is bound for the end time row; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'endTime'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    // The cancel button calls the activity's cancel handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's views are cleared.
    RentRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.llBeginTime = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.btnSettle = null;

    // Removing listeners drops each anonymous listener's reference to the activity.
    llBeginTimeView.setOnClickListener(null);
    llBeginTimeView = null;
    btnSettleView.setOnClickListener(null);
    btnSettleView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    // The base class is unbound after this subclass has released its own views.
    super.unbind();
  }
}

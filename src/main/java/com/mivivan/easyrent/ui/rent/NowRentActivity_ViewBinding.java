/*
 * Binds NowRentActivity's view fields to views looked up by id under a source view, and sends
 * clicks on six views to the activity's reduce, add, settle, beginTime, endTime and pickType
 * methods. The superclass binds its own views first, then this class fills the target's fields.
 * unbind reverses everything: it clears the fields, removes the listeners and then lets the
 * superclass clear its part. unbind can run only once, because a second call finds the target
 * already nulled and throws.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class NowRentActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  private NowRentActivity target;

  /**
   * Keeps each view that got a click listener, so unbind can detach it; the three row views have
   * no field on the target and are reachable only through these.
   */
  private View viewTvReduce;
  private View viewTvAdd;
  private View viewBtnSettle;
  private View viewLlBeginTime;
  private View viewLlEndTime;
  private View viewLlPickType;

  public NowRentActivity_ViewBinding(NowRentActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NowRentActivity_ViewBinding(final NowRentActivity target, View source) {
    // The base binding runs before the fields below are filled, so base fields are already in
    // place when these lookups start.
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view is not of the requested type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'recyclerView'", RecyclerView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'reduce'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    viewTvReduce = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // calls reduce once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduce();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.tvPickType = Utils.findRequiredViewAsType(source, R.id.tv_pick_type, "field 'tvPickType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'settle'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", Button.class);
    viewBtnSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settle();
      }
    });
    // The begin-time, end-time and pick-type rows are bound only for clicks and have no field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'beginTime'");
    viewLlBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'endTime'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_type, "method 'pickType'");
    viewLlPickType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickType();
      }
    });
  }

  @Override
  public void unbind() {
    NowRentActivity target = this.target;
    // The target is copied and then nulled before anything is cleared, so a second unbind throws
    // here and does not try to detach listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.recyclerView = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvPickType = null;
    target.btnSettle = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity.
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBtnSettle.setOnClickListener(null);
    viewBtnSettle = null;
    viewLlBeginTime.setOnClickListener(null);
    viewLlBeginTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
    viewLlPickType.setOnClickListener(null);
    viewLlPickType = null;

    // The superclass is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}

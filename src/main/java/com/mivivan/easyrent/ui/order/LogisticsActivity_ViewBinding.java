/*
 * Binds the logistics screen's layout views into the fields of a LogisticsActivity and clears them
 * again. The constructor lets the base binding run first, then looks up each view under the given
 * root; Utils throws when a required view is missing or has the wrong type. unbind nulls the same
 * fields and then lets the base binding release its own. A binding can be unbound once: a second
 * call finds target null and throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * 物流界面
 */
public class LogisticsActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // With only an activity, the window's decor view is the root that is searched, so the content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    // The base binding runs first, so fields the base class binds are set before this class adds
    // its own.
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvFreighter = Utils.findRequiredViewAsType(source, R.id.tv_freighter, "field 'tvFreighter'", TextView.class);
    target.tvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'tvWaybillNumber'", TextView.class);
    // The field name and the layout id differ here, so a rename has to change both the field and
    // this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a repeated unbind throw above instead of nulling the
    // fields twice.
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.svContent = null;
    target.tvStatus = null;
    target.tvStatusTip = null;
    target.ivStatus = null;
    target.tvOrderNo = null;
    target.tvFreighter = null;
    target.tvWaybillNumber = null;
    target.recyclerView = null;

    // The base binding is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}

/*
 * Butter Knife binding for ActivityListFragment. It binds the empty-state layout after the base
 * binding has run, and in unbind clears it before handing off to the base.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ActivityListFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ActivityListFragment target;

  public ActivityListFragment_ViewBinding(ActivityListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before super.unbind, the reverse of the constructor's order.
    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds ApplyFragment's empty-state layout after the base refresh-fragment binding has bound its
 * own views. unbind throws IllegalStateException on a second call, nulls the field and then
 * unbinds the base. Only the two-argument form exists, taking the fragment's view as the source.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ApplyFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ApplyFragment target;

  public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds the empty-state LinearLayout in MyCouponFragment's layout to llEmpty on top of the base
 * refresh binding. unbind nulls it before the base binding clears its own views.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class MyCouponFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private MyCouponFragment target;

  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if ll_empty is missing or is not a LinearLayout.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

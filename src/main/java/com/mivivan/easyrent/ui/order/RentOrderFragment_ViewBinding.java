/*
 * Binds RentOrderFragment's empty-state layout under the given root, on top of what the base
 * refresh-fragment binding provides, and releases it in unbind.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class RentOrderFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private RentOrderFragment target;

  public RentOrderFragment_ViewBinding(RentOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RentOrderFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds ServiceFragment's empty-state layout after the base refresh bindings are set up, and
 * clears it again on unbind; unbinding twice throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ServiceFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the layout has no ll_empty view or it is not a
    // LinearLayout.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds the fragment's empty-state layout by id on construction, failing if it is missing. On
 * unbind it clears that field and then calls the base unbind.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class GoodsSpreadFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private GoodsSpreadFragment target;

  public GoodsSpreadFragment_ViewBinding(GoodsSpreadFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSpreadFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

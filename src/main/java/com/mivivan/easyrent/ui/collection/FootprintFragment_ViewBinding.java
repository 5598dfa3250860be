/*
 * Binds the empty-state layout of FootprintFragment; the base class binding handles the rest.
 */
package com.mivivan.easyrent.ui.collection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class FootprintFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private FootprintFragment target;

  @UiThread
  public FootprintFragment_ViewBinding(FootprintFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no ll_empty LinearLayout.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootprintFragment target = this.target;
    // unbind clears this class's field before delegating upward; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds the empty-state layout of ShopCollectionFragment; everything else is left to the base
 * class binding.
 */
package com.mivivan.easyrent.ui.collection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ShopCollectionFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ShopCollectionFragment target;

  @UiThread
  public ShopCollectionFragment_ViewBinding(ShopCollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if ll_empty is missing or is not a LinearLayout.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCollectionFragment target = this.target;
    // Clearing target first makes a repeated unbind throw before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

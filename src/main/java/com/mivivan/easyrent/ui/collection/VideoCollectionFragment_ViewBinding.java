/*
 * Binds the empty-state layout of VideoCollectionFragment; the base class binding covers the
 * remaining views.
 */
package com.mivivan.easyrent.ui.collection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class VideoCollectionFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private VideoCollectionFragment target;

  @UiThread
  public VideoCollectionFragment_ViewBinding(VideoCollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed ll_empty view throws here, at bind time.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCollectionFragment target = this.target;
    // Repeated unbind throws; the own field is cleared before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;

    super.unbind();
  }
}

/*
 * Binds VideoSpreadFragment's empty-state layout on top of the parent binding and clears it again
 * on unbind, which throws if the bindings were already cleared.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class VideoSpreadFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private VideoSpreadFragment target;

  public VideoSpreadFragment_ViewBinding(VideoSpreadFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoSpreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the parent unbind runs, so the fragment holds no view reference
    // after unbinding.
    target.llEmpty = null;

    super.unbind();
  }
}

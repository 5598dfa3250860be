/*
 * Binds VideoTaskFragment's sort label and empty-state layout, routes taps on the sort label to
 * sort, and undoes both on unbind.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class VideoTaskFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private VideoTaskFragment target;

  private View tvSortView;

  public VideoTaskFragment_ViewBinding(VideoTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the tvSort field and the click listener. The view is kept in
    // tvSortView so that unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoTaskFragment target = this.target;
    // Calling unbind again after the bindings are cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.llEmpty = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;

    // The parent binding is unbound last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}

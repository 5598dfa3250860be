/*
 * Binds GoodsTaskFragment's sort label and empty-state layout from the given root view, and routes
 * taps on the sort label to sort() through a debouncing listener. The base binding handles the
 * inherited views first. unbind drops every reference and the listener, and a second call throws.
 */
package com.mivivan.easyrent.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class GoodsTaskFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private GoodsTaskFragment target;

  private View sortView;

  public GoodsTaskFragment_ViewBinding(final GoodsTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // Kept so unbind can remove the click listener it sets here.
    sortView = view;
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
    GoodsTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.llEmpty = null;

    sortView.setOnClickListener(null);
    sortView = null;

    super.unbind();
  }
}

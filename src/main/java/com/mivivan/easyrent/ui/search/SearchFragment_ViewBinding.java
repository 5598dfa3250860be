/*
 * Binds SearchFragment's two keyword lists and attaches debouncing click listeners that call
 * clearHistory and changeHot, keeping those two views so unbind can remove the listeners. It
 * implements Unbinder directly, with no base binding. unbind throws IllegalStateException if
 * called again, nulls both list fields and detaches the listeners, and makes no super call.
 */
package com.mivivan.easyrent.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View viewClear;

  private View viewChange;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clearHistory'");
    viewClear = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // run the re-enable posted after the previous click. This adds to the fragment's own
    // fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'changeHot'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHot();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHot = null;
    target.rvHistory = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}

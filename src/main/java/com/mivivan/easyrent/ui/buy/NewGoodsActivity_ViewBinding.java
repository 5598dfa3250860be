/*
 * Binds the three header labels of NewGoodsActivity and sends their clicks to classify, time and
 * sort. The parent binding runs first in the constructor and last in unbind. unbind clears the
 * fields and listeners it set and may only run once.
 */
package com.mivivan.easyrent.ui.buy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class NewGoodsActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NewGoodsActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View classifyView;
  private View timeView;
  private View sortView;

  public NewGoodsActivity_ViewBinding(NewGoodsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewGoodsActivity_ViewBinding(final NewGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'classify'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    classifyView = view;
    // The debouncing listener drops a click that arrives right after another, on top of the
    // ButtonUtils check inside the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'time'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
  }

  @Override
  public void unbind() {
    NewGoodsActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassify = null;
    target.tvTime = null;
    target.tvSort = null;

    // Detaching the listeners drops their references to the activity.
    classifyView.setOnClickListener(null);
    classifyView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    sortView.setOnClickListener(null);
    sortView = null;

    // The parent is cleared last, the reverse of the constructor order.
    super.unbind();
  }
}

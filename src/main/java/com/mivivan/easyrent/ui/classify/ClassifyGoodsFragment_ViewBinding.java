/*
 * Binds ClassifyGoodsFragment's four sort labels and empty-state layout on top of the base class's
 * bindings. Clicks on every label go to filter along with the clicked view. unbind releases these
 * fields and listeners and then hands over to the base unbind.
 */
package com.mivivan.easyrent.ui.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class ClassifyGoodsFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ClassifyGoodsFragment target;

  private View tvHotView;

  private View tvMultipleView;

  private View tvPriceView;

  private View tvTimeView;

  @UiThread
  public ClassifyGoodsFragment_ViewBinding(final ClassifyGoodsFragment target, View source) {
    // The superclass constructor runs first, with the same target and source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding, and castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'filter'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so filter can tell by its id which label was tapped.
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'filter'");
    target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    tvMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'filter'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'filter'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    // llEmpty has no click handler, so no view reference needs to be kept for it.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGoodsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvMultiple = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.llEmpty = null;

    // The saved view references exist only so these listeners can be removed here.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvMultipleView.setOnClickListener(null);
    tvMultipleView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;

    // The superclass unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

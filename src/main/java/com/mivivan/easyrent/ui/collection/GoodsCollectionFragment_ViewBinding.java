/*
 * Binds the empty-state layout, search field and tv_operate button of GoodsCollectionFragment, and
 * routes clicks on that button to search. unbind clears the fields and detaches the click listener
 * before the base class unbinds.
 */
package com.mivivan.easyrent.ui.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class GoodsCollectionFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private GoodsCollectionFragment target;

  private View tvOperateView;

  @UiThread
  public GoodsCollectionFragment_ViewBinding(final GoodsCollectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, so a missing view's error names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'search'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    // The view is kept so unbind can detach the listener, which holds the fragment.
    tvOperateView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.etSearch = null;
    target.tvOperate = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;

    super.unbind();
  }
}

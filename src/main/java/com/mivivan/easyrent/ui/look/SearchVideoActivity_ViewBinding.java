/*
 * Connects a SearchVideoActivity to its layout. It fills the activity's eight view fields and
 * routes clicks on four views to operate, goBack, clearHistory and changeHot. tv_operate is both a
 * field and a click source, so it is found once and then cast. The click views are kept privately
 * so that unbind can detach their listeners. unbind clears everything and may be called only once.
 */
package com.mivivan.easyrent.ui.look;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  private SearchVideoActivity target;

  private View view7f0905b1;

  private View view7f090249;

  private View view7f090251;

  private View view7f09050d;

  /**
   * The single-argument form searches the whole window through its decor view.
   */
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Found once as a plain View so the same instance can be cast into the field and also given
    // the click listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view7f0905b1 = view;
    // Debouncing drops a click that arrives before clicks have been re-enabled on the main thread
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operate();
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The back icon gets no field, only a click route to goBack, which decides its action from
    // tvOperate's label.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clearHistory'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'changeHot'");
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHot();
      }
    });
  }

  @Override
  public void unbind() {
    SearchVideoActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvOperate = null;
    target.srlRefresh = null;
    target.svContent = null;
    target.rvHistory = null;
    target.rvHot = null;
    target.rvResult = null;
    target.llEmpty = null;

    // Clearing the listeners removes the views' references to the anonymous listeners that capture
    // the activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
  }
}

/*
 * Wires SearchLiveActivity's views and click handlers through Butter Knife. The two-argument
 * constructor looks up each required view under the given root, stores it in the activity's
 * package-visible fields, and attaches debouncing click listeners that call operate, goBack,
 * clearHistory and changeHot. The clickable views are also kept here so unbind can detach their
 * listeners later. unbind nulls the target, its view fields and the held views, and calling it a
 * second time throws IllegalStateException.
 */
package com.mivivan.easyrent.ui.live;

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

public class SearchLiveActivity_ViewBinding implements Unbinder {
  private SearchLiveActivity target;

  private View tvOperateView;

  private View ivBackView;

  private View ivClearView;

  private View tvChangeView;

  public SearchLiveActivity_ViewBinding(SearchLiveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLiveActivity_ViewBinding(final SearchLiveActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_operate is both a bound field and a click target, so it is found once and then cast, and
    // the description names both uses for the error raised if it is absent.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'operate'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling the activity
    // method.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clearHistory'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'changeHot'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHot();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLiveActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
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

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous handlers, which capture target.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}

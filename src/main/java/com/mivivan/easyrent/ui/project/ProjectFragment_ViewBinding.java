/*
 * Binds ProjectFragment's view fields and click handlers with ButterKnife from the fragment's
 * view, and releases them in unbind. The iv_back, tv_classify and tv_search views get debounced
 * listeners that call Back(), classify() and search(). Those three views are also kept in fields
 * so unbind can detach their listeners. It then nulls the fragment's references and hands off to
 * the base binding.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class ProjectFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ProjectFragment target;

  private View ivBackView;

  private View tvClassifyView;

  private View tvSearchView;

  /**
   * Searches only the given source view, so every bound id must be inside the fragment's layout.
   */
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // An absent id or a view of the wrong type throws IllegalStateException that quotes the field
    // and method names.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'Back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    target.mllTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mllTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'rvNewGoods'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'llClassify' and method 'classify'");
    target.llClassify = Utils.castView(view, R.id.tv_classify, "field 'llClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mllTop = null;
    target.banner = null;
    target.rvNewGoods = null;
    target.rg = null;
    target.llClassify = null;
    target.tvSearch = null;
    target.banner1 = null;

    // Detaching the listeners stops the released views from holding the anonymous listeners that
    // point back to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}

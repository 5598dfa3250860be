/*
 * Binds the tab strip, pager and two TextViews of pClassifyGoodsActivity and routes taps on the
 * scope text to scoped() and on the back icon to back(). Lookups run against the given source
 * view, or the window's decor view when only the activity is passed. They fail if a required id is
 * absent or has the wrong type. unbind may run only once: it clears the four fields and detaches
 * both click listeners.
 */
package com.mivivan.easyrent.ui.project.pClassify;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;

public class pClassifyGoodsActivity_ViewBinding implements Unbinder {
  private pClassifyGoodsActivity target;

  private View scopedView;
  private View backView;

  public pClassifyGoodsActivity_ViewBinding(pClassifyGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public pClassifyGoodsActivity_ViewBinding(final pClassifyGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    // The scope text is both a field and a click target, so it is looked up once, cast, stored on
    // the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_scoped, "field 'mTvScoped' and method 'scoped'");
    target.mTvScoped = Utils.castView(view, R.id.tv_scoped, "field 'mTvScoped'", TextView.class);
    scopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoped();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    pClassifyGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;
    target.mTvScoped = null;
    target.mTvTitle = null;

    scopedView.setOnClickListener(null);
    scopedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

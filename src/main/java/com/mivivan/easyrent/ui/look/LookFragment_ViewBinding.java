/*
 * Connects LookFragment's annotated fields and click handlers to the views of its layout, in
 * ButterKnife style. The constructor looks up each required view by id and stores it in the
 * target's field. It also wraps the live and search icons in debouncing listeners that call live()
 * and search(). unbind reverses this: it nulls the fields and detaches the listeners so the view
 * tree is no longer referenced.
 */
package com.mivivan.easyrent.ui.look;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;

public class LookFragment_ViewBinding implements Unbinder {
  private LookFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View liveView;

  private View searchView;

  public LookFragment_ViewBinding(LookFragment target, View source) {
    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'live'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    LookFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.tlMenus = null;
    target.viewPager = null;

    liveView.setOnClickListener(null);
    liveView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

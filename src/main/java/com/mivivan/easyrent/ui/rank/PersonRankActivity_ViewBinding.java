/*
 * Connects a PersonRankActivity's fields and its tv_local click handler to views found under the
 * window's decor view, after the base binding has done the same for the inherited fields. unbind
 * clears this class's fields and listener first and then lets the base class clean up, failing if
 * called twice.
 */
package com.mivivan.easyrent.ui.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class PersonRankActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private PersonRankActivity target;

  private View tvLocalView;

  public PersonRankActivity_ViewBinding(PersonRankActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRankActivity_ViewBinding(final PersonRankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_local is looked up once and cast separately because the same view serves both the field
    // and the click handler; its description names both for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'local'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    // Kept so unbind can remove the click listener.
    tvLocalView = view;
    // The debouncing listener drops rapid repeat taps, which would otherwise start more than one
    // local-rank screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.appBarLayout = null;
    target.llHead = null;
    target.tlMenus = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvLocal = null;
    target.ivBg = null;

    // Detaching the listener stops a late click from calling local() on an activity whose fields
    // are now null.
    tvLocalView.setOnClickListener(null);
    tvLocalView = null;

    // Base cleanup runs last, after this class's own fields are released.
    super.unbind();
  }
}

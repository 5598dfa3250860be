/*
 * Binds TeamRankActivity's six annotated view fields to views looked up by id, and clears them
 * again on unbind. It extends the base activity binding, so the superclass handles the views the
 * base activity declares.
 */
package com.mivivan.easyrent.ui.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class TeamRankActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private TeamRankActivity target;

  /**
   * Uses the window's decor view as the lookup root, so a view anywhere in the activity's
   * hierarchy can be found.
   */
  public TeamRankActivity_ViewBinding(TeamRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamRankActivity_ViewBinding(TeamRankActivity target, View source) {
    // The superclass binds its views first, and only then are this class's fields filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // field name is used in that error message.
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamRankActivity target = this.target;
    // A second unbind fails with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNav = null;
    target.rlTransparentNav = null;
    target.appBarLayout = null;
    target.llHead = null;
    target.tlMenus = null;
    target.viewPager = null;

    // This class clears its own fields before the superclass clears its own.
    super.unbind();
  }
}

/*
 * Fills the view fields of an IntegralDetailsActivity from its layout and clears them again. The
 * constructor looks up each required view by id and assigns it to the activity, and unbind nulls
 * those fields before handing off to the parent binding, which handles the views that the base
 * activity owns.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class IntegralDetailsActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
    private IntegralDetailsActivity target;

    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity activity) {
        // With no explicit root given, views are looked up under the activity window's decor view,
        // which holds the whole inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
        // The parent binding runs first, so the base activity's views are bound before this class
        // adds its own.
        super(target, source);

        this.target = target;

        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
        target.rlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'rlTransparentNav'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IntegralDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNav = null;
        target.rlTransparentNav = null;
        target.appBarLayout = null;
        target.llHead = null;
        target.tlMenus = null;
        target.viewPager = null;

        super.unbind();
    }
}

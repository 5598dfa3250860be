/*
 * Binds the tab layout and view pager of a RentRefundActivity and clears them on unbind. There are
 * no click handlers. The one-argument constructor uses the window's decor view as the root for the
 * lookups. unbind may run only once before the base bindings are cleared too.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class RentRefundActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private RentRefundActivity target;

  public RentRefundActivity_ViewBinding(RentRefundActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RentRefundActivity_ViewBinding(RentRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RentRefundActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    super.unbind();
  }
}

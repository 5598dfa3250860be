/*
 * Binds RentOrderActivity's tab strip and pager from the layout after the base binding has run.
 * unbind clears them before the base binding does its own clearing, and a second unbind throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class RentOrderActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private RentOrderActivity target;

  public RentOrderActivity_ViewBinding(RentOrderActivity target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  public RentOrderActivity_ViewBinding(RentOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if either id is missing or belongs to a view of another type.
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    super.unbind();
  }
}

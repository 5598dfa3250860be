/*
 * Binds the tab strip and pager of PromotionActivity, running after the parent binding, and clears
 * them again in unbind before the parent does.
 */
package com.mivivan.easyrent.ui.buy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class PromotionActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has a different type.
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    super.unbind();
  }
}

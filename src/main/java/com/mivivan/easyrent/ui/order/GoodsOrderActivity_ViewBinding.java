/*
 * Binds the tab strip and pager of a GoodsOrderActivity to its fields, after the superclass
 * binding has run. unbind clears them and then the superclass binding; a second call throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class GoodsOrderActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private GoodsOrderActivity target;

  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    super.unbind();
  }
}

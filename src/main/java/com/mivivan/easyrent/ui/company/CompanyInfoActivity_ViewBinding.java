/*
 * Binds CompanyInfoActivity's tab strip and view pager, on top of the bindings handled by
 * BaseReturnActivity_ViewBinding, and releases them again. Views are looked up by id in the given
 * source view. unbind clears them before delegating to the parent.
 */
package com.mivivan.easyrent.ui.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class CompanyInfoActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'mTlMenus'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMenus = null;
    target.mVpContent = null;

    super.unbind();
  }
}

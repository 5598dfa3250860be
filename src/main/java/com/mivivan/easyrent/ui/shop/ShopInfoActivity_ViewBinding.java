/*
 * Binds ShopInfoActivity's tab strip and pager by id and routes the QQ and phone buttons to
 * qqService and callPhone, on top of the base class bindings. It keeps the two button views so
 * that unbind can detach their listeners and then release every reference.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ShopInfoActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ShopInfoActivity target;

  private View btnQqView;
  private View btnPhoneView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity activity) {
    // With only an activity, the window's decor view is the root searched for ids.
    this(activity, activity.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'qqService'");
    btnQqView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, and
    // otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'callPhone'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMenus = null;
    target.viewPager = null;

    // Listeners are removed before the views are dropped, so the buttons no longer reference this
    // binding or the activity.
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}

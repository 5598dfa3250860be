/*
 * Connects ClassifyGoodsActivity's title text, tab strip and ViewPager fields to their views and
 * makes iv_back call back(). unbind clears the fields and the click listener.
 */
package com.mivivan.easyrent.ui.classify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;

public class ClassifyGoodsActivity_ViewBinding implements Unbinder {
  private ClassifyGoodsActivity target;

  private View ivBackView;

  @UiThread
  public ClassifyGoodsActivity_ViewBinding(ClassifyGoodsActivity target) {
    // When no source is passed, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyGoodsActivity_ViewBinding(final ClassifyGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and it names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'tlMenus'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // Clicks are debounced, so rapid repeat taps reach back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyGoodsActivity target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlMenus = null;
    target.viewPager = null;

    // Removing the listener releases its hold on the activity before the view reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

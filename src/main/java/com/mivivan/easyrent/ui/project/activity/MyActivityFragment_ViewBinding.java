/*
 * Binds the six view fields of MyActivityFragment from a given root view and routes taps on
 * tv_scoped to the fragment's click method. Unlike the activity binding, this class has no parent
 * binding. unbind nulls every field and detaches the single listener, and a second call throws.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivivan.easyrent.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
  private MyActivityFragment target;

  private View tvScopedView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * naming the field in its message.
   */
  public MyActivityFragment_ViewBinding(final MyActivityFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scoped, "field 'mTvScoped' and method 'click'");
    target.mTvScoped = Utils.castView(view, R.id.tv_scoped, "field 'mTvScoped'", TextView.class);
    // Held so unbind can remove the listener after the fields are nulled.
    tvScopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor argument captured here, so the tap still calls it even
        // after this.target is cleared.
        target.click();
      }
    });
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mTlMenus = Utils.findRequiredViewAsType(source, R.id.tl_menus, "field 'mTlMenus'", SlidingTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyActivityFragment target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvScoped = null;
    target.mRlNav = null;
    target.mTlMenus = null;
    target.mVpContent = null;

    // Removing the listener stops the view from calling into the fragment after unbinding.
    tvScopedView.setOnClickListener(null);
    tvScopedView = null;
  }
}

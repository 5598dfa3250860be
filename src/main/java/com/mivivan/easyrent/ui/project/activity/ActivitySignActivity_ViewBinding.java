/*
 * Butter Knife binding for ActivitySignActivity. It looks up and casts each annotated view into
 * the activity's fields and attaches a debounced click on btn_submit that calls sign(). unbind
 * nulls the fields, detaches the listener and then hands off to the base binding.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ActivitySignActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * The bound activity. unbind nulls it so that a repeated unbind is caught.
   */
  private ActivitySignActivity target;

  /**
   * Kept so that unbind can detach the button's click listener.
   */
  private View view7f0900ea;

  public ActivitySignActivity_ViewBinding(ActivitySignActivity target) {
    // Binds against the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySignActivity_ViewBinding(final ActivitySignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RCImageView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The view is both the mBtnSubmit field and the trigger for sign(). castView then checks that
    // it really is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'sign'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f0900ea = view;
    // Debounced, so fast repeated taps produce a single sign() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNav = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvLook = null;
    target.mIvImg = null;
    target.mTvIndex = null;
    target.mRvList = null;
    target.mBtnSubmit = null;

    // Detaching the listener drops the button's reference to the activity.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;

    super.unbind();
  }
}

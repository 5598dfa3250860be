/*
 * Butter Knife binding for ActivityDetailActivity. The constructor finds each annotated view in
 * the source view, casts it and stores it in the matching field, and wires the submit button's
 * click to submit(). unbind reverses this: it nulls every field, detaches the click listener and
 * then lets the base binding clear its own fields. The one-argument constructor binds against the
 * activity's window decor view, so it must run after the content view is set.
 */
package com.mivivan.easyrent.ui.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ActivityDetailActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityDetailActivity target;

  /**
   * Holds the submit button so that unbind can remove its click listener later.
   */
  private View view7f0900ea;

  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Uses the decor view as the lookup root, so every id below must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RCImageView.class);
    target.mParticipatingCities = Utils.findRequiredViewAsType(source, R.id.participating_cities, "field 'mParticipatingCities'", TextView.class);
    target.mParticipatingNumber = Utils.findRequiredViewAsType(source, R.id.participating_number, "field 'mParticipatingNumber'", TextView.class);
    target.mActivityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'mActivityTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    // The button is found in two steps because one view serves as both a field and a click target;
    // the message names both in case the lookup fails.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f0900ea = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, which limits duplicate
    // submit() calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind throws instead of silently touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNav = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvLook = null;
    target.mIvImg = null;
    target.mParticipatingCities = null;
    target.mParticipatingNumber = null;
    target.mActivityTime = null;
    target.mEndTime = null;
    target.mWeb = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtMessage = null;
    target.mBtnSubmit = null;
    target.mLlName = null;
    target.mLlPhone = null;
    target.mLlRemark = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous class.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;

    // The base fields are cleared last, the reverse of the order the constructor used.
    super.unbind();
  }
}

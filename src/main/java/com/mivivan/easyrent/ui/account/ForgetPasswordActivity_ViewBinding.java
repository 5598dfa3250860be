/*
 * Looks up ForgetPasswordActivity's six view fields by id and wires the code and submit views to
 * getCode and submit through DebouncingOnClickListener. Those two views are kept in fields so
 * unbind can clear their listeners. The four EditTexts need no listener and are found and cast in
 * one step. The one-argument constructor binds against the window's decor view, so the layout must
 * already be set.
 */
package com.mivivan.easyrent.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * Binds ForgetPasswordActivity's views and click handlers; unbind() reverses every step before
 * handing off to the base class.
 */
public class ForgetPasswordActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View tvCodeView;
  private View btnSubmitView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found and cast in two steps because the same view also gets a listener and is kept in
    // tvCodeView.
    View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Drops a click that arrives before the previous one has been posted, on top of submit's own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.btnSubmit = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}

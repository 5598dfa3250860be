/*
 * Connects LoginActivity's layout to its fields and click methods at construction and disconnects
 * them in unbind. Views that carry both a field and a handler are looked up once, cast to their
 * field type and given a listener that calls the matching method. The register, forgot-password
 * and WeChat links have only a handler, so they are held only in this object's own fields, where
 * unbind can still reach them.
 */
package com.mivivan.easyrent.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * Binds LoginActivity's views and click handlers; unbind() reverses every step before
 * handing off to the base class.
 */
public class LoginActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each listener view is kept here so unbind can detach its listener, including views the
   * activity has no field for.
   */
  private View tvCountryCodeView;
  private View tvCodeView;
  private View btnLoginView;
  private View tvLoginTypeView;
  private View tvRegisterView;
  private View tvForgetPasswordView;
  private View tvWechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Base-class bindings run before this class's own.
    super(target, source);

    this.target = target;

    // ButterKnife fails with an error naming the field if the id is absent from the layout or the
    // view has another type.
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    // One lookup serves both the field and the listener; the description names both for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'countryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    // Each click passes through ButterKnife's debouncing listener before reaching the handler,
    // which then applies its own fast-click check where it has one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'loginType'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType();
      }
    });
    // No activity field for this view: it is looked up only to attach the click and is remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'weChat'");
    tvWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChat();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.llPasswordLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.llCodeLogin = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.tvLoginType = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvWechatLoginView.setOnClickListener(null);
    tvWechatLoginView = null;

    // Base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}

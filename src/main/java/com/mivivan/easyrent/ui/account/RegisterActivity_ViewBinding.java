/*
 * Binds the registration screen's view fields to views found under a root view and attaches click
 * handlers that forward taps to the activity's methods, then undoes all of it in unbind. The base
 * class binds its own views first, through the super constructor, and releases them last, in
 * super.unbind. Fields and listeners are set in a single pass, so every field is assigned before
 * the constructor returns. The binding holds the activity in target until unbind. A second unbind
 * call throws IllegalStateException rather than clearing again.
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

public class RegisterActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. A null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The two agreement links
   * at the end have no matching activity field, so they are stored only here.
   */
  private View tvCountryCodeView;
  private View tvCodeView;
  private View tvAgreementView;
  private View btnRegisterView;
  private View tvServiceAgreementView;
  private View tvPrivateAgreementView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base class binds its own views before this class binds the registration form.
    super(target, source);

    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // The description string names the field and method. It is used in the error raised when no
    // view with this id exists.
    View view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'countryCode'");
    // castView checks that the found view is a TextView before it is assigned, so a layout type
    // mismatch fails here and not later at use.
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled. This stops a double tap from running countryCode twice.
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
    // A debounced tap here calls the activity's getCode method, which is distinct from the tvCode
    // field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'agreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    // The register button is bound both as a field and as a click source. The activity can
    // therefore change it, for example its enabled state, while taps still call register().
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // This link is bound only for its click handler; RegisterActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'serviceAgreement'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_agreement, "method 'privateAgreement'");
    tvPrivateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the guard above even if a later step fails.
    this.target = null;

    target.etUsername = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.etInvitationCode = null;
    target.tvAgreement = null;
    target.btnRegister = null;

    // Detaching each listener drops the anonymous handler's reference to the activity, so the
    // views no longer keep it reachable.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
    tvPrivateAgreementView.setOnClickListener(null);
    tvPrivateAgreementView = null;

    // The base bindings are released only after this class has cleared its own, which is the
    // reverse of the binding order.
    super.unbind();
  }
}

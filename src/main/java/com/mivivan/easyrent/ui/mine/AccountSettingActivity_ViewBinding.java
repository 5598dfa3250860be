/*
 * Connects AccountSettingActivity's views to its fields and click methods through ButterKnife. The
 * constructor looks up each view by id in the source view, assigns the three @BindView fields, and
 * attaches a DebouncingOnClickListener that forwards to the matching handler. Every clickable view
 * is also kept in a field here so that unbind can later detach its listener. unbind must run at
 * most once: it clears the activity's fields, the listeners and the stored views, then lets the
 * base binding release its own.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class AccountSettingActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private AccountSettingActivity target;

  /**
   * These fourteen fields hold the click targets. Each is set in the constructor and released in
   * unbind.
   */
  private View tvConfigView;

  private View btnLogoutView;

  private View hotLineView;

  private View personalInfoView;

  private View quickLoginView;

  private View addressView;

  private View updatePhoneView;

  private View updateAvatarView;

  private View updatePasswordView;

  private View certificationView;

  private View billInfoView;

  private View serviceAgreementView;

  private View privateAgreementView;

  private View serviceView;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id, so
    // the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message names the field
    // and method. castView then checks that the view is a TextView before assigning it to the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'config'");
    target.tvConfig = Utils.castView(view, R.id.tv_config, "field 'tvConfig'", TextView.class);
    tvConfigView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled, so two rows cannot fire together. This works separately from the
    // ButtonUtils checks inside the handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.config();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'logout'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_line, "field 'tvHotLine' and method 'hotLine'");
    target.tvHotLine = Utils.castView(view, R.id.tv_hot_line, "field 'tvHotLine'", TextView.class);
    hotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotLine();
      }
    });
    // From here on the ids have only a click method and no field. Each view is looked up and wired
    // but is never cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'personalInfo'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "method 'quickLogin'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "method 'address'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_phone, "method 'updatePhone'");
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_avatar, "method 'updateAvatar'");
    updateAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_password, "method 'updatePassword'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "method 'certification'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_info, "method 'billInfo'");
    billInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'serviceAgreement'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_agreement, "method 'privateAgreement'");
    privateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'service'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind finds target already null and throws, so a double release fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then each listener and stored view drops every reference
    // this binding created between the views and the activity.
    target.tvConfig = null;
    target.btnLogout = null;
    target.tvHotLine = null;

    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    hotLineView.setOnClickListener(null);
    hotLineView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    updateAvatarView.setOnClickListener(null);
    updateAvatarView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    billInfoView.setOnClickListener(null);
    billInfoView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privateAgreementView.setOnClickListener(null);
    privateAgreementView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}

/*
 * Connects BindActivity's five view fields to the layout by id and wires three of them to its
 * click methods through DebouncingOnClickListener. It keeps references to those three views so
 * unbind can detach their listeners. The one-argument constructor binds against the window's decor
 * view, so the layout must already be set or the lookups fail for missing ids.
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
 * Binds BindActivity's views and click handlers; unbind() reverses every step before
 * handing off to the base class.
 */
public class BindActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private BindActivity target;

  private View tvCountryCodeView;
  private View tvCodeView;
  private View btnBindView;

  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // The description text appears in the exception raised when the id is missing from the layout
    // or the view has the wrong type.
    View view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'countryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    // Kept so unbind can clear this view's listener after target's field is nulled.
    tvCountryCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // posted, in addition to the activity's own double-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode();
      }
    });
    // The two EditTexts get no listener, so they are found and cast in one step and no view
    // reference is kept.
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
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'bind'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnBind = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    super.unbind();
  }
}

/*
 * Connects UpdatePhoneActivity to its layout. The constructor finds each bound view by id, assigns
 * it to the activity's field and attaches debouncing click listeners for the old-code link, the
 * country-code text, the new-code link and the submit button. unbind nulls all eight activity
 * fields, detaches the four listeners and throws if called a second time. Base views are bound by
 * the super constructor first and released by super.unbind last.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class UpdatePhoneActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private UpdatePhoneActivity target;

  /**
   * One saved view per clickable id, kept only so that unbind can remove its listener.
   */
  private View tvCodeClick;
  private View tvCountryCodeClick;
  private View tvNewCodeClick;
  private View btnSubmitClick;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // Views without a click handler are found and cast in one call.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // findRequiredView throws when the id is absent, using this text to name the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'code'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    // The listener extends DebouncingOnClickListener, which ignores further clicks until the
    // current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    // tvCountryCode is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'countryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCode();
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    // Same pattern for the new-phone code link, wired to newCode().
    view = Utils.findRequiredView(source, R.id.tv_new_code, "field 'tvNewCode' and method 'newCode'");
    target.tvNewCode = Utils.castView(view, R.id.tv_new_code, "field 'tvNewCode'", TextView.class);
    tvNewCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newCode();
      }
    });
    // The submit button follows the same pattern and is wired to submit().
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind fails fast rather than working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvCountryCode = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.tvNewCode = null;
    target.btnSubmit = null;

    // Listeners are removed after the fields are nulled, which the saved views make possible.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    tvCountryCodeClick.setOnClickListener(null);
    tvCountryCodeClick = null;
    tvNewCodeClick.setOnClickListener(null);
    tvNewCodeClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;

    super.unbind();
  }
}

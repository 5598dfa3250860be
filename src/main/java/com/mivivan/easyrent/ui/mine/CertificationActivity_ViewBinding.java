/*
 * Binds CertificationActivity's views from its layout and wires four clickable views (front image,
 * backdrop image, code text, submit button) to the activity's front, backdrop, code and submit
 * methods. The constructor looks up each required view and stores it in the activity's field. For
 * the clickable views it also keeps the view here, so unbind can detach its listener. unbind
 * reverses the binding: it clears the activity's fields, removes the four listeners and then lets
 * the base binding release its own views. It may run only once per binding.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class CertificationActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private CertificationActivity target;

  private View frontView;

  private View backdropView;

  private View codeView;

  private View submitView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity content.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout change fails at bind time rather than with
    // a later null.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdentifyNumber = Utils.findRequiredViewAsType(source, R.id.et_identify_number, "field 'etIdentifyNumber'", EditText.class);
    // Clickable views are fetched untyped first because the same view both fills the field, cast
    // on the next line, and takes the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'front'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // Kept here because unbind clears the activity's field before it removes this listener.
    frontView = view;
    // The debouncing listener drops taps that arrive before the current one is handled, so a quick
    // double tap does not call front twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backdrop, "field 'ivBackdrop' and method 'backdrop'");
    target.ivBackdrop = Utils.castView(view, R.id.iv_backdrop, "field 'ivBackdrop'", ImageView.class);
    backdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backdrop();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'code'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.etRealName = null;
    target.etIdentifyNumber = null;
    target.ivFront = null;
    target.ivBackdrop = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnSubmit = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    frontView.setOnClickListener(null);
    frontView = null;
    backdropView.setOnClickListener(null);
    backdropView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is released last, after this level's fields and listeners.
    super.unbind();
  }
}

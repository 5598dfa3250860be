/*
 * Binds BindingInviteesActivity's two input fields and confirm button from a root view, and routes
 * the button's click to sure. unbind clears those fields and removes the click listener, then lets
 * the base binding release its own views. It throws if called a second time.
 */
package com.mivivan.easyrent.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class BindingInviteesActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private BindingInviteesActivity target;

  private View btnSureView;

  public BindingInviteesActivity_ViewBinding(BindingInviteesActivity target) {
    // The single-argument form roots the lookups at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindingInviteesActivity_ViewBinding(final BindingInviteesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The button is looked up once. That view fills the btnSure field and is also kept in
    // btnSureView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    BindingInviteesActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etPhone = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    super.unbind();
  }
}

/*
 * Connects EditAddressActivity's six views to its fields and routes taps on the area row and the
 * save button to selectArea and save; unbind reverses all of this.
 */
package com.mivivan.easyrent.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private EditAddressActivity target;

  private View tvAreaView;
  private View btnSaveView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so layout ids and
    // field types must match.
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_area is both a bound field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'selectArea'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debounced listener ignores rapid repeat clicks, and save also runs its own ButtonUtils
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTemplate = Utils.findRequiredViewAsType(source, R.id.et_template, "field 'etTemplate'", EditText.class);
    target.svDefault = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'svDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so its fields can still be cleared after
    // this.target is set to null; a second call throws.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.etTemplate = null;
    target.svDefault = null;

    // The click listeners are removed before the base unbind runs.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}

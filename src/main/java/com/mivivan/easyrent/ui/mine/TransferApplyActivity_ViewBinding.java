/*
 * Binds TransferApplyActivity's annotated fields to views found under a root view and wires the
 * code link and the submit button to code() and submit(). The one-argument constructor uses the
 * window's decor view as that root. unbind undoes the work: it nulls every bound field, removes
 * both click listeners, then lets the base binding clear its own state.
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

public class TransferApplyActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private TransferApplyActivity target;

  private View tvCodeView;

  private View btnSubmitView;

  public TransferApplyActivity_ViewBinding(TransferApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferApplyActivity_ViewBinding(final TransferApplyActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // tv_code is both a field and a click target, so the looked-up view is also kept in tvCodeView
    // so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'code'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener filters clicks that arrive in quick succession; the activity adds
    // its own double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etWallet = Utils.findRequiredViewAsType(source, R.id.et_wallet, "field 'etWallet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TransferApplyActivity target = this.target;
    // target also serves as the bound flag; clearing it first makes a second unbind throw instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etNumber = null;
    target.etWallet = null;
    target.btnSubmit = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}

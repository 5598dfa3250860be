/*
 * Connects ArbitrationActivity's text box and submit button to views under a root view and routes
 * debounced submit clicks to submit(). unbind clears those fields and the listener, then calls the
 * base class.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ArbitrationActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private ArbitrationActivity target;

  private View btnSubmitView;

  public ArbitrationActivity_ViewBinding(ArbitrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArbitrationActivity_ViewBinding(final ArbitrationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The submit button is both a field and a click target, so one lookup feeds the cast into
    // btnSubmit and the listener.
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
    ArbitrationActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}

/*
 * Connects UpdatePasswordActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field and attaches debouncing click listeners that call code() and
 * update(). unbind reverses this by nulling the activity's fields and detaching both listeners,
 * and it may run only once per binding. The base binding handles BaseReturnActivity's own views
 * through the super calls.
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

public class UpdatePasswordActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private UpdatePasswordActivity target;

  private View tvCodeClick;
  private View btnUpdateClick;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    // Base views are bound first; unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // A missing id throws, and the quoted description names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'code'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The raw view is kept so that unbind can remove its listener after the activity's field is
    // cleared.
    tvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'update'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etCheckPassword = null;
    target.btnUpdate = null;

    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    btnUpdateClick.setOnClickListener(null);
    btnUpdateClick = null;

    super.unbind();
  }
}

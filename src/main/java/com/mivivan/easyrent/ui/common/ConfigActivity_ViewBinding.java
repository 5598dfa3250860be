/*
 * Wires ConfigActivity's views. The constructor finds the address field and the save button inside
 * the given root view, by default the window's decor view. Button clicks go through a
 * DebouncingOnClickListener to save. unbind undoes this and then lets the base binding clear its
 * own views.
 */
package com.mivivan.easyrent.ui.common;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class ConfigActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ConfigActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View saveView;

  public ConfigActivity_ViewBinding(ConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    // The base binding wires the views it knows about first.
    super(target, source);

    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;

    // Removes the listener, so a later tap cannot call save on the released activity.
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}

/*
 * Wires AddressActivity's new-address button to newAddress on top of the base binding, and removes
 * that wiring again on unbind.
 */
package com.mivivan.easyrent.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class AddressActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private AddressActivity target;

  private View btnNewView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no btn_new view, and the debouncing listener drops
    // repeat clicks that arrive in quick succession.
    btnNewView = Utils.findRequiredView(source, R.id.btn_new, "method 'newAddress'");
    btnNewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnNewView.setOnClickListener(null);
    btnNewView = null;

    super.unbind();
  }
}

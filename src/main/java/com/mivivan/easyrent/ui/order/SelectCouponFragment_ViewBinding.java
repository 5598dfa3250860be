/*
 * Binds SelectCouponFragment's confirm button from the fragment's root view, routes its clicks to
 * sure(), and detaches both the field and the listener on unbind.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;

public class SelectCouponFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private SelectCouponFragment target;

  private View viewBtnSure;

  @UiThread
  public SelectCouponFragment_ViewBinding(final SelectCouponFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    // The view is kept so that unbind can still remove its listener after the field has been
    // cleared.
    viewBtnSure = view;
    // The debouncing listener drops rapid repeat clicks before they reach sure(), which also runs
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    super.unbind();
  }
}

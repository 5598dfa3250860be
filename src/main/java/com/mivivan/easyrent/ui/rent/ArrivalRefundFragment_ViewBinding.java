/*
 * Binds ArrivalRefundFragment's two text views and its map view by id, sends confirm-button clicks
 * to confirm(), and undoes all of this in unbind.
 */
package com.mivivan.easyrent.ui.rent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class ArrivalRefundFragment_ViewBinding implements Unbinder {
  private ArrivalRefundFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnConfirm;

  public ArrivalRefundFragment_ViewBinding(final ArrivalRefundFragment target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirm = view;
    // The debouncing listener filters rapid repeat clicks before confirm applies its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ArrivalRefundFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvAddress = null;
    target.mvMap = null;

    // Removing the listener releases the button's reference back to the fragment.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}

/*
 * Assigns ShopQualificationFragment's two ImageView fields from views found by id in a root view,
 * and clears them on unbind.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class ShopQualificationFragment_ViewBinding implements Unbinder {
  private ShopQualificationFragment target;

  public ShopQualificationFragment_ViewBinding(ShopQualificationFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view found is not an ImageView.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'ivBusinessLicense'", ImageView.class);
    target.ivOrganization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'ivOrganization'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopQualificationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivOrganization = null;
  }
}

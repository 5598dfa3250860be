/*
 * Connects ShopContactFragment's four TextView fields to views found by id in a given root view,
 * and later releases them. The constructor must run before the fragment touches those fields, and
 * unbind may run only once.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class ShopContactFragment_ViewBinding implements Unbinder {
  private ShopContactFragment target;

  public ShopContactFragment_ViewBinding(ShopContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not a TextView. The quoted text names the field in that message.
    target.tvLocalArea = Utils.findRequiredViewAsType(source, R.id.tv_location_area, "field 'tvLocalArea'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_contact_people, "field 'tvContactPeople'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopContactFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocalArea = null;
    target.tvDetailAddress = null;
    target.tvContactPeople = null;
    target.tvContactPhone = null;
  }
}

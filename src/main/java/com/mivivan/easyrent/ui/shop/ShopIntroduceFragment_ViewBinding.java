/*
 * Finds ShopIntroduceFragment's seven TextViews by id in the fragment's root view, assigns them to
 * its fields, and clears those fields on unbind. One binding object serves one bind/unbind cycle,
 * and unbind throws IllegalStateException if called a second time.
 */
package com.mivivan.easyrent.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
  private ShopIntroduceFragment target;

  public ShopIntroduceFragment_ViewBinding(ShopIntroduceFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not a TextView.
    // A layout missing any of these ids therefore fails at bind time rather than later in
    // showData.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvMultipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multiple_score, "field 'tvMultipleScore'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    // Nulling the fields releases the views once the fragment's view is gone.
    target.tvCompanyName = null;
    target.tvShopAddress = null;
    target.tvMainBusiness = null;
    target.tvGoodsNumber = null;
    target.tvMultipleScore = null;
    target.tvJoinTime = null;
    target.tvDetail = null;
  }
}

/*
 * Attaches CompanyProfileFragment's seven text views by looking each one up by id in the
 * fragment's root view, and detaches them again in unbind. Lookups go through the required-view
 * helper, so a missing id or a view of the wrong type stops binding with an exception that names
 * the field.
 */
package com.mivivan.easyrent.ui.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;

public class CompanyProfileFragment_ViewBinding implements Unbinder {
  private CompanyProfileFragment target;

  @UiThread
  public CompanyProfileFragment_ViewBinding(CompanyProfileFragment target, View source) {
    // target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mTvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'mTvMainBusiness'", TextView.class);
    target.mTvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
    target.mTvMultipleScore = Utils.findRequiredViewAsType(source, R.id.tv_multiple_score, "field 'mTvMultipleScore'", TextView.class);
    target.mTvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'mTvJoinTime'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above and throw,
    // rather than clearing twice.
    this.target = null;

    // Nulling each field means the fragment no longer holds its views once binding is released.
    target.mTvCompanyName = null;
    target.mTvShopAddress = null;
    target.mTvMainBusiness = null;
    target.mTvGoodsNumber = null;
    target.mTvMultipleScore = null;
    target.mTvJoinTime = null;
    target.mTvDetail = null;
  }
}

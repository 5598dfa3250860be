/*
 * Binds the views of the group-buy detail screen into fields of GroupBuyDetailActivity and clears
 * them again. The superclass binding runs first, then each of eight views is looked up by id in
 * the given root and cast to its declared type. A lookup that fails throws with the field name in
 * the message. unbind nulls those same fields and then lets the superclass clear its own, so it
 * pairs with the constructor and must run only once.
 */
package com.mivivan.easyrent.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnRefreshActivity_ViewBinding;

public class GroupBuyDetailActivity_ViewBinding extends BaseReturnRefreshActivity_ViewBinding {
  private GroupBuyDetailActivity target;

  public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyDetailActivity_ViewBinding(GroupBuyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.rvBuyer = Utils.findRequiredViewAsType(source, R.id.rv_buyer, "field 'rvBuyer'", RecyclerView.class);
    target.tvLess = Utils.findRequiredViewAsType(source, R.id.tv_less, "field 'tvLess'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBuyDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCostPrice = null;
    target.tvGroupNumber = null;
    target.rvBuyer = null;
    target.tvLess = null;
    target.tvTime = null;

    super.unbind();
  }
}

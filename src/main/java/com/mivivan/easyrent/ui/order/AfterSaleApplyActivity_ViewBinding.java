/*
 * Binds five display views of AfterSaleApplyActivity and puts click listeners on three option
 * rows, each of which calls refund, barter or replenish. The row views are kept in fields so
 * unbind can remove their listeners and drop every reference to the activity.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

public class AfterSaleApplyActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private AfterSaleApplyActivity target;

  private View refundView;
  private View barterView;
  private View replenishView;

  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public AfterSaleApplyActivity_ViewBinding(final AfterSaleApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // A single local is reused for each clickable row before it is stored in its own field.
    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description string names the method, for the exception thrown when the row id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'refund'");
    refundView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one. The activity adds its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_barter, "method 'barter'");
    barterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replenish, "method 'replenish'");
    replenishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replenish();
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleApplyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvNum = null;

    // Listeners are removed before the row references are dropped, so the views no longer call
    // into the activity.
    refundView.setOnClickListener(null);
    refundView = null;
    barterView.setOnClickListener(null);
    barterView = null;
    replenishView.setOnClickListener(null);
    replenishView = null;

    // The parent binding is released last.
    super.unbind();
  }
}

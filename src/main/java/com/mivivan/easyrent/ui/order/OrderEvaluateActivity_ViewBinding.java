/*
 * Binds the evaluation screen's list, its three rating bars and its submit button to an
 * OrderEvaluateActivity, and sends button clicks to its evaluate method. The constructor lets the
 * base binding run first and then looks up each required view under the source root. unbind
 * detaches the click listener, nulls the fields and releases the base binding last; a second
 * unbind throws.
 */
package com.mivivan.easyrent.ui.order;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseReturnActivity_ViewBinding;

/**
 * 评价
 */
public class OrderEvaluateActivity_ViewBinding extends BaseReturnActivity_ViewBinding {
  private OrderEvaluateActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View view7f0900b3;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RatingBar.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.rbLogistics = Utils.findRequiredViewAsType(source, R.id.rb_logistics, "field 'rbLogistics'", RatingBar.class);
    view7f0900b3 = Utils.findRequiredView(source, R.id.btn_evaluate, "method 'evaluate'");
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // does not submit twice.
    view7f0900b3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.rbGoods = null;
    target.rbShop = null;
    target.rbLogistics = null;

    // Removing the listener drops the button's reference to the activity.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;

    super.unbind();
  }
}

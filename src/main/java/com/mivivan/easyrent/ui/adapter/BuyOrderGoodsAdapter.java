/*
 * Draws the goods rows of one order through QuickAdapter's convert callback, filling in image,
 * name, number, unit price, spec and totals. A row tap opens a detail screen chosen by whether
 * order or combineOrderId was set, and setEnabledClick can turn taps off entirely.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.model.BuyOrderModel;
import com.mivivan.easyrent.ui.order.GoodsOrderDetailActivity;
import com.mivivan.easyrent.ui.order.PendingPayOrderDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class BuyOrderGoodsAdapter extends QuickAdapter<BuyOrderGoodsModel> {
  /**
   * Defaults to true, so rows can be tapped unless a caller turns this off.
   */
  private boolean enabledClick = true;
  /**
   * Zero means no pending-pay target has been set.
   */
  private long combineOrderId;
  private BuyOrderModel order;

  public void setCombineOrderId(long combineOrderId) {
    this.combineOrderId = combineOrderId;
  }

  public void setOrder(BuyOrderModel order) {
    this.order = order;
  }

  public void setEnabledClick(boolean enabledClick) {
    this.enabledClick = enabledClick;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_buy_order_goods;
  }

  @Override
  public void convert(VH holder, BuyOrderGoodsModel item, int position) {
    Context context = holder.itemView.getContext();
    ImageView iv = holder.getView(R.id.iv_img);
    ImageUtil.showImage(context, item.getProductPic(), iv);
    holder.setText(R.id.tv_name, item.getProductName());
    holder.setText(R.id.tv_no, context.getString(R.string.show_no, item.getProductNo()));
    holder.setText(R.id.tv_price, context.getString(R.string.how_much_money, item.getProductPrice()));
    holder.setText(R.id.tv_spec, item.getSkuDesc());
    // tv_number formats the unit price and quantity together, while tv_total_price shows the row's
    // pay amount.
    holder.setText(R.id.tv_number, context.getString(R.string.show_price_number, item.getProductPrice(), item.getQuantity()));
    holder.setText(R.id.tv_total_price, context.getString(R.string.how_much_money, item.getPayAmount()));
    holder.itemView.setOnClickListener(v -> {
      if (!ButtonUtils.isFastDoubleClick() && enabledClick) {
        // An order set through setOrder takes priority over combineOrderId; with neither set, the
        // tap does nothing.
        if (order != null) {
          GoodsOrderDetailActivity.instance(v.getContext(), order);
        } else if (combineOrderId != 0) {
          PendingPayOrderDetailActivity.instance(v.getContext(), combineOrderId);
        }
      }
    });
  }
}

/*
 * Draws one shop's cart goods rows, each with a check, quantity controls and a delete icon. Check
 * taps flip the model's select flag and report onCartChange. Reduce, add and delete only report a
 * requested quantity through OnCartListener and leave the model unchanged, so the host applies it.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CartGoodsModel;
import com.mivivan.easyrent.ui.callback.OnCartListener;
import com.mivivan.easyrent.utils.ImageUtil;

public class CartGoodsAdapter extends QuickAdapter<CartGoodsModel> {
  private OnCartListener onCartListener;

  public void setOnCartListener(OnCartListener onCartListener) {
    this.onCartListener = onCartListener;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_cart_goods;
  }

  @Override
  public void convert(VH holder, CartGoodsModel item, int position) {
    Context context = holder.itemView.getContext();
    ImageView iv = holder.getView(R.id.iv_img);
    ImageUtil.showImage(context, item.getProductPic(), iv);
    holder.setText(R.id.tv_name, item.getProductName());
    holder.setText(R.id.tv_price, context.getString(R.string.show_money, item.getTotalPrice()));
    holder.setText(R.id.tv_spec, item.getSkuDesc());
    holder.setText(R.id.tv_num, String.valueOf(item.getQuantity()));
    ImageView ivCheck = holder.getView(R.id.iv_check);
    ivCheck.setSelected(item.isSelect());
    ivCheck.setOnClickListener(v -> {
      // The model flag is changed directly, so the parent shop sees the new value when it
      // recounts.
      item.setSelect(!item.isSelect());
      ivCheck.setSelected(item.isSelect());
      if (onCartListener != null) {
        onCartListener.onCartChange();
      }
    });
    holder.getView(R.id.tv_reduce).setOnClickListener(v -> {
      if (onCartListener != null) {
        // The value is not clamped here, so a quantity of 1 asks for 0, the same value the delete
        // icon sends.
        onCartListener.onNumChange(item, item.getQuantity() - 1);
      }
    });
    holder.getView(R.id.tv_add).setOnClickListener(v -> {
      if (onCartListener != null) {
        onCartListener.onNumChange(item, item.getQuantity() + 1);
      }
    });
    holder.getView(R.id.iv_delete).setOnClickListener(v -> {
      if (onCartListener != null) {
        // Deletion is reported as a request for quantity 0.
        onCartListener.onNumChange(item, 0);
      }
    });
  }
}

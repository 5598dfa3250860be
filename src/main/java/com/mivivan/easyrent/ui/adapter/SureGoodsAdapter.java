/*
 * Binds the goods lines of one shop in order confirmation: picture, name, total price, SKU
 * description and quantity. SureOrderAdapter nests one instance of this adapter inside each shop
 * row.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.SureBuyGoodsModel;
import com.mivivan.easyrent.utils.ImageUtil;

public class SureGoodsAdapter extends QuickAdapter<SureBuyGoodsModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sure_goods;
    }

    @Override
    public void convert(VH holder, SureBuyGoodsModel data, int position) {
        Context context = holder.itemView.getContext();

        ImageView imageView = holder.getView(R.id.iv_img);
        ImageUtil.showImage(context, data.getProductPic(), imageView);

        holder.setText(R.id.tv_name, data.getProductName());
        // Price and quantity go through the show_money and show_num string resources, with the
        // value as the format argument.
        holder.setText(R.id.tv_price, context.getString(R.string.show_money, data.getTotalPrice()));
        holder.setText(R.id.tv_spec, data.getSkuDesc());
        holder.setText(R.id.tv_num, context.getString(R.string.show_num, data.getQuantity()));
    }
}

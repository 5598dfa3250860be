/*
 * Shows each goods item with its picture, name, final price and commission, and makes the whole
 * row open that item's detail screen.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class NewGoodsAdapter extends QuickAdapter<GoodsModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_goods;
    }

    @Override
    public void convert(@NonNull VH vh, GoodsModel data, int position) {
        Context context = vh.itemView.getContext();
        ImageView iv_img = vh.getView(R.id.iv_img);
        ImageUtil.showImage(context, data.getProductPic(), iv_img);
        vh.setText(R.id.tv_name, data.getProductName());
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, data.getFinalPrice()));
        vh.setText(R.id.tv_reward, context.getString(R.string.reward, data.getCommission()));
        // The detail screen gets the constant 2 and the goods id. The context comes from the
        // clicked view.
        vh.itemView.setOnClickListener(view -> GoodsDetailActivity.instance(view.getContext(), 2,data.getId()));
    }

}

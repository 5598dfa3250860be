/*
 * Shows each goods line of an order with its picture, its name and the quantity, plus a service
 * button that opens the after-sale application screen for that goods item. The after-sale apply
 * list uses it as the inner list of each order row.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.BuyOrderGoodsModel;
import com.mivivan.easyrent.ui.order.AfterSaleApplyActivity;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 申请售后商品 适配器
 *
 */
public class AfterSaleGoodsAdapter extends QuickAdapter<BuyOrderGoodsModel> {

    @Override
    public void convert(VH vh, BuyOrderGoodsModel item, int position) {
        Context context = vh.itemView.getContext();
        ImageUtil.showImage(context, item.getProductPic(), (ImageView) vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_goods_name, item.getProductName());
        vh.setText(R.id.tv_num, context.getString(R.string.show_num, item.getQuantity()));

        vh.getView(R.id.btn_service).setOnClickListener(v -> {
            // The screen opens only when isFastDoubleClick returns false, so a quick second tap
            // does not start it again.
            if (!ButtonUtils.isFastDoubleClick()) {
                AfterSaleApplyActivity.instance(v.getContext(), item);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_after_sale_goods;
    }
}

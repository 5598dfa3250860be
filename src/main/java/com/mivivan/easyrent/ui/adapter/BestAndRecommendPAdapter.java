/*
 * Lists goods for the new-arrival and recommended sections with the picture, the name and the
 * market price. A tap on the row opens the goods detail screen with mode 2 and the goods id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 新品推荐和值得买的商品 适配器
 *
 */
public class BestAndRecommendPAdapter extends QuickAdapter<GoodsModel> {

    @Override
    public void convert(VH vh, GoodsModel item, int position) {
        Context context = vh.itemView.getContext();
        ImageUtil.showImage(context, item.getProductPic(), (ImageView) vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_name, item.getProductName());
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, item.getMarketPrice())); //为原始销售价
        vh.itemView.setOnClickListener(v -> GoodsDetailActivity.instance(v.getContext(), 2, item.getId()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_best_recommend_goods;
    }
}

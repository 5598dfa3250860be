/*
 * Lists project goods with the picture, the name, the sale price, and the commission shown as a
 * reward. A tap on the row opens the goods detail screen with mode 2 and the goods id. The share
 * label opens the project detail screen for the same id instead.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.ui.goods.GoodsDetailActivity;
import com.mivivan.easyrent.ui.project.detail.ProjectDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 所有项目 适配器
 *
 */
public class AllProjectAdapter extends QuickAdapter<GoodsModel> {

    @Override
    public void convert(VH vh, GoodsModel item, int position) {
        Context context = vh.itemView.getContext();
        ImageUtil.showImage(context, item.getProductPic(), (ImageView) vh.getView(R.id.iv_img));
        vh.setText(R.id.tv_name, item.getProductName());
        vh.setText(R.id.tv_price, context.getString(R.string.show_money, item.getSalePrice()));
        vh.setText(R.id.tv_reward, context.getString(R.string.reward, item.getCommission()));
        vh.itemView.setOnClickListener(v -> GoodsDetailActivity.instance(v.getContext(), 2, item.getId()));
        // The share label has its own listener, so its taps open project detail and not the row's
        // goods detail.
        vh.getView(R.id.tv_share).setOnClickListener(v -> ProjectDetailActivity.instance(v.getContext(), item.getId()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_project;
    }
}

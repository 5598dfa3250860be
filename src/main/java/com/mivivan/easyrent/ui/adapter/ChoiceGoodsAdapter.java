/*
 * Selectable goods list. Each row shows image, name, final price and comment count, and iv_choice
 * is selected from the model's choice flag. Tapping a row flips that flag on the model and rebinds
 * the row; choiceGoodsList then returns the chosen goods in list order.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsModel;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGoodsAdapter extends QuickAdapter<GoodsModel> {

    @Override
    public void convert(VH holder, GoodsModel data, int position) {
        Context context = holder.itemView.getContext();
        holder.getView(R.id.iv_choice).setSelected(data.isChoice());
        ImageUtil.showImage(context, data.getProductPic(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, data.getProductName());
        holder.setText(R.id.tv_price, context.getString(R.string.show_money, data.getFinalPrice()));
        holder.setText(R.id.tv_browser, String.valueOf(data.getCommentNum()));

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // The flag is stored on the model, not the view, so it survives recycling and is
                // what choiceGoodsList reads back.
                data.setChoice(!data.isChoice());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choice_goods;
    }

    /**
     * Builds a new list on each call; it is empty when nothing is chosen.
     */
    public List<GoodsModel> choiceGoodsList() {
        List<GoodsModel> list = new ArrayList<>();
        for (GoodsModel goods : getData()) {
            if (goods.isChoice()) {
                list.add(goods);
            }
        }
        return list;
    }

}

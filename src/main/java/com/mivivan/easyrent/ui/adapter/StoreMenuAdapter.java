/*
 * Lists categories as menu rows with a logo and a name. A tap opens the category goods screen for
 * that category.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class StoreMenuAdapter extends QuickAdapter<CategoryModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_menu;
    }

    @Override
    public void convert(VH holder, CategoryModel data, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageUtil.showImage(holder.itemView.getContext(), data.getLogo(), imageView);

        holder.setText(R.id.tv_name, data.getName());

        holder.itemView.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                // Passes 1 as the first argument, along with the category's id, name and level.
                // Taps flagged by ButtonUtils.isFastDoubleClick start nothing.
                ClassifyGoodsActivity.instance(view.getContext(), 1, data.getId(), data.getName(), data.getLevel());
            }
        });
    }
}

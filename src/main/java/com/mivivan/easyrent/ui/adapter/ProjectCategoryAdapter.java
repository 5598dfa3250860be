/*
 * Binds category tiles that show a name and a logo. Tapping a tile opens the classified-goods
 * screen, passing the fixed value 2 along with the category's id, name and level.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class ProjectCategoryAdapter extends QuickAdapter<CategoryModel> {

    @Override
    public void convert(VH holder, CategoryModel data, int position) {

        holder.setText(R.id.tv_name, data.getName());
        ImageUtil.showImage(holder.itemView.getContext(), data.getLogo(), (ImageView) holder.getView(R.id.iv_img));

        // Taps that ButtonUtils reports as fast double clicks are ignored, so one tap cannot
        // launch the screen twice.
        holder.itemView.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            pClassifyGoodsActivity.instance(v.getContext(), 2, data.getId(), data.getName(), data.getLevel());
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_kind;
    }
}

/*
 * Grid or list of categories in the item_kind layout, showing each logo and name. Tapping a
 * category opens ClassifyGoodsActivity with the adapter-wide type plus the category's id, name and
 * level.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class KindAdapter extends QuickAdapter<CategoryModel> {
    /**
     * The type is shared by every row and stays 0 until setType is called. Call setType before
     * rows are tapped so the screen opens with the intended type.
     */
    int type;
    public void setType( int type){
        this.type =type;
    }

    @Override
    public void convert(VH holder, CategoryModel data, final int position) {
        ImageUtil.showImage(holder.itemView.getContext(),data.getLogo(),(ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name,data.getName());
        holder.itemView.setOnClickListener(view -> {
            if (!ButtonUtils.isFastDoubleClick()){
                // The type is read when the tap happens, not when the row is bound, so a later
                // setType affects rows that are already shown.
                ClassifyGoodsActivity.instance(view.getContext(),type,data.getId(),data.getName(),data.getLevel());
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_kind;
    }
}

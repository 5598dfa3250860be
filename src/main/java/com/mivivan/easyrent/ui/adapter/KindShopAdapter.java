/*
 * Same binding as the category adapter, with the same item_kind layout, logo and name, but a tap
 * opens pClassifyGoodsActivity. The adapter-wide type, and the category's id, name and level, are
 * passed to that screen.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.project.pClassify.pClassifyGoodsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class KindShopAdapter extends QuickAdapter<CategoryModel> {

    /**
     * The type is shared by every row and stays 0 until setType is called. It is read at tap time,
     * so call setType before users can tap a row.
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
                // Taps that isFastDoubleClick flags are dropped. Otherwise the project classify
                // screen opens with the current type value and this category's fields.
                pClassifyGoodsActivity.instance(view.getContext(),type,data.getId(),data.getName(),data.getLevel());
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_kind;
    }
}

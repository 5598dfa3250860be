/*
 * Binds a grid of category menu entries. An entry with id -1 stands for all categories: it shows a
 * bundled icon and label and opens the category overview. Other entries load their logo and open
 * that category's goods list with its id, name and level. The type set by setType is passed to
 * both screens.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ClassifyModel;
import com.mivivan.easyrent.ui.classify.ClassifyActivity;
import com.mivivan.easyrent.ui.classify.ClassifyGoodsActivity;
import com.mivivan.easyrent.utils.ImageUtil;

import java.util.ArrayList;

public class MenuAdapter extends QuickAdapter<ClassifyModel> {

    /**
     * Passed unchanged to the screens opened on click; it stays 0 until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void addAllItem() {
        // id为-1的项表示“全部分类”入口
        ClassifyModel allModel = new ClassifyModel();
        allModel.setId(-1L);
        // Ensures a list exists before adding, so addAllItem works on an adapter that has no data
        // yet.
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        addItem(allModel);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_menu;
    }

    @Override
    public void convert(VH holder, ClassifyModel item, int position) {
        Context context = holder.itemView.getContext();
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        // Matches the marker id set in addAllItem; any entry whose id is -1 takes this branch.
        if (item.getId() == -1L) {
            ivImg.setImageResource(R.mipmap.wholefl);
            holder.setText(R.id.tv_name, context.getString(R.string.all_classify));
            holder.itemView.setOnClickListener(v -> {
                if (!ButtonUtils.isFastDoubleClick()) {
                    ClassifyActivity.instance(context, type);
                }
            });
        } else {
            // Fit-center keeps the whole logo visible inside the icon bounds.
            ImageUtil.showImageFitCenter(context, item.getLogo(), ivImg);
            holder.setText(R.id.tv_name, item.getName());
            holder.itemView.setOnClickListener(v -> {
                if (!ButtonUtils.isFastDoubleClick()) {
                    ClassifyGoodsActivity.instance(v.getContext(), type, item.getId(), item.getName(), item.getLevel());
                }
            });
        }
    }
}

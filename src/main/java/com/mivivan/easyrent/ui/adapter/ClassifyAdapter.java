/*
 * Single-select category list. The row at mSelectIndex is drawn selected, starting with the first
 * row. Tapping a row moves the selection, rebinding only the old and new rows, and then reports
 * the position to the listener; getSelectItem returns the current selection.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.CategoryModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

public class ClassifyAdapter extends QuickAdapter<CategoryModel> {

    private int mSelectIndex = 0;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns early for the same index. Otherwise only the two affected rows are notified; for
     * example, moving from 0 to 3 rebinds rows 0 and 3.
     */
    private void setSelectIndex(int index) {
        if (index == mSelectIndex) {
            return;
        }
        int last = mSelectIndex;
        mSelectIndex = index;
        notifyItemChanged(last);
        notifyItemChanged(mSelectIndex);
    }

    public CategoryModel getSelectItem() {
        return getItem(mSelectIndex);
    }

    @Override
    public void convert(VH holder, CategoryModel data, int position) {
        holder.getView(R.id.tv_name).setSelected(position == mSelectIndex);
        holder.setText(R.id.tv_name, data.getName());

        holder.itemView.setOnClickListener(v -> {
            // The listener is called even when the tapped row was already selected.
            setSelectIndex(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_classify;
    }

}

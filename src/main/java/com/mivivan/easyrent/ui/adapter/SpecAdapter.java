/*
 * Shows a product's SKU options as a single-selection list. One index is held as selected and
 * drawn as the selected state of the name view. A tap moves the selection, then reports the
 * position to an optional listener.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.GoodsSkuModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;

public class SpecAdapter extends QuickAdapter<GoodsSkuModel> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Starts at 0, so the first option looks selected before any tap.
     */
    private int mSelectIndex = 0;
    private void setSelectIndex(int position) {
        if (position != mSelectIndex) {
            int oldIndex = mSelectIndex;
            mSelectIndex = position;
            // Both the old and the new row are rebound, so one loses and the other gains the
            // selected state. Tapping the current row skips this.
            notifyItemChanged(oldIndex);
            notifyItemChanged(mSelectIndex);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_spec;
    }

    @Override
    public void convert(VH holder, GoodsSkuModel data, int position) {
        holder.getView(R.id.tv_name).setSelected(position == mSelectIndex);
        holder.setText(R.id.tv_name, data.getAttributeValue());

        holder.itemView.setOnClickListener(view -> {
            setSelectIndex(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }
}

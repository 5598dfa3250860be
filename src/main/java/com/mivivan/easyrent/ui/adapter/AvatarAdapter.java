/*
 * Shows avatar images loaded from their string sources and lets the user pick one, and the picked
 * row shows a mask overlay. A tap first moves the selection and redraws the affected rows, then
 * reports the position to the item-click listener. getSelectItem returns the source string at the
 * selected index.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 头像 适配器
 *
 */
public class AvatarAdapter extends QuickAdapter<String> {

    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no avatar has been picked yet, so no row shows the mask.
     */
    private int mSelectIndex = -1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setSelectIndex(int position) {
        // The old index is kept so that both rows are redrawn, the old one to hide its mask and
        // the new one to show it; for example, moving from 1 to 4 refreshes rows 1 and 4. Tapping
        // the row that is already picked changes nothing.
        int index = mSelectIndex;
        if (position != index) {
            mSelectIndex = position;
            notifyItemChanged(index);
            notifyItemChanged(mSelectIndex);
        }
    }

    public String getSelectItem() {
        return getItem(mSelectIndex);
    }

    @Override
    public void convert(VH vh, String item, int position) {
        ImageUtil.showImageFitCenter(vh.itemView.getContext(), item, (ImageView) vh.getView(R.id.iv_avatar));

        vh.getView(R.id.fl_mask).setVisibility((position == mSelectIndex) ? View.VISIBLE : View.GONE);

        vh.itemView.setOnClickListener(v -> {
            setSelectIndex(position);
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_avatar;
    }
}

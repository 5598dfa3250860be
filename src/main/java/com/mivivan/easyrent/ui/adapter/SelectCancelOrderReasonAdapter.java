/*
 * Single-choice list of cancel-order reasons, with the first reason chosen by default. The
 * selected row's name view is marked selected, a tap moves the selection, and getSelectReason
 * hands the chosen reason to the caller.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.ReasonModel;

public class SelectCancelOrderReasonAdapter extends QuickAdapter<ReasonModel> {
    private int mSelectIndex = 0;

    /**
     * Keeps the old index before overwriting it, so both the old and the new row are redrawn.
     * Tapping the current row changes nothing.
     */
    private void setSelectIndex(int position) {
        if (position != mSelectIndex) {
            int selectIndex = mSelectIndex;
            mSelectIndex = position;

            notifyItemChanged(selectIndex);
            notifyItemChanged(mSelectIndex);
        }
    }

    /**
     * Returns null only when the list is empty.
     */
    public ReasonModel getSelectReason() {
        if (getItemCount() > 0) {
            return getItem(mSelectIndex);
        }
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cancel_order_reason;
    }

    @Override
    public void convert(VH helper, ReasonModel item, int position) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getReason());
        tvName.setSelected(position == mSelectIndex);

        helper.itemView.setOnClickListener(v -> {
            setSelectIndex(position);
        });
    }
}

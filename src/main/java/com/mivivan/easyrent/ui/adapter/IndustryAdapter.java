/*
 * Single-selection list of industries. The adapter keeps the chosen index, marks that row with a
 * selected name and a visible tick, and moves the choice when a name is tapped. getSelectItem
 * returns the chosen model.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.IndustryModel;

public class IndustryAdapter extends QuickAdapter<IndustryModel> {

    /**
     * Defaults to 0, so the first industry starts out selected before any tap.
     */
    private int mSelectIndex = 0;

    private void setSelectIndex(int selectIndex) {
        // Tapping the row that is already selected does nothing. Otherwise both the old and the
        // new row are rebound, so only one row ever shows the tick.
        if (selectIndex!=mSelectIndex){
            int preIndex = mSelectIndex;
            mSelectIndex = selectIndex;
            notifyItemChanged(preIndex);
            notifyItemChanged(mSelectIndex);
        }
    }

    public IndustryModel getSelectItem(){
        return getItem(mSelectIndex);
    }

    @Override
    public void convert(VH holder, IndustryModel data, final int position) {
        holder.setText(R.id.tv_name,data.getName());
        holder.getView(R.id.tv_name).setSelected(mSelectIndex==position);
        holder.getView(R.id.iv_select).setVisibility(mSelectIndex==position?View.VISIBLE:View.GONE);
        // Only the name view takes taps, so taps on other parts of the row do not change the
        // selection.
        holder.getView(R.id.tv_name).setOnClickListener(view -> setSelectIndex(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_industry;
    }
}

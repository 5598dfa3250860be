/*
 * Draws a vertical timeline of logistics events, each row with a date, a time and the station
 * text.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LogisticsModel;

/**
 * 物流记录
 */
public class LogisticsAdapter extends QuickAdapter<LogisticsModel> {

    @Override
    public void convert(VH holder, LogisticsModel item, int position) {
        // The top connector is hidden on the first row and the bottom one on the last, so a single
        // row shows neither.
        holder.getView(R.id.v_top_divider).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.v_bottom_divider).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Takes fixed character ranges of acceptTime. For a timestamp laid out as yyyy-MM-dd
        // HH:mm:ss, 5..10 yields MM-dd and 11..16 yields HH:mm; a string shorter than 16
        // characters throws.
        holder.setText(R.id.tv_date, item.getAcceptTime().substring(5, 10));
        holder.setText(R.id.tv_time, item.getAcceptTime().substring(11, 16));
        holder.setText(R.id.tv_logistics, item.getAcceptStation());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_logistics;
    }
}

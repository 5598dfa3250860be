/*
 * Binds after-sale step records into a vertical timeline, where each row draws connector lines
 * above and below a point and shows the record's date, time, user name and remarks.
 */
package com.mivivan.easyrent.ui.adapter;

import android.view.View;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AfterSaleStepModel;

public class ServiceStepAdapter extends QuickAdapter<AfterSaleStepModel> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_service_step;
    }

    @Override
    public void convert(VH holder, AfterSaleStepModel data, int position) {
        // The first row hides its top line and the last row hides its bottom line, so the timeline
        // ends cleanly at both points. Only row 0 gets the selected point.
        holder.getView(R.id.v_top).setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.v_point).setSelected(position == 0);
        holder.getView(R.id.v_bottom).setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);

        // These substrings need a createDate of at least 16 characters. For a value like
        // 2020-03-05 14:30:00, chars 5 to 10 give 03-05 and chars 11 to 16 give 14:30.
        holder.setText(R.id.tv_date, data.getCreateDate().substring(5, 10));
        holder.setText(R.id.tv_time, data.getCreateDate().substring(11,16));
        holder.setText(R.id.tv_name, data.getUserName());
        holder.setText(R.id.tv_content, data.getRemarks());
    }
}

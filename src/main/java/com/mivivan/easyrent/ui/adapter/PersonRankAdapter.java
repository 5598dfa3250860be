/*
 * Binds one row of a person ranking list. Places 1 to 3 show a medal image in place of the number,
 * and every other place shows the number as text. The type field chooses which points figure goes
 * into the points column: 0 shows activation points, and any other value shows personal
 * performance points.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.RankModel;

public class PersonRankAdapter extends QuickAdapter<RankModel> {

    /**
     * Defaults to 0, which shows activation points. setType does not refresh rows, so only rows
     * bound afterwards change.
     */
    private int type;

    @Override
    public void convert(VH holder, RankModel data, int position) {
        TextView rankView = holder.getView(R.id.tv_rank);
        ImageView iconView = holder.getView(R.id.iv_rank);
        // Every branch sets the visibility of both the number and the medal because holders are
        // recycled. A row that showed a medal may later be reused for rank 7, so the text must be
        // shown again and the image hidden.
        if (data.getRank() == 1) {
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            iconView.setImageResource(R.mipmap.diyiming);
        } else if (data.getRank() == 2) {
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            iconView.setImageResource(R.mipmap.diermingw);
        } else if (data.getRank() == 3) {
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            iconView.setImageResource(R.mipmap.disanmingc);
        } else {
            holder.setVisibility(R.id.tv_rank, true);
            holder.setVisibility(R.id.iv_rank, false);
            rankView.setText(String.valueOf(data.getRank()));
        }
        holder.setText(R.id.tv_user_name, StringUtils.cleanString(data.getUserName()));
        holder.setText(R.id.tv_level, UserManager.getUserLevelName(data.getMemberType()));
        if (type == 0) {
            holder.setText(R.id.tv_activate_points, String.valueOf(data.getActivationIntegral()));
        } else {
            holder.setText(R.id.tv_activate_points, String.valueOf(data.getPersonalPerformanceIntegral()));
        }
        holder.setText(R.id.tv_area, StringUtils.cleanString(data.getArea()));
        // The lift value is shown as its raw number, with no sign or arrow added.
        holder.setText(R.id.tv_up_or_down, String.valueOf(data.getLift()));

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_person_rank;
    }
}

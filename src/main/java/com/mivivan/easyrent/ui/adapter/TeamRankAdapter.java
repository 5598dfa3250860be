/*
 * Renders a team ranking list. Ranks 1 to 3 show a medal image, and every other rank shows its
 * number as text. The type field, set through setType, picks what the team column shows: team size
 * for type 1, and team performance points for any other value.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.RankModel;

public class TeamRankAdapter extends QuickAdapter<RankModel> {
    /**
     * Defaults to 0, which selects the performance column until setType(1) is called. setType does
     * not rebind rows already on screen.
     */
    private int type;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_team_rank;
    }

    @Override
    public void convert(VH holder, RankModel data, int position) {
        TextView textView = holder.getView(R.id.tv_rank);
        ImageView imageView = holder.getView(R.id.iv_rank);
        // Each branch sets the visibility of both views, so a recycled medal row switches back to
        // text and the other way round. For example, rank 2 hides the text and shows the second
        // medal, while rank 7 shows the text 7.
        if (data.getRank() == 1) {
            //金牌
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            imageView.setImageResource(R.mipmap.diyiming);
        } else if (data.getRank() == 2) {
            //银牌
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            imageView.setImageResource(R.mipmap.diermingw);
        } else if (data.getRank() == 3) {
            //铜牌
            holder.setVisibility(R.id.tv_rank, false);
            holder.setVisibility(R.id.iv_rank, true);
            imageView.setImageResource(R.mipmap.disanmingc);
        } else {
            holder.setVisibility(R.id.tv_rank, true);
            holder.setVisibility(R.id.iv_rank, false);
            textView.setText(String.valueOf(data.getRank()));
        }

        // Runs for every rank, so the hidden text view of a medal row also holds its number.
        holder.setText(R.id.tv_rank, String.valueOf(data.getRank()));
        holder.setText(R.id.tv_name, data.getUserName());
        // The level name comes from UserManager, looked up by member type.
        holder.setText(R.id.tv_level, UserManager.getUserLevelName(data.getMemberType()));

        if (type == 1) {
            holder.setText(R.id.tv_team, String.valueOf(data.getTeamNum()));
        } else {
            holder.setText(R.id.tv_team, String.valueOf(data.getTeamPerformanceIntegral()));
        }

        holder.setText(R.id.tv_area, data.getArea());
        // The lift value is shown in its plain String.valueOf form.
        holder.setText(R.id.tv_change, String.valueOf(data.getLift()));
    }

    public void setType(int type) {
        this.type = type;
    }
}

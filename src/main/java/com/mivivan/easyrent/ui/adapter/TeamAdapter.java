/*
 * Binds team members into rows showing nickname, member type name, parent user name, sub-member
 * count and area. The count is turned into text with String.valueOf before it is set.
 */
package com.mivivan.easyrent.ui.adapter;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.TeamMemberModel;

public class TeamAdapter extends QuickAdapter<TeamMemberModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_team;
    }

    @Override
    public void convert(VH holder, TeamMemberModel data, int position) {
        holder.setText(R.id.tv_name, data.getNickName());
        holder.setText(R.id.tv_level, data.getMemberTypeName());
        holder.setText(R.id.tv_parent, data.getFatherUserName());
        holder.setText(R.id.tv_children, String.valueOf(data.getSubMemberNum()));
        holder.setText(R.id.tv_area, data.getArea());
    }
}

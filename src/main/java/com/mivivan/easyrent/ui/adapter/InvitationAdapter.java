/*
 * Shows invited members in the item_invitation layout with nickname, member level name, team size,
 * area and registration time, plus a label for how the member was invited.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.MyInviteModel;

public class InvitationAdapter extends QuickAdapter<MyInviteModel> {
    @Override
    public void convert(VH holder, MyInviteModel data, int position) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_user_name,data.getNickName());
        holder.setText(R.id.tv_level,data.getMemberTypeName());
        // The team size is turned into a string so setText takes it as text and not as a resource
        // id.
        holder.setText(R.id.tv_team_num,String.valueOf(data.getTeamNum()));
        holder.setText(R.id.tv_area,data.getArea());
        holder.setText(R.id.tv_time,data.getRegistrationTime());

        // Mode 0 means a direct invitation. Every other mode value gets the general invitation
        // label.
        holder.setText(R.id.tv_type,context.getString(data.getMode()==0? R.string.direct_invitation:R.string.invitation));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_invitation;
    }
}

/*
 * Binds membership upgrade records. Each row shows a level icon and name from UserManager, team,
 * personal and activation points, and the direct referral count. The same creation date appears in
 * brackets beside each figure. Member type chooses the panel: types above 2 show the ll section,
 * while types 2 and below show the points section, and type 1 also hides the activation figures.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.UpGradModel;

public class UpGradRecordAdapter extends QuickAdapter<UpGradModel> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_up_grad;
    }

    @Override
    public void convert(VH holder, UpGradModel data, int position) {
        Context context = holder.itemView.getContext();

        ImageView ivLevel = holder.getView(R.id.iv_level);
        ivLevel.setImageResource(UserManager.getUserPermissImg(data.getMemberType()));
        holder.setText(R.id.tv_level, UserManager.getUserLevelName(data.getMemberType()));

        // The three point values are formatted with the show_money resource, and the direct
        // referral count with person_num.
        holder.setText(R.id.tv_team, context.getString(R.string.show_money, data.getTeamPerformanceIntegral()));
        holder.setText(R.id.tv_personal_push, context.getString(R.string.show_money, data.getPersonalPerformanceIntegral()));
        holder.setText(R.id.tv_activate_points, context.getString(R.string.show_money, data.getActivationIntegral()));
        holder.setText(R.id.tv_direct_push, context.getString(R.string.person_num, data.getDirectPush()));

        // All four date views show the same createDate, each wrapped by the brackets resource.
        holder.setText(R.id.tv_team_time, context.getString(R.string.brackets, data.getCreateDate()));
        holder.setText(R.id.tv_personal_time, context.getString(R.string.brackets, data.getCreateDate()));
        holder.setText(R.id.tv_direct_time, context.getString(R.string.brackets, data.getCreateDate()));
        holder.setText(R.id.tv_time, context.getString(R.string.brackets, data.getCreateDate()));

        // Both containers get an explicit visibility in each branch, because rows are recycled.
        // For example, type 3 shows ll and hides ll_point, while type 2 does the reverse. Type 0
        // or below also takes the else branch and shows the activation fields.
        if (data.getMemberType() > 2) {
            holder.setVisibility(R.id.ll, true);
            holder.setVisibility(R.id.ll_point, false);
        } else {
            holder.setVisibility(R.id.ll, false);
            holder.setVisibility(R.id.ll_point, true);
            // For type 1 the activation fields are hidden; other types show them again on a
            // recycled row.
            if (data.getMemberType() == 1) {
                holder.setVisibility(R.id.tv_activate_points, false);
                holder.setVisibility(R.id.tv_point_tip, false);
            } else {
                holder.setVisibility(R.id.tv_activate_points, true);
                holder.setVisibility(R.id.tv_point_tip, true);
            }
        }
    }
}

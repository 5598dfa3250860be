/*
 * Shows cheer-up entries with nickname, city in parentheses, time, round avatar and a level badge
 * that UserManager chooses from the member type name. A tap on the cheer-up button passes the
 * double-click filter and then reports the row position to the OnItemClickListener, if one is set.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.manager.UserManager;
import com.mivivan.easyrent.model.CheerUpItemModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

public class CheerUpAdapter extends QuickAdapter<CheerUpItemModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, CheerUpItemModel data, int position) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_name, data.getNickName());
        holder.setText(R.id.tv_area, "(" + data.getCityName() + ")");
        holder.setText(R.id.tv_time, data.getCreateDate());

        ImageUtil.showCircleAvatar(context, data.getHeadPic(), (ImageView) holder.getView(R.id.iv_avatar));
        ((ImageView) holder.getView(R.id.iv_level)).setImageResource(UserManager.getUserLevelImgForName(data.getMemberTypeName()));

        holder.getView(R.id.tv_cheer_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ButtonUtils flags as rapid repeats are dropped before the listener is
                // called.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when this row was bound.
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cheer_up;
    }

}

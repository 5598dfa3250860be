/*
 * Binds live announcements: the host's round avatar, notice text, name and start time, plus a
 * reminder button whose selected state and label follow the subscription flag. Tapping a row opens
 * the announcement detail. Tapping the button only reports the row position to the listener set by
 * setOnItemClickListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.live.LiveAnnounceDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class LiveAnnounceAdapter extends QuickAdapter<AnnounceModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_announce;
    }

    @Override
    public void convert(VH holder, AnnounceModel item, int position) {
        Context context = holder.itemView.getContext();
        ImageUtil.showCircleAvatar(context, item.getHeadPic(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_title, item.getLiveNotice());
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_time, context.getString(R.string.broadcast_time, item.getStartTime()));
        Button btnWarning = (Button) holder.getView(R.id.btn_warning);
        // Selected state and label are both set on every bind, so a recycled button never keeps
        // the previous row's state.
        btnWarning.setSelected(item.isSubscription());
        if (item.isSubscription()) {
            btnWarning.setText(R.string.cancel_remind);
        } else {
            btnWarning.setText(R.string.broadcast_reminder);
        }
        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                LiveAnnounceDetailActivity.instance(v.getContext(), item.getId());
            }
        });
        btnWarning.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onItemClickListener != null) {
                    // The position is the one captured at bind time; with no listener set, the tap
                    // is ignored.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
}

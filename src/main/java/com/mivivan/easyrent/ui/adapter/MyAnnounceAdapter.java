/*
 * Lists announcements with cover, notice text and start time. Each row has a delete button and a
 * start-broadcast button that hand the announcement id to the OnAnnounceListener set via
 * setOnAnnounceListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.AnnounceModel;
import com.mivivan.easyrent.ui.callback.OnAnnounceListener;
import com.mivivan.easyrent.utils.ImageUtil;

public class MyAnnounceAdapter extends QuickAdapter<AnnounceModel> {

    private OnAnnounceListener onAnnounceListener;

    public void setOnAnnounceListener(OnAnnounceListener onAnnounceListener) {
        this.onAnnounceListener = onAnnounceListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_announce;
    }

    @Override
    public void convert(VH holder, AnnounceModel item, int position) {
        ImageUtil.showImage(holder.itemView.getContext(), item.getLiveCover(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, item.getLiveNotice());
        holder.setText(R.id.tv_time, item.getStartTime());
        holder.getView(R.id.btn_delete).setOnClickListener(v -> {
            // Each button passes its own view id to the double-click check, and the tap is dropped
            // if no listener is set.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_delete)) {
                if (onAnnounceListener != null) {
                    onAnnounceListener.deleteAnnounce(item.getId());
                }
            }
        });
        holder.getView(R.id.btn_broadcast).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_broadcast)) {
                if (onAnnounceListener != null) {
                    // The listener receives the announcement id rather than the row position, so
                    // it does not depend on where the row sits in the list.
                    onAnnounceListener.nowBroadcast(item.getId());
                }
            }
        });
    }
}

/*
 * Binds past live recordings with cover, viewer count and title. Unless it follows a fast double
 * tap, tapping a row opens playback with the recording's media URL and its id as a string.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.live.PlayBackActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class LiveRecordAdapter extends QuickAdapter<LiveRecordModel> {

    @Override
    public void convert(VH holder, LiveRecordModel item, int position) {
        Context context = holder.itemView.getContext();
        ImageUtil.showImage(context, item.getLiveCover(), (ImageView) holder.getView(R.id.iv_img));
        // Reuses the viewer-count string from the live room list, filled with the room's current
        // count.
        holder.setText(R.id.tv_hot, context.getString(R.string.how_many_look, item.getRoomNowNum()));
        holder.setText(R.id.tv_title, item.getRoomTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // The click uses the context captured during binding rather than the clicked
                    // view's own.
                    PlayBackActivity.instance(context, item.getMediaUrl(), String.valueOf(item.getId()));
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_record;
    }
}

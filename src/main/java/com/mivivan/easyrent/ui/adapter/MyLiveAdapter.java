/*
 * Fills each row of a list of live sessions with the cover image, title, date, viewer count, order
 * count and order money, and wires two buttons. The delete button passes the row position to an
 * outside listener. The detail button opens playback of the session's media URL directly.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.LiveRecordModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.live.PlayBackActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class MyLiveAdapter extends QuickAdapter<LiveRecordModel> {
    /**
     * Set by the host screen. While it is null, delete taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_live;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(@NonNull VH vh, LiveRecordModel data, int position) {
        Context context = vh.itemView.getContext();
        ImageView iv_img = vh.getView(R.id.iv_img);
        ImageUtil.showImage(context, data.getLiveCover(), iv_img);

        vh.setText(R.id.tv_name, data.getRoomTitle());
        vh.setText(R.id.tv_time, data.getCreateDate());
        vh.setText(R.id.tv_look, context.getString(R.string.look_count, data.getRoomNowNum()));
        vh.setText(R.id.tv_order, context.getString(R.string.order_count, data.getRoomOrderNum()));
        vh.setText(R.id.tv_price, context.getString(R.string.how_much_money, data.getRoomOrderMoney()));
        // The listener gets the position captured when this row was bound.
        vh.getView(R.id.btn_delete).setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick(R.id.btnDel)) {
                return;
            }
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });

        vh.getView(R.id.btn_detail).setOnClickListener(view -> {
            if (ButtonUtils.isFastDoubleClick(R.id.btn_detail)) {
                return;
            }
            PlayBackActivity.instance(context, data.getMediaUrl(),String.valueOf(data.getId()));
        });
    }

}

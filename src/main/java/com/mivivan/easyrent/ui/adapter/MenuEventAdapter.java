/*
 * Binds event menu entries with an icon and a name, and reports taps by position to the listener
 * set with setOnItemClickListener. A tap does nothing if no listener is set or if it follows a
 * fast double tap.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.EventModel;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.utils.ImageUtil;

public class MenuEventAdapter extends QuickAdapter<EventModel> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_menu_event;
    }

    @Override
    public void convert(VH holder, EventModel item, int position) {
        Context context = holder.itemView.getContext();
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        // 前5项使用本地图标，其余加载网络图片
        if (position < 5) {
            // For these rows, item.getResId must return a valid drawable resource id.
            ivImg.setImageResource(item.getResId());
        } else {
            // From the sixth row on, the icon is the event's propaganda image loaded through
            // ImageUtil.
            ImageUtil.showImage(context, item.getActivityPropagandaImage(), ivImg);
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                if (onItemClickListener != null) {
                    // Only the position is passed, so the listener must look up the event itself.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
}

/*
 * Binds collected videos into item_collection_video rows, showing the image, explanation text and
 * collect count. Tapping the row opens the video's detail screen by id, while the close icon
 * reports the row position to the listener set through setOnItemClickListener.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.callback.OnItemClickListener;
import com.mivivan.easyrent.ui.look.VideoDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * 视频收藏适配器
 */
public class VideoCollectionAdapter extends QuickAdapter<VideoBean> {

    /**
     * Optional; while it is null, taps on the close icon do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(VH holder, VideoBean data, int position) {
        ImageUtil.showImage(holder.itemView.getContext(), data.getImage(), (ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, data.getVideoExplain());
        holder.setText(R.id.tv_collection, String.valueOf(data.getCollectNum()));

        // Both click handlers skip taps that ButtonUtils flags as a fast double click, and the
        // close icon passes the bound position rather than the item itself.
        holder.getView(R.id.iv_close).setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick() && onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                VideoDetailActivity.instance(v.getContext(), data.getId());
            }
        });


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection_video;
    }
}

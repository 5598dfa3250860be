/*
 * Binds video items into rows. The ControllerView receives the whole VideoBean, and the cover is
 * loaded through ImageUtil.showImageNoDefault rather than the showImage call the other adapters
 * use.
 */
package com.mivivan.easyrent.ui.adapter;

import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.ControllerView;

public class VideoAdapter extends QuickAdapter<VideoBean> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video;
    }

    @Override
    public void convert(VH holder, VideoBean data, int position) {
        ControllerView controllerView = holder.getView(R.id.controller);
        controllerView.setVideoData(data);

        ImageView imageView = holder.getView(R.id.iv_cover);
        ImageUtil.showImageNoDefault(holder.itemView.getContext(), data.getImage(), imageView);
    }

}

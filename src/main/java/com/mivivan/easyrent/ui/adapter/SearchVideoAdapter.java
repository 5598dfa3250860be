/*
 * Binds search-result videos to rows with icon, title, date, description, cover image and collect,
 * comment and share counts. Tapping a row opens the video detail screen by the video's id.
 */
package com.mivivan.easyrent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mivivan.common.adapter.QuickAdapter;
import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.look.VideoDetailActivity;
import com.mivivan.easyrent.utils.ImageUtil;

public class SearchVideoAdapter extends QuickAdapter<VideoBean> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_video;
    }

    @Override
    public void convert(VH helper, VideoBean item, int position) {
        Context context = helper.itemView.getContext();
        ImageUtil.showImageNoType(context, item.getIcon(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getVideoExplain());

        ImageUtil.showImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_praise, String.valueOf(item.getCollectNum()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getCommentNum()));
        helper.setText(R.id.tv_share, String.valueOf(item.getSharesNum()));
        // The listener is rebound on each bind, so a recycled row opens the video now bound to it.
        // Taps flagged by ButtonUtils.isFastDoubleClick are ignored.
        helper.itemView.setOnClickListener(v -> {
            boolean isFastDoubleClick = ButtonUtils.isFastDoubleClick();
            if (!isFastDoubleClick) {
                VideoDetailActivity.instance(context, item.getId());
            }
        });
    }
}

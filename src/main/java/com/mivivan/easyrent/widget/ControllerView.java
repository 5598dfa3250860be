/*
 * Binds one video to its overlay controls and routes taps. setVideoData stores the video and fills
 * in avatar, title, description and counts. onClick filters fast repeat taps and opens recording
 * for the publish button itself. Every other tap goes, with the current video, to
 * OnVideoControllerListener. A like tap updates the stored video and the label before the listener
 * hears of it.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivan.common.utils.ButtonUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.callback.OnVideoControllerListener;
import com.mivivan.easyrent.ui.look.RecordVideoActivity;
import com.mivivan.easyrent.utils.AutoLinkHerfManager;
import com.mivivan.easyrent.utils.ImageUtil;

/**
 * The controls laid over a video: publisher avatar, like, comment and share with their counts,
 * title and description, and for merchants the entry to record and publish a video.
 */
public class ControllerView extends RelativeLayout implements View.OnClickListener {

    private final ImageView ivHead;
    private final TextView tvPublish;
    private final TextView tvLike;
    private final TextView tvComment;
    private final TextView tvShare;
    private final TextView tvTitle;
    private final AutoLinkTextView tvContent;

    /**
     * The video last bound. Clicks are ignored while it is null, and a like tap changes this same
     * object.
     */
    private VideoBean videoData;
    private OnVideoControllerListener listener;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_controller, this, true);
        ivHead = findViewById(R.id.iv_head);
        tvPublish = findViewById(R.id.tv_publish);
        tvLike = findViewById(R.id.tv_like);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivHead.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Only toggles visibility; this view does not check who may publish.
     */
    public void setShowPublish(boolean showPublish) {
        tvPublish.setVisibility(showPublish ? VISIBLE : GONE);
    }

    /**
     * videoData must not be null here, since its fields are read at once.
     */
    public void setVideoData(VideoBean videoData) {
        this.videoData = videoData;
        ImageUtil.showCircleAvatar(getContext(), videoData.getIcon(), ivHead);
        tvTitle.setText(videoData.getTitle());
        // Hidden on each bind before setContent runs, so any visibility left from an earlier video
        // is cleared first.
        tvContent.setVisibility(GONE);
        AutoLinkHerfManager.setContent(videoData.getVideoExplain(), tvContent);
        tvComment.setText(getContext().getString(R.string.show_video_comment, videoData.getCommentNum()));
        tvShare.setText(getContext().getString(R.string.show_video_share, videoData.getSharesNum()));
        showLike();
    }

    private void showLike() {
        // Only isCollect 1 counts as liked; any other value shows the unliked text in white.
        boolean liked = videoData.getIsCollect() == 1;
        tvLike.setText(getContext().getString(liked ? R.string.show_video_praised : R.string.show_video_praise, videoData.getCollectNum()));
        tvLike.setTextColor(liked ? Color.parseColor("#FF2C55") : Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        // Nothing responds before a video is bound, and that includes the publish button.
        if (videoData == null || ButtonUtils.isFastDoubleClick(v.getId())) return;
        int id = v.getId();
        // Publishing is handled before the listener check, so it works even when no listener is
        // set.
        if (id == R.id.tv_publish) {
            RecordVideoActivity.instance(getContext());
            return;
        }
        if (listener == null) return;
        if (id == R.id.iv_head) {
            listener.onHeadClick(videoData);
        } else if (id == R.id.tv_like) {
            // The like call answers no state, so the count and mark flip here.
            boolean liked = videoData.getIsCollect() == 1;
            videoData.setIsCollect(liked ? 0 : 1);
            // max keeps the count from going negative. For example, unliking at 5 gives 4 with
            // isCollect 0, while unliking at 0 stays at 0.
            videoData.setCollectNum(Math.max(0, videoData.getCollectNum() + (liked ? -1 : 1)));
            showLike();
            listener.onLikeClick(videoData);
        } else if (id == R.id.tv_comment) {
            listener.onCommentClick(videoData);
        } else if (id == R.id.tv_share) {
            listener.onShareClick(videoData);
        }
    }
}

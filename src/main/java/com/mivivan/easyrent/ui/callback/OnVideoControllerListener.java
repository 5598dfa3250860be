/*
 * Control-bar callbacks, each passing the VideoBean whose head, focus, like, comment or share
 * control was tapped.
 */
package com.mivivan.easyrent.ui.callback;

import com.mivivan.easyrent.model.VideoBean;

/**
 * 视频控制栏点击回调
 */
public interface OnVideoControllerListener {

    void onHeadClick(VideoBean videoBean);

    void onFocusClick(VideoBean videoBean);

    void onLikeClick(VideoBean videoBean);

    void onCommentClick(VideoBean videoBean);

    void onShareClick(VideoBean videoBean);
}

/*
 * Shows one video full-screen. The launch helper passes the video id as an extra, initData reads
 * it and asks the presenter for the detail, and showData stores the returned bean and starts
 * playback. A single FullScreenVideoView is created in initData. playCurVideo puts it at the
 * bottom of the container, loads the bean's video path, loops it, fits its surface to the screen
 * width and hides the cover 200 ms after preparation. Controller clicks either go to the presenter
 * or open comment and share dialogs, and onPause and onStop pause and stop the player.
 */
package com.mivivan.easyrent.ui.look;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseActivity;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.callback.OnVideoControllerListener;
import com.mivivan.easyrent.ui.look.present.VideoDetailPresent;
import com.mivivan.easyrent.utils.ImageUtil;
import com.mivivan.easyrent.widget.CommentDialog;
import com.mivivan.easyrent.widget.ControllerView;
import com.mivivan.easyrent.widget.FullScreenVideoView;
import com.mivivan.easyrent.widget.LikeView;
import com.mivivan.easyrent.widget.ShareDialog;

public class VideoDetailActivity extends BaseActivity<VideoDetailPresent> {

    /**
     * Callers pass only the id; everything else is fetched after the screen is created.
     */
    public static void instance(Context context, long id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.like_view)
    LikeView likeView;
    @BindView(R.id.controller)
    ControllerView controllerView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    private FullScreenVideoView videoView;

    private VideoBean videoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatus(false);
    }

    @Override
    public VideoDetailPresent newP() {
        return new VideoDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixNav(rlNav);
        // A missing "id" extra reads as 0, which is still sent to the presenter.
        long videoId = getIntent().getLongExtra("id", 0);
        // The view is created before the request so that it exists when showData arrives; it has
        // no parent until playCurVideo adds it.
        videoView = new FullScreenVideoView(context);

        showLoadDialog();
        getP().videoDetail(videoId);
    }

    @OnClick({R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        // Pause keeps the position so playback can resume; onStop goes further and calls
        // stopPlayback.
        pausePlay();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onStop();
    }

    public void pausePlay() {
        if (videoView != null)
            videoView.pause();
    }

    /**
     * Needs videoData to be set, so it runs only from showData, after the detail has loaded.
     */
    private void playCurVideo() {
        controllerView.setVideoData(videoData);
        ImageUtil.showImageNoDefault(context, videoData.getImage(), ivCover);

        // The play icon stays faint and hidden while the video plays; it appears only when a tap
        // pauses the video.
        ivPlay.setAlpha(0.4f);
        ivPlay.setVisibility(View.GONE);
        likeView.setOnPlayPauseListener(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
                ivPlay.setVisibility(View.GONE);
            }
        });
        likeShareEvent(controllerView);

        // A view can have only one parent, so any earlier parent is removed first. Index 0 puts
        // the video first in drawing order, so the container's other children draw over it.
        ViewGroup viewGroup = (ViewGroup) videoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(videoView);
        }
        rlContainer.addView(videoView, 0);

        // Centering keeps a surface shorter than the container in the vertical middle.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);

        String video = videoData.getVideo();
        videoView.setVideoPath(video);
        // The prepared listener is set after start; once prepared it also starts the player
        // itself.
        videoView.start();
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setOnVideoSizeChangedListener((mediaPlayer, width, height) -> {
                // The surface width is the screen width and the height keeps the aspect ratio. For
                // example, a 720x1280 video on a 1080 px screen gives 720/1280 = 0.5625 and a
                // height of 1080 / 0.5625 = 1920. The positive check avoids dividing by zero.
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                DisplayMetrics screenMetrics = getResources().getDisplayMetrics();

                if (videoHeight > 0 && videoWidth > 0) {
                    int surfaceWidth = screenMetrics.widthPixels;
                    float videoProportion = (float) videoWidth / videoHeight;
                    int surfaceHeight = (int) (surfaceWidth / videoProportion);

                    SurfaceHolder surfaceHolder = videoView.getHolder();
                    surfaceHolder.setFixedSize(surfaceWidth, surfaceHeight);

                    videoView.setMeasure(surfaceWidth, surfaceHeight);
                    videoView.requestLayout();
                }
            });
            mp.start();
            // The cover stays over the first frames and is hidden by the timer 200 ms after the
            // player starts.
            new CoverHideTimer(this, 200, 200).start();
        });
    }

    /**
     * Wires controller callbacks for the current bean; head and follow clicks are ignored.
     */
    private void likeShareEvent(ControllerView controllerView) {
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick(VideoBean data) {

            }

            @Override
            public void onLikeClick(VideoBean data) {
                // Only the id goes to the presenter; no view state changes here.
                getP().collectOperate(data.getId());
            }

            @Override
            public void onCommentClick(VideoBean data) {
                CommentDialog dialog = new CommentDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("id", data.getId());
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), CommentDialog.class.getSimpleName());
            }

            @Override
            public void onShareClick(VideoBean data) {
                ShareDialog dialog = new ShareDialog();
                Bundle bundle = new Bundle();
                // putSerializable accepts this bean, so VideoBean is Serializable and reaches the
                // share dialog whole.
                bundle.putSerializable("data", data);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), ShareDialog.class.getSimpleName());
            }

            @Override
            public void onFocusClick(VideoBean data) {

            }
        });
    }

    /**
     * Presenter result entry point; the bean must be non-null, because playCurVideo dereferences
     * it at once.
     */
    public void showData(VideoBean data) {
        videoData = data;
        playCurVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

}

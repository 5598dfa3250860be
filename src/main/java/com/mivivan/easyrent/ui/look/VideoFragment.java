/*
 * Shows a vertically paged video feed in a RecyclerView in which only the page in view plays. The
 * "type" argument picks the source: 1 loads followed videos by page, and any other value loads the
 * general list, 20 per page with status 1. Every restart passes through refreshUserData, which
 * fetches the user first when an Authorization value is stored; setUser then requests the list.
 * showList replaces or appends items and either advances page or clears hasMore. One shared
 * FullScreenVideoView moves into whichever item becomes current, and curPlayPos keeps the same
 * page from restarting.
 */
package com.mivivan.easyrent.ui.look;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mivivan.common.utils.SharePreferenceUtil;
import com.mivivan.common.utils.StringUtils;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseFragment;
import com.mivivan.easyrent.model.BasePageModel;
import com.mivivan.easyrent.model.CollectionModel;
import com.mivivan.easyrent.model.UserModel;
import com.mivivan.easyrent.model.VideoBean;
import com.mivivan.easyrent.ui.adapter.VideoAdapter;
import com.mivivan.easyrent.ui.callback.OnVideoControllerListener;
import com.mivivan.easyrent.ui.look.present.VideoPresent;
import com.mivivan.easyrent.widget.CommentDialog;
import com.mivivan.easyrent.widget.ControllerView;
import com.mivivan.easyrent.widget.FullScreenVideoView;
import com.mivivan.easyrent.widget.LikeView;
import com.mivivan.easyrent.widget.ShareDialog;
import com.mivivan.easyrent.widget.layout.OnViewPagerListener;
import com.mivivan.easyrent.widget.layout.ViewPagerLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class VideoFragment extends BaseFragment<VideoPresent> {
    /**
     * Set while a list request is pending and cleared in finishLoad, so reaching the last item
     * cannot send a second request.
     */
    private boolean isLoading;
    /**
     * Becomes false once the adapter holds the reported total; it is set to true again on every
     * restart from page 1.
     */
    private boolean hasMore;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private VideoAdapter adapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private FullScreenVideoView videoView;
    /**
     * Adapter position whose item holds the video view; -1 means none, so a call for position 0 is
     * not skipped.
     */
    private int curPlayPos = -1;
    private final int initPos = 0;
    /**
     * Next page to request. showList reads it to choose between replace and append, then
     * increments it.
     */
    private int page;

    private int type;

    /**
     * The current item's play icon and cover, kept so that pausePlay, onPageRelease and the
     * delayed cover check can reach them later.
     */
    private ImageView ivCurPlay;
    private ImageView ivCurCover;
    private UserModel userData;

    @Override
    public VideoPresent newP() {
        return new VideoPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments must be non-null; a missing "type" reads as 0, which selects the general
        // list.
        type = getArguments().getInt("type");

        IntentFilter intentFilter = new IntentFilter("action_login_success");
        intentFilter.addAction("action_logout");
        localReceiver = new LocalReceiver();
        // Registered here and unregistered in onDestroy, so login and logout reach this fragment
        // only while it exists.
        LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, intentFilter);

        srlRefresh.setRefreshFooter(new BallPulseFooter(context));
        srlRefresh.setEnableFooterTranslationContent(false);
        srlRefresh.setOnRefreshListener(onRefreshListener);
        // Built-in load-more is off; later pages are requested from playCurVideo when the last
        // item becomes current.
        srlRefresh.setEnableLoadMore(false);

        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);

        videoView = new FullScreenVideoView(getActivity());

        setViewPagerLayoutManager();

        showLoadDialog();
        page = 1;
        hasMore = true;
        refreshUserData();
    }

    private void requestData() {
        isLoading = true;
        if (1 == type) {
            getP().focusVideoList(page);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", page);
            map.put("pageSize", 20);
            map.put("status", 1);
            getP().videoList(map);
        }
    }

    private void setViewPagerLayoutManager() {
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        recyclerView.scrollToPosition(0);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Fires once the first page is laid out, which is when findViewByPosition can
                // first find item 0.
                playCurVideo(initPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // When isNext is true and the released position is the one playing, the remembered
                // cover shows again; any other release hides it.
                if (ivCurCover == null) return;
                if (isNext && position == curPlayPos) {
                    ivCurCover.setVisibility(View.VISIBLE);
                } else {
                    ivCurCover.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playCurVideo(position);
            }
        });
    }

    private void refreshUserData() {
        // An empty stored Authorization value counts as logged out, so the list is requested at
        // once; otherwise the list waits until setUser is called.
        if (StringUtils.isEmpty(SharePreferenceUtil.getString(context, "Authorization"))) {
            userData = null;
            requestData();
        } else {
            getP().userInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also shows the play icon, which autoPlayVideo reads as the paused state.
        pausePlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    public void pausePlay() {
        if (videoView != null)
            videoView.pause();
        if (ivCurPlay != null)
            ivCurPlay.setVisibility(View.VISIBLE);
    }

    private void playCurVideo(int position) {
        // A repeated position returns early, so page callbacks for the item already playing do
        // nothing.
        if (position == curPlayPos) return;

        View itemView = viewPagerLayoutManager.findViewByPosition(position);
        // If the item is not laid out yet, the method returns without changing curPlayPos, so a
        // later callback can retry.
        if (itemView == null) return;
        ViewGroup viewGroup = itemView.findViewById(R.id.rl_container);
        LikeView likeView = viewGroup.findViewById(R.id.like_view);
        ControllerView controllerView = viewGroup.findViewById(R.id.controller);
        ImageView ivPlay = viewGroup.findViewById(R.id.iv_play);
        ImageView ivCover = viewGroup.findViewById(R.id.iv_cover);

        ivPlay.setAlpha(0.4f);
        ivPlay.setVisibility(View.GONE);
        ivCurPlay = ivPlay;

        // The publish control appears only for a loaded user whose merchant apply status equals 2.
        controllerView.setShowPublish(userData != null && userData.getMerchantApplyStatus() == 2);

        likeView.setOnPlayPauseListener(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
                ivPlay.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
            }
        });
        likeShareEvent(controllerView);

        // Recorded before the video is attached and started, so a re-entrant call for this
        // position returns early.
        curPlayPos = position;

        dettachParentView(viewGroup);
        autoPlayVideo(curPlayPos, ivCover);

        // Prefetch: with no request pending and more pages left, reaching the last loaded item
        // requests the next page. For example, with 20 items, selecting position 19 loads page 2.
        if (!isLoading && position == adapter.getItemCount() - 1 && hasMore) {
            requestData();
        }
    }

    /**
     * Moves the shared video view into this item's container. It is detached from the previous
     * item first, because a view can have only one parent.
     */
    private void dettachParentView(ViewGroup viewGroup) {
        ViewGroup viewParent = (ViewGroup) videoView.getParent();
        if (null != viewParent) {
            viewParent.removeView(videoView);
        }
        viewGroup.addView(videoView, 0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);
    }

    private void autoPlayVideo(int position, ImageView ivCover) {
        // Falls back to the item's image URL when it has no video path; if both are empty, the
        // method returns before touching the player.
        String play = adapter.getItem(position).getVideo();
        if (StringUtils.isEmpty(play)) {
            play = adapter.getItem(position).getImage();
        }
        if (StringUtils.isEmpty(play)) return;

        videoView.setVideoPath(play);
        videoView.start();
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // Same fit to the screen width as the detail screen. For example, a 1920x1080 video on
            // a 1080 px screen gives 1080 / 1.7778 ≈ 607.5, truncated to 607.
            mp.setOnVideoSizeChangedListener((mediaPlayer, width, height) -> {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                DisplayMetrics screenMetrics = getActivity().getResources().getDisplayMetrics();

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

            // Starts only if the play icon is hidden; if the user paused before preparation
            // finished, the video stays stopped.
            if (ivCurPlay.getVisibility() == View.GONE) {
                mp.start();
            }
            // 200 ms after preparation the cover follows the player: hidden while playing, shown
            // otherwise. It is then remembered for onPageRelease.
            new Handler().postDelayed(() -> {
                if (videoView.isPlaying() && ivCover != null) {
                    ivCover.setVisibility(View.GONE);
                    ivCurCover = ivCover;
                } else if (ivCover != null) {
                    ivCover.setVisibility(View.VISIBLE);
                    ivCurCover = ivCover;
                }
            }, 200);
        });
    }

    private void likeShareEvent(ControllerView controllerView) {
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick(VideoBean data) {

            }

            @Override
            public void onLikeClick(VideoBean data) {
                getP().collectOperate(data.getId());
            }

            @Override
            public void onCommentClick(VideoBean data) {
                CommentDialog dialog = new CommentDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("id", data.getId());
                dialog.setArguments(bundle);
                // The dialogs use the child fragment manager, so they belong to this fragment
                // rather than its activity.
                dialog.show(getChildFragmentManager(), CommentDialog.class.getSimpleName());
            }

            @Override
            public void onShareClick(VideoBean data) {
                ShareDialog dialog = new ShareDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), ShareDialog.class.getSimpleName());
            }

            @Override
            public void onFocusClick(VideoBean data) {

            }
        });
    }

    /**
     * Pull-to-refresh restarts from page 1 and re-reads the user first, the same as initData.
     */
    private final OnRefreshListener onRefreshListener = layout -> {
        page = 1;
        hasMore = true;
        refreshUserData();
    };

    private LocalReceiver localReceiver;

    /**
     * Login and logout both restart from page 1; refreshUserData then re-reads the stored token to
     * decide whether to fetch the user.
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_login_success".equals(intent.getAction())) {
                page = 1;
                hasMore = true;
                refreshUserData();
            } else if ("action_logout".equals(intent.getAction())) {
                userData = null;
                page = 1;
                hasMore = true;
                refreshUserData();
            }
        }
    }

    /**
     * Called when a request ends. It clears isLoading so the last-item prefetch can run again, and
     * stops both refresh indicators.
     */
    public void finishLoad() {
        closeLoadDialog();
        isLoading = false;
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    public void showList(BasePageModel<VideoBean> data) {
        // The first page replaces the data and sets curPlayPos to -1, so playCurVideo(0)
        // reattaches and starts even if position 0 played before.
        if (page == 1) {
            adapter.setData(data.getList());
            curPlayPos = -1;
            playCurVideo(0);
        } else {
            adapter.appendData(data.getList());
        }
        // For example, with a total of 45: page 1 (20 items) moves on to page 2, page 2 (40) moves
        // on to page 3, and after page 3 the adapter holds 45, so hasMore turns false.
        if (adapter.getItemCount() < data.getTotal()) {
            page++;
        } else {
            hasMore = false;
        }
    }

    /**
     * Same paging for the followed-videos response, whose list and total sit under
     * getCollectVideoVos.
     */
    public void showList(CollectionModel data) {
        if (page == 1) {
            adapter.setData(data.getCollectVideoVos().getList());
            curPlayPos = -1;
            playCurVideo(0);
        } else {
            adapter.appendData(data.getCollectVideoVos().getList());
        }
        if (adapter.getItemCount() < data.getCollectVideoVos().getTotal()) {
            page++;
        } else {
            hasMore = false;
        }
    }

    /**
     * Stores the fetched user and then reloads page 1, so the items played after this call use
     * this user for the publish check.
     */
    public void setUser(UserModel data) {
        userData = data;
        page = 1;
        hasMore = true;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}

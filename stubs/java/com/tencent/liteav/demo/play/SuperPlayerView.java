// Stand-in for the SuperPlayer demo module (not served): there is no video engine here, so the view keeps
// the model it is asked to play, its play state (1 playing, 2 stopped) and its play mode (1 window,
// 2 full screen, 3 float window).
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperPlayerView extends RelativeLayout {
    private static final int STATE_PLAYING = 1;
    private static final int STATE_STOPPED = 2;
    private static final int MODE_WINDOW = 1;

    private SuperPlayerModel model;
    private int playState = STATE_STOPPED;
    private int playMode = MODE_WINDOW;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        playState = model != null && !TextUtils.isEmpty(model.url) ? STATE_PLAYING : STATE_STOPPED;
    }

    public void resetPlayer() {
        model = null;
        playState = STATE_STOPPED;
        playMode = MODE_WINDOW;
    }

    public void release() {
        playState = STATE_STOPPED;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }
}

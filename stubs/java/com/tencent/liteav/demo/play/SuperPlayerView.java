// Stand-in for the SuperPlayer demo module (not served): there is no video engine here, so the view keeps
// the model it is asked to play, its play state (1 playing, 2 stopped, 3 paused) and its play mode (1 window,
// 2 full screen, 3 float window), and shows the video's address and state as plain text.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperPlayerView extends RelativeLayout {
    private static final int STATE_PLAYING = 1;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_PAUSED = 3;
    private static final int MODE_WINDOW = 1;

    private SuperPlayerModel model;
    private int playState = STATE_STOPPED;
    private int playMode = MODE_WINDOW;
    private TextView stateText;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        stateText.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(stateText, params);
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        // No video plays in this stub; a non-empty url only marks the state as playing and shows
        // it as text.
        playState = model != null && !TextUtils.isEmpty(model.url) ? STATE_PLAYING : STATE_STOPPED;
        show();
    }

    public void resetPlayer() {
        model = null;
        playState = STATE_STOPPED;
        playMode = MODE_WINDOW;
        show();
    }

    public void release() {
        playState = STATE_STOPPED;
        show();
    }

    public void onResume() {
        if (playState == STATE_PAUSED) {
            playState = STATE_PLAYING;
            show();
        }
    }

    public void onPause() {
        if (playState == STATE_PLAYING) {
            playState = STATE_PAUSED;
            show();
        }
    }

    private void show() {
        String state = playState == STATE_PLAYING ? "播放中" : playState == STATE_PAUSED ? "已暂停" : "已停止";
        stateText.setText(model == null || TextUtils.isEmpty(model.url) ? state : state + "\n" + model.url);
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        // Only stores the mode; unlike the player, this stub does not switch to full screen or a
        // float window.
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

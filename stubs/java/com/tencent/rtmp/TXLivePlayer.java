// Stand-in for LiteAV's TXLivePlayer (native, ARM only, not on the class path): there is no streaming
// cloud here, so the calls keep their settings, answer success and show the stream address and state in
// the player view instead of playing anything.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private boolean playing;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int playType) {
        this.url = url;
        playing = true;
        show("播放中");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        show("播放已停止");
        return 0;
    }

    private void show(String state) {
        if (playerView != null) {
            playerView.showStream(state, url);
        }
    }
}

// Stand-in for LiteAV's TXLivePusher (native, ARM only, not on the class path): there is no camera or
// streaming cloud here, so the calls keep their settings, answer success and show the push address and
// state in the preview view instead of pushing anything.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXCloudVideoView preview;
    private int videoQuality;
    private boolean pushing;
    private String url;

    public TXLivePusher(Context context) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        show("摄像头预览");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        show("预览已停止");
        preview = null;
    }

    public int startPusher(String url) {
        this.url = url;
        pushing = true;
        show("推流中");
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        show("推流已停止");
    }

    private void show(String state) {
        if (preview != null) {
            preview.showStream(state, url);
        }
    }

    public void switchCamera() {
    }
}

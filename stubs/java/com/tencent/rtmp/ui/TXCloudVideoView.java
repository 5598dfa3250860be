// Stand-in for LiteAV's TXCloudVideoView (native, ARM only, not on the class path): the frame a stream is
// drawn in. There is no video here, so it shows the stream's address and state as plain text.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final float[] logMargin = new float[4];
    private final TextView streamText;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        streamText = new TextView(context);
        streamText.setTextColor(Color.WHITE);
        streamText.setGravity(Gravity.CENTER);
        addView(streamText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    /** Shows what the pusher or player drawing here is doing: its state and the stream address. */
    public void showStream(String state, String url) {
        streamText.setText(url == null || url.isEmpty() ? state : state + "\n" + url);
    }
}

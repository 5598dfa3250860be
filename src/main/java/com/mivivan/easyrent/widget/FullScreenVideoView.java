/*
 * VideoView whose measured size is set through setMeasure instead of by the video. When both
 * stored values are positive, they are used as they are. Otherwise the view is a square as wide as
 * the width spec.
 */
package com.mivivan.easyrent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView{
    int width;
    int height;
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This does not request a layout, so the new size only takes effect on the next measure pass.
     */
    public void setMeasure(int x, int y){
        this.width = x;
        this.height = y;
    }
    @Override
    protected void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        //获取设置的视频宽高
        int videoWidth = width;
        int videoHeight = height;
        int widthSpecSize = MeasureSpec.getSize(w);
        //宽高都已设置时按设置值显示，否则按组件宽度显示为正方形
        int width = widthSpecSize;
        int height = widthSpecSize;
        // For example, a 720px width spec with nothing set measures 720x720; after setMeasure(640,
        // 360), it measures 640x360 whatever the spec is.
        if (videoWidth > 0 && videoHeight > 0) {
            width = videoWidth;
            height = videoHeight;
        }
        setMeasuredDimension(width, height);
    }
}

/*
 * Darkens the image while it is pressed. A translucent black color filter goes on at touch down
 * and is cleared on release or cancel, then the event goes on to normal touch handling.
 */
package com.mivivan.easyrent.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickImageView extends AppCompatImageView {
    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            setColorFilter(0x99000000);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            setColorFilter(null);
            break;
        }

        // The superclass result is returned so click listeners and the pressed state still work;
        // the tint alone consumes nothing.
        return super.onTouchEvent(event);
    }
}

/*
 * Callbacks a draggable floating view gets for touch down, move and up.
 */
package com.mivivan.easyrent.ui.live.widget.dialg.inf;

import android.view.MotionEvent;

public interface IFloatDrag {
    void actionDown(MotionEvent event);

    void actionMove(MotionEvent event);

    void actionUp(MotionEvent event);
}

package com.mivivan.easyrent.ui.live.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getCurrentScreenWidth1(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

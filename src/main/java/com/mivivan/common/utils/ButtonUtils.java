package com.mivivan.common.utils;

import android.os.SystemClock;

/**
 * Guards against a second tap arriving too soon after an accepted one.
 */
public class ButtonUtils {

    private static final long DIFF = 500;
    private static long lastClickTime = -DIFF;
    private static int lastButtonId = -1;

    /**
     * True when any button was accepted less than 500 ms ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        return isFastDoubleClick(lastButtonId, DIFF);
    }

    /**
     * True when the same button was accepted less than 500 ms ago; another button is let through.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    private static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = SystemClock.uptimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}

package com.mivivan.common.utils;

import android.app.Activity;
import android.content.Context;

public class ContextUtils {

    /**
     * False for null, or an activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}

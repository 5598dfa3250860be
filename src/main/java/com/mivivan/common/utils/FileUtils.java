package com.mivivan.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's external cache dir, or its internal cache dir when no external storage is mounted.
     */
    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}

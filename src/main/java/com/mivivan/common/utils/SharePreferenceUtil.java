/*
 * Reads and writes typed key-value pairs in a single private preferences file named "config".
 * Every method goes through getPreferences, which caches the SharedPreferences instance in a
 * static field on first use. Each put and remove uses commit, which writes synchronously, so the
 * change is stored before the method returns. Getters without a default fall back to false for
 * booleans, null for strings, -1 for ints and 1 for longs.
 */
package com.mivivan.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:SharePreference封装
 *
 */

public class SharePreferenceUtil {
    /**
     * Set on the first call only; after that the context passed to any method is not used to look
     * up preferences.
     */
    private static SharedPreferences sharedPreferences;

    private static SharedPreferences getPreferences(Context context) {
        if (sharedPreferences == null) {
            // MODE_PRIVATE keeps the file readable only by this app.
            sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences sharedPreferences = getPreferences(context);
        return sharedPreferences.getBoolean(key, def);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences sharedPreferences = getPreferences(context);
        return sharedPreferences.getString(key, def);
    }

    public static String getString(Context context, String key) {
        getPreferences(context);
        return getString(context, key, null);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key, int def) {
        SharedPreferences sharedPreferences = getPreferences(context);
        return sharedPreferences.getInt(key, def);
    }

    public static int getInt(Context context, String key) {
        getPreferences(context);
        return getInt(context, key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The primitive long from SharedPreferences is boxed into a Long on return.
     */
    public static Long getLong(Context context, String key, long def) {
        SharedPreferences sharedPreferences = getPreferences(context);
        return sharedPreferences.getLong(key, def);
    }

    public static Long getLong(Context context, String key) {
        getPreferences(context);
        // The default here is 1, not -1 as in getInt, so a missing key reads as 1.
        return getLong(context, key, 1);
    }

    /**
     * After removal, each getter returns its default for this key again.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = getPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }


}

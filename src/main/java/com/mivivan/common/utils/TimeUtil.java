/*
 * Formats millisecond timestamps as calendar dates.
 */
package com.mivivan.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd.
     */
    public static String getDefaultDate(long time) {
        // A new formatter is built for each call, so threads share no formatter state; the
        // device's default time zone applies.
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault()).format(new Date(time));
    }
}

/*
 * Converts between Date objects, millisecond timestamps and text. It formats and parses with
 * patterns, describes a time relative to now, and renders durations as colon-separated fields.
 * Most helpers build on getDiffTime, which compares a date with the current clock, so their
 * results depend on when they are called.
 */
package com.mivivan.easyrent.utils;

import android.annotation.SuppressLint;

import com.mivivan.common.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换类
 */
public class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_HOUR_FORMAT = "yyyy-MM-dd HH:00";

    /**
     * Millisecond units, each built from the previous one, so DAY is 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    /**
     * 取得给定时间与现在时间的时间差
     *
     * @return long 以毫秒为单位
     */

    public static long getDiffTime(Date date) {
        // The result is positive for future dates and negative for past ones, and a null date
        // throws NullPointerException.
        return date.getTime() - new Date().getTime();
    }

    /**
     * 取得某个时间距离现在时间的时间差
     *
     * @return String 时间差(时:分:秒)
     */
    public static String getDiffDateToNow(Date date) {
        if (date == null) {
            return null;
        }

        // Taking the absolute value makes past and future dates render the same way.
        long diff = Math.abs(getDiffTime(date));

        return getShowDiffTime(diff);
    }

    /**
     * 取得某个时间距离现在时间的时间差
     *
     * @return String 时间差描述
     */
    public static String getShowDateToNow(Date date) {
        String result = "";
        if (date == null) {
            return result;
        }

        long diff = Math.abs(getDiffTime(date));
        // Checks run from the largest unit down with strict greater-than, so exactly one minute
        // still gives the just-now text. Counts are truncated: 5 hours 30 minutes gives 5 with the
        // hours suffix.
        if (diff > DAY * 3) {
            result += TimeUtil.getDefaultDate(date.getTime());
        } else if (diff > DAY) {
            result += diff / DAY + "天前";
        } else if (diff > HOUR) {
            result += diff / HOUR + "小时前";
        } else if (diff > MINUTE) {
            result += diff / MINUTE + "分钟前";
        } else {
            result += "刚刚";
        }
        return result;
    }

    /**
     * 获取时间差格式化
     */

    public static String getShowDiffTime(long diff) {
        String result = "";
        // Hours appear only when diff exceeds an hour and minutes once it reaches a minute, so the
        // number of fields varies. 3,725,000 ms gives 01:02:05, 65,000 ms gives 01:05, 60,000 ms
        // gives 01:00 and 5,000 ms gives 05. Hours are not wrapped at 24.
        if (diff > HOUR) {
            long h = diff / (HOUR);
            diff %= (HOUR);
            result += "" + (h > 9 ? h : ("0" + h)) + ":";
        }
        if (diff >= MINUTE) {
            long m = diff / (MINUTE);
            diff %= (MINUTE);
            result += "" + (m > 9 ? m : ("0" + m)) + ":";
        }
        long s = diff / (SECOND);
        result += "" + (s > 9 ? s : ("0" + s));
        return result;
    }

    /**
     * 判断时间是否大于现在的时间(即未来时间)
     *
     * @return boolean 是否是未来时间
     */
    public static boolean isFutureTime(Date date) {
        if (date == null) {
            return false;
        }
        return getDiffTime(date) > 0;
    }

    /**
     * 取得某一时间与现在时间的时间差(n天)
     *
     * @return int 天数
     */

    public static int getDateToNowDay(Date date) {
        long diff = getDiffTime(date);
        // Any diff under one day, including a negative one for a past date, returns 1, so the
        // result is never below 1. Longer spans are truncated, so 2.5 days gives 2.
        if (diff < DAY) {
            return 1;
        }
        return (int) (diff / DAY);
    }

    /**
     * 取得两个时间之间的时间差(n天)
     *
     * @return int 天数
     */

    public static int getDateToDateDay(Date before, Date after) {
        // Same rule as above: a span under one day, or an after date earlier than before, gives 1.
        long diff = after.getTime() - before.getTime();
        if (diff < DAY) {
            return 1;
        }
        return (int) (diff / DAY);
    }

    /**
     * 根据格式化参数格式化时间戳
     *
     * @param date    Date
     * @param pattern String 格式化格式
     * @return String 格式化后的时间戳
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat formater = new SimpleDateFormat(pattern, Locale.getDefault());
        return formater.format(date);
    }

    /**
     * 将一个日期字符串解析成一个日期对象
     *
     * @param strDate String 日期字符串
     * @param pattern String 日期格式
     * @return Date 日期
     * @throws ParseException
     */
    public static Date parseDate(String strDate, String pattern)
            throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = df.parse(strDate);
        return date;
    }

    /**
     * 将string类型的时间转换为long类型，解析失败时返回当前时间
     */
    public static long getStringToDate(String time, String pattern) {
        // No locale is passed here. A parse failure leaves date as the current time, so bad input
        // returns now instead of throwing.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = date.getTime();
        return timestamp;


    }

}

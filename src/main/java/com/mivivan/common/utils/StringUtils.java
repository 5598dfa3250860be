/*
 * Provides string helpers: null-or-empty checks, trimming numeric strings to at most two decimal
 * places with a 万 suffix for ten thousands, and masking digits in phone numbers, ID numbers and
 * other text. The cleaning and masking helpers return "" for null, empty or case-insensitive
 * "null" input.
 */
package com.mivivan.common.utils;

/**
 * 描述:字符串帮助类
 *
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }


    /**
     * 数值格式化
     */
    public static String NumFormat(String str) {
        // Empty input gives "", but input that cannot be parsed as a float is caught below and
        // leaves NewStr null.
        if (StringUtils.isEmpty(str))
            return "";
        String NewStr = null;

        try {
            float num = Float.parseFloat(str);
            boolean wan = false;
            // Values of 10000 or more are scaled down, e.g. "123456" becomes 12.3456, which is cut
            // to "12.34" and ends as "12.34万".
            if (num >= 10000) {
                num = num / 10000;
                wan = true;
            }
            NewStr = num + "";
            if (NewStr.contains(".")) {
                // This branch handles two or more decimal digits and truncates to two without
                // rounding. For example, "2.005" gives "2.00", and the trailing "00" drops to "2";
                // "3.105" gives "3.10", which becomes "3.1".
                if (NewStr.length() > (NewStr
                        .indexOf(".") + 2)) {
                    NewStr = NewStr
                            .substring(
                                    0,
                                    NewStr.indexOf(".") + 3);
                    if (NewStr.endsWith("00")) {
                        NewStr = NewStr
                                .substring(
                                        0,
                                        NewStr.indexOf("."));
                    } else if (NewStr
                            .endsWith("0")) {
                        NewStr = NewStr
                                .substring(
                                        0,
                                        NewStr.indexOf(".") + 2);
                    }
                } else if (NewStr.length() > (NewStr
                        .indexOf(".") + 1)) {
                    NewStr = NewStr
                            .substring(
                                    0,
                                    NewStr.indexOf(".") + 2);
                    if (NewStr.endsWith("0")) {

                        NewStr = NewStr
                                .substring(
                                        0,
                                        NewStr.indexOf("."));
                    }
                } else {
                    // 没有小数
                    NewStr = NewStr
                            .substring(
                                    0,
                                    NewStr.indexOf("."));

                }
            }
            // The suffix is added after trimming, so "20000" becomes 2.0, then "2", then "2万".
            if (wan) {
                NewStr += "万";
            }
        } catch (Exception e) {

        }

        return NewStr;

    }


    /**
     * Description : 空字符串或"null"替换为空串
     *
     * @param str String
     * @return String
     */
    public static String cleanString(String str) {
        return StringUtils.isEmpty(str) || "null".equalsIgnoreCase(str) ? "" : str;
    }

    /**
     * Description : 隐藏手机号中间4位
     *
     * @param phone String
     * @return String
     */
    public static String showPhone(String phone) {
        if (StringUtils.isEmpty(phone) || "null".equalsIgnoreCase(phone)) {
            return "";
        }

        // Every run of 11 digits has its middle four masked, e.g. "12345678901" becomes
        // "123****8901". Text with no such run is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Description :隐藏身份证中间10位
     *
     * @param idCard String
     * @return String
     */
    public static String showIdCard(String idCard) {
        if (StringUtils.isEmpty(idCard) || "null".equalsIgnoreCase(idCard)) {
            return "";
        }

        // This needs 18 consecutive digits, e.g. "123456789012345678" becomes
        // "1234**********5678". An ID whose last character is not a digit does not match and is
        // returned unchanged.
        return idCard.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1**********$2");
    }

    /**
     * 脱敏 数字替换为*
     *
     * @param hideData String
     * @return String
     */
    public static String showHideData(String hideData) {
        if (StringUtils.isEmpty(hideData) || "null".equalsIgnoreCase(hideData)) {
            return "";
        }

        // Each digit is replaced and other characters are kept, e.g. "a1b2" becomes "a*b*".
        return hideData.replaceAll("(\\d)", "*");
    }

}

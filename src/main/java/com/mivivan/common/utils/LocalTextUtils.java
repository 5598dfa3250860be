package com.mivivan.common.utils;

/**
 * Weighted text length: an ASCII char counts half, any other char (Chinese, emoji halves) one.
 */
public class LocalTextUtils {

    public static float calculateCheckText(char c) {
        return c < 128 ? 0.5f : 1f;
    }

    public static float calculateLengthFloat(String text) {
        float length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += calculateCheckText(text.charAt(i));
        }
        return length;
    }
}

package com.mivivan.common.utils;

public class EmojiUtils {

    /**
     * True when the char at index opens a surrogate pair (as emoji do), so cutting the text right
     * after it would split the pair and it must be deleted too.
     */
    public static boolean isDeleteLastOne(String text, int index) {
        return index >= 0 && index < text.length() && Character.isHighSurrogate(text.charAt(index));
    }
}

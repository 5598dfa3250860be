/*
 * Null-safe check that an array has at least one element.
 */
package com.mivivan.common.utils;

public class ArrayUtils {

    public static <T> boolean isNotEmpty(T[] array) {
        return array != null && array.length > 0;
    }
}

/*
 * Priority values for NamedRunnable; a smaller value is taken from the pool's queue earlier.
 */
package com.mivivan.common.thread.priority;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ThreadPriority {
    public static final int HIGH = 0;
    public static final int NORMAL = 1;
    public static final int LOW = 2;

    /**
     * Source-retention marker for parameters and fields that hold these values; it does no check
     * at run time.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {
    }
}

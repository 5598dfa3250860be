package com.mivivan.common.thread.priority;

class RunnableIdGenerator {
    private static volatile int sRunnableId;

    /**
     * Increment is synchronized, so concurrent callers get distinct ids.
     */
    static synchronized int generatorId() {
        sRunnableId++;
        // Wraps to 0 before reaching MAX_VALUE, so later tasks can get smaller ids than earlier
        // ones.
        if (sRunnableId == Integer.MAX_VALUE) {
            sRunnableId = 0;
        }
        return sRunnableId;
    }
}

/*
 * Orders queued tasks so a smaller priority value runs first and equal priorities run in creation
 * order.
 */
package com.mivivan.common.thread.priority;

import java.util.Comparator;

public class PriorityComparator<T extends NamedRunnable> implements Comparator<T> {
    @Override
    public int compare(T lhs, T rhs) {
        // E.g. HIGH(0) vs NORMAL(1) gives 0-1=-1; equal priorities with ids 5 and 7 give 5-7=-2.
        return (lhs.getPriority() == rhs.getPriority() ? lhs.getNamedRunnableId() : lhs.getPriority()) - (lhs.getPriority() == rhs.getPriority() ? rhs.getNamedRunnableId() : rhs.getPriority());
    }
}

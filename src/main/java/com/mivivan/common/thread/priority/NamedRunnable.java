/*
 * Base class for pool tasks: a subclass puts its work in execute(), while run() tags the worker
 * thread with the task name; each task also carries the priority and creation id that
 * PriorityComparator sorts by.
 */
package com.mivivan.common.thread.priority;

public abstract class NamedRunnable implements Runnable {
    private final String mRunnableName;
    private final int mPriority;
    private final int mNamedRunnableId;

    public NamedRunnable(String name) {
        this(name, ThreadPriority.NORMAL);
    }

    public NamedRunnable(String name, @ThreadPriority.Priority int priority) {
        mRunnableName = name;
        mPriority = priority;
        mNamedRunnableId = RunnableIdGenerator.generatorId();
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        // The name is restored in finally even if execute() throws, e.g. ThreadUtils-1-thread-1
        // reads ThreadUtils-1-thread-1-upload only while the task runs.
        Thread.currentThread().setName(oldName + "-" + mRunnableName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    int getPriority() {
        return mPriority;
    }

    int getNamedRunnableId() {
        return mNamedRunnableId;
    }

    public abstract void execute();
}

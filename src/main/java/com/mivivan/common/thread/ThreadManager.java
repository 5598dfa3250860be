/*
 * Runs NamedRunnable tasks on a lazily built shared pool of one thread per processor, hands out a
 * shared single-thread executor, and builds new fixed-size pools. All of them take threads from
 * one RenameThreadFactory, so thread names follow one pattern. Until CORE_THREADS threads exist,
 * each new task starts a new thread. After that, tasks wait in a PriorityBlockingQueue, and
 * PriorityComparator decides which waiting task runs next.
 */
package com.mivivan.common.thread;

import com.mivivan.common.thread.priority.NamedRunnable;
import com.mivivan.common.thread.priority.PriorityComparator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p/>
 * ThreadManager
 * <p/>
 * 线程管理类
 *
 */
public class ThreadManager {
    private static final int INITIAL_CAPACITY = 10;
    private static RenameThreadFactory mRenameThreadFactory;
    private static ThreadPoolExecutor mDefaultThreadPoolExecutor;
    private static ExecutorService mSingleThreadPoolExecutor;
    /**
     * Set in the static block to the processor count, e.g. 8 on an eight-core device, and used as
     * both core and maximum size of the default pool.
     */
    private static final int CORE_THREADS;
    static {
        CORE_THREADS = Runtime.getRuntime().availableProcessors();
        mRenameThreadFactory = new RenameThreadFactory();
    }

    public static void execute(NamedRunnable task) {
        if (task != null) {
            // The task goes to execute unwrapped rather than through submit, so the queue holds
            // the NamedRunnable itself, which PriorityComparator needs, and removeTask can find
            // the same object.
            ThreadPoolExecutor executor = getDefaultThreadPool();
            if (executor != null) {
                try {
                    executor.execute(task);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    public static void removeTask(NamedRunnable task) {
        if (null != task) {
            ThreadPoolExecutor poolExecutor = getDefaultThreadPool();
            if (null != poolExecutor) {
                try {
                    // Removes the task only while it is still waiting in the queue; a task already
                    // running is not stopped. purge then drops cancelled Future tasks from the
                    // queue.
                    poolExecutor.remove(task);
                    poolExecutor.purge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created lazily under the class lock, so only one pool is ever built. Private, so that only
     * execute(NamedRunnable) puts tasks into it.
     */
    private static synchronized ThreadPoolExecutor getDefaultThreadPool() {
        if (mDefaultThreadPoolExecutor == null) {
            if (mRenameThreadFactory == null) {
                mRenameThreadFactory = new RenameThreadFactory();
            }
            // Core and maximum size are equal and core threads may not time out, so started
            // threads stay alive; the unbounded queue means no thread beyond CORE_THREADS is ever
            // made.
            mDefaultThreadPoolExecutor = new ThreadPoolExecutor(
                    CORE_THREADS,
                    CORE_THREADS,
                    30,
                    TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(INITIAL_CAPACITY, new PriorityComparator()),
                    mRenameThreadFactory);
        }
        return mDefaultThreadPoolExecutor;
    }

    public static ExecutorService getSingleThreadPool() {
        if (mSingleThreadPoolExecutor == null) {
            if (null == mRenameThreadFactory) {
                mRenameThreadFactory = new RenameThreadFactory();
            }
            mSingleThreadPoolExecutor = Executors.newSingleThreadExecutor(mRenameThreadFactory);
        }
        return mSingleThreadPoolExecutor;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int threads) {
        if (mRenameThreadFactory == null) {
            mRenameThreadFactory = new RenameThreadFactory();
        }

        ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(threads, mRenameThreadFactory);
        // The keep-alive time must be above zero before allowCoreThreadTimeOut(true), which
        // otherwise throws IllegalArgumentException; together they let each idle thread end after
        // 10 seconds.
        poolExecutor.setKeepAliveTime(10, TimeUnit.SECONDS);
        poolExecutor.allowCoreThreadTimeOut(true);
        return poolExecutor;
    }

    public static RenameThreadFactory getRenameThreadFactory() {
        return mRenameThreadFactory;
    }

    private static class RenameThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        RenameThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        }

        public Thread newThread(Runnable r) {
            // poolNumber is static and both counters advance on every new thread, so the first two
            // threads from the shared factory are named ThreadUtils-1-thread-1 and
            // ThreadUtils-2-thread-2.
            StringBuffer threadName = new StringBuffer()
                    .append("ThreadUtils-")
                    .append(String.valueOf(poolNumber.getAndIncrement()))
                    .append("-thread-")
                    .append(String.valueOf(threadNumber.getAndIncrement()));
            Thread t = new Thread(group, r, threadName.toString(), 0);
            // A new thread inherits daemon status and priority from the thread creating it, so
            // both are reset to keep pool threads non-daemon at normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }

            return t;
        }
    }
}

package com.alipay.apmobilesecuritysdk.g;

/**
 * The worker TaskQueue starts: runs the queued tasks in order until the list is empty, then
 * clears the queue's worker so the next execute starts a new one.
 */
final class c implements Runnable {

    private final TaskQueue queue;

    c(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                if (queue.tasks.isEmpty()) {
                    queue.worker = null;
                    return;
                }
                task = queue.tasks.removeFirst();
            }
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

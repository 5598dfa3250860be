package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

public final class TaskQueue {
   private static TaskQueue instance = new TaskQueue();
   Thread worker = null;
   LinkedList<Runnable> tasks = new LinkedList<>();

   public static TaskQueue getInstance() {
      return instance;
   }

   // Queues the task and starts a worker thread if none is running
   public final synchronized void execute(Runnable runnable) {
      this.tasks.add(runnable);
      if (this.worker == null) {
         // Only the first task since the last worker ended starts a thread; while worker is
         // non-null, later tasks just join the shared list.
         this.worker = new Thread(new c(this));
         this.worker.start();
      }
   }
}

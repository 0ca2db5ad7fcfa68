/*
 * Each queue keeps a list of its own unfinished QueuedTask entries, while all queues share one
 * static thread pool. add registers a task before submitting it, and the worker removes it when
 * run() returns or throws. cancel marks each listed task cancelled, cancels its Future without
 * interrupting it, and empties the list. All access to the list holds the list's own lock.
 */
package com.solmelio.gansu.common.config.task.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks side by side on a shared pool of worker threads. cancel() stops the tasks of this
 * queue that have not finished.
 */
public class ConcurrentQueue {

    /**
     * A cached pool starts a thread when none is idle and reuses idle ones. The threads are
     * daemons, so they do not keep the JVM alive, and the counter names them concurrent-task-1,
     * concurrent-task-2 and so on.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "concurrent-task-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final List<QueuedTask> tasks = new ArrayList<>();

    public void add(final QueuedTask data) {
        if (data == null || data.getTask() == null) {
            return;
        }
        // Adding before submitting means a task that finishes at once still finds its entry to
        // remove.
        synchronized (tasks) {
            tasks.add(data);
        }
        // future is set only after submit returns, so cancel can see null for a task that has
        // already started; the task's cancelled flag still suppresses its callbacks.
        data.future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    data.getTask().run();
                } finally {
                    synchronized (tasks) {
                        tasks.remove(data);
                    }
                }
            }
        });
    }

    public void cancel() {
        synchronized (tasks) {
            for (QueuedTask data : tasks) {
                data.getTask().cancel();
                if (data.future != null) {
                    // false means a running task is not interrupted; it runs to its end, and
                    // ConcurrentTask.run skips its callbacks because of the cancelled flag.
                    data.future.cancel(false);
                }
            }
            // The workers' later remove calls find nothing to remove once the list is cleared, and
            // the queue can take new tasks straight away.
            tasks.clear();
        }
    }

    public static class QueuedTask {
        private ConcurrentTask task;
        private Future<?> future;

        public ConcurrentTask getTask() {
            return task;
        }

        public void setTask(ConcurrentTask task) {
            this.task = task;
        }
    }
}

/*
 * Holds the process-wide queue of pending statistic tasks. Report methods add Runnables, and
 * QueueDispatcher removes them and hands them to its executor. enqueueIfActive silently drops a
 * task while StatisticConfig is inactive, while enqueue always adds it.
 */
package com.solmelio.module_uar.statistic;

import java.util.concurrent.LinkedBlockingDeque;

public class EventQueue {

    public static final EventQueue INSTANCE = new EventQueue();
    public final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();

    public static EventQueue getInstance() {
        return INSTANCE;
    }

    public Runnable takeTask() {
        try {
            // Blocks until a task arrives; if interrupted, it prints the trace and returns null.
            return queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Runnable pollTask() {
        try {
            return queue.poll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void enqueueIfActive(Runnable handler) {
        if (StatisticConfig.isActive()) {
            try {
                queue.put(handler);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void enqueue(Runnable handler) {
        try {
            queue.put(handler);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

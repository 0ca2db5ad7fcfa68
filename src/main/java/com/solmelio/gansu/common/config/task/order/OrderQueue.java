/*
 * All OrderQueue instances submit to one static single-thread executor, so actions from every
 * queue run strictly in submission order and never overlap. Each action receives the caller's tag.
 * Its return value or thrown error goes to the callback as onStart, then onSuccess or onError,
 * then onFinish.
 */
package com.solmelio.gansu.common.config.task.order;

import com.solmelio.gansu.common.config.task.ResultCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs actions one after another, in the order they were added, on one shared worker thread.
 */
public class OrderQueue {

    /**
     * The thread is a daemon, so pending actions do not keep the process from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "order-queue");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Callbacks run on the worker thread, not the caller's. A null action is ignored, and queued
     * actions cannot be cancelled.
     */
    @SuppressWarnings("unchecked")
    public void add(final OrderAction action, final Object tag, final ResultCallback callback) {
        if (action == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
                // Catching Throwable turns any failure, errors included, into onError, and
                // onFinish still follows. An exception thrown by onSuccess itself is caught here
                // as well and reported through onError.
                try {
                    Object result = action.execute(tag);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public interface OrderAction {
        Object execute(Object tag) throws Exception;
    }
}

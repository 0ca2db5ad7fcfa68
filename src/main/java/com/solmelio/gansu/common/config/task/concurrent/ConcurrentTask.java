package com.solmelio.gansu.common.config.task.concurrent;

import com.solmelio.gansu.common.config.task.ResultCallback;

/**
 * A unit of work for ConcurrentQueue: call() runs on a worker thread and its result (or the
 * thrown error) goes to the callback.
 */
public abstract class ConcurrentTask<T> {

    private final ResultCallback<T> callback;
    private volatile boolean cancelled;

    public ConcurrentTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Produces the result (of type T); declared as Object so that a logic may return its result
     * either as T or as Object.
     */
    public abstract Object call() throws Exception;

    public ResultCallback<T> getCallback() {
        return callback;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Runs call() and reports to the callback. A cancelled task reports nothing.
     */
    @SuppressWarnings("unchecked")
    public void run() {
        if (cancelled) {
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        T result;
        try {
            result = (T) call();
        } catch (Throwable e) {
            if (!cancelled && callback != null) {
                callback.onError(e);
                callback.onFinish();
            }
            return;
        }
        if (!cancelled && callback != null) {
            callback.onSuccess(result);
            callback.onFinish();
        }
    }
}

package com.solmelio.gansu.common.config.task;

/**
 * Result of a task run by ConcurrentQueue/OrderQueue: onStart, then onSuccess or onError, then
 * onFinish.
 */
public interface ResultCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onError(Throwable error);

    void onFinish();
}

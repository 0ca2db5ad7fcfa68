package com.solmelio.gansu.common.config.concurrent.task;

import com.solmelio.gansu.common.config.task.ResultCallback;

/**
 * The task type the logics of this package import; it is the one that
 * {@link com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask} defines.
 */
public abstract class ConcurrentTask<T> extends com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask<T> {

    public ConcurrentTask(ResultCallback<T> callback) {
        super(callback);
    }
}

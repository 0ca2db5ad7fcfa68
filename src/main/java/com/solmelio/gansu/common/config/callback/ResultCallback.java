package com.solmelio.gansu.common.config.callback;

/**
 * In-process result callback (BasePresenter.ResponseCallback): onStart, then onResult or onError,
 * then onComplete.
 */
public interface ResultCallback<T> {

    void onStart();

    void onResult(T data);

    void onError(Throwable error);

    void onComplete();
}

/*
 * Callbacks for an operation that reports its start, each value, and a final cancel, error or
 * completion.
 */
package com.solmelio.gansu.core.widget.media;

public interface ResultListener<T> {
    public void onNext(T t);

    public void onStart();

    public void onCancel(T t);

    public void onError(T t);

    public void onComplete(T t);
}

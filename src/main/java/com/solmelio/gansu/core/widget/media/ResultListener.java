package com.solmelio.gansu.core.widget.media;

/**
 * List navigation callbacks, each carrying the item concerned; onStart carries none.
 */
public interface ResultListener<T> {
    public void onNext(T t);

    public void onStart();

    public void onPrevious(T t);

    public void onSelect(T t);

    public void onComplete(T t);
}

/*
 * Extends NestedScrollView so every change of scroll offset, new and old x and y, reaches one
 * listener. A later setScrollListener call replaces the earlier listener, and null stops the
 * reports.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scrolling to a listener.
 */
public class CustomerScrollView extends NestedScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
    }

    private ScrollListener scrollListener;

    public CustomerScrollView(Context context) {
        this(context, null);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so nested scrolling keeps working before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}

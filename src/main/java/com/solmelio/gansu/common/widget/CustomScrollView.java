/*
 * Extends the platform ScrollView so every change of scroll offset is passed to one registered
 * callback, and offers an animated scroll to a given offset.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling and can scroll smoothly to an offset.
 */
public class CustomScrollView extends ScrollView {

    public interface ScrollCallbacks {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    /**
     * Null until setCallbacks is called; while null, scroll changes are handled only by the
     * ScrollView itself.
     */
    private ScrollCallbacks callbacks;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void scrollToOffset(int x, int y) {
        smoothScrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling is done before the callback
        // hears the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}

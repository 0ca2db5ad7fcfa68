package com.solmelio.gansu.common.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 500L;
    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private static long lastClickTime;
    private static int lastClickId = -1;
    private static long lastTapTime;
    private static int lastTapIndex = -1;

    /**
     * True when the previous tap was less than 500 ms ago; the tap is then ignored by the caller.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * Like {@link #isFastClick()}, but only taps on the same view count.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastClickId && now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
            lastClickId = viewId;
        }
        return fast;
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastClick(viewId);
    }

    /**
     * True for the second of two taps less than 500 ms apart (e.g. double tap to refresh).
     */
    public static synchronized boolean isDoubleClick() {
        return isDoubleClick(-1);
    }

    /**
     * True for the second of two taps on the same item less than 500 ms apart.
     */
    public static synchronized boolean isDoubleClick(int index) {
        long now = SystemClock.elapsedRealtime();
        boolean twice = index == lastTapIndex && now - lastTapTime < DOUBLE_CLICK_INTERVAL;
        lastTapIndex = index;
        lastTapTime = twice ? 0 : now;
        return twice;
    }

    /**
     * Forgets the last tap, so the next one is never taken as fast.
     */
    public static synchronized void reset() {
        lastClickTime = 0;
        lastClickId = -1;
        lastTapTime = 0;
        lastTapIndex = -1;
    }
}

package com.solmelio.gansu.common.util;

import android.os.SystemClock;

/**
 * Tap timing: fast repeated taps, and "press again to exit".
 */
public class ClickUtils2 {

    private static final long FAST_CLICK_INTERVAL = 1000L;
    private static final long EXIT_INTERVAL = 2000L;

    private static long lastClickTime;
    private static long lastExitRequest;

    /**
     * True when the previous accepted tap was less than a second ago.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Exit check: true only when it was already asked less than two seconds ago (the second
     * press); the first call, or one after the interval, returns false and starts a new interval.
     */
    public static synchronized boolean shouldExit() {
        long now = SystemClock.elapsedRealtime();
        if (lastExitRequest != 0 && now - lastExitRequest < EXIT_INTERVAL) {
            lastExitRequest = 0;
            return true;
        }
        lastExitRequest = now;
        return false;
    }
}

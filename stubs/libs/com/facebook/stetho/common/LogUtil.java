// Stand-in for Stetho's log helper (com.facebook.stetho:stetho). The Stetho artifacts could not be
// downloaded here; only its LogUtil is used, which logs under the "stetho" tag.
package com.facebook.stetho.common;

import android.util.Log;

/** Log helper with the "stetho" tag. */
public class LogUtil {
    private static final String TAG = "stetho";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable t, String message) {
        Log.e(TAG, String.valueOf(message), t);
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}

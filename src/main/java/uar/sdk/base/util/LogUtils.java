/*
 * Writes debug lines under one fixed tag and error lines under the caller's tag; a null message is
 * logged as "null".
 */
package uar.sdk.base.util;

import android.util.Log;

/**
 * Log output of the statistics SDK.
 */
public class LogUtils {

    private static final String TAG = "uar-sdk";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

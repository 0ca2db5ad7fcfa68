package app.uar.util;

import android.util.Log;

/**
 * Log output of the uar SDK (tag "uar").
 */
public class LogUtils {

    private static final String TAG = "uar";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(TAG + "-" + tag, String.valueOf(msg));
    }
}

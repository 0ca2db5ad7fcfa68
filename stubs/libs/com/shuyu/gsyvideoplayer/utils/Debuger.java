// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Log helper; quiet unless enabled. */
public class Debuger {
    static boolean DEBUG_TAG = false;
    static final String LOG_TAG = "GSYVideoPlayer";

    public static void enable() { DEBUG_TAG = true; }
    public static void disable() { DEBUG_TAG = false; }
    public static boolean getDebugMode() { return DEBUG_TAG; }

    public static void printfLog(String tag, String log) {
        if (DEBUG_TAG && log != null) Log.i(tag, log);
    }
    public static void printfLog(String log) { printfLog(LOG_TAG, log); }
    public static void printfWarning(String tag, String log) {
        if (DEBUG_TAG && log != null) Log.w(tag, log);
    }
    public static void printfWarning(String log) { printfWarning(LOG_TAG, log); }
    public static void printfError(String log) {
        if (DEBUG_TAG && log != null) Log.e(LOG_TAG, log);
    }
    public static void printfError(String tag, String log) {
        if (DEBUG_TAG && log != null) Log.e(tag, log);
    }
    public static void printfError(String log, Exception e) {
        if (DEBUG_TAG) Log.e(LOG_TAG, String.valueOf(log), e);
    }
}

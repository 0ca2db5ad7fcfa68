// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** The default, app-wide playback manager (a singleton). */
public class GSYVideoManager extends GSYVideoBaseManager {

    /** View id of the small-window copy of a player: R.id.small_id when generated, else a fresh id. */
    public static final int SMALL_ID = resourceId("small_id");
    /** View id of the full-screen copy of a player: R.id.full_id when generated, else a fresh id. */
    public static final int FULLSCREEN_ID = resourceId("full_id");

    public static String TAG = "GSYVideoManager";

    private static GSYVideoManager videoManager;

    /**
     * The library's own R.id value (aapt makes com.shuyu.gsyvideoplayer.R when the build lists the
     * package), read by reflection so this class does not depend on it; otherwise a generated id.
     */
    private static int resourceId(String name) {
        try {
            return Class.forName("com.shuyu.gsyvideoplayer.R$id").getField(name).getInt(null);
        } catch (Throwable e) {
            return View.generateViewId();
        }
    }

    public GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops whatever the shared manager is playing and tells its view it completed. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    /** True when a full-screen player view is in the activity's content view. */
    public static boolean isFullState(Activity activity) {
        Activity a = CommonUtil.scanForActivity(activity);
        if (a == null) return false;
        ViewGroup vp = a.findViewById(Window.ID_ANDROID_CONTENT);
        return vp != null && vp.findViewById(FULLSCREEN_ID) != null;
    }

    /** Leaves full screen if a full-screen player is shown; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity a = CommonUtil.scanForActivity(context);
        if (a == null) return false;
        ViewGroup vp = a.findViewById(Window.ID_ANDROID_CONTENT);
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (full != null) {
            CommonUtil.hideNavKey(context);
            if (instance().lastListener() != null) {
                instance().lastListener().onBackFullscreen();
            }
            return true;
        }
        return false;
    }
}

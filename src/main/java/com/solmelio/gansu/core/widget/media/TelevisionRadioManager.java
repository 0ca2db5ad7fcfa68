/*
 * Keeps one media manager per string key for TV and radio streams, each backed by an Ijk player
 * and created on first request. Static helpers pause, resume or release every stored manager by
 * walking the map. Release calls tell a manager's listener of completion before freeing its
 * player. Starting any of these managers first releases all playback held by PdmiVideoManager, so
 * the two kinds do not play together.
 */
package com.solmelio.gansu.core.widget.media;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 电视广播
 */

public class TelevisionRadioManager extends GSYVideoBaseManager {
    public static final int smallViewId = PdmiVideoManager.smallViewId;//小窗口播放器的ID
    public static final int fullViewId = PdmiVideoManager.fullViewId;//全屏播放器的ID
    public static String managerTag = "TelevisionRadioManager";

    /**
     * Filled by getManager; entries leave only through removeManager or releaseAll.
     */
    private static Map<String, TelevisionRadioManager> managers = new HashMap<>();

    public TelevisionRadioManager() {
        init();
    }

    public static boolean exitFullscreen(Context context, String key) {
        boolean result = false;
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);
        if (full != null) {
            result = true;
            CommonUtil.hideNavKey(context);

            // getManager creates and stores a manager when the key is new, so this lookup can add
            // an entry.
            if (getManager(key).lastListener() != null) {
                getManager(key).lastListener().onBackFullscreen();
            }
        }
        return result;
    }

    public static void releaseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, TelevisionRadioManager> itemManger : managers.entrySet()) {
                // Each key is already in the map, so getManager inside releaseManager finds it and
                // adds nothing while the entries are walked. The map is cleared only after all are
                // released.
                releaseManager(itemManger.getKey());
            }
        }
        managers.clear();
    }

    public static synchronized TelevisionRadioManager getManager(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }
        TelevisionRadioManager manager = managers.get(key);
        if (manager != null) {
            return manager;
        }
        manager = new TelevisionRadioManager();
        managers.put(key, manager);
        return manager;
    }

    public static synchronized Map<String, TelevisionRadioManager> getManagers() {
        return managers;
    }

    /**
     * 是否正在显示全屏播放器
     */
    public static boolean isFullScreenShowing(Activity context) {
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);
        final GSYVideoPlayer fullPlayer;
        if (full != null) {
            fullPlayer = (GSYVideoPlayer) full;
            return fullPlayer != null;
        }
        return false;
    }

    public static void pauseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, TelevisionRadioManager> itemManger : managers.entrySet()) {
                // pauseManager looks the manager up again by key, which here yields the same
                // instance as the entry's value.
                itemManger.getValue().pauseManager(itemManger.getKey());
            }
        }
    }

    public static void resumeAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, TelevisionRadioManager> itemManger : managers.entrySet()) {
                itemManger.getValue().resumeManager(itemManger.getKey());
            }
        }
    }

    public static void resumeAllWithFlag(boolean isNeedSeek) {
        if (managers.size() > 0) {
            for (Map.Entry<String, TelevisionRadioManager> itemManger : managers.entrySet()) {
                itemManger.getValue().resumeManagerWithFlag(itemManger.getKey(), isNeedSeek);
            }
        }
    }

    public static void releaseManager(String key) {
        // For an unknown key this first creates and stores a new manager, then releases it. That
        // manager stays in the map until removeManager or releaseAll.
        if (getManager(key).listener() != null) {
            getManager(key).listener().onCompletion();
        }
        getManager(key).releaseMediaPlayer();
    }

    public static void removeManager(String key) {
        // Drops the entry without releasing its player or notifying its listener.
        managers.remove(key);
    }

    public void pauseManager(String key) {
        if (getManager(key).listener() != null) {
            getManager(key).listener().onVideoPause();
        }
    }

    public void resumeManager(String key) {
        if (getManager(key).listener() != null) {
            getManager(key).listener().onVideoResume();
        }
    }

    public void resumeManagerWithFlag(String key, boolean isNeedSeek) {
        if (getManager(key).listener() != null) {
            getManager(key).listener().onVideoResume(isNeedSeek);
        }
    }

@Override
    protected IPlayerManager getPlayManager() {
        // Returns a new Ijk player manager on each call, so these managers use the Ijk backend.
        return new IjkPlayerManager();
    }

    @Override
    public void start() {
        // Stops the shared video manager's lists and player before this stream starts.
        PdmiVideoManager.releaseAllVideos();
        super.start();
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.player;

/** Chooses which kernel class the managers create. */
public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static Class<? extends IPlayerManager> getPlayManagerClass() {
        return sPlayerManager == null ? IjkPlayerManager.class : sPlayerManager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return getPlayManagerClass().newInstance();
        } catch (Exception e) {
            return new IjkPlayerManager();
        }
    }
}

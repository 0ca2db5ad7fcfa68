// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

/** What a player view asks of its manager. */
public interface GSYVideoViewBridge {
    IPlayerManager getPlayer();
    GSYMediaPlayerListener listener();
    GSYMediaPlayerListener lastListener();
    void setListener(GSYMediaPlayerListener listener);
    void setLastListener(GSYMediaPlayerListener lastListener);
    String getPlayTag();
    void setPlayTag(String playTag);
    int getPlayPosition();
    void setPlayPosition(int playPosition);
    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                 File cachePath, String overrideExtension);
    void releaseMediaPlayer();
    void setCurrentVideoHeight(int currentVideoHeight);
    void setCurrentVideoWidth(int currentVideoWidth);
    int getCurrentVideoWidth();
    int getCurrentVideoHeight();
    void setDisplay(Surface holder);
    void releaseSurface(Surface surface);
    void setSpeed(float speed, boolean soundTouch);
    void setSpeedPlaying(float speed, boolean soundTouch);
    int getLastState();
    void setLastState(int lastState);
    boolean isCacheFile();
    boolean cachePreview(Context context, File cacheDir, String url);
    void clearCache(Context context, File cacheDir, String url);
    int getBufferedPercentage();
    long getNetSpeed();
    int getVideoSarNum();
    int getVideoSarDen();
    int getRotateInfoFlag();
    boolean isPlaying();
    void start();
    void stop();
    void pause();
    int getVideoWidth();
    int getVideoHeight();
    boolean isSurfaceSupportLockCanvas();
    void seekTo(long time);
    long getCurrentPosition();
    long getDuration();
}

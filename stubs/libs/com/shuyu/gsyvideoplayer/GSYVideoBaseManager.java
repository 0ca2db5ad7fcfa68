// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Base of the playback managers: holds the current listener, tag and options and creates the kernel.
 * No kernel can play here, so prepare() ends in onError(MEDIA_ERROR_NOT_AVAILABLE) on the listener and
 * the manager never reports playing.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    public static String TAG = "GSYVideoBaseManager";

    /** error code sent to the listener: the player kernel is not available in this build */
    public static final int MEDIA_ERROR_NOT_AVAILABLE = -10000;

    protected Context context;
    protected Handler mMediaHandler;
    protected Handler mainThreadHandler;
    protected WeakReference<GSYMediaPlayerListener> listener;
    protected WeakReference<GSYMediaPlayerListener> lastListener;
    protected List<VideoOptionModel> optionModelList;
    protected IPlayerManager playerManager;
    protected Object cacheManager;
    protected String playTag = "";
    protected int currentVideoWidth = 0;
    protected int currentVideoHeight = 0;
    protected int lastState;
    protected int playPosition = -22;
    protected int bufferPoint;
    protected int timeOut = 8 * 1000;
    protected boolean needMute = false;
    protected boolean needTimeOutOther;

    /**
     * Both handlers run on the main looper in this stub, while the library starts a background
     * HandlerThread for mMediaHandler and does the player work there.
     */
    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
        mMediaHandler = mainThreadHandler;
    }

    /** The kernel to create; subclasses may choose another one. */
    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    public void initContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isNeedTimeOutOther() {
        return needTimeOutOther;
    }

    public void setTimeOut(int timeOut, boolean needTimeOutOther) {
        this.timeOut = timeOut;
        this.needTimeOutOther = needTimeOutOther;
    }

    /**
     * Creates the kernel and reports at once (posted to the main thread) that it cannot play:
     * the listener gets onError(MEDIA_ERROR_NOT_AVAILABLE, 0).
     */
    @Override
    public void prepare(final String url, Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        if (mainThreadHandler == null) {
            init();
        }
        // The headers, loop, speed, cache and extension arguments are ignored here, while the
        // library hands them on with its prepare message so the kernel can open the URL.
        playerManager = getPlayManager();
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        Debuger.printfError(IPlayerManager.NOT_AVAILABLE + ": " + url);
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                GSYMediaPlayerListener l = listener();
                if (l != null) {
                    l.onError(MEDIA_ERROR_NOT_AVAILABLE, 0);
                }
            }
        });
    }

    @Override
    public void releaseMediaPlayer() {
        // Only clears fields in this stub, while the library also posts a release message so the
        // kernel's player is released on its media thread.
        playerManager = null;
        bufferPoint = 0;
        playTag = "";
        playPosition = -22;
    }

    @Override
    public void setCurrentVideoHeight(int currentVideoHeight) {
        this.currentVideoHeight = currentVideoHeight;
    }

    @Override
    public void setCurrentVideoWidth(int currentVideoWidth) {
        this.currentVideoWidth = currentVideoWidth;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public void setDisplay(Surface holder) {
    }

    @Override
    public void releaseSurface(Surface surface) {
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
    }

    @Override
    public int getLastState() {
        return lastState;
    }

    @Override
    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    @Override
    public boolean isCacheFile() {
        return false;
    }

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return false;
    }

    @Override
    public void clearCache(Context context, File cacheDir, String url) {
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getRotateInfoFlag() {
        return 0;
    }

    /** Nothing ever plays here. */
    @Override
    public boolean isPlaying() {
        return false;
    }

    /**
     * start, stop, pause and seekTo do nothing here, while the library forwards each of them to
     * the player manager.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isSurfaceSupportLockCanvas() {
        return false;
    }

    @Override
    public void seekTo(long time) {
    }

    /**
     * Position and duration are fixed at 0 in this stub, while the library reads both from the
     * player manager.
     */
    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}

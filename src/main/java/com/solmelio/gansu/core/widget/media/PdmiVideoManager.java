/*
 * Single shared playback manager for the app's video and audio players, extending the GSY base
 * manager. Besides the current media player it holds one list player for radio channels and one
 * audio list player, and starting one kind of list releases the other. Starting an ordinary video
 * releases both, unless the play tag marks radio media. The play tag's prefix decides which media
 * count as radio, and the static pause, resume and stop helpers leave such media running. A
 * separate static map keeps one RFT player per type.
 */
package com.solmelio.gansu.core.widget.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义播放管理器
 */

public class PdmiVideoManager extends GSYVideoBaseManager {

    public static String managerTag = "PdmiVideoManager";

    /**
     * Created lazily by getInstance or replaced through setInstance. cloneWithListener reads it
     * directly, so it needs the instance to exist.
     */
    @SuppressLint("StaticFieldLeak")
    private static PdmiVideoManager instance;

    public static final int smallViewId = GSYVideoManager.SMALL_ID;//小窗口播放器的ID
    public static final int fullViewId = GSYVideoManager.FULLSCREEN_ID;//全屏播放器的ID
    /**
     * Keyed by the type number as a string; getRftPlayer adds entries and nothing here removes
     * them.
     */
    private static Map<String, PdmiRFTPlayer> players = new HashMap<>();

    private BaseListPlayer listPlayer;
    private PdmiVideoPlayer videoPlayer;
    private PdmiListAudioPlayer audioListPlayer;//音频列表播放
    /**
     * Only stored and read back through its accessors; no logic in this class branches on it.
     */
    private boolean suspended = false;

    private PdmiVideoManager() {
        super();
        init();
    }

    /**
     * Looks for a view with the fullscreen player id in the activity's content view. Only when one
     * is there does it hide the navigation keys, tell the last listener to leave fullscreen and
     * return true; with no such view nothing happens and it returns false.
     */
    public static boolean exitFullscreen(Context context) {
        boolean result = false;
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);
        if (full != null) {
            result = true;
            CommonUtil.hideNavKey(context);
            if (PdmiVideoManager.getInstance().lastListener() != null) {
                PdmiVideoManager.getInstance().lastListener().onBackFullscreen();
            }
        }
        return result;
    }

    /**
     * 当前播放标记是否属于音频、语音或广播类媒体
     */
    private boolean isRadioMedia() {
        // Matches by prefix against the enum constant names, so any tag beginning with audio,
        // voice, radioChannel or radioProgram counts as radio. An empty or null tag never does.
        return !TextUtils.isEmpty(playTag) && (playTag.startsWith(MediaType2.audio.name())
                || playTag.startsWith(MediaType2.voice.name())
                || playTag.startsWith(MediaType2.radioChannel.name())
                || playTag.startsWith(MediaType2.radioProgram.name()));
    }

    /**
     * 设置静态管理器实例
     */
    public synchronized static void setInstance(PdmiVideoManager pdmiManager) {
        instance = pdmiManager;
    }

    public static Map<String, PdmiRFTPlayer> getPlayers() {
        return players;
    }

    /**
     * Lazily creates one player per type. Type 3 is stored under "3", and later calls with 3
     * return that same player, ignoring the context passed in.
     */
    public static PdmiRFTPlayer getRftPlayer(int type, Context context) {
        String key = String.valueOf(type);
        if (players.containsKey(key)) {
            return players.get(key);
        }
        PdmiRFTPlayer player = new PdmiRFTPlayer(context);
        players.put(key, player);
        return player;
    }

    public static synchronized PdmiVideoManager getInstance() {
        if (instance == null) {
            instance = new PdmiVideoManager();
        }
        return instance;
    }

    /**
     * 是否正在显示全屏播放器
     */
    public static boolean isFullScreenShowing(Activity context) {
        // Returns true whenever a view with the fullscreen id exists. The cast throws if that view
        // is not a GSYVideoPlayer.
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        final View full = vp.findViewById(fullViewId);
        final GSYVideoPlayer fullPlayer;
        if (full != null) {
            fullPlayer = (GSYVideoPlayer) full;
            return fullPlayer != null;
        }
        return false;
    }

    public static void pauseVideo() {
        // Radio-type media keep playing; only for other media is the listener told to pause.
        if (!getInstance().isRadioMedia() && getInstance().listener() != null) {
            getInstance().listener().onVideoPause();
        }
    }

    public static void resumeVideo() {
        if (!getInstance().isRadioMedia() && getInstance().listener() != null) {
            getInstance().listener().onVideoResume();
        }
    }

    /**
     * 退出正在播放的媒体资源
     */
    public static void releaseAllVideos() {
        // Unlike stopCurrent, this also runs for radio media. The listener is told of completion,
        // both list players are released and cleared, and the media player is released.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        if (getInstance().getAudioListPlayer() != null) {
            getInstance().getAudioListPlayer().releaseVideos();
        }
        if (getInstance().getListPlayer() != null) {
            getInstance().getListPlayer().releaseVideos();
        }
        getInstance().setAudioListPlayer(null);
        getInstance().setListPlayer(null);
        getInstance().releaseMediaPlayer();
    }

    public static void notifyCompletion() {
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
    }

    public static void stopCurrent() {
        // Does nothing while radio media is current, so a running radio or audio stream survives.
        if (!getInstance().isRadioMedia()) {
            if (getInstance().listener() != null) {
                getInstance().listener().onCompletion();
            }
            getInstance().releaseMediaPlayer();
        }
    }

    /**
     * Builds a fresh manager that copies the singleton's buffer, options, tag, video size,
     * context, state, position, timeout and mute settings, then sets the given listener on it. The
     * new manager is not installed as the instance, and the call throws if the singleton was never
     * created.
     */
    public static synchronized PdmiVideoManager cloneWithListener(GSYMediaPlayerListener video) {
        PdmiVideoManager videoManager = new PdmiVideoManager();
        videoManager.bufferPoint = PdmiVideoManager.instance.bufferPoint;
        videoManager.optionModelList = PdmiVideoManager.instance.optionModelList;
        videoManager.playTag = PdmiVideoManager.instance.playTag;
        videoManager.currentVideoWidth = PdmiVideoManager.instance.currentVideoWidth;
        videoManager.currentVideoHeight = PdmiVideoManager.instance.currentVideoHeight;
        videoManager.context = PdmiVideoManager.instance.context;
        videoManager.lastState = PdmiVideoManager.instance.lastState;
        videoManager.playPosition = PdmiVideoManager.instance.playPosition;
        videoManager.timeOut = PdmiVideoManager.instance.timeOut;
        videoManager.needMute = PdmiVideoManager.instance.needMute;
        videoManager.needTimeOutOther = PdmiVideoManager.instance.needTimeOutOther;
        videoManager.setListener(video);
        return videoManager;
    }

    public PdmiListAudioPlayer getAudioListPlayer() {
        return audioListPlayer;
    }

    public BaseListPlayer getListPlayer() {
        return listPlayer;
    }

    public PdmiVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public boolean isSuspended() {
        return suspended;
    }

    //音频列表
    public void playAudioList(BaseActivity activity, List<NewsItemBean> playList, int startPlayIndex, MediaType2 type) {
        //关闭悬浮窗
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.hide();
        }

        // The audio list and the radio channel list are exclusive, so the radio list player is
        // released before the audio list starts.
        if (getListPlayer() != null) {
            getListPlayer().releaseVideos();
            setListPlayer(null);
        }

        PdmiListAudioPlayer player;
        if (getAudioListPlayer() != null) {
            player = getAudioListPlayer();
            // A reused player gets the new list. Both paths then start at startPlayIndex, whose
            // item's id becomes the tag, so the index must lie within the list.
            player.setDataAndPlay(playList, startPlayIndex);
        } else {
            player = new PdmiListAudioPlayer(activity);
            player.setDataAndPlay(playList, startPlayIndex);
        }
        player.playAtIndex(startPlayIndex);
        player.setMediaTypeAndTag(type, playList.get(startPlayIndex).getId());
        setAudioListPlayer(player);

        activity.showFloatWindowDelay();

    }

    //广播直播
    public void playRadioChannel(BaseActivity activity, List<RtfChannelBean> playList, int startPlayIndex, MediaType2 type) {
        //关闭悬浮窗
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.hide();
        }

        // Releases any audio list player first, since only one list kind plays at a time.
        if (getAudioListPlayer() != null) {
            getAudioListPlayer().releaseVideos();
            setAudioListPlayer(null);
        }

        RadioChannelListPlayer player;
        if (getListPlayer() != null) {
            // An existing list player is reused only when it is already a radio channel player.
            // Any other kind is released and replaced, which also keeps the cast below valid.
            if (getListPlayer().getMediaType() != MediaType2.radioChannel) {
                getListPlayer().releaseVideos();
                setListPlayer(null);
                player = new RadioChannelListPlayer(activity);
                player.setPlayList(playList, startPlayIndex);
            } else {
                player = (RadioChannelListPlayer) getListPlayer();
                player.setPlayList(playList, startPlayIndex);
            }

        } else {
            player = new RadioChannelListPlayer(activity);
            player.setPlayList(playList, startPlayIndex);
        }
        //播放列表指定位置
        player.playAt(startPlayIndex);

        player.setMediaTypeAndTag(type, playList.get(startPlayIndex).getId());
        // Copies the player's tag to the manager, so isRadioMedia treats the channel as radio and
        // start, pause and stop leave it running.
        setPlayTag(player.getPlayTag());
        setListPlayer(player);
        activity.showFloatWindowDelay();

    }

    //语音列表
    public void playVoiceList(BaseActivity activity, List<NewsItemBean> playList, int startPlayIndex) {
        //关闭悬浮窗
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.hide();
        }

        if (getListPlayer() != null) {
            getListPlayer().releaseVideos();
            setListPlayer(null);
        }

        PdmiListAudioPlayer player;
        // A reused player reloads its list and shows the floating window again. Only a newly
        // created one is stored.
        if (getAudioListPlayer() != null) {
            player = getAudioListPlayer();
            player.reloadPlayList(playList, startPlayIndex);
            player.setMediaTypeAndTag(MediaType2.voice, playList.get(startPlayIndex).getId());
            activity.showFloatWindowDelay();
        } else {
            player = new PdmiListAudioPlayer(activity);
            player.reloadPlayList(playList, startPlayIndex);
            player.setMediaTypeAndTag(MediaType2.voice, playList.get(startPlayIndex).getId());
            setAudioListPlayer(player);
            activity.showFloatWindowDelay();
        }
    }

    public void setAudioListPlayer(PdmiListAudioPlayer audioListPlayer) {
        this.audioListPlayer = audioListPlayer;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setListPlayer(BaseListPlayer listPlayer) {
        this.listPlayer = listPlayer;
    }

    public void setVideoPlayer(PdmiVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void start() {
        try {
            // A non-radio start first releases both list players, so starting a video stops radio
            // and audio lists. Any exception from releasing or starting is printed and swallowed.
            if (!isRadioMedia()) {
                if (getInstance().getAudioListPlayer() != null) {
                    getInstance().getAudioListPlayer().releaseVideos();
                    getInstance().setAudioListPlayer(null);
                }
                if (getInstance().getListPlayer() != null) {
                    getInstance().getListPlayer().releaseVideos();
                    getInstance().setListPlayer(null);
                }
            }
            super.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Wraps the shared video player as a live and on-demand player whose state is a list of
 * RftPlayResponse entries plus playIndex into it. The play methods turn a channel, live, EPG or
 * VOD bean into an entry and merge it into the list through addToPlayList. They then only call
 * setUpLazy, so playback starts later through the start button or startPlayLogic. playNext and
 * playPrevious move playIndex and start at once. Each play-state change refreshes a media
 * notification built from the entry at playIndex, and that notification's buttons call back into
 * this player through notificationListener.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.player.PositionListener;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.notification.MediaActionListener;
import com.solmelio.gansu.core.widget.notification.MediaNotificationManager;
import com.solmelio.gansu.dao.model.events.RFTCloseEvent;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RftPlayResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 音视频播放器哦哟
 */
public class PdmiRFTPlayer extends PdmiVideoPlayer implements PositionListener, AudioFocusManager.FocusCallback {
    /**
     * Entries that playIndex points into; showNotification and showCover check playIndex against
     * its size before reading.
     */
    private List<RftPlayResponse> playList = new ArrayList<>();

    /**
     * Empty-state overlay, hidden in init and toggled by showEmptyState.
     */
    public LinearLayout defaultLayout;
    private TextView nameView;
    private Button playButton;
    private String pageTag;

    // 单前播放的视频的索引
    private int playIndex = 0;
    private ResultListener playerClickListener;
    private RftPlayerListener listener;
    /**
     * Set only by the notification's close action.
     */
    private boolean closedByUser=false;

    /**
     * Routes the media notification's buttons back to this instance; it is handed to
     * MediaNotificationManager.getInstance on every notification update.
     */
    private MediaActionListener notificationListener = new MediaActionListener() {
        @Override
        public void onPrevious() {
            playPrevious();
        }

        @Override
        public void onPlayPause() {
            clickStartIcon();
        }

        @Override
        public void onDetail() {
            NavigationUtils.navigate(MediaNotificationManager.sharedText);
        }

        @Override
        public void close() {
            closedByUser=true;
            closePlayer();
            EventBus.getDefault().post(new RFTCloseEvent());
        }

        @Override
        public void next() {
            playNext();
        }
    };

    public PdmiRFTPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    private void addToPlayList(RftPlayResponse response) {

        // A list of zero or one entries is replaced outright, so playing B while only A is loaded
        // leaves [B] at index 0. Longer lists are built by setRFTPlayList.
        if (1 >= playList.size()) {
            playIndex = 0;
            playList.clear();
            playList.add(response);
        } else {
            // With two or more entries, a known id only moves playIndex. In [A,B,C], playing B
            // sets index 1, while playing D appends to give [A,B,C,D] at index 3.
            for (int i = 0; i < playList.size(); i++) {
                if (TextUtils.equals(playList.get(i).getId(), response.getId())) {
                    playIndex = i;
                    return;
                }
            }
            playList.add(response);
            playIndex = playList.size() - 1;
        }

    }

    /**
     * Steps back one entry, starts it at once and returns setUpLazy's result; at index 0 nothing
     * changes and false is returned.
     */
    private boolean playPrevious() {
        if (playIndex > 0) {
            playIndex--;
            RftPlayResponse response = playList.get(playIndex);
            boolean result = setUpLazy(response.getPlayUrl(), false, null, null, response.getTitle());
            startPlayLogic();
            return result;
        }
        return false;
    }

    /**
     * 直播播放
     */

    public boolean playChannel(RtfChannelBean channel) {
        // Only prepares the URL lazily, with the channel name as title; the caller or the start
        // button must start playback.
        RftPlayResponse response = fromChannel(channel);
        addToPlayList(response);
        return setUpLazy(channel.getUrl(), false, null, null, channel.getChannelName());
    }

    /**
     * 点播视频播放
     */
    public boolean playVod(VodProgramBean vod) {
        // Unlike the other play methods, this passes cacheWithPlay true and no title.
        RftPlayResponse response = fromVod(vod);
        addToPlayList(response);
        return setUpLazy(vod.getPath(), true, null, null, null);
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        // Refreshes the notification after the parent toggles play state, so its play flag follows
        // mCurrentState.
        showNotification();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The casts assume both players are this class; only the play list is copied here, before
        // the parent copies its own fields.
        PdmiRFTPlayer source = (PdmiRFTPlayer) from;
        PdmiRFTPlayer target = (PdmiRFTPlayer) to;
        target.playList.clear();
        target.playList.addAll(source.playList);
        super.cloneParams(from, to);
    }

    /**
     * Overridden empty, so the parent's implementation of this hook never runs for this player.
     */
    @Override
    public void centerStartButton() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_rft;
    }

    public String getPageTag() {
        return pageTag;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        defaultLayout = findViewById(R.id.ll_rtf_default);
        defaultLayout.setVisibility(GONE);
        nameView = findViewById(R.id.tv_rft_name);
        playButton = findViewById(R.id.btn_rtf_play);
        // Starting from the empty state clicks the real start button, hides the overlay and
        // registers this view as the manager's current player.
        playButton.setOnClickListener(v -> {
            getStartButton().performClick();
            defaultLayout.setVisibility(GONE);
            PdmiVideoManager.getInstance().setVideoPlayer(this);
        });
    }

    /**
     * Removes the notification, then pauseNetMonitor reports completion, cancellation and end to
     * the registered listeners.
     */
    public void closePlayer() {
        clearNotification();
        pauseNetMonitor();
    }

    public RftPlayResponse fromEpg(EPGBean bean) {
        RftPlayResponse response = new RftPlayResponse();
        response.setPlayUrl(bean.getPath());
        // EPG entries carry no small cover, so an empty string is stored.
        response.setCoverImg_s("");
        response.setCoverImg(bean.getCoverImg());
        response.setId(bean.getId());
        response.setTitle(bean.getTitle());
        return response;
    }

    public RftPlayResponse fromLive(RTFLiveBean bean) {
        RftPlayResponse response = new RftPlayResponse();
        response.setPlayUrl(bean.getUrl());
        response.setCoverImg_s(bean.getCoverImg_s());
        response.setCoverImg(bean.getCoverImg());
        response.setId(bean.getId());
        response.setTitle(bean.getChannelName());
        return response;
    }

    /**
     * Advances and starts the next entry, returning true whatever setUpLazy returns. Returns false
     * at the last entry or on an empty list, where size - 1 is -1.
     */
    public boolean playNext() {
        if (playIndex < playList.size() - 1) {
            playIndex++;
            RftPlayResponse response = playList.get(playIndex);
            setUpLazy(response.getPlayUrl(), false, null, null, response.getTitle());
            startPlayLogic();
            return true;
        }
        return false;
    }

    public RftPlayResponse fromChannel(RtfChannelBean channel){
        RftPlayResponse response = new RftPlayResponse();
        response.setPlayUrl(channel.getUrl());
        response.setCoverImg_s(channel.getCoverImg_s());
        response.setCoverImg(channel.getCoverImg());
        response.setId(channel.getId());
        response.setTitle(channel.getChannelName());
        return response;
    }


    public RftPlayResponse fromVod(VodProgramBean vod) {
        RftPlayResponse response = new RftPlayResponse();
        response.setPlayUrl(vod.getPath());
        response.setCoverImg_s(vod.getCoverImg_s());
        response.setCoverImg(vod.getCoverImg());
        response.setId(vod.getId());
        response.setTitle(vod.getTitle());
        return response;
    }

    @Override
    public void release() {
        super.release();
    }

    public void setListener(RftPlayerListener listener) {
        this.listener = listener;
    }

    public void setPageTag(int currentPager) {
        // Stored as text, e.g. page 3 becomes "3".
        this.pageTag = String.valueOf(currentPager);
    }

    public void setPlayerClickListener(ResultListener clickListener) {
        playerClickListener = clickListener;
    }

    /**
     * Rebuilds the list from videos. playIndex follows the current item's id to its new position,
     * or stays unchanged if the id is absent or the previous list holds no entry at playIndex.
     */
    public void setRFTPlayList(List<VodProgramBean> videos) {
        // The snapshot is taken before clearing, so the current entry's id survives the rebuild.
        List<RftPlayResponse> temp = new ArrayList<>(playList);
        String currentId = playIndex < temp.size() ? temp.get(playIndex).getId() : null;
        playList.clear();
        for (int i = 0; i < videos.size(); i++) {
            VodProgramBean vp = videos.get(i);
            if (TextUtils.equals(vp.getId(), currentId)) {
                playIndex = i;
            }
            playList.add(fromVod(vp));
            // True only on the last iteration, so the notification is refreshed once after the
            // list is complete; an empty input refreshes nothing.
            if (playList.size() == videos.size()) {
                showNotification();
            }
        }
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // 不显示进度条
        if (view == mProgressBar) {
            mProgressBar.setVisibility(GONE);
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    public void showNotification() {
        // Covers an empty list and an index left stale after the list shrank.
        if (playIndex >= playList.size()) return;
        // Example: with three entries at index 0, previous is off and next is on; a single entry
        // enables neither.
        boolean hasPrevious = playList.size() == 1 ? false : playIndex > 0;
        boolean hasNext = playList.size() == 1 ? false : playIndex < playList.size() - 1;
        MediaNotificationManager.getInstance(notificationListener).update(mCurrentState == CURRENT_STATE_PLAYING,
                hasPrevious, hasNext, playList.get(playIndex).getTitle(),
                playList.get(playIndex).getCoverImg()
        );
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        //更新播放通知UI
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            // An idle player posts no notification; any other state refreshes it.
            showNotification();
        }
    }

    @Override
    protected void pauseNetMonitor() {
        // The manager's active listener hears completion first. Then the click listener gets the
        // entry at mPlayPosition and the player listener gets onPlayEnded, before the parent's own
        // handling.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (playerClickListener != null) {
            playerClickListener.onCancel(playList.get(mPlayPosition));
        }
        if (listener != null) {
            listener.onPlayEnded();
        }
        super.pauseNetMonitor();
    }

    public void showCover() {
        // Loads the current cover with a loading placeholder; it does nothing when the list is
        // empty or playIndex is out of range.
        if (playList.size() > 0 && playIndex<playList.size())
        loadCover(playList.get(playIndex).getCoverImg(), R.mipmap.ic_image_loading);
    }

    public void clearNotification() {
        MediaNotificationManager.getInstance(notificationListener);
        MediaNotificationManager.cancelNotification();
    }

    public void showEmptyState(int visibility, String text, String url) {
        defaultLayout.setVisibility(visibility);
        // Empty or null text falls back to a "no content" label, and the play button appears only
        // when a URL is given.
        nameView.setText(TextUtils.isEmpty(text) ? "暂无内容" : text);
        playButton.setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
    }

    public boolean playEpg(EPGBean epgVideo) {
        RftPlayResponse response = fromEpg(epgVideo);
        addToPlayList(response);
        return setUpLazy(epgVideo.getPath(), false, null, null, epgVideo.getTitle());
    }

    /**
     * 播放直播
     * @param video
     * @param channelName
     */
    public boolean playLive(RTFLiveBean video, String channelName) {
        RftPlayResponse response = fromLive(video);
        addToPlayList(response);
        // The shown title is the channelName argument, not the entry title set by fromLive.
        return setUpLazy(video.getUrl(), false, null, null, channelName);
    }

    public PdmiRFTPlayer(Context context) {
        super(context);
    }

    public PdmiRFTPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Of these callbacks, only onPlayEnded is invoked in this class, from pauseNetMonitor.
     */
    public interface RftPlayerListener {
        void onStart();

        void onStartClicked();

        void onPause();

        void onPlayEnded();

        void onDetailClicked();
    }
}

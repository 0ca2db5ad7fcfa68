/*
 * Plays a list of items of a generic type through a video player base class, and subclasses supply
 * the URL, cover and title for each index. Next and previous buttons, notification actions and
 * auto-completion all go through playAt. playAt moves playPosition, calls setUp with the whole
 * list, reloads the cover and posts the start of playback. The shared state is playList,
 * playPosition, the lazily created MediaNotification, and the collapsed/hideScheduled pair. That
 * pair drives a width animation of the container view between 50dp and 275dp. The notification is
 * rebuilt on every updateStartImage call and is cancelled and dropped by closePlayer and
 * releaseVideos.
 */
package com.solmelio.gansu.core.widget.media;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.notification.MediaActionListener;
import com.solmelio.gansu.core.widget.notification.MediaNotification;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the base's VideoAllCallBack during init, so the callback methods below
 * receive the player's events; most of them are empty.
 */
public abstract class BaseListPlayer<T> extends StandardGSYVideoPlayer implements VideoAllCallBack {
    /**
     * The shown code never reassigns this list; setPlayList and setUp clear and refill it, so it
     * is never null here.
     */
    protected List<T> playList = new ArrayList<>();
    /**
     * Index into playList; setPlayList and setUp store it without a range check, so readers such
     * as getPlayItem must guard it themselves.
     */
    protected int playPosition;
    protected ResultListener clickListener;

    protected MediaType2 mediaType;


    protected MediaNotification notification;
    protected ViewGroup container;

    /**
     * Set to true when the expand animation ends and to false when the shrink animation ends;
     * scheduleAutoHide only runs while it is true and expandPanel only while it is false.
     */
    protected boolean collapsed = true;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    protected String statisticsTag;
    /**
     * True while hideRunnable is posted on container, so a reschedule removes the pending post
     * first instead of stacking two.
     */
    private boolean hideScheduled = false;
    /**
     * Builds the shrink animator on first run and reuses it; it resizes container, so container
     * must be set before the runnable is posted.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (collapseAnimator == null) {
                int from = DensityUtils.dpToPx(50);
                int to = DensityUtils.dpToPx(275);
                // Runs from the wide value to the narrow one, 275dp down to 50dp, over 400 ms.
                collapseAnimator = ValueAnimator.ofInt(to, from);
                collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int width = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams para = container.getLayoutParams();
                        para.width = width;
                        container.setLayoutParams(para);
                    }
                });
                collapseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clearing both flags lets expandPanel run again and lets a later
                        // scheduleAutoHide post without removing a stale callback.
                        collapsed = false;
                        hideScheduled = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                collapseAnimator.setDuration(400);
            }
            collapseAnimator.start();
        }
    };
    protected PlaybackListener playbackListener;

    /**
     * Maps notification buttons onto the same navigation methods the on-screen buttons use, so
     * both paths share playAt's bounds checks.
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
        public void close() {
            closePlayer();
        }

        @Override
        public void onDetail() {

        }

        @Override
        public void next() {
            playNext();
        }
    };

    public BaseListPlayer(Context context) {
        super(context);
    }

    public BaseListPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without this call the base would not deliver the VideoAllCallBack events to this instance.
     */
    private void bindCallbacks() {
        setVideoAllCallBack(this);
    }

    /**
     * clear状态的UI改变
     */
    @Override
    protected void changeUiToClear() {
    }

    /**
     * clear界面具体逻辑
     */
    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }


    /**
     * complete显示的UI
     */
    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    /**
     * 播放错误显示的UI
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    /**
     * 初始化状态的UI
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * 准备中的UI，不做处理
     */
    @Override
    protected void changeUiToPrepareingClear() {
    }

    /**
     * 暂停播放具体显示的UI
     */
    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    /**
     * buffering状态的UI，只刷新通知栏
     */
    @Override
    protected void changeUiToPlayingBufferingClear() {
        // Buffering shows no UI change; updateStartImage here rebuilds the media notification
        // rather than the start icon.
        updateStartImage();
    }

    /**
     * buffering具体显示的UI,不需要显示加载框
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Reuses the pause layout for buffering, so no loading indicator appears.
        super.changeUiToPauseShow();
    }

    /**
     * 正常播放状态的的UI
     */
    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    /**
     * 正常播放状态具体显示的UI
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    /**
     * preparing显示的UI，只刷新通知栏
     */
    @Override
    protected void changeUiToPreparingShow() {
        updateStartImage();
    }

    @Override
    protected void hideAllWidget() {

    }

    /**
     * 将播放列表、播放位置等参数从前一个播放器复制到后一个播放器
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer gsyBaseVideoPlayer, GSYBaseVideoPlayer gsyVideoPlayer) {
        // Runs when the base copies state between players, for example entering or leaving
        // fullscreen. Both arguments are cast to BaseListPlayer, so any other player type throws
        // ClassCastException.
        super.cloneParams(gsyBaseVideoPlayer, gsyVideoPlayer);
        BaseListPlayer from = (BaseListPlayer) gsyBaseVideoPlayer;
        BaseListPlayer to = (BaseListPlayer) gsyVideoPlayer;

        to.playPosition = from.playPosition;
        to.playList.clear();
        to.playList.addAll(from.playList);
        // A finished source restarts the target at 0. A source still buffering or preparing puts
        // the target back to normal state so it does not resume a half-loaded one. Otherwise the
        // target seeks to the manager's current position.
        if (from.getCurrentState() == CURRENT_STATE_AUTO_COMPLETE) {
            to.setSeekOnStart(0);
        } else if (from.getCurrentState() == CURRENT_STATE_PLAYING_BUFFERING_START || from.getCurrentState() == CURRENT_STATE_PREPAREING) {
            to.mCurrentState = CURRENT_STATE_NORMAL;
        } else {
            to.setSeekOnStart(from.getGSYVideoManager().getCurrentPosition());
        }
        // The manager takes the source's play tag, so the shared manager keeps treating the same
        // player as the one in use.
        this.getGSYVideoManager().setPlayTag(from.getPlayTag());
        // The cover uses this player's playPosition, not the value just copied into the target.
        if (getCoverView() != null)
            ImageLoader2.loadImage(3, mContext.getApplicationContext(), getCoverView(), getCoverUrl(playPosition));

    }


    public ImageView getCloseView() {
        return findViewById(R.id.iv_close);
    }

    public ImageView getCoverView() {
        return findViewById(R.id.iv_cover);
    }

    /**
     * 需要对应模式的GSYVideoManager复写此方法
     *
     * @return 返回正确的VideoManager
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Initialises the singleton with the application context on every call before returning
        // it; all manager access in this class goes through here.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    /**
     * 不同布局的布局id，需要保持一致的命名和id，不然没法投射到全屏
     * 继承后，可重载为不同的layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_player_radio_pdmi;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    public T getPlayItem() {
        // Returns null for an empty list or an out-of-range index; for example, with size 3 and
        // position 3 the item is null.
        if (playList == null || playList.isEmpty() || playPosition < 0 || playPosition >= playList.size()) return null;
        return playList.get(playPosition);
    }

    public List<T> getPlayList() {
        return playList;
    }

    public ImageView getPlayNextView() {
        return findViewById(R.id.iv_next);
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    public ImageView getPlayPrevView() {
        return findViewById(R.id.iv_prev);
    }

    public SeekBar getSeekBar() {
        return mProgressBar;
    }

    /**
     * 开始按键
     */
    @Override
    public View getStartButton() {
        return this.findViewById(R.id.start);
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.title);
    }

    /**
     * Tells the playback listener to hide, then fires the manager listener's completion so the
     * view in use finishes. It then releases every video and reports the cancelled item. Last, it
     * cancels the notification and drops it so the next updateStartImage creates a new one.
     */
    public void closePlayer() {
        if (playbackListener != null) playbackListener.onHide();
        if (getGSYVideoManager().listener() != null)
            getGSYVideoManager().listener().onCompletion();
        PdmiVideoManager.releaseAllVideos();
        if (clickListener != null) clickListener.onCancel(getPlayItem());
        if (notification != null) {
            notification.cancel();
            notification = null;
        }
    }

    /**
     * 5s 后自动隐藏
     */
    protected void scheduleAutoHide() {
        // Only while collapsed is true; any pending hide is removed first, so the panel shrinks
        // 5000 ms after the last call.
        if (!collapsed) return;
        if (hideScheduled) container.removeCallbacks(hideRunnable);
        hideScheduled = true;
        container.postDelayed(hideRunnable,5000);

    }

    @Override
    protected void init(Context context) {
        // Views missing from a layout are skipped; selecting the title TextView lets a marquee
        // ellipsize scroll.
        super.init(context);
        if (getPlayNextView() != null) getPlayNextView().setOnClickListener(this);
        if (getPlayPrevView() != null) getPlayPrevView().setOnClickListener(this);
        if (getCloseView() != null) getCloseView().setOnClickListener(this);
        if (getTitleTextView() != null) {
            getTitleTextView().setSelected(true);
        }
        bindCallbacks();
        // Asks the base not to release the player when audio focus is lost.
        setReleaseWhenLossAudio(false);
    }


    protected void expandPanel() {
        // Widens container from 50dp to 275dp over 400 ms. When it ends, collapsed becomes true
        // and an auto-hide is scheduled, so the panel shrinks back after 5 s unless rescheduled.
        if (collapsed) return;
        if (expandAnimator == null) {
            expandAnimator = ValueAnimator.ofInt(DensityUtils.dpToPx(50), DensityUtils.dpToPx(275));
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int width = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams para = container.getLayoutParams();
                    para.width = width;
                    container.setLayoutParams(para);
                }
            });
            expandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    collapsed = true;
                    scheduleAutoHide();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            expandAnimator.setDuration(400);
        }
        expandAnimator.start();
    }
    @Override
    public void onAutoComplete(String url, Object... objects) {
        // instanceof already rejects null; the custom play button is filled to 100 when a clip
        // finishes.
        if (mStartButton != null && mStartButton instanceof PdmiPlayButton)
            ((PdmiPlayButton) mStartButton).setProgress(100);
    }

    @Override
    public void onAutoCompletion() {
        // If a next item exists, playNext has already started it and nothing else runs. Only at
        // the list's end (size 3, position 2, so playAt(3) fails) is the listener told, the
        // notification refreshed and the base completion run.
        if (playNext()) return;
        if (clickListener != null) clickListener.onNext(getPlayItem());
        updateStartImage();
        super.onAutoCompletion();
    }

    @Override
    public void onClick(View v) {
        // At a list bound the next and previous buttons show a toast, but the listener is still
        // called with the current item.
        int i = v.getId();
        if (i == R.id.iv_next) {
            if(!playNext()) ToastUtils.showShort("最后一首了");
            if (clickListener != null) clickListener.onNext(getPlayItem());
        } else if (i == R.id.iv_prev) {
            if(!playPrevious()) ToastUtils.showShort("第一首了");
            if (clickListener != null) clickListener.onError(getPlayItem());
        } else if (i == R.id.start) {
            if (mediaType == MediaType2.audio) {

            } else {
            }
        } else if (i == R.id.iv_close) {
            closePlayer();
        }
        // Runs for every click, so the base still handles the start button and its own views after
        // the branches above.
        super.onClick(v);
    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {
        Log.d("TAG", "onComplete: ");

    }

    @Override
    public void onCompletion() {
        releaseNetWorkState();
        // For every valid index, position is below the list size, so the base completion only runs
        // when playPosition is at or past the end.
        if (playPosition < playList.size()) {
            return;
        }
        super.onCompletion();

    }

    @Override
    protected void onGankAudio() {
        super.onGankAudio();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    protected void onLossAudio() {
        super.onLossAudio();
    }

    @Override
    protected void onLossTransientAudio() {
        super.onLossTransientAudio();
    }

    @Override
    protected void onLossTransientCanDuck() {
        super.onLossTransientCanDuck();
    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    /**
     * 加载出画面后, 可以seek了
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        // Seeks only after preparation, using the base's stored mCurrentPosition, because seeking
        // earlier has no loaded media to act on.
        getGSYVideoManager().seekTo(this.mCurrentPosition);
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    public boolean playNext() {
        // Returns false and changes nothing when already on the last item.
        return playAt(playPosition + 1);
    }

    /**
     * 开始准备播放实现方法，如没有url的一些参数初始化设置
     */
    @Override
    protected void prepareVideo() {
        super.prepareVideo();
    }

    public boolean playAt(int position) {
        // Rejects out-of-range indexes; with size 3, both -1 and 3 return false and leave
        // playPosition unchanged.
        if(position<0||position>=playList.size()) return false;
        this.playPosition = position;
        getPlayUrl(position);
        // Re-running setUp with the whole list refreshes the URL, the title and the enabled state
        // of the previous and next buttons for the new index.
        setUp(playList, false, playPosition);
        if (getCoverView() != null)
            ImageLoader2.loadImage(3, mContext.getApplicationContext(), getCoverView(), getCoverUrl(position));
        // Playback is posted 50 ms later on the start button and only when the URL is non-empty;
        // the method still returns true when nothing starts.
        if (!TextUtils.isEmpty(getPlayUrl(playPosition)))
            mStartButton.postDelayed(() -> startPlayLogic(), 50);
        return true;
    }

    public boolean playPrevious() {
        // Returns false and changes nothing when already on the first item.
        return playAt(playPosition - 1);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void releaseVideos() {

        // Gives up audio focus, reports the cancelled item and drops the notification before the
        // base releases, so a later updateStartImage builds a new one.
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        if (clickListener != null) clickListener.onCancel(getPlayItem());
        if (notification != null) {
            notification.cancel();
            notification = null;
        }
        super.releaseVideos();
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            T thumb = playList.get(playPosition);
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     * 设置播放列表，不会自动播放
     *
     * @param playList
     * @param position
     */
    public void setPlayList(List<T> playList, int position) {
        // Null or empty input keeps the previous list. Copying is skipped when the caller passes
        // this same list, because clearing it first would leave nothing to add back.
        if (playList == null || playList.size() == 0) return;
        if (this.playList != playList) {
            this.playList.clear();
            this.playList.addAll(playList);
        }
        // Stored without a range check; getPlayItem returns null for a bad index until playAt or
        // setUp corrects it.
        this.playPosition = position;
    }

    public void setListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setPlayerClickListener(ResultListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public boolean setUp(List<T> playList, boolean cacheWithPlay, int position) {
        // Uses no cache directory and empty request headers.
        return setUp(playList, cacheWithPlay, position, null, new HashMap<>());
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        // Copies the current item's title into the new fullscreen player's title view. Any
        // exception from the base makes this return null instead of propagating.
        try {
            GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
            if (player != null) {
                BaseListPlayer fullScreen = (BaseListPlayer) player;
                if (!TextUtils.isEmpty(getItemTitle(playPosition)) && getTitleTextView() != null) {
                    fullScreen.mTitleTextView.setText(getItemTitle(playPosition));
                }

            }
            return player;
        } catch (Exception e) {
            return null;
        }

    }

    public void setMediaTypeAndTag(MediaType2 mediaType, String tag) {
        this.mediaType = mediaType;
        // The tag is the enum constant's name followed by the given tag; for example, audio and
        // "12" give "audio12".
        super.setPlayTag(mediaType.name() + tag);
    }

    /**
     * Called with playPosition from several places, including updateStartImage, which passes 0
     * even for an empty list, so implementations should handle any index.
     */
    protected abstract String getCoverUrl(int position);

    /**
     * Read by playAt, to decide whether to start playback, and by setUp, which passes it to the
     * base as the source URL.
     */
    protected abstract String getPlayUrl(int position);


    /**
     * Of these callbacks, only onHide is invoked here, from closePlayer.
     */
    public interface PlaybackListener {
        void onShow();

        void onHide();

        void onStart();

        void onPause();

        void onEnd();
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {

    }

    /**
     * 非全屏滑动的不处理
     *
     * @param deltaX
     * @param deltaY
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float deltaX, float deltaY) {
        super.touchSurfaceMoveFullLogic(deltaX, deltaY);
        // The base move logic runs first, then all three flags are cleared, so a drag never
        // changes position, volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * Supplies the title passed to the base setUp, the notification and the fullscreen title view.
     */
    protected abstract String getItemTitle(int position);

    @Override
    public void updateStartImage() {
        // Replaces the base start-icon refresh and does not call super; the notification is
        // created on first use and reshown on each call.
        if (notification == null) notification = new MediaNotification(mContext, notificationListener);
        // With size 3 and position 0, previous is disabled and next enabled; the notification
        // shows playing only in the exact PLAYING state.
        boolean hasPrevious = playPosition > 0;
        boolean hasNext = playPosition < playList.size() - 1;
        String cover = getCoverUrl(playPosition);
        notification.show(mCurrentState == CURRENT_STATE_PLAYING, hasPrevious,hasNext, getItemTitle(playPosition), cover);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Forwards to the base overload with a null cache directory.
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(List<T> playList, boolean cacheWithPlay, int position, File videoCacheDir) {
        return setUp(playList, cacheWithPlay, position, videoCacheDir, new HashMap<>());

    }

    public boolean setUp(List<T> playList, boolean cacheWithPlay, int position, File videoCacheDir, Map<String, String> mapHeadData) {
        return setUp(playList, cacheWithPlay, position, videoCacheDir, mapHeadData, true);

    }

    protected boolean setUp(List<T> playList, boolean cacheWithPlay, int position, File videoCacheDir, Map<String, String> mapHeadData, boolean changeState) {
        // Copies the list unless the same instance is passed. It then stores the position and
        // headers and hands the item's URL and title to the base setUp. The position is not
        // range-checked, so the abstract getters receive it unchanged.
        if (this.playList != playList) {
            this.playList.clear();
            this.playList.addAll(playList);
        }
        this.playPosition = position;
        this.mMapHeadData = mapHeadData;
        boolean result = setUp(getPlayUrl(position), cacheWithPlay, getItemTitle(position));
        // Button enabling uses the argument list, whose contents match playList after the copy;
        // position 0 disables previous and the last index disables next.
        if (getPlayPrevView()!=null) getPlayPrevView().setEnabled(position>0);
        if (getPlayNextView()!=null) getPlayNextView().setEnabled(position<playList.size()-1);
        return result;
    }
}

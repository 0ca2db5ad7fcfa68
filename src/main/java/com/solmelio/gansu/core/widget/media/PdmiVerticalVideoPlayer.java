/*
 * Adds to the base video player a portrait item that gates paid content behind a preview, pauses
 * and resumes on audio focus changes, and keeps its controls hidden during playback until the user
 * touches it. init finds the views, registers the player with the network monitor and binds a
 * progress listener. Once a paid video passes a tenth of its duration, that listener shows the pay
 * layer, pauses playback and sets payLocked. payLocked blocks surface touches and focus-based
 * resume until dismissPayLayer clears it and restarts playback. Entering or leaving fullscreen
 * copies the pay fields and pay layer visibility to the other instance and binds the listener
 * again.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.player.LayoutListener;
import com.solmelio.gansu.core.player.PositionListener;
import com.solmelio.gansu.core.utils.NetworkMonitor;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import moe.codeest.enviews.ENPlayView;

public class PdmiVerticalVideoPlayer extends BasePdmiVideoPlayer implements PositionListener, AudioFocusManager.FocusCallback {

    /**
     * Set by a tap on the view or by starting a seek drag, and cleared by changeUiToNormal. While
     * it is false, the playing and buffering UI states hide the bottom bar and the start button.
     */
    protected boolean userTouched;
    ImageView coverImage;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar progressBar;
    private ImageView fullscreenButton;
    /**
     * When true, the fullscreen copy hides its progress bar and time views. It is set through
     * setLive.
     */
    private boolean live;
    private RelativeLayout audioThumbLayout;
    private ImageView audioThumbImage;
    private FrameLayout payLayout;
    private TextView payButton;
    private TextView totalTimeText;
    private RelativeLayout netErrorLayout;
    private TextView netStateText;
    /**
     * Last size passed with a thumbnail URL to the image loader. It is kept with videoUrl so
     * startWindowFullscreen can reload the same cover on the new instance.
     */
    int position;
    String videoUrl;
    private TouchCallBack touchCallBack;
    /**
     * Receives every progress tick, after the pay check in bindProgressListener has run.
     */
    private LayoutListener progressListener;
    // Paid-preview state: once the preview share is played, the pay layer locks playback
    private boolean needPay, previewEnded, payLocked;
    // Set only when a focus loss paused a playing video, so focus gain resumes just that pause
    private boolean pausedByFocusLoss;
    /**
     * These fields are stored and copied between the normal and fullscreen instances. Of them,
     * only price is shown, as the text of the pay button.
     */
    private int payType;
    private String price, payTag;
    public boolean keepFullscreen = false;

    public PdmiVerticalVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiVerticalVideoPlayer(Context context) {
        super(context);
    }

    public PdmiVerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Replaces the player's progress listener. On each tick, with needPay set and previewEnded
     * clear, a position of at least 10% of duration (for example 6000 ms of 60000 ms) shows the
     * pay layer, calls onTouchDown, locks touches and pauses. Neither flag is changed here, so
     * only setPayState, dismissPayLayer or a state copy ends this check. Exceptions from pausing
     * or hiding widgets are printed and not rethrown.
     */
    private void bindProgressListener() {
        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress,
                    int secProgress, int currentPosition, int duration) {
                if (needPay && !previewEnded && (currentPosition >= duration * 0.1)) {
                    payLayout.setVisibility(VISIBLE);
                    if (touchCallBack != null) {
                        touchCallBack.onTouchDown();
                    }
                    payLocked = true;
                    try {
                        onVideoPause();
                        hideAllWidget();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Forwarded on every tick, whether or not the pay lock was just applied.
                if (progressListener != null) {
                    progressListener.onLayoutChanged(progress, secProgress, currentPosition, duration);
                }
            }
        });
    }

    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the progress and time views and gives the title a fully transparent background.
     * showTitleWidgets restores the three views but not the title background.
     */
    public void hideTitleWidgets() {
        progressBar.setVisibility(View.INVISIBLE);
        currentTimeView.setVisibility(View.INVISIBLE);
        totalTimeView.setVisibility(View.INVISIBLE);
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Records url and position for reuse by startWindowFullscreen. It then loads the cover,
     * passing position as both requested dimensions.
     */
    public void loadThumb(String url, int position) {
        this.videoUrl = url;
        this.position = position;
        ImageLoader2.loadImageSized(0, getContext(), coverImage, url,
                position, position);
    }

    /**
     * Does the same bookkeeping as loadThumb, but uses a different loader mode for the cover.
     */
    public void loadBlurThumb(String url, int position) {
        this.videoUrl = url;
        this.position = position;
        ImageLoader2.loadImageSized(2, getContext(), coverImage,
                url, position, position);
    }

    /**
     * Does the same bookkeeping, but the scaled loader takes the size as a single value.
     */
    public void loadAudioThumb(String url, int position) {
        this.videoUrl = url;
        this.position = position;
        ImageLoader2.loadImageWithScale(5, getContext(), coverImage,
                url, position);
    }

    public void releaseUnused() {
    }

    @Override
    public void onPositionChanged(int computed) {
    }

    /**
     * Copies the shared manager's current position into mCurrentPosition. It then returns what the
     * base class reports as the playing position.
     */
    public long syncCurrentPosition() {
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    /**
     * Stores the pay fields without touching payLayout or payLocked. The button text changes only
     * when needPay is true and the button exists; for example, price "9.9" shows "¥ 9.9".
     */
    public void setPayState(boolean needPay, boolean previewEnded, String price, int payType, String payTag) {
        this.needPay = needPay;
        this.previewEnded = previewEnded;
        this.price = price;
        this.payType = payType;
        this.payTag = payTag;
        if (needPay) {
            if (payButton != null) {
                payButton.setText("¥ " + price);
            }
        }
    }

    /**
     * Ends the paid preview. Setting previewEnded to true stops the progress check from firing
     * again. The layer is then hidden, the lock cleared and the UI reset before the start button
     * is clicked.
     */
    public void dismissPayLayer() {
        needPay = false;
        previewEnded = true;
        payLayout.setVisibility(GONE);
        payLocked = false;
        changeUiToNormal();
        //执行开始播放
        getStartButton().performClick();
    }

    /**
     * Prefixes the URL with the enum constant's name, so the same URL under two media types gets
     * distinct tags.
     */
    public void setPlayTagByType(MediaType2 playTagType, String url) {
        super.setPlayTag(playTagType.name() + url);
    }

    public void showTitleWidgets() {
        progressBar.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.VISIBLE);
        totalTimeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFocusLoss() {
        // Only a playing video is paused. onFocusGain resumes only a pause made here.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
            pausedByFocusLoss = true;
        }
    }

    @Override
    public void onFocusGain() {
        // A pay-locked player stays paused even when focus loss paused it. The flag is cleared in
        // every case, so a later focus gain cannot resume an older pause.
        if (pausedByFocusLoss && !payLocked) {
            onVideoResume();
        }
        pausedByFocusLoss = false;
    }

    /**
     * Resetting userTouched here means the next playback hides the controls again until the user
     * touches the view.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        userTouched = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Applies the base visibility first, then hides the bottom bar and start button again,
        // unless the user has touched the view since the last normal state.
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Log.e("vvvvvv", "changeUiToPrepareingClear");
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        Debuger.printfLog("Sample changeUiToPreparingShow");
        // On prepare, the controls are hidden whatever the value of userTouched.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Log.e("vvvvvv", "changeUiToPreparingShow");
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Each call gives the shared manager singleton the application context before returning
        // it, so the manager has a context whenever this player uses it.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_vertical;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getTvTotalTime() {
        return totalTimeText;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        progressBar = findViewById(R.id.progress);
        fullscreenButton = findViewById(R.id.fullscreen);
        audioThumbLayout = findViewById(R.id.audio_thumb);
        audioThumbImage = findViewById(R.id.audio_thumbImage);
        payLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.video_pay_btn);
        totalTimeText = findViewById(R.id.tv_total_time);
        netErrorLayout = findViewById(R.id.rl_net_error);
        netStateText = findViewById(R.id.tv_net_state);
        // The top container starts hidden. setTitle makes it visible.
        setViewShowState(mTopContainer, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.video_play_normal);
        }

        // The thumbnail layer is shown only before playback or after an error. The value -1 is
        // tested together with the idle and error states.
        if(mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        bindProgressListener();
        // Registers this player as the network callback listener. onDetachedFromWindow resets the
        // monitor.
        NetworkMonitor.getInstance(mContext).getNetworkCallback()
                .setListener(this);
        // Consume clicks on the network error overlay
        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In fullscreen with the screen locked, a tap only shows the lock button and does not
        // count as a user touch. Otherwise the tap sets userTouched, so the playing UI keeps its
        // controls visible.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userTouched = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPrepared() {
        // Only a player that is still preparing goes further. With mStartAfterPrepared false, the
        // player ends up paused. Otherwise it starts playback, runs the progress timer and applies
        // the automatic full-size check.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }

        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
        } else {
            startAfterPrepared();
            // A prepare that arrives outside the PREPAREING state is ignored above.
            startProgressTimer();
            checkAutoFullSizeWhenFull();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Direct setVisibility is used here because setViewShowState ignores any request to hide
        // mThumbImageViewLayout. The cover is hidden once a surface exists.
        if (mThumbImageViewLayout != null &&
                mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // On the surface container, the pay lock consumes every event before the callback or the
        // base gesture handling sees it. Events from other views go straight to the base handler.
        if (id == com.solmelio.gansu.core.R.id.surface_container) {
            if (payLocked) {
                return true;
            }
            if (touchCallBack != null) {
                touchCallBack.onTouchEvent(event);
            }
            return super.onTouch(v, event);
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On return from fullscreen, gsyVideoPlayer is the fullscreen instance. Its pay fields and
        // pay layer visibility are copied back, setPayState refreshes the button text, and the
        // listener is bound again.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        PdmiVerticalVideoPlayer sampleCoverVideo = (PdmiVerticalVideoPlayer) gsyVideoPlayer;
        if (gsyVideoPlayer != null) {
            needPay = sampleCoverVideo.needPay;
            previewEnded = sampleCoverVideo.previewEnded;
            price = sampleCoverVideo.price;
            payLocked = sampleCoverVideo.payLocked;
            payType = sampleCoverVideo.payType;
            payTag = sampleCoverVideo.payTag;
            payLayout.setVisibility(sampleCoverVideo.payLayout.getVisibility());
            setPayState(needPay, previewEnded, price, payType, payTag);
            bindProgressListener();
        }
    }

    public void setLive(boolean b) {
        this.live = b;
    }

    public void setPlayerImage(String playerImage) {
        ImageLoader2
                .loadImage(0, getContext(), audioThumbImage, playerImage);
        audioThumbLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Hides the total-time label while preparing and at the start of buffering. No case here
        // shows it again.
        switch (state) {
            case CURRENT_STATE_PREPAREING: {
                totalTimeText.setVisibility(View.INVISIBLE);
                break;
            }
            case CURRENT_STATE_PLAYING_BUFFERING_START: {
                totalTimeText.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    public void setTitle(String title) {
        // Makes the top container visible. The title is rendered as HTML only when it contains
        // that red font tag; any other title, including null or empty, is set as plain text.
        mTopContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title) && title.contains("<font color='red'>")) {
            mTitleTextView.setText(Html.fromHtml(title));
        } else {
            mTitleTextView.setText(title);
        }
    }

    public void setTouchCallBack(TouchCallBack longTouchListener) {
        this.touchCallBack = longTouchListener;
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    public void setVideoProgressListener(LayoutListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any attempt to hide mThumbImageViewLayout through this method is ignored.
        // onSurfaceUpdated hides the cover directly instead.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void setmCoverImage(ImageView mCoverImage) {
        this.coverImage = mCoverImage;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // After the base start, hides the bottom bar and the start button and shows the thin
        // bottom progress bar.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
            boolean statusBar) {
        try {
            // Copies the cover, pay fields, pay layer visibility and progress listener to the
            // fullscreen instance. Live streams get their progress and time views hidden. Any
            // exception, including a failed cast, makes the method return null.
            PdmiVerticalVideoPlayer sampleCoverVideo = (PdmiVerticalVideoPlayer) super
                    .startWindowFullscreen(context, actionBar, statusBar);
            sampleCoverVideo.loadThumb(videoUrl, position);
            sampleCoverVideo.needPay = needPay;
            sampleCoverVideo.previewEnded = previewEnded;
            sampleCoverVideo.payLocked = payLocked;
            sampleCoverVideo.payType = payType;
            sampleCoverVideo.payTag = payTag;
            sampleCoverVideo.price = price;
            sampleCoverVideo.payLayout.setVisibility(payLayout.getVisibility());
            sampleCoverVideo.setPayState(needPay, previewEnded, price, payType, payTag);
            sampleCoverVideo.bindProgressListener();
            if (live) {
                sampleCoverVideo.getProgress().setVisibility(View.INVISIBLE);
                sampleCoverVideo.getCurrent().setVisibility(View.INVISIBLE);
                sampleCoverVideo.getTotal().setVisibility(View.INVISIBLE);
            } else {
                sampleCoverVideo.getProgress().setVisibility(View.VISIBLE);
                sampleCoverVideo.getCurrent().setVisibility(View.VISIBLE);
                sampleCoverVideo.getTotal().setVisibility(View.VISIBLE);
            }
            return sampleCoverVideo;
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public void updateStartImage() {
        // An ENPlayView button shows the same pause animation for the error state and for every
        // other state except playing. An ImageView button gets a separate error image.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small window shows no start button, and that instance's mStartButton field is set to
        // null.
        PdmiVerticalVideoPlayer smallPlayer = (PdmiVerticalVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        smallPlayer.mStartButton.setVisibility(GONE);
        smallPlayer.mStartButton = null;
        return smallPlayer;
    }

    /**
     * onTouchEvent receives each surface touch while the player is not pay-locked. onTouchDown is
     * also called when the pay layer appears.
     */
    public interface TouchCallBack {
        void onTouchEvent(MotionEvent event);

        void onTouchDown();
    }

}

/*
 * Video player view built on a GSYVideoPlayer-based player that adds a pay lock, an audio-only
 * cover mode, a replay overlay after completion, a scaled watermark, small-window, TV cast and
 * mute icons, and audio-focus pausing. init binds the layout's views and click listeners. Each
 * changeUiTo* override runs the base version first, then adjusts the extra icons; keepUiVisible
 * decides whether bottom controls stay shown. setViewShowState filters every visibility change
 * through the thumbnail and hideBottomProgress rules. Playback state and the mute flag live in the
 * shared PdmiVideoManager singleton. Entering fullscreen copies this instance's fields into the
 * new fullscreen player, and resolveNormalVideoShow copies them back on return.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.NavigationBarUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.player.LayoutListener;
import com.solmelio.gansu.core.player.PositionListener;
import com.solmelio.gansu.core.utils.ConfigUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NetworkMonitor;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.DetailVerticalPlayStateEvent;
import com.solmelio.gansu.dao.model.response.live.WidgetCfgDTO;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import moe.codeest.enviews.ENPlayView;

/**
 * 视频播放界面
 */
public class PdmiVideoPlayer extends BasePdmiVideoPlayer implements PositionListener, AudioFocusManager.FocusCallback {

    protected int pendingWindowMode;
    ImageView coverImage;
    int position;
    String coverUrl;
    /**
     * Set to true by a user tap or a seek-bar drag and reset by changeUiToNormal; while true, the
     * playing and buffering show states leave the bottom controls and start button visible instead
     * of hiding them.
     */
    protected boolean keepUiVisible;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private LinearLayout bottomLayout;
    private SeekBar progressBar;
    private ImageView loopButton;
    private ImageView fullscreenButton;
    private RelativeLayout audioThumbLayout;
    private ImageView audioThumbImage;
    private TextView lineView;
    private FrameLayout payLayout;
    private TextView payButton;
    private TextView titleTextView;
    private RelativeLayout surfaceContainer;
    private TextView tvTotalTime;
    private RelativeLayout netErrorLayout;
    private TextView netStateText;
    private ImageView shareButton;
    private RelativeLayout errorBgLayout;
    private TextView errorButton;
    private ImageView smallShowIcon;
    private boolean showSmall;
    private ImageView tvCastIcon;
    private boolean showTvCast;
    private ImageView voiceIcon;
    private ImageView fullscreenIcon;
    private LayoutListener videoProgressListener;
    /**
     * Pay and touch state; startWindowFullscreen and resolveNormalVideoShow copy these flags
     * between the inline player and the fullscreen player. touchLocked makes onTouch swallow
     * touches on the surface container.
     */
    private boolean payLocked;
    private boolean payPassed;
    private boolean touchLocked;
    private String payChecked;
    private FrameLayout loopLayout;
    private boolean showLoop;
    private ReturnNormalListener returnNormalListener;

    private VodProgramBean vodProgramBean;
    private RelativeLayout baseVideoLayout;
    private boolean vodVertical;
    private boolean live;
    private int contentType;
    private String contentId;
    private String watermarkUrl;
    private String watermarkConfig;
    /**
     * When true, setViewShowState forces the bottom progress bar, bottom container and start
     * button to GONE whatever visibility is requested.
     */
    private boolean hideBottomProgress;
    private boolean detailVerticalPlay = false;
    private FullscreenListener fullscreenListener;
    private ImageView watermarkImage;
    private boolean audio;
    private boolean playDisabled = false;
    /**
     * Set only when onFocusLoss actually paused playback, so onFocusGain never resumes a video the
     * user paused.
     */
    private boolean pausedByFocusLoss;

    public PdmiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiVideoPlayer(Context context) {
        super(context);
    }

    public PdmiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BitmapFactory.Options newDecodeOptions(int size) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = size;
        return options;
    }

    /**
     * Flips the shared mute flag and sets the icon to the new state: an unmuted player becomes
     * muted and shows ic_voice_mute, and the reverse.
     */
    public void toggleVoice(ImageView ivVoice) {
        if (PdmiVideoManager.getInstance().isNeedMute()) {
            ivVoice.setImageResource(R.drawable.ic_voice_normal);
            PdmiVideoManager.getInstance().setNeedMute(false);
        } else {
            ivVoice.setImageResource(R.drawable.ic_voice_mute);
            PdmiVideoManager.getInstance().setNeedMute(true);
        }
    }

    /**
     * 将外部的参数赋值到新的播放器，直接返回新的播放器
     *
     * @return
     */
    public PdmiVideoPlayer createClone() {
        // cloneParams copies from its first argument to its second, so here this player is the
        // source and the new player is the target.
        PdmiVideoPlayer sampleCoverVideo = new PdmiVideoPlayer(getContext());
        cloneParams(this, sampleCoverVideo);
        return sampleCoverVideo;
    }

    public void copyParamsFrom(PdmiVideoPlayer player) {
        if (player != null) {
            // The opposite direction to createClone: the given player is the source and this one
            // is the target; a null player leaves this unchanged.
            cloneParams(player, this);
        }
    }

    /**
     * 隐藏全屏按钮
     */
    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏进度条与时间，标题背景透明
     */
    public void hideTitleAndControls() {
        progressBar.setVisibility(INVISIBLE);
        currentTimeText.setVisibility(INVISIBLE);
        totalTimeText.setVisibility(INVISIBLE);
        lineView.setVisibility(INVISIBLE);
        // Alpha 00 makes the title background fully transparent.
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isDetailVerticalPlay() {
        return detailVerticalPlay;
    }

    public boolean isHideBottomProgress() {
        return hideBottomProgress;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isPlayDisabled() {
        return playDisabled;
    }

    public boolean isVodVertical() {
        return vodVertical;
    }

    public boolean isShowLoop() {
        return showLoop;
    }

    public boolean isShowSmall() {
        return showSmall;
    }

    public void loadCover(String url, int position) {
        // coverUrl and position are kept so that startWindowFullscreen can load the same cover
        // into the fullscreen copy.
        coverUrl = url;
        this.position = position;
        ImageLoader2.loadImage(0, getContext(), coverImage, url);
    }

    public void loadRoundCover(String url, int position) {
        coverUrl = url;
        this.position = position;
        // The first argument of loadImage picks the loading mode: 2 when the application has round
        // images enabled, otherwise 0, which is the same mode loadCover uses.
        if (BaseApplication.instance().isRoundImg()) {
            ImageLoader2.loadImage(2, getContext(), coverImage, url);
        } else {
            ImageLoader2.loadImage(0, getContext(), coverImage, url);
        }
    }

    public void loadBlurCover(String url, int position) {
        coverUrl = url;
        this.position = position;

        ImageLoader2.loadImage(5, getContext(), coverImage, url);
    }

    public long getCurrentPlayPosition() {
        // Refreshes mCurrentPosition from the manager before the base method reads it, so the
        // value returned is the one the manager reports now.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    public void registerLastListener() {
        getGSYVideoManager().setLastListener(this);
    }

    @Override
    public void onFocusLoss() {
        // Focus loss only pauses active playback. Focus gain resumes only what focus loss paused.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
            pausedByFocusLoss = true;
        }
    }

    public void unlockAndPlay() {
        // Clears both the pay lock and the touch lock and hides the pay layout. changeUiToNormal
        // also resets keepUiVisible. The start-button click then runs the normal start path rather
        // than starting playback directly.
        payLocked = false;
        payPassed = true;
        payLayout.setVisibility(GONE);
        touchLocked = false;
        changeUiToNormal();
        //直接播放
        getStartButton().performClick();
    }

    @Override
    public void onFocusGain() {
        if (pausedByFocusLoss) {
            pausedByFocusLoss = false;
            onVideoResume();
        }
    }

    public void setPlayTagWithType(MediaType2 type, String tag) {
        // The type name goes before the tag, so the same tag under two different types gives two
        // distinct play tags.
        super.setPlayTag(type.name() + tag);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(smallShowIcon, GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to normal ends any user-requested visibility, so the next playing state hides
        // the controls again.
        keepUiVisible = false;
        setViewShowState(smallShowIcon, INVISIBLE);
        setViewShowState(tvCastIcon, INVISIBLE);
    }

    /**
     * 暂停状态
     */
    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(smallShowIcon, GONE);
        setViewShowState(tvCastIcon, GONE);
    }

    /**
     * 缓冲情况下
     */
    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(smallShowIcon, GONE);
    }

    /**
     * 缓冲中
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // The small-window and cast icons appear only when they are enabled. If the user has not
        // asked for the UI, the bottom controls, start button and small-window icon are then
        // hidden again.
        if (showSmall) {
            setViewShowState(smallShowIcon, VISIBLE);
        }
        if (showTvCast) {
            setViewShowState(tvCastIcon, VISIBLE);
        }
        if (!keepUiVisible) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            //设置小窗口播放按钮状态
            setViewShowState(smallShowIcon, INVISIBLE);
        }
    }

    /**
     * 播放中状态
     */
    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(smallShowIcon, GONE);

    }

    /**
     * 播放中
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (showSmall) {
            setViewShowState(smallShowIcon, VISIBLE);
        }
        if (showTvCast) {
            setViewShowState(tvCastIcon, VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Without a user tap the controls are hidden right after the base shows them. Here the
        // small-window icon becomes GONE, whereas the buffering state makes it INVISIBLE.
        if (!keepUiVisible) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(smallShowIcon, GONE);
        }
        // Audio content has no picture, so the cover layout stays over the surface during
        // playback.
        if (audio) {
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    /**
     * 准备中状态
     */
    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(smallShowIcon, GONE);
        setViewShowState(tvCastIcon, GONE);
    }

    /**
     * 准备中
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(smallShowIcon, INVISIBLE);
        setViewShowState(tvCastIcon, INVISIBLE);

    }

    private void resetLayoutState() {
    }

    public void setVodInfo(boolean vodVertical, VodProgramBean vodProgramBean) {
        this.vodVertical = vodVertical;
        this.vodProgramBean = vodProgramBean;
    }

    /**
     * 播放按钮居中显示
     */
    public void centerStartButton() {
        // A 45dp square centred in its RelativeLayout parent; init first moves the start button
        // into baseVideoLayout when this is used.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(45f), DensityUtils.dpToPx(45f));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mStartButton.setLayoutParams(layoutParams);
    }

    /**
     * 标题跑马灯显示
     */
    public void startTitleMarquee() {
        if (titleTextView.getVisibility() == VISIBLE) {
            //获取焦点
            titleTextView.setFocusable(true);
            // A marquee only scrolls on a single-line, focusable, selected TextView; a repeat
            // limit of -1 scrolls without end.
            titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleTextView.setSingleLine(true);
            titleTextView.setHorizontallyScrolling(true);
            titleTextView.setMarqueeRepeatLimit(-1);
            titleTextView.setSelected(true);
        }
    }

    public void hideLoopLayout() {
        // Clearing showLoop stops onAutoCompletion from showing the replay overlay later.
        showLoop = false;
        loopLayout.setVisibility(GONE);
        loopButton.setVisibility(GONE);
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The singleton is given the application context on every call, so any caller gets a
        // manager that has a context without it holding an Activity.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    public ImageView getIvFull() {
        return fullscreenIcon;
    }

    public ImageView getIvTVCast() {
        return tvCastIcon;
    }

    public ImageView getIvVoice() {
        return voiceIcon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public TextView getLine() {
        return lineView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public ImageView getShareImg() {
        return shareButton;
    }

    public RelativeLayout getSurface_container() {
        return surfaceContainer;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public ImageView getmIvShowSmall() {
        return smallShowIcon;
    }

    public void showWatermark(String config, String url, int exactWidth) {
        // An empty or null url only clears the image and returns; watermarkUrl and watermarkConfig
        // keep their previous values, so a later fullscreen copy still uses them.
        if (TextUtils.isEmpty(url)) {
            watermarkImage.setImageDrawable(null);
            return;
        }

        // The config JSON gives a reference frame (ratio width and height) plus the logo size,
        // offsets and rotation inside that frame; all of these are scaled to the real view size.
        WidgetCfgDTO cfgDTO = new Gson().fromJson(config, WidgetCfgDTO.class);
        watermarkUrl = url;
        watermarkConfig = config;

        float rw = cfgDTO.getRatioWidth();
        float rh = cfgDTO.getRatioHeight();
        float lw = cfgDTO.getLogoWidth();
        float lh = cfgDTO.getLogoHeight();
        float top = cfgDTO.getTop();
        float left = cfgDTO.getLeft();
        int screenWidth = DensityUtils.getScreenWidth(getActivityContext());
        ImageLoader2.loadImageInternal(1, getContext(), watermarkImage, url, 3f, null, R.drawable.trans_bg, R.drawable.trans_bg, null);
        watermarkImage.setScaleType(ImageView.ScaleType.FIT_XY);
        watermarkImage.setRotation(cfgDTO.getRotate());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inline case, traced: exactWidth 1080 and rw 1920 give scale 0.5625. left 100, top 50, lw
        // 200 and lh 80 then give margins 56,28 and a size of 112x45 pixels.
        float scale = exactWidth / rw;
        // startWindowFullscreen passes the screen width and so takes this branch. Here the scale
        // follows the screen height, and ws centres the frame horizontally. Example: width 2200,
        // nav bar 140, height 1080, rw 1920, rh 1080 give scale 1, ws (2200+140-1920)/2 = 210, and
        // a left margin of 100+210 = 310.
        if (exactWidth == screenWidth) {
            int navBarHeight = NavigationBarUtils.getNavigationBarHeightCompat(getActivityContext());
            scale = DensityUtils.getScreenHeight(getActivityContext()) / rh;
            float ws = (screenWidth + navBarHeight - rw * scale) / 2f;
            layoutParams.setMargins((int) (left * scale + ws), (int) (top * scale), 0, 0);
        } else {
            layoutParams.setMargins((int) (left * scale), (int) (top * scale), 0, 0);
        }
        layoutParams.width = (int) (lw * scale);
        layoutParams.height = (int) (lh * scale);

        watermarkImage.setLayoutParams(layoutParams);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(smallShowIcon, GONE);
        setViewShowState(tvCastIcon, GONE);
    }

    public void showFullscreenButton() {
        fullscreenButton.setVisibility(VISIBLE);
    }

    @Override
    protected void init(Context context) {
        // The base init inflates getLayoutId, so all the findViewById lookups below depend on
        // video_layout_cover containing these ids.
        super.init(context);
        // 播放按钮添加及初始化
        coverImage = findViewById(R.id.thumbImage); //播放器封面
        bottomLayout = findViewById(R.id.bom_layout);
        baseVideoLayout = findViewById(R.id.base_video_layout);
        // 修改进度条
        currentTimeText = findViewById(R.id.current); //当前播放时长
        totalTimeText = findViewById(R.id.total); //视频总时长
        progressBar = findViewById(R.id.progress); //播放进度条
        fullscreenButton = findViewById(R.id.fullscreen); //全屏按钮
        // 音频播放图片
        audioThumbLayout = findViewById(R.id.audio_thumb);
        audioThumbImage = findViewById(R.id.audio_thumbImage);
        // 直播进度切割线
        lineView = findViewById(R.id.line);

        payLayout = findViewById(R.id.pay_layout);
        watermarkImage = findViewById(R.id.img_wt_icon);
        payButton = findViewById(R.id.video_pay_btn);

        titleTextView = findViewById(R.id.title); //未全屏的标题
        surfaceContainer = findViewById(R.id.surface_container);
        tvTotalTime = findViewById(R.id.tv_total_time);

        netErrorLayout = findViewById(R.id.rl_net_error);
        netStateText = findViewById(R.id.tv_net_state);
        shareButton = findViewById(R.id.share_bth);

        errorBgLayout = findViewById(R.id.rl_error_bg);
        errorButton = findViewById(R.id.tv_error_btn);

        smallShowIcon = findViewById(R.id.icon_show_small);

        tvCastIcon = findViewById(R.id.iv_tv_cast);
        voiceIcon = findViewById(R.id.iv_voice);
        fullscreenIcon = findViewById(R.id.iv_full);

        // The top container starts hidden; setTitle makes it visible again.
        setViewShowState(mTopContainer, INVISIBLE);

        loopButton = findViewById(R.id.video_loop);
        loopLayout = findViewById(R.id.loop_layout);

        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.video_play_normal);
        }
        // When the theme's play-button position is 1, the start button moves from the bottom bar
        // into the base layout and is centred.
        if (1 == AppThemeInstance.getInstance().getPlayBtPosition()) {
            if (bottomLayout != null) {
                bottomLayout.removeView(mStartButton);
                baseVideoLayout.addView(mStartButton);
            }
            centerStartButton();
        }

        // The cover shows when the state is unset (-1), normal or error, which covers a freshly
        // built player before any frame exists.
        if (null != mThumbImageViewLayout && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
        resetLayoutState();

        payButton.setOnClickListener(v -> {
            //付费点击事件
        });
        //设置网络监听回调
        NetworkMonitor.getInstance(mContext).getNetworkCallback().setListener(this);
        netErrorLayout.setOnClickListener(v -> {
        });
        // For audio content the cover covers the surface, so a tap on it must toggle the controls
        // that a surface tap would toggle.
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (audio) {
                onClickUiToggle(null);
            }
        });
        coverImage.setOnClickListener(v -> {
            // A double tap on the cover plays or pauses through touchDoubleUp; a single tap
            // toggles the controls only for audio.
            if (ClickUtils.isDoubleClick()) {
                touchDoubleUp(null);
            } else if (audio) {
                onClickUiToggle(null);
            }
        });
        loopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts playback and removes the replay overlay, and shows the watermark again
                // after onAutoCompletion hid it.
                startPlayLogic();
                loopLayout.setVisibility(GONE);
                loopButton.setVisibility(GONE);
                watermarkImage.setVisibility(VISIBLE);

            }
        });
        if (tvCastIcon != null) {
            tvCastIcon.setOnClickListener(v -> {
                // Casting is handed the original url and the current position, so the TV can
                // continue from where the player is.
                NavigationUtils.openLeCastDevice(mOriginUrl, getGSYVideoManager().getCurrentPosition());
            });
        }
    }

    @Override
    protected boolean isLockLandByAutoFullSize() {
        // With auto full size the landscape lock follows the video's shape (only non-vertical
        // videos lock landscape); otherwise mLockLand decides.
        boolean lock = mLockLand;
        if (isAutoFullWithSize()) {
            lock = !isVerticalVideo();
        }
        return lock;
    }

    public void showBottomControls() {
        progressBar.setVisibility(VISIBLE);
        currentTimeText.setVisibility(VISIBLE);
        totalTimeText.setVisibility(VISIBLE);
        lineView.setVisibility(VISIBLE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // With looping enabled, completion shows the replay overlay, hides the watermark and hides
        // all other widgets. The loop button's click undoes this.
        if (showLoop) {
            loopLayout.setVisibility(VISIBLE);
            loopButton.setVisibility(VISIBLE);
            watermarkImage.setVisibility(INVISIBLE);
            hideAllWidget();
        }
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // In detail vertical play, leaving fullscreen posts a DetailVerticalPlayStateEvent with
        // value 2 on the default EventBus.
        if (detailVerticalPlay) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 触摸显示UI事件
     */
    @Override
    protected void onClickUiToggle(MotionEvent event) {
        // When fullscreen and the screen is locked, a tap only shows the lock icon and the
        // controls are not toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before the base toggle so the show states it triggers keep the controls up; the
        // marquee is then restarted as in startTitleMarquee.
        keepUiVisible = true;
        super.onClickUiToggle(event);
        if (titleTextView.getVisibility() == VISIBLE) {
            //获取焦点
            titleTextView.setFocusable(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleTextView.setSingleLine(true);
            titleTextView.setHorizontallyScrolling(true);
            titleTextView.setMarqueeRepeatLimit(-1);
            titleTextView.setSelected(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the network monitor before the view is torn down, matching the listener
        // registration in init.
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPositionChanged(int position) {
    }

    /**
     * 开始拖动进度条
     *
     * @param seekBar SeekBar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the controls visible while the user drags the seek bar.
        keepUiVisible = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Audio keeps its cover over the surface. For video, the cover is hidden once the surface
        // has content. The call is direct because setViewShowState ignores requests to hide the
        // thumbnail layout.
        if (audio) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        } else {
            if (null != mThumbImageViewLayout && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                Debuger.printfLog("Sample onSurfaceUpdated");
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            // A touch lock swallows touches only on the surface container; touches on any other
            // view still reach the base handler.
            if (touchLocked) {
                return true;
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
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // gsyVideoPlayer is the fullscreen player being left; its pay, touch, content and network
        // state is copied back so changes made in fullscreen persist inline.
        PdmiVideoPlayer sampleCoverVideo = (PdmiVideoPlayer) gsyVideoPlayer;
        if (sampleCoverVideo != null) {
            payLocked = sampleCoverVideo.payLocked;
            payPassed = sampleCoverVideo.payPassed;
            payChecked = sampleCoverVideo.payChecked;
            touchLocked = sampleCoverVideo.touchLocked;
            contentType = sampleCoverVideo.contentType;
            contentId = sampleCoverVideo.contentId;
            payLayout.setVisibility(sampleCoverVideo.payLayout.getVisibility());
            netStatusView = sampleCoverVideo.netStatusView;
            currentNetType = sampleCoverVideo.currentNetType;
            detailed = sampleCoverVideo.detailed;
            resetLayoutState();
            if (hideBottomProgress) {
                // The mute flag may have been toggled in fullscreen, so the inline voice icon is
                // redrawn from the shared flag.
                voiceIcon.setImageResource(PdmiVideoManager.getInstance().isNeedMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
            }
        }
        // The listener is notified even when the fullscreen player was null.
        if (null != returnNormalListener) {
            returnNormalListener.onReturnNormal();
        }
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDetailVerticalVideoPlay(boolean verticalVideoPlay) {
        detailVerticalPlay = verticalVideoPlay;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    public void setHideBottomProgress(boolean hideBottomProgress) {
        this.hideBottomProgress = hideBottomProgress;
    }

    public void setLine(TextView line) {
        this.lineView = line;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setPlay(boolean playDisabled) {
        this.playDisabled = playDisabled;
    }

    public void setPlayerImage(String imgUrl) {
        ImageLoader2.loadImage(0, getContext(), audioThumbImage, imgUrl);
        audioThumbLayout.setVisibility(View.VISIBLE);
    }

    public void setReturnNormalListener(ReturnNormalListener returnNormalListener) {
        this.returnNormalListener = returnNormalListener;
    }

    public void setShowLoop(boolean showLoop) {
        this.showLoop = showLoop;
    }

    public void setShowSmall(boolean showSmall) {
        // When the small window is disabled in config, the request is ignored and showSmall keeps
        // its previous value (false by default).
        if (ConfigUtils.isSmallWindowEnabled()) {
            this.showSmall = showSmall;
        }
    }

    public void setShowTVCast(boolean showTvCast) {
        this.showTvCast = showTvCast;
    }

    @Override
    protected void setStateAndUi(int state) {
        // Runs after the base state change, so these views override whatever the base set for the
        // same state.
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_PREPAREING://准备中
                // Starting to prepare hides any visible float window, the total-time label and a
                // previous error background.
                if (FloatWindowUtils.isFloatShowing()) {
                    FloatWindowUtils.setFloatVisible(false);
                }
                tvTotalTime.setVisibility(INVISIBLE);
                errorBgLayout.setVisibility(GONE);
                // Detail vertical play enters fullscreen automatically as soon as preparation
                // starts.
                if (detailVerticalPlay) {
                    startWindowFullscreen(getContext(), false, true);
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                tvTotalTime.setVisibility(INVISIBLE);
                break;
            case CURRENT_STATE_ERROR://播放错误
                errorBgLayout.setVisibility(VISIBLE);
                break;
            default:
        }
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchUrl(String url) {
        // mOriginUrl is updated too because the TV cast click sends mOriginUrl.
        mUrl = url;
        mOriginUrl = mUrl;
    }

    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            // Only titles that contain this exact red font tag are parsed as HTML; any other text,
            // and empty or null titles, are set as they are.
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
    }

    public void setTitleMax2Line(String title) {
        mTopContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
        // Same as setTitle, with the title limited to two lines.
        mTitleTextView.setMaxLines(2);
    }

    public void setTouch(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    public void setUnPlay(boolean playDisabled) {
        this.playDisabled = playDisabled;
        // Unlike setPlay, which only records the flag, this also disables or re-enables the start
        // button. Either flag makes touchDoubleUp do nothing.
        if (playDisabled) {
            getStartButton().setEnabled(false);
            getStartButton().setClickable(false);
        } else {
            getStartButton().setEnabled(true);
            getStartButton().setClickable(true);
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    public void setVideoProgressListener(LayoutListener videoProgressListener) {
        this.videoProgressListener = videoProgressListener;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        // The thumbnail layout can only be made visible through this method; requests to hide it
        // are dropped, so it is hidden only by direct calls such as the one in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
        //底部的进度条
        if (R.id.bottom_progressbar == view.getId()) {
            mBottomProgressBar.setVisibility(hideBottomProgress ? GONE : visibility);
        } else if (mBottomContainer.getId() == view.getId()) {
            mBottomContainer.setVisibility(hideBottomProgress ? GONE : visibility);
        } else if (R.id.start == view.getId()) {
            getStartButton().setVisibility(hideBottomProgress ? GONE : visibility);
        }
    }

    public void setVoiceVisibility(boolean visible) {
        voiceIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setmCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public void setmIvShowSmall(ImageView mIvShowSmall) {
        this.smallShowIcon = mIvShowSmall;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy loses its start button: the button is hidden and the field set to
        // null. setViewShowState's null check and updateStartImage's instanceof checks then skip
        // it.
        PdmiVideoPlayer sampleCoverVideo = (PdmiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(View.GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once prepared, the controls start hidden and only the bottom progress bar shows, which
        // setViewShowState still turns GONE when hideBottomProgress is set.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(smallShowIcon, GONE);
        setViewShowState(tvCastIcon, GONE);
    }

    @Override
    public void startPlayLogic() {
        // The surface container must be visible before starting, and a leftover loop button from a
        // completed run is hidden.
        getSurface_container().setVisibility(View.VISIBLE);
        if (loopButton.getVisibility() == View.VISIBLE) {
            loopButton.setVisibility(View.GONE);
        }
        super.startPlayLogic();
    }

    @Override
    protected void startPrepare() {
        super.startPrepare();
        // Each preparation clears the replay overlay so it is never shown during playback.
        loopLayout.setVisibility(GONE);
        loopButton.setVisibility(GONE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            // The base creates a new fullscreen player; the fields below are copied into it
            // because it does not share this instance's fields.
            PdmiVideoPlayer sampleCoverVideo = (PdmiVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            sampleCoverVideo.loadCover(coverUrl, position);
            sampleCoverVideo.payLocked = payLocked;
            sampleCoverVideo.payPassed = payPassed;
            sampleCoverVideo.touchLocked = touchLocked;
            sampleCoverVideo.contentType = contentType;
            sampleCoverVideo.contentId = contentId;
            sampleCoverVideo.audio = audio;
            sampleCoverVideo.showLoop = showLoop;
            sampleCoverVideo.payChecked = payChecked;
            sampleCoverVideo.payLayout.setVisibility(payLayout.getVisibility());
            sampleCoverVideo.detailed = detailed;
            sampleCoverVideo.netStatusView = netStatusView;
            sampleCoverVideo.currentNetType = currentNetType;
            if (hideBottomProgress) {
                // With hideBottomProgress the fullscreen copy shows only a shrink icon and a voice
                // icon. The shrink icon clicks the fullscreen button, and the voice icon flips the
                // shared mute flag.
                sampleCoverVideo.findViewById(R.id.v_replace).setVisibility(INVISIBLE);
                sampleCoverVideo.fullscreenIcon = sampleCoverVideo.findViewById(R.id.iv_full);
                sampleCoverVideo.voiceIcon = sampleCoverVideo.findViewById(R.id.iv_voice);
                sampleCoverVideo.getProgress().setVisibility(INVISIBLE);
                sampleCoverVideo.getCurrent().setVisibility(INVISIBLE);
                sampleCoverVideo.getTotal().setVisibility(INVISIBLE);
                sampleCoverVideo.mBottomProgressBar.setVisibility(View.GONE);
                sampleCoverVideo.mBottomContainer.setVisibility(View.GONE);
                sampleCoverVideo.fullscreenIcon.setImageResource(R.drawable.video_shrink);
                sampleCoverVideo.setHideBottomProgress(hideBottomProgress);
                sampleCoverVideo.fullscreenIcon.setOnClickListener(view -> sampleCoverVideo.getFullscreenButton().performClick());
                sampleCoverVideo.fullscreenIcon.setVisibility(VISIBLE);
                sampleCoverVideo.voiceIcon.setVisibility(VISIBLE);
                sampleCoverVideo.voiceIcon.setImageResource(PdmiVideoManager.getInstance().isNeedMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                sampleCoverVideo.voiceIcon.setOnClickListener(view -> toggleVoice(sampleCoverVideo.voiceIcon));
            } else {
                // Live content hides the progress bar, times and divider line; on-demand content
                // shows them.
                if (live) {
                    sampleCoverVideo.getProgress().setVisibility(INVISIBLE);
                    sampleCoverVideo.getCurrent().setVisibility(INVISIBLE);
                    sampleCoverVideo.getTotal().setVisibility(INVISIBLE);
                    sampleCoverVideo.getLine().setVisibility(INVISIBLE);
                } else {
                    sampleCoverVideo.getProgress().setVisibility(VISIBLE);
                    sampleCoverVideo.getCurrent().setVisibility(VISIBLE);
                    sampleCoverVideo.getTotal().setVisibility(VISIBLE);
                    sampleCoverVideo.getLine().setVisibility(VISIBLE);
                }
            }
            //在全屏播放页 显示水印
            int exactWidth = DensityUtils.getScreenWidth(getActivityContext());
            DensityUtils.getScreenHeight(getActivityContext());
            sampleCoverVideo.showWatermark(watermarkConfig, watermarkUrl, exactWidth);
            return sampleCoverVideo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        if (playDisabled) {
            return;
        }
        // While playing, a double tap clicks start to pause. Otherwise it either shows the network
        // confirmation dialog first or clicks start to play.
        if (getGSYVideoManager().isPlaying()) {
            getStartButton().performClick();
        } else {
            if (isShowNetConfirm()) {
                showWifiDialog();
            } else {
                getStartButton().performClick();
            }
        }
    }

    /**
     * 根据播放状态更新开始按钮图标
     */
    @Override
    public void updateStartImage() {
        // The ENPlayView animates over 500 ms and plays only in the playing state; an ImageView
        // instead shows one of three drawables: stop while playing, the error selector on error,
        // and play otherwise.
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

    /** Shows the controls that match the current state again, e.g. after the row was dimmed. */
    public void refreshPlayerState() {
        resolveUIState(mCurrentState);
    }

    /** Puts the render view back into the surface container before a resumed start. */
    public void attachTextureView() {
        addTextureView();
    }

    public interface FullscreenListener {
        /**
         * 全屏切换监听
         */
        void onFullscreenChanged(boolean fullscreen);
    }

    /**
     * Called at the end of resolveNormalVideoShow, after state has been copied back from the
     * fullscreen player.
     */
    public interface ReturnNormalListener {
        // 切换成非全屏
        void onReturnNormal();
    }
}

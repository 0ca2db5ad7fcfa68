/*
 * A small floating-window video player built on GSYVideoPlayer's standard player, with its own
 * control bar, watermark logo and ijk playback options. init inflates the layout, binds the
 * buttons to onClick and installs process-wide player options, replacing the base initialisation.
 * The control bar shows on toggleControls and hides after a delay through a Timer whose task posts
 * back to the main thread; each button press restarts that delay. Progress updates and seeks copy
 * the playback position into CoreApplication. startPrepare completes whichever player held the
 * shared manager before taking it over, and the two completion overrides release the render
 * surface, audio focus and network listener.
 */
package com.solmelio.gansu.core.widget.media;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.model.response.live.WidgetCfgDTO;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * @des 基于GSYVideoPlayer定制
 */
public class FloatingVideo extends StandardGSYVideoPlayer implements View.OnClickListener {

    /**
     * Control bar that toggleControls shows and HideControlsTask makes invisible.
     */
    RelativeLayout rlControls;

    RelativeLayout rlTransparent;

    public ImageView ivClose;

    public ImageView ivSetting;

    public ImageView ivShowFull;

    public ImageView ivStart;

    public ImageView ivLeft;

    public ImageView ivRight;

    /**
     * Watermark image whose size, margins and rotation are set by loadLogo.
     */
    public ImageView ivWtIcon;


    /**
     * Replaced together by each scheduleHideControls and cleared by cancelTimers, so at most one
     * hide is pending.
     */
    Timer timer;
    HideControlsTask timerTask;

    protected String title;
    protected String contentId;

    protected int contentType;

    /**
     * Last currentTime value passed to setProgressAndTime; reset to 0 by init.
     */
    private long lastPosition;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    public ImageView getIvSetting() {
        return ivSetting;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Only hides the seek buttons when true; passing false leaves their visibility as it is.
     */
    public void setLive(boolean live) {
        this.live = live;
        if (live) {
            ivLeft.setVisibility(GONE);
            ivRight.setVisibility(GONE);
        }
    }

    private boolean live;

    public FloatingVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingVideo(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        lastPosition = 0;
        // getActivityContext returns the view's own context, so this normally takes the first
        // branch.
        if (getActivityContext() != null) {
            mContext = getActivityContext();
        } else {
            mContext = context;
        }
        initInflate(mContext);
        this.ivClose = (ImageView) findViewById(R.id.iv_small_close);
        this.ivSetting = (ImageView) findViewById(R.id.iv_small_setting);
        this.ivShowFull = (ImageView) findViewById(R.id.iv_small_show_full);
        this.ivStart = (ImageView) findViewById(R.id.iv_small_start);
        this.ivLeft = (ImageView) findViewById(R.id.iv_small_left);
        this.ivRight = (ImageView) findViewById(R.id.iv_small_right);
        this.rlControls = (RelativeLayout) findViewById(R.id.rl_small_control);
        this.rlTransparent = (RelativeLayout) findViewById(R.id.rl_transparent);
        this.ivWtIcon = (ImageView) findViewById(R.id.img_wt_icon);
        // The render surface is attached to this container; the completion handlers empty it
        // again.
        mTextureViewContainer = (ViewGroup) findViewById(R.id.surface_container);
        this.ivClose.setOnClickListener(this);
        this.ivSetting.setOnClickListener(this);
        this.ivShowFull.setOnClickListener(this);
        this.ivStart.setOnClickListener(this);
        this.ivLeft.setOnClickListener(this);
        this.ivRight.setOnClickListener(this);

        // In the layout editor, returns before reading display metrics, the audio service and the
        // player options.
        if (isInEditMode()) return;
        mScreenWidth = getActivityContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getActivityContext().getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager) getActivityContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Runs for every instance and resets the shared manager's options and the player factory.
        setupPlayerOptions();

    }

    /**
     * Positions in contentCfg are in a design width (ratioWidth) and are scaled to the real width:
     * ratioWidth 750 and width 375 give a factor of 0.5, so left 100 becomes a 50 px margin and a
     * logo width of 200 becomes 100 px. An empty wtIcon returns before the JSON is parsed.
     */
    public void loadLogo(String contentCfg, String wtIcon, int width) {
        if (TextUtils.isEmpty(wtIcon)) {
            return;
        }
        WidgetCfgDTO widgetCfgDTO = new com.google.gson.Gson().fromJson(contentCfg, WidgetCfgDTO.class);
        float ratioWidth = widgetCfgDTO.getRatioWidth();
        float wtWidth = widgetCfgDTO.getLogoWidth();
        float wtHeight = widgetCfgDTO.getLogoHeight();
        float top = widgetCfgDTO.getTop();
        float left = widgetCfgDTO.getLeft();
        ImageLoader2.loadImage(1, getContext(), ivWtIcon, wtIcon, 3.0F,
                null, R.drawable.trans_bg, R.drawable.trans_bg, null);
        ivWtIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        ivWtIcon.setRotation(widgetCfgDTO.getRotate());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Multiplying by 1.0 forces floating division, so the int width is not truncated.
        double widthRatio = width / (ratioWidth * 1.0);
        lp.setMargins((int) (left * widthRatio), (int) (top * widthRatio), 0, 0);
        lp.width = (int) (wtWidth * widthRatio);
        lp.height = (int) (wtHeight * widthRatio);
        ivWtIcon.setLayoutParams(lp);
    }


    /**
     * 小窗的控制栏隐藏/展示
     */
    public void toggleControls() {
        // Both GONE and the INVISIBLE set by the hide task count as not visible, so a tap after an
        // auto-hide shows the bar again and restarts the delay.
        if (rlControls.getVisibility() == VISIBLE) {
            rlControls.setVisibility(GONE);
        } else {
            rlControls.setVisibility(VISIBLE);
            scheduleHideControls();
        }
    }

    /**
     * 延时隐藏控制栏
     */
    public void scheduleHideControls() {
        // Cancels any pending hide first, so a new tap pushes the hide back by the full
        // mDismissControlTime.
        cancelTimers();
        timer = new Timer();
        timerTask = new HideControlsTask();
        timer.schedule(timerTask, mDismissControlTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_floating_video;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the task from touching the bar once the view has left its
        // window.
        cancelTimers();
    }


    @Override
    public void onAutoCompletion() {
        // Unlike onCompletion, this keeps the current listener, clears only the last listener,
        // does not reset the video size, and notifies mVideoAllCallBack when this view is still
        // the manager's listener.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;

        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    protected Context getActivityContext() {
        // Returns the plain view context, which init, the Wi-Fi dialog and HideControlsTask use.
        return getContext();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View view) {
        int i = view.getId();
        // Close dismisses the floating window, releases every video and clears the content id held
        // by CoreApplication.
        if (i == R.id.iv_small_close) {
            FloatWindowUtils.dismiss();
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            CoreApplication.instance().setContentId("");
        } else if (i == R.id.iv_small_setting) {
            // Returns silently when the overlay permission check fails; NEW_TASK lets the
            // navigation start from a context that is not an Activity.
            if (!PermissionUtils2.checkOverlayPermission(getContext())) {
                return;
            }
            ARouter.getInstance()
                    .build("/me/activity/SettingActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        } else if (i == R.id.iv_small_show_full) {
            // 打开详情
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // 获得当前运行的activity
            ActivityManager.RunningTaskInfo mRunningActivity = am.getRunningTasks(1).get(0);
            // 获得该activity的类名
            String mActivityName = mRunningActivity.topActivity.getClassName();
            // Reads the top activity of the most recent task; if its class name ends with
            // videodetailactivity, ignoring case, the audio page opens, otherwise the news item.
            if (mActivityName.toLowerCase().endsWith("videodetailactivity") ||
                    mActivityName.toLowerCase().endsWith("mediavideodetailactivity")) {
                NavigationUtils.openNewsAudio(contentId, contentType, 0, title);
            } else {
                NavigationUtils.openNewsItem(contentId, contentType, 0, title);
            }
        } else if (i == R.id.iv_small_start) {
            // 播放或者暂停
            scheduleHideControls();
            // Play and pause follow the shared manager's state, and the icon is swapped to match.
            if (getGSYVideoManager().isPlaying()) {
                getGSYVideoManager().pause();
                ivStart.setBackgroundResource(R.drawable.ic_small_video_start);
            } else {
                getGSYVideoManager().start();
                ivStart.setBackgroundResource(R.drawable.ic_small_video_stop);
            }
        } else if (i == R.id.iv_small_right) {
            scheduleHideControls();
            // 快进10s
            long pos = getGSYVideoManager().getCurrentPosition() + 10000;
            // Skips forward 10000 ms only when the target is before the duration: at 55000 of
            // 60000 the target 65000 is not, so the position stays. Playback resumes in either
            // case.
            if (pos < getGSYVideoManager().getDuration()) {
                getGSYVideoManager().seekTo(pos);
                CoreApplication.instance().setCurrentPosition(pos);
            }
            getGSYVideoManager().start();
            ivStart.setBackgroundResource(R.drawable.ic_small_video_stop);
        } else if (i == R.id.iv_small_left) {
            scheduleHideControls();
            // 快退10s
            long pos = getGSYVideoManager().getCurrentPosition();
            // Rewind clamps at zero: 25000 seeks to 15000 and 4000 seeks to 0. The new position is
            // also stored in CoreApplication.
            if (pos > 10000) {
                pos -= 10000;
                getGSYVideoManager().seekTo(pos);
                CoreApplication.instance().setCurrentPosition(pos);
            } else {
                getGSYVideoManager().seekTo(0);
                CoreApplication.instance().setCurrentPosition(0);
            }
            getGSYVideoManager().start();
            ivStart.setBackgroundResource(R.drawable.ic_small_video_stop);
        }
    }

    /**
     * Runs on the Timer's background thread; it does nothing in the normal, error and
     * auto-complete states, and otherwise posts to the main looper because views may only be
     * changed on the UI thread.
     */
    private class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_NORMAL ||
                    mCurrentState == CURRENT_STATE_ERROR ||
                    mCurrentState == CURRENT_STATE_AUTO_COMPLETE ||
                    getActivityContext() == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    rlControls.setVisibility(INVISIBLE);
                }
            });
        }
    }


    /**
     * 取消定时功能
     */
    private void cancelTimers() {
        // A cancelled Timer cannot schedule again, so both references are nulled and
        // scheduleHideControls builds fresh ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 设置播放器参数并指定播放内核
     */
    private void setupPlayerOptions() {
        // The options go into a mutable list handed to the PdmiVideoManager singleton, so they
        // apply to every player using that manager.
        List<VideoOptionModel> options = new ArrayList<>(
                Arrays.asList(
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                                "dns_cache_clear", 1),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp"),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp"),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                                "allowed_media_types", "video"),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                                "buffer_size",
                                1316),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                                "max-buffer-size",
                                1316),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                                "packet-buffering", 1),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 3),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek"),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                                "framedrop", 5),
                        new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "seek-at-start", 1)
                )
        );
        PdmiVideoManager.getInstance().setOptionModelList(options);
        // Selects the ijk kernel through a static factory setting that affects all players in the
        // process.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
    }

    @Override
    public void onCompletion() {
        // Returns to the normal state without notifying any callback; startPrepare of another
        // player calls this on the previous listener.
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;

        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        // Outside fullscreen both listeners are detached, so the shared manager no longer reports
        // to this view.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        // Zeroes the recorded video size so the next video does not reuse this one's dimensions.
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
    }

    @Override
    protected void onLossAudio() {
        try {
            // Audio focus loss pauses playback; any exception is printed and swallowed.
            onVideoPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void startPrepare() {
        // Completes the player that previously held the shared manager before this one registers,
        // so only one view listens at a time.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        // Transient focus on the music stream; the completion handlers abandon it.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mBackUpPlayingBufferState = -1;
        // Starts preparing with the URL, headers, looping, speed and cache settings, then marks
        // this view as preparing.
        getGSYVideoManager().prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache,
                mCachePath, null);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    protected boolean isShowNetConfirm() {
        // Always reports that no network confirmation is needed.
        return false;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // Each progress tick also copies the current time to CoreApplication, keeping the app-wide
        // position in step with playback.
        lastPosition = currentTime;
        CoreApplication.instance().setCurrentPosition(lastPosition);
    }

    @Override
    protected void showWifiDialog() {
        // With no network available, playback starts directly without the dialog.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        // The view may live in a floating window with no activity, so the dialog uses an overlay
        // window type; TYPE_APPLICATION_OVERLAY is required from Android O.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        } else {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        dialog.show();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Keeps the start icon in step with pauses, including those from audio focus loss.
        ivStart.setBackgroundResource(R.drawable.ic_small_video_start);
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // Shows the stop icon once playback resumes.
        ivStart.setBackgroundResource(R.drawable.ic_small_video_stop);
    }
}

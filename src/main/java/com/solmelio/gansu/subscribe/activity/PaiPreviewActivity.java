/*
 * Plays one video in a vertical player with custom play/pause icons, a seek bar and time labels.
 * initData injects videoPath and coverPath, configures and starts the player, then styles the seek
 * bar for the current theme. Player progress callbacks update the labels and the bar. While the
 * user drags the bar, the isSeeking flag stops those callbacks from moving it and lets the drag
 * seek the player instead. A shared Handler hides the overlay controls three seconds after the
 * video is prepared. The lifecycle methods pause, resume and stop playback through
 * PdmiVideoManager.
 */
package com.solmelio.gansu.subscribe.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.media.PdmiVerticalVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Field;

/**
 * 派 - 预览
 */
@Route(path = "/subscribe/PaiPreviewActivity")
public class PaiPreviewActivity extends BaseActivity {

    /**
     * The view fields are filled by PaiPreviewActivity_ViewBinding. The back button and both state
     * icons also route their clicks to onViewClicked.
     */
    @BindView(R2.id.video_view)
    PdmiVerticalVideoPlayer videoPlayer;
    @BindView(R2.id.ll_detail_comment)
    LinearLayout ll_detail_comment;
    @BindView(R2.id.iv_p_state_big)
    ImageView iv_p_state_big;
    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    @BindView(R2.id.video_seekBar)
    SeekBar video_seekBar;
    @BindView(R2.id.iv_p_state)
    ImageView videoBtn;
    @BindView(R2.id.tv_p_current_time)
    TextView currentTime;
    @BindView(R2.id.tv_p_total_time)
    TextView toalTime;

    /**
     * Both paths are filled by ARouter injection in initData and read in initVideoPlayer. That is
     * why the injection must run before the player is set up.
     */
    @Autowired(name = "videoPath")
    String videoPath;
    @Autowired(name = "coverPath")
    String coverPath;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is true, progress
     * callbacks leave the bar alone, and bar changes seek the player.
     */
    private boolean isSeeking;
    /**
     * Created on the thread that builds the activity. Its queue holds the pending hide runnable,
     * and onDestroy clears it.
     */
    Handler handler = new Handler();

    /**
     * 显示的控件在数秒后消失的runnable
     */
    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            ll_detail_comment.setVisibility(View.GONE);
            iv_p_state_big.setVisibility(View.GONE);
        }
    };

    /**
     * Takes milliseconds. Example: 3725000 ms is 3725 s, which is 1 h, 2 min (62 % 60) and 5 s,
     * giving "01:02:05". 65000 ms has no hour part and gives "01:05".
     */
    private String formatTime(long totalTime) {
        int seconds = (int) (totalTime / 1000);
        int timeSeconds = seconds % 60;
        int timeMinutes = (seconds / 60) % 60;
        int timeHours = seconds / 3600;
        if (timeHours > 0)
            return String.format("%02d:%02d:%02d", timeHours, timeMinutes, timeSeconds);
        return String.format("%02d:%02d", timeMinutes, timeSeconds);
    }

    private void initVideoPlayer() {
        // The icons start as "stop" because startPlayLogic at the end of this method begins
        // playback.
        videoBtn.setImageResource(R.drawable.video_vertical_stop);
        iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);

        // The player's own start button is hidden, but it is still the toggle: the custom icons
        // and the seek bar call performClick on it.
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.setTouchCallBack(new PdmiVerticalVideoPlayer.TouchCallBack() {
            @Override
            public void onTouchDown() {
                ll_detail_comment.setVisibility(View.GONE);
                iv_p_state_big.setVisibility(View.GONE);
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                // On finger up, the icons are synced to the real play state and the overlay is
                // shown. Removing the pending runnable stops an earlier timer from hiding it.
                // Nothing here schedules a new hide, so the overlay stays until the next touch
                // down.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (videoPlayer.getGSYVideoManager().isPlaying()) {
                        videoBtn.setImageResource(R.drawable.video_vertical_stop);
                        iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
                    } else {
                        videoBtn.setImageResource(R.drawable.video_vertical_start);
                        iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
                    }
                    handler.removeCallbacks(hideControlsRunnable);
                    ll_detail_comment.setVisibility(View.VISIBLE);
                    iv_p_state_big.setVisibility(View.VISIBLE);
                }
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                //延时调用
                handler.postDelayed(hideControlsRunnable, 3000);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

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
            public void onAutoComplete(String url, Object... objects) {
                // When playback finishes, the icons switch to "start", the bar returns to 0 and
                // the overlay is shown again.
                videoBtn.setImageResource(R.drawable.video_vertical_start);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
                video_seekBar.setProgress(0);
                ll_detail_comment.setVisibility(View.VISIBLE);
                iv_p_state_big.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
        // formatTime treats both values as milliseconds, and bar values go straight back to
        // seekTo, so the bar, the labels and the player all share one unit.
        videoPlayer.setVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            toalTime.setText(formatTime(duration));
            currentTime.setText(formatTime(currentPosition));
            if (!isSeeking) {
                video_seekBar.setMax(duration);
                video_seekBar.setProgress(currentPosition);
            }
        });
        video_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek. Progress set by the listener above arrives while isSeeking is
                // false, so it does not feed back into seekTo.
                if (isSeeking) {
                    videoPlayer.seekTo(progress);
                    currentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                // Releasing the bar clicks the start button when not playing so the player resumes
                // from the new position.
                if (!videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getStartButton().performClick();
                }
            }
        });

        // The cover path is shown as the thumbnail until frames arrive, and the video path is set
        // up lazily.
        videoPlayer.loadThumb(coverPath, R.drawable.vc_image_loading_9_16);
        videoPlayer.setUpLazy(videoPath, true, null, null, null);
        videoPlayer.setPlayTag(videoPath);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button is given its own listener, which opens the player's window
        // fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.hideTitleWidgets();
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // Playback starts only after all the callbacks and options above are in place.
        videoPlayer.startPlayLogic();
        videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_preview;
    }

    @Override
    protected void initData() {
        // Must come before initVideoPlayer, which reads videoPath and coverPath.
        ARouter.getInstance().inject(this);

        initVideoPlayer();

        // Flag value 0 picks one pair of progress and thumb drawables; any other value picks the
        // red pair.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            video_seekBar.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.video_seek_progress));
            video_seekBar.setThumb(context.getResources()
                    .getDrawable(R.drawable.simple_player_control_selector_holo_dark));
        } else {
            video_seekBar.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.red_simple_player_progress_horizontal_holo_dark));
            video_seekBar.setThumb(context.getResources()
                    .getDrawable(R.drawable.shape_red_seekbar_btn));
        }
        try {

            // Reflection looks up mMaxHeight and mMinHeight two classes above the bar's runtime
            // class and forces both to 2dp, which gives a thin track. If they are not declared at
            // that level, the lookup throws and the catch keeps the default height.
            Class superclass = video_seekBar.getClass().getSuperclass().getSuperclass();

            Field mMaxHeight = superclass.getDeclaredField("mMaxHeight");
            mMaxHeight.setAccessible(true);
//设置最大高度
            mMaxHeight.set(video_seekBar, DensityUtils.dp2px(2.0f));

            //重新配置最小高度

            Field mMinHeight = superclass.getDeclaredField("mMinHeight");

            mMinHeight.setAccessible(true);

            mMinHeight.set(video_seekBar, DensityUtils.dp2px(2.0f));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and drops the pending hide runnable, so it cannot touch views after the
        // activity is destroyed.
        PdmiVideoManager.stopCurrent();
        handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the screen leaves the foreground.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only on Wi-Fi; on any other network it stays paused after onPause.
        if (CommonUtil.isWifiConnected(context)) {
            PdmiVideoManager.resumeVideo();
        }
    }

    @OnClick({R2.id.left_btn, R2.id.iv_p_state, R2.id.iv_p_state_big})
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.left_btn) {
            onBackPressed();
        } else if (vid == R.id.iv_p_state || R.id.iv_p_state_big == vid) {
            // The icons are set to the state the click is about to produce. If the video is not
            // playing, the click starts it, so the stop icon is shown. The start button's
            // performClick then does the actual toggle.
            if (!videoPlayer.getGSYVideoManager().isPlaying()) {
                videoBtn.setImageResource(R.drawable.video_vertical_stop);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_stop);
            } else {
                videoBtn.setImageResource(R.drawable.video_vertical_start);
                iv_p_state_big.setImageResource(R.drawable.video_vertical_start);
            }
            videoPlayer.getStartButton().performClick();
        }
    }
}

/*
 * Voice-message style player: a bar whose width grows with the clip's duration, a seconds label
 * and a frame animation that runs only while playing. Every instance registers with EventBus on
 * construction and unregisters in release. Starting playback posts the URL as a String event that
 * all registered instances store as lastUrl in getUrl. Pressing start again on the same clip then
 * pauses it, while a different clip started elsewhere lets this one play on its next tap. init
 * also pushes a fixed option list to GSYVideoManager and selects the Exo2 player factory.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PdmiRecordPlayer extends StandardGSYVideoPlayer {
    private ImageView playView;
    private TextView durationView;
    private int screenWidth;
    private LinearLayout parentLayout;
    private AnimationDrawable animationDrawable;
    private String lastUrl;
    private String currentUrl;

    public PdmiRecordPlayer(Context context) {
        super(context);
        // Each constructor registers; release is the only place that unregisters.
        EventBus.getDefault().register(this);
    }

    public PdmiRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    public PdmiRecordPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        durationView = findViewById(R.id.tv_record_duration);
        playView = findViewById(R.id.iv_record_play);
        parentLayout = findViewById(R.id.ll_record_parent);
        durationView.setText("0\"");
        // The play icon's background must be an AnimationDrawable, otherwise this cast throws.
        animationDrawable = (AnimationDrawable) playView.getBackground();
    }

    public void updateDuration(int duration, int btnWidth) {
        // btnWidth arrives in dp and is converted to pixels, then passed as updateRecordWidth's
        // first argument.
        updateRecordWidth(DensityUtils.dp2px(btnWidth), duration);
    }

    private void updateRecordWidth(int btnWidth, int duration) {
        // The label is the seconds followed by a double quote, e.g. 15 gives 15".
        durationView.setText(String.format("%s%s", String.valueOf(duration), "\""));
        ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
        // Clips of 3 s or less get a fifth of the screen, and 120 s or more get the full width
        // minus 50dp; between them the width grows linearly. Example on a 1080 px screen with a
        // 135 px button at 60 s: 216 + (864 - 135) * 60 / 120 = 216 + 364 = 580 px. Multiplying
        // before dividing keeps the integer result from dropping to zero.
        if (duration > 3 && duration < 120)
            layoutParams.width = screenWidth / 5 + (screenWidth * 4 / 5 - btnWidth) * duration / 120;
        else if (duration >= 120)
            layoutParams.width = screenWidth - DensityUtils.dp2px(50.0F);
        else
            layoutParams.width = screenWidth / 5;
        // Height is fixed at 40dp whatever the duration.
        layoutParams.height = DensityUtils.dp2px(40.0F);
        parentLayout.setLayoutParams(layoutParams);
    }

    public void setData(int duration) {
        // Uses a 45dp button allowance, converted to pixels.
        updateRecordWidth(DensityUtils.dp2px(45.0F), duration);
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is bound on every call before the shared manager is returned.
        PdmiVideoManager.getInstance().initContext(getContext().getApplicationContext());
        return PdmiVideoManager.getInstance();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Remembered so startPlayLogic can compare it with the last URL broadcast.
        currentUrl = url;
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs on every new instance, so each one resets the option list and player factory before
        // its views are looked up.
        setPlayerOptions();
        initViews();
    }

    private void setPlayerOptions() {
        List<VideoOptionModel> optionModelList = new ArrayList<>();

        optionModelList.add(new VideoOptionModel(1, "dns_cache_clear", 1)); //清除 DNS 缓存

        optionModelList.add(new VideoOptionModel(1, "rtsp_transport", "tcp"));
        optionModelList.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        optionModelList.add(new VideoOptionModel(1, "allowed_media_types", "video"));
        optionModelList.add(new VideoOptionModel(1, "allowed_media_types", "audio"));

        optionModelList.add(new VideoOptionModel(1, "timeout", 20 * 1000));
        optionModelList.add(new VideoOptionModel(1, "buffer_size", 188 * 7));
        optionModelList.add(new VideoOptionModel(1, "infbuf", 1));
        optionModelList.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        optionModelList.add(new VideoOptionModel(1, "probesize", 10240));
        optionModelList.add(new VideoOptionModel(1, "flush_packets", 1));
        optionModelList.add(new VideoOptionModel(4, "packet-buffering", 0));//关闭预缓冲
        optionModelList.add(new VideoOptionModel(4, "framedrop", 50));//跳帧处理
        // Both calls are global and affect every player created afterwards, not only this one.
        GSYVideoManager.instance().setOptionModelList(optionModelList);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // The bottom bar and start button stay visible even after the parent hides all controls.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public void startPlayLogic() {
        // A match means a second tap on the clip that was started last: it pauses, and clearing
        // lastUrl makes the next tap play again. Otherwise the URL is broadcast first. When posted
        // from the main thread, main-mode delivery happens at once, so lastUrl already equals
        // currentUrl when playback starts.
        if (TextUtils.equals(currentUrl, lastUrl)) {
            onVideoPause();
            lastUrl = "";
        } else {
            EventBus.getDefault().post(currentUrl);
            super.startPlayLogic();
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUrl(String url) {
        // Every registered instance records the most recently started URL, including the one that
        // posted it.
        if (!TextUtils.equals(lastUrl, url)) {
            lastUrl = url;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Cleared so that tapping a clip that just finished plays it again rather than pausing.
        lastUrl = "";
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void updateStartImage() {
        //播放时运行录音动画，否则复位到第一帧
        if (animationDrawable != null) {
            // The parent implementation is not called; the animation alone shows the play state.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                animationDrawable.start();
            } else {
                // Resetting to frame 0 before stopping leaves the bubble on its resting frame.
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Unregistering stops this view from receiving further URL broadcasts.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * An audio player view built on the GSY standard video player, with its own layout, a cover image,
 * a status label and a live/on-demand switch. Players whose key, built from the play position and
 * tag, is the same get their manager from TelevisionRadioManager under that same key. Back and
 * share taps go to one external listener instead of the base player. On every start-image update,
 * the play button switches between a running animation and a static play icon. If a program id is
 * set, the current player state is then posted on the event bus.
 */
package com.solmelio.gansu.rft.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.rft.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class RadioPlayer extends StandardGSYVideoPlayer {

    private static final String TAG = "RadioPlayer";
    private ImageView coverImage;
    private ImageView coverBgImage;
    private TextView tvStatus;
    private View progressView;
    private View liveView;
    /**
     * Receives only the back and share taps; the overridden setOnClickListener stores it here
     * instead of registering it on the view.
     */
    private OnClickListener clickListener;
    /**
     * Reflects the last setLive call, not anything read from the stream.
     */
    private boolean live;
    private String programId;

    public RadioPlayer(Context context) {
        super(context);
    }

    public RadioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Because the state is not yet playing, preparing shows the same paused look that
     * updateStartImage gives any non-playing state.
     */
    @Override
    protected void changeUiToPreparingShow() {
        updateStartImage();
    }

    public RadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty, so calls asking the base player to hide its widgets do nothing here.
     */
    @Override
    protected void hideAllWidget() {
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {

        // initContext runs on every call and receives the application context, which is not tied
        // to any activity.
        TelevisionRadioManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return TelevisionRadioManager.getManager(getKey());
    }

    public String getKey() {
        // The error message treats -22 as an unset position. Both checks only log, and the key is
        // built anyway.
        if (mPlayPosition == -22) {
            Debuger.printfError(RadioPlayer.class.getSimpleName() + " used " +
                    "getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(RadioPlayer.class.getSimpleName() + " used " +
                    "getKey() ******* PlayTag never set. ********");
        }
        // Example: position 3 and tag "list" give "RadioPlayer3list"; a null tag is concatenated
        // as the text "null".
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_radio_live_player;
    }

    public String getProgramId() {
        return programId;
    }

    public View getProgressView() {
        return progressView;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        tvStatus = findViewById(R.id.tv_status);
        coverImage = findViewById(R.id.iv_cover);
        coverBgImage = findViewById(R.id.iv_cover_bg);
        progressView = findViewById(R.id.layout_progress);
        liveView = findViewById(R.id.v_live);
        // Back and share register this view as their listener, so the overridden onClick can
        // forward them.
        findViewById(R.id.back_view).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        // Selecting the title lets a marquee title scroll without holding focus.
        getTitleTextView().setSelected(true);
        // Theme flag 0 uses the blue seek bar drawables; any other value uses the default ones.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.radio_seek_progress_blue));
            mProgressBar.setThumb(ContextCompat.getDrawable(context, R.drawable.radio_seek_thumb_blue));
        } else{
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.radio_seek_progress));
            mProgressBar.setThumb(ContextCompat.getDrawable(context, R.drawable.radio_seek_thumb));
        }
    }

    @Override
    public void onClick(View v) {
        // These two ids return before super.onClick, so the base player never handles them; with
        // no listener set, the tap is ignored.
        if (v.getId() == R.id.back_view || v.getId() == R.id.iv_share) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    protected boolean setUp(String url, boolean cacheWithPlay,
                            File cachePath, String title, boolean changeState) {
        return super.setUp(url, cacheWithPlay, cachePath, title, changeState);
    }


    public void setLive(boolean live) {
        // Live hides the progress area and shows the live marker; on-demand does the reverse.
        progressView.setVisibility(live ? View.GONE : View.VISIBLE);
        liveView.setVisibility(live ? View.VISIBLE : View.GONE);
        this.live = live;
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setRadioCover(String coverUrl) {
        // Returns early when the background view was not found in the layout during init.
        if (coverBgImage == null) {
            return;
        }
        Glide.with(getContext())
                .asBitmap()
                .load(coverUrl)
                .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.vc_image_loading_1_1))
                .error(ContextCompat.getDrawable(getContext(), R.drawable.vc_image_loading_1_1))
                .into(new BitmapImageViewTarget(coverBgImage) {
                          @Override
                          protected void setResource(Bitmap resource) {
                              // coverBgImage must already show the cover before the blur call,
                              // because the blur helper is given that view rather than the bitmap.
                              if (resource != null) {
                                  final Context context = coverBgImage.getContext();
                                  coverImage.setImageBitmap(resource);
                                  coverBgImage.setImageBitmap(resource);
                                  // Blurred copy of the cover as the rounded background
                                  Bitmap blurBitmap = razerdp.blur.BlurHelper.blur(context, (View) coverBgImage, 1.0F, 8.0F);
                                  RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), blurBitmap);
                                  drawable.setCornerRadius(DensityUtils.dpToPx(6.0F));
                                  coverBgImage.setImageDrawable(drawable);
                              }
                          }
                      }

                );

    }

    public void setTvStatus(String status) {
        if (tvStatus != null) {
            tvStatus.setText(status);
        }
    }

    /**
     * 当UI显示播放状态的时候的显示和隐藏
     */
    @Override
    protected void updateStartImage() {
        LottieAnimationView playButton = (LottieAnimationView) getStartButton();
        // With no origin URL, the button is hidden and the label says there is no content to play.
        if (TextUtils.isEmpty(mOriginUrl)) {
            playButton.setVisibility(GONE);
            tvStatus.setText("暂无播放内容");
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            // With content, the status label is hidden, though its text is still updated below.
            playButton.setVisibility(VISIBLE);
            tvStatus.setVisibility(View.GONE);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                tvStatus.setText("正在播放");
                // The animation starts only when it is not already running, so repeated updates
                // while playing do not restart it.
                if (!playButton.isAnimating()) {
                    playButton.setImageResource(0);
                    if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                        playButton.setAnimation("anim_radio_play_blue.json");
                    } else {
                        playButton.setAnimation("anim_radio_play.json");
                    }
                    playButton.playAnimation();
                    playButton.setCacheComposition(true);
                }
            } else {
                tvStatus.setText("暂停播放");
                // Every non-playing state, including preparing and paused, stops the animation and
                // shows the static play icon for the current theme.
                playButton.cancelAnimation();
                if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
                    playButton.setImageResource(R.drawable.vc_radio_channel_play_blue);
                } else {
                    playButton.setImageResource(R.drawable.vc_radio_channel_play);
                }
            }
        }
        // This is posted on every update, including repeats of the same state; without a program
        // id, nothing is posted.
        if (!TextUtils.isEmpty(programId)) {
            VodProgramBeanEvent eventBean = new VodProgramBeanEvent();
            eventBean.setId(programId);
            eventBean.setState(mCurrentState);
            EventBus.getDefault().post(eventBean);
        }
    }
}

/*
 * Runs the player for a live channel's detail screen. initData binds a TelevisionPlayer from a
 * view stub and wires back and share. onChannelInfoReady sizes it to 16:9, shows loading, builds
 * tabs and calls onChatStateChanged(true), which points the player at the channel's live URL and
 * starts it. ChangeProgramEvent messages, handled on the main thread, switch between the channel's
 * live stream and a program's play URL, keeping the chatEnabled and epgBean fields and the play
 * tag in step. The small-window button moves playback into a FloatPlayerView overlay and finishes
 * the activity.
 */
package com.solmelio.gansu.rft.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.TelevisionPlayer;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/TelevisionLiveActivity")
public class TelevisionLiveActivity extends RftLiveDetailActivity {

    /**
     * Bound in initData; onPause, onResume and onDestroy guard against it still being null.
     */
    TelevisionPlayer videoPlayer;
    ImageView backButton;
    ImageView shareButton;

    @Override
    protected void onChatStateChanged(boolean live) {
        // Sets the player up for the channel's live URL: blurred channel cover, play tag set to
        // the channel id, lazy setup with caching off and the channel name as title.
        videoPlayer.loadBlurCover(channelBean.getCoverImg(), R.mipmap.ic_image_loading);
        // Live mode follows the chatEnabled field, not the live parameter; the parameter only
        // decides, further down, whether playback starts by clicking the start button.
        videoPlayer.setLive(chatEnabled);
        // The small-window button appears only when rtfType is 1.
        videoPlayer.setShowSmall(rtfType == 1);
        videoPlayer.hideTitleAndControls();
        videoPlayer.setPlayTag(channelBean.getId());
        videoPlayer.setUpLazy(channelBean.getUrl(), false, null, null, channelBean.getChannelName());
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setTextSize(15);
        videoPlayer.startTitleMarquee();
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            videoPlayer.startWindowFullscreen(context, false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        // Unlike TelevisionActivity, playback here is released when audio focus is lost.
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // Hides the loading layout that onChannelInfoReady showed just before calling this method.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (live) {
            videoPlayer.getStartButton().performClick();
        }
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    // Stops the current player before the overlay starts its own playback, then
                    // stores channelBean app-wide.
                    PdmiVideoManager.stopCurrent();
                    CoreApplication.instance().setRtfLiveBean(channelBean);
                    FloatPlayerView floatView = new FloatPlayerView(AppContext.getContext());
                    // With chatEnabled true, the overlay gets the channel's live URL and name;
                    // otherwise it gets the current epgBean's play URL and title. Both calls pass
                    // the in-page position and the chatEnabled flag.
                    if (chatEnabled) {
                        floatView.startPlayback(channelBean.getUrl() , channelId, 1001, channelBean.getChannelName(), videoPlayer.getGSYVideoManager().getCurrentPosition(), chatEnabled,true);
                    } else {
                        floatView.startPlayback(epgBean.getPlayUrl(), channelId, 1001, epgBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), chatEnabled,true);
                    }
                    // The same 224 x 126 dp overlay as the VOD screen, flush right, with its
                    // bottom 100 dp above the screen bottom (226 − 126).
                    FloatWindowUtils.with(AppContext.getContext()).setView(floatView).setWidth(DensityUtils.dp2px(224)).setHeight(DensityUtils.dp2px(126)).setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224)).setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226)).setMoveType(2).setDesktopShow(false).build();
                    FloatWindowUtils.get().show();
                    finish();
                }
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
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
                // When a stream ends, the player returns to its normal UI and the start button
                // shows the play image.
                videoPlayer.changeUiToNormal();
                ((ImageView) videoPlayer.getStartButton()).setImageResource(R.drawable.video_play_normal);
            }

            @Override
            public void onComplete(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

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
        });
    }

    @Override
    protected void onChannelInfoReady() {
        //设置videoplayer的尺寸
        AspectRatioHelper.getInstance().setVideoPlayerRatioMaxWidth(context, videoPlayer, 1, "16:9",
                0.0F, ScreenUtils.getScreenWidth(this));
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, videoPlayer.getmCoverImage(), 1, "16:9",
                0, ScreenUtils.getScreenWidth(this));
        // The loading state must come before onChatStateChanged, which hides it; swapping the two
        // would leave the loading layout on screen.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        initTabs();
        onChatStateChanged(true);
        reportPageInfo(false);

    }

    @Override
    protected void initData() {
        StatusBarUtils.initStatusBar(this);
        // Views are bound from the stub before super.initData() because the overrides here use
        // videoPlayer without null checks.
        ViewStub stub = findViewById(R.id.player_stub);
        stub.setLayoutResource(R.layout.layout_television_live);
        View inflateView = stub.inflate();
        videoPlayer = inflateView.findViewById(R.id.video_view);
        backButton = inflateView.findViewById(R.id.iv_back);
        shareButton = inflateView.findViewById(R.id.iv_video_share);
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
        shareButton.setOnClickListener(v -> {
            // Sharing does nothing until channelBean is set.
            if (channelBean!=null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(channelBean);
                ShareDialogHelper.getInstance().showShareWithOptions(activity, shareInfo, false, true);
            }
        });
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer!=null){
            TelevisionRadioManager.releaseManager(videoPlayer.getKey());
        }
        TelevisionRadioManager.releaseAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // chatEnabled is updated before the early return, so it reflects the event even when
        // playback is left as is.
        chatEnabled = event.isLive();
        // Skips a reload when the player is already live, the event is live and both epg ids
        // match, with null on both sides counting as a match. Example: live on "E1" and a live
        // event for "E1" returns; a live event for "E2", or any non-live event, reloads.
        if (videoPlayer.isLive() && chatEnabled
                && TextUtils.equals(epgBean != null ? epgBean.getId() : null,
                event.getEpgBean() != null ? event.getEpgBean().getId() : null)) {
            return;
        }
        epgBean = event.getEpgBean();
        videoPlayer.setLive(chatEnabled);
        // Frees the previous stream's manager before the new URL is set up.
        TelevisionRadioManager.releaseManager(videoPlayer.getKey());
        // Live: the channel URL with no title and the controls hidden.
        if (chatEnabled) {
            videoPlayer.setPlayTag(channelBean.getId());
            videoPlayer.setUpLazy(channelBean.getUrl(), false, null, null, null);
            videoPlayer.hideTitleAndControls();
            videoPlayer.loadBlurCover(channelBean.getCoverImg(), R.mipmap.ic_image_loading);
        } else {
            // Not live: the program's play URL with its title, and the bottom controls shown.
            videoPlayer.setPlayTag(epgBean.getId());
            videoPlayer.setUpLazy(epgBean.getPlayUrl(), false, null, null, epgBean.getTitle());
            videoPlayer.showBottomControls();
            String coverImg;
            // An empty program cover falls back to the channel cover when a channel is set;
            // otherwise the program cover is used as is, even if empty.
            if (TextUtils.isEmpty(epgBean.getCoverImg()) && channelBean != null) {
                coverImg = channelBean.getCoverImg();
            } else {
                coverImg = epgBean.getCoverImg();
            }
            // Loader mode 2 is used when isRoundImg() is true, and 0 otherwise.
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader2.loadImage(2, this, videoPlayer.getmCoverImage(), coverImg);
            }else {
                ImageLoader2.loadImage(0, this, videoPlayer.getmCoverImage(), coverImg);
            }
        }
        // Both branches start playback and call reportPageInfo(true), unlike the false passed from
        // onChannelInfoReady.
        videoPlayer.startPlayLogic();
        reportPageInfo(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // A playing stream sets pendingStart. A stream still preparing at position 0 is released,
            // not just paused.
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                pendingStart = true;
            }else if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PREPAREING && videoPlayer.getCurrentPositionWhenPlaying() ==0){
                TelevisionRadioManager.releaseManager(videoPlayer.getKey());
            }
            // Pauses in every state and resets the start icon to the play image.
            videoPlayer.onVideoPause();
            ((ImageView) videoPlayer.getStartButton()).setImageResource(R.drawable.video_play_normal);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            ((ImageView) videoPlayer.getStartButton()).setImageResource(R.drawable.video_play_normal);
            // pendingStart is only cleared here; this method does not restart playback.
            if (pendingStart) {
                pendingStart = false;
            }
        }
        // If a floating overlay is showing, this screen closes so the overlay stays the only
        // player.
        if (FloatWindowUtils.isShowing()) {
            finish();
        }

    }

}

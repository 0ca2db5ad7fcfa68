/*
 * Hosts a TelevisionPlayer, inflated into a view stub, on top of the base activity's program
 * screen. Three inputs drive it: program info through applyProgramInfo, a chosen VOD item through
 * showVodDescription (called directly or from ChangeVodProgramEvent on the main thread), and
 * lifecycle callbacks. applyProgramInfo and showVodDescription first release the
 * TelevisionRadioManager instance keyed by the player, then set up the new content. initData must
 * run first because it binds videoPlayer, which the other methods use. The small-window button
 * hands the current VOD and its position to a FloatPlayerView overlay and closes the activity;
 * onResume also closes it if an overlay is already showing.
 */
package com.solmelio.gansu.rft.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.TelevisionRadioManager;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.TelevisionPlayer;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/TelevisionActivity")
public class TelevisionActivity extends RftWithOutLiveActivity {

    /**
     * Bound in initData from the inflated stub layout and null before that, which is why onPause
     * and onDestroy check it.
     */
    TelevisionPlayer videoPlayer;
    ImageView backButton;
    ImageView shareButton;

    @Override
    protected void applyProgramInfo(ProgramBean data) {
        // The base class handles the program data first; the player is then reset and restyled for
        // it.
        super.applyProgramInfo(data);
        // Drops any playback still tied to this player's key before the new cover and play tag are
        // applied.
        TelevisionRadioManager.releaseManager(videoPlayer.getKey());
        // rtfType 2 gets a plain cover and no fullscreen button; any other value gets a blurred
        // cover and keeps the fullscreen button.
        if (rtfType == 2) {
            videoPlayer.hideFullscreenButton();
            videoPlayer.loadCover(data.getCover_s(), R.mipmap.ic_image_loading);
        } else {
            videoPlayer.loadBlurCover(data.getCover_s(), R.mipmap.ic_image_loading);
        }
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.startTitleMarquee();
        videoPlayer.setTitle(data.getProgramName());
        // The play tag is what onEvent compares with an incoming VOD id to choose between loading
        // a new item and toggling the current one.
        videoPlayer.setPlayTag(data.getId());
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            videoPlayer.startWindowFullscreen(context, false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        // Unlike TelevisionLiveActivity, the player is not released when audio focus is lost.
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // Stays hidden until showVodDescription shows it for a VOD item.
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    @Override
    protected StandardGSYVideoPlayer getPlayer() {
        return videoPlayer;
    }

    @Override
    protected void initData() {
        StatusBarUtils.initStatusBar(this);
        // Views are bound from the stub before super.initData() because the overrides here
        // dereference videoPlayer without null checks.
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
            // Sharing does nothing until rtfChannel has been set by the base class.
            if (rtfChannel != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(rtfChannel.getShareUrl());
                shareInfo.setShareTitle(rtfChannel.getChannelName());
                shareInfo.setType(rtfChannel.getType());
                shareInfo.setId(rtfChannel.getId());
                ShareDialogHelper.getInstance().showShareWithOptions(activity, shareInfo, false, true);
            }
        });
        super.initData();
        //设置videoplayer的尺寸
        AspectRatioHelper.getInstance().setVideoPlayerRatioMaxWidth(context, videoPlayer, 1, "16:9",
                0.0F, ScreenUtils.getScreenWidth(this));
        // The cover image gets the same 16:9 box at screen width as the player, so the cover lines
        // up with the video area.
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, videoPlayer.getmCoverImage(), 1, "16:9",
                0, ScreenUtils.getScreenWidth(this));
        // programCover comes from the base class; the same 16:9 loading drawable is passed for
        // both fallback images.
        ImageLoader2.loadImageSized(0 ,context,videoPlayer.getmCoverImage(),programCover,R.drawable.vc_image_loading_16_9,R.drawable.vc_image_loading_16_9);
        videoPlayer.setTitle(rtfChannel.getChannelName());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.startTitleMarquee();
        videoPlayer.getTitleTextView().setTextSize(15);
        // The player's own back button is hidden because iv_back from the stub layout already
        // calls onBackPressed.
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getStartButton().setVisibility(View.GONE);
        // The small-window button appears only when rtfType is 1; its click handler is attached in
        // showVodDescription.
        videoPlayer.setShowSmall(rtfType == 1);
        // Start and resume mark the video as playing, and stop marks it stopped. Auto-complete
        // resets the start icon and marks it stopped. onPause also marks it stopped.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                updateVideoStatus(true);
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
                updateVideoStatus(false);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoStatus(true);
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
                ((ImageView) videoPlayer.getStartButton()).setImageResource(R.drawable.video_play_normal);
                updateVideoStatus(false);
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
    protected void showVodDescription(VodProgramBean vodProgramBean) {
        TelevisionRadioManager.releaseManager(videoPlayer.getKey());
        // When the VOD saved in CoreApplication has the same id as this one, playback seeks to the
        // saved position and removeMsg is called on the GS instance. The save happens in the
        // small-window handler below, so reopening the same item continues where the overlay took
        // over.
        if (CoreApplication.instance().getVodProgramBean() != null && TextUtils.equals(CoreApplication.instance().getVodProgramBean().getId(),vodProgramBean.getId())){
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
            CoreApplication.getGsInstance().removeMsg();
        }
        videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(vodProgramBean.getId());
        // Lazy setup with the second argument (cache while playing) true; the title argument is
        // null and is set just after via setTitle.
        videoPlayer.setUpLazy(vodProgramBean.getPlayUrl(),true,null,null,null);
        videoPlayer.startPlayLogic();
        videoPlayer.setTitle(vodProgramBean.getTitle());
        // The handler captures this vodProgramBean, so the overlay always plays whichever item was
        // last passed to this method.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without overlay permission the click does nothing further in this handler.
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    videoPlayer.getGSYVideoManager().pause();
                    CoreApplication.instance().setRtfLiveBean(rtfChannel);
                    // Stores the channel and currentVodProgram app-wide; showVodDescription reads
                    // the VOD back to decide whether to seek.
                    CoreApplication.instance().setVodProgramBean(currentVodProgram);
                    FloatPlayerView floatView = new FloatPlayerView(AppContext.getContext());
                    // The overlay starts from the in-page player's current position, so playback
                    // continues rather than restarting.
                    floatView.startPlayback(vodProgramBean.getPlayUrl(), vodProgramBean.getId(), 1003, vodProgramBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false,true);
                    // The overlay is 224 x 126 dp (16:9), placed at x = screen width − 224 dp so
                    // it is flush with the right edge, and y = screen height − 226 dp so its
                    // bottom sits 100 dp above the screen bottom.
                    FloatWindowUtils.with(AppContext.getContext()).setView(floatView).setWidth(DensityUtils.dp2px(224)).setHeight(DensityUtils.dp2px(126)).setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224)).setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226)).setMoveType(2).setDesktopShow(false).build();
                    FloatWindowUtils.get().show();
                    // Closes this screen once the overlay has taken over playback.
                    finish();
                }
            }
        });
        super.showVodDescription(vodProgramBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this player's manager first, then every remaining one.
        if (videoPlayer!=null){
            TelevisionRadioManager.releaseManager(videoPlayer.getKey());
        }
        TelevisionRadioManager.releaseAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // The event is ignored when it or its program is null.
        if (event != null && event.getVodProgramBean() != null) {
            currentVodProgram = event.getVodProgramBean();
            videoPlayer.setVodInfo(true, currentVodProgram);
            // Example: tag "12" and event id "12" clicks the start button and toggles the same
            // video; event id "15", or an empty tag, loads and starts the new item.
            // showVodDescription sets the tag, so a repeat of the same event then toggles.
            if (TextUtils.isEmpty(videoPlayer.getPlayTag()) || !videoPlayer.getPlayTag().equals(currentVodProgram.getId())) {
                showVodDescription(currentVodProgram);
                videoPlayer.loadBlurCover(currentVodProgram.getCoverImg(), R.mipmap.ic_image_loading);
            } else {
                videoPlayer.getStartButton().performClick();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                // vodFlag is only set here, and onResume clears it.
                vodFlag = true;
            }
            // Pauses in every state and reports the video as stopped to the base class.
            videoPlayer.onVideoPause();
            updateVideoStatus(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null && vodFlag) {
            vodFlag = false;
        }
        // If a floating overlay is already showing when this screen resumes, the screen closes so
        // the overlay stays the only player.
        if (FloatWindowUtils.isShowing()) {
            finish();
        }

    }

}

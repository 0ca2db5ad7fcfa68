/*
 * Plays a television on-demand program in a detail screen built on RftVodDetailActivity. initData
 * inflates the player layout into a ViewStub, wires the back and share buttons and sizes the
 * player to 16:9, then hands over to the base class. initVideo sets how the player behaves and
 * which callbacks update list status, and bindVodInfo loads a given program, resuming from the
 * position stored on CoreApplication when the ids match. The small-window button moves playback to
 * a floating window and closes the screen. ChangeVodProgramEvent messages either act on the
 * current program or switch to another, and lifecycle callbacks pause, update list status and
 * release the player manager.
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
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.widget.TelevisionPlayer;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/rft/TelevisionVodDetailActivity")
public class TelevisionVodDetailActivity extends RftVodDetailActivity {

    /**
     * Bound in initData from the inflated stub and null until then, which is why getPlayer can
     * return null and the lifecycle methods check for it.
     */
    TelevisionPlayer player;
    ImageView backButton;
    ImageView shareButton;

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBar(this);
        // The player layout is chosen at runtime by giving the stub its layout before inflating
        // it, so the three views below are looked up in the inflated view, not in the activity
        // root.
        ViewStub stub = findViewById(R.id.player_stub);
        stub.setLayoutResource(R.layout.layout_television_live);
        View view = stub.inflate();
        player = view.findViewById(R.id.video_view);
        backButton = view.findViewById(R.id.iv_back);
        shareButton = view.findViewById(R.id.iv_video_share);

        backButton.setOnClickListener(v -> onBackPressed());

        shareButton.setOnClickListener(v -> {


            // Uses the loaded program's share data, including its summary, when a program is
            // bound; otherwise it falls back to the fields held by the base activity, which carry
            // no summary.
            if (vodProgram != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(vodProgram.getShareUrl());
                shareInfo.setShareTitle(vodProgram.getTitle());
                shareInfo.setShareSummary(vodProgram.getSummary());
                shareInfo.setType(vodProgram.getType());
                shareInfo.setId(vodProgram.getId());

                ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
            } else {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(shareUrl);
                shareInfo.setShareTitle(programName);
                shareInfo.setType(rtfType);
                shareInfo.setId(programId);
                ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
            }
        });
        // The player and its cover image both get a 16:9 ratio limited to the screen width, so the
        // cover matches the video frame before playback starts.
        AspectRatioHelper.getInstance().setVideoPlayerRatioMaxWidth(context, player, 1, "16:9", 0.0F, ScreenUtils.getScreenWidth(this));
        AspectRatioHelper.getInstance().setImageRatioWithMaxWidth(context, player.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        player.getTitleTextView().setTextSize(15);
        // Runs last, so the player and buttons are already bound when the base class continues its
        // setup.
        super.initData();
    }


    @Override
    protected void bindVodInfo(VodProgramBean vodProgram) {
        super.bindVodInfo(vodProgram);
        // Releases the manager held under this player's key before a new URL is set, so the
        // previous program's playback does not carry over.
        TelevisionRadioManager.releaseManager(player.getKey());
        //获取后台最后播放记录
        if (CoreApplication.instance().getVodProgramBean() != null) {
            // Resumes only when the stored program has the same id: setSeekOnStart makes the next
            // start jump to the stored position, and removeMsg is then called on the shared
            // instance. The stored program is set by the small-window handler below.
            if(TextUtils.equals(CoreApplication.instance().getVodProgramBean().getId(),vodProgram.getId())){
                player.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                CoreApplication.getGsInstance().removeMsg();
            }
        }
        player.loadBlurCover(vodProgram.getCoverImg(), R.mipmap.ic_image_loading);
        player.setPlayTag(vodProgram.getId());
        // Registers the URL without starting playback; playing begins on a start-button tap or a
        // startPlayLogic call, as onEvent makes.
        player.setUpLazy(vodProgram.getPlayUrl(),
                true, null, null, null);
        player.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换到悬浮窗播放
                if (PermissionUtils2.checkOverlayPermission(player.getContext())) {
                    player.getGSYVideoManager().pause();
                    long position = player.getGSYVideoManager().getCurrentPosition();
                    TelevisionRadioManager.releaseManager(player.getKey());
                    CoreApplication.instance().setVodProgramBean(vodProgram);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    floatPlayerView.startPlayback(vodProgram.getPlayUrl(), channelId,
                            1002, vodProgram.getTitle(), position,
                            false, true);
                    // The floating window is 224x126 dp (16:9), flush with the right edge, its
                    // bottom 100 dp above the screen bottom; on a 1080x1920 px screen at density 3
                    // that is 672x378 px at x = 408, y = 1242.
                    FloatWindowUtils.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils.dp2px(224.0F))
                            .setHeight(DensityUtils.dp2px(126.0F))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0F))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get().show();
                    // Closes the detail screen once the floating window has taken over playback.
                    finish();
                }
            }
        });
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVideo() {
        // rtfType 2 calls setAudio(true) and shows a plain cover; any other type gets a blurred
        // cover.
        if (rtfType == 2) {
            player.setAudio(true);
            player.loadCover(programCover, R.mipmap.ic_image_loading);
        } else {
            player.loadBlurCover(programCover, R.mipmap.ic_image_loading);
        }
        // The player's own start and back buttons are hidden, leaving the back button from the
        // inflated layout, and the program name scrolls as a marquee title.
        player.getStartButton().setVisibility(View.INVISIBLE);
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.startTitleMarquee();
        player.setTitle(programName);
        // Replaces the fullscreen button's handler so it opens the player's window fullscreen with
        // this activity's context.
        player.getFullscreenButton().setOnClickListener(view -> {
            player.startWindowFullscreen(context, false, true);
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
        shareButton.setVisibility(View.VISIBLE);
        // The small-window button is shown only for rtfType 1.
        player.setShowSmall(rtfType == 1);
        // Only list status is driven here. Prepare and resume pass true, stop and auto-complete
        // pass false, and every other event is ignored.
        player.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                updateVideoListStatus(true);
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
                updateVideoListStatus(false);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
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
                updateVideoListStatus(false);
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
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });
    }

    /**
     * Releases the manager after the base class is torn down; the null check covers a screen
     * destroyed before initData bound the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            TelevisionRadioManager.releaseManager(player.getKey());
        }
    }

    /**
     * Runs on the main thread. When the event's program id equals the current play tag, a
     * start-button click is simulated, the same as a user tap; otherwise the new program is bound
     * and playback started at once. isEmpty runs first, so a null tag goes to the switch branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (!TextUtils.isEmpty(player.getPlayTag()) && player.getPlayTag().equals(event.getVodProgramBean().getId())) {
            player.getStartButton().performClick();
        } else {
            vodProgram = event.getVodProgramBean();
            bindVodInfo(vodProgram);
            player.startPlayLogic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // loaded records that playback was running at pause time; the list status is marked
            // not playing whatever the state was.
            if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                loaded = true;
            }
            player.onVideoPause();
            updateVideoListStatus(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Clears the flag set in onPause, so after this method loaded is false in every case.
            if (loaded) {
                loaded = false;
            }
            // For audio programs the fullscreen button is hidden and the cover is reloaded and
            // made visible each time the screen returns.
            if (rtfType == 2) {
                player.hideFullscreenButton();
                player.loadCover(programCover, R.mipmap.ic_image_loading);
                player.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }
}

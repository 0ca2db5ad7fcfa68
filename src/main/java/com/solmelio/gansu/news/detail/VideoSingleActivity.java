/*
 * Plays a single video from a route-supplied URL, with fullscreen support and an option to move
 * playback into a floating window. initData injects the extras and calls initVideo, which
 * configures the player, seeks to a stored position when the URL matches the app's current
 * content, and starts playback. Lifecycle callbacks pause, resume and stop the shared player, and
 * onNewIntent reruns the whole setup with the new extras.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

@Route(path = "/news/videoSingleDetail")
public class VideoSingleActivity extends BaseActivity {


    @BindView(R2.id.video_player)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @Autowired
    String videoUrl;
    @Autowired
    String videoImg;
    @Autowired
    boolean showSmall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_single;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        initVideo();
    }

    private void initVideo() {
        // An empty or null URL ends setup here, so the player is left unconfigured and nothing
        // plays.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShortRes(R.string.invalid_video_url);
            return;
        }


        videoPlayer.setShowSmall(showSmall);

        videoPlayer.loadCover(videoImg, com.solmelio.gansu.dao.R.mipmap.ic_image_loading);
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(context,false,true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);

        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);


        // The app-wide contentId is compared with the URL; on a match, the seek to the app-wide
        // stored position happens before startPlayLogic, so playback starts from there.
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            videoPlayer.seekTo(CoreApplication.instance().getCurrentPosition());
        }

        videoPlayer.startPlayLogic();

        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without overlay permission, the tap does nothing further here.
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    PdmiVideoManager.stopCurrent();
                    // The application context lets the floating view outlive this activity, which
                    // finishes right after.
                    FloatPlayerView floatView = new FloatPlayerView(AppContext.getContext());
                    floatView.playVideo(videoUrl, videoUrl, 1000, "", videoPlayer.getGSYVideoManager().getCurrentPosition());

                    // 224 by 126 dp is a 16:9 box; an X of screen width minus 224 dp puts its
                    // right edge at the screen's right edge, and a Y of screen height minus 226 dp
                    // puts its bottom 100 dp above the screen's bottom, so on a screen 360 dp wide
                    // X equals the pixels of 136 dp.
                    FloatWindowUtils.create(AppContext.getContext())
                            .setView(floatView)
                            .setWidth(DensityUtils.dp2px(224.0F)) //设置悬浮控件宽高
                            .setHeight(DensityUtils.dp2px(126.0F))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0F))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0F))
                            .setGravity(2)
                            .setDraggable(false).show();
                    FloatWindowUtils.getInstance().hide();
                    finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        // Unlike the topic screen, leaving here stops playback before the activity closes.
        PdmiVideoManager.stopCurrent();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes automatically only on Wi-Fi; on other networks it stays paused after
        // returning.
        if (CommonUtil.isWifiConnected(context)) {
            PdmiVideoManager.resumeVideo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the injection in initData read the new extras, and initVideo then
        // reconfigures the player for the new URL.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips stopping the shared player while the floating window is showing.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }


}

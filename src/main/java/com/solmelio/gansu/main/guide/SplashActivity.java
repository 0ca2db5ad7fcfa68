/*
 * Decides what the launch screen shows and where it goes next. On the first launch of the current
 * app version it opens the guide screen. A push payload or deep-link URI goes straight to the main
 * screen. Otherwise the presenter is asked for a splash ad, and handleAppAd either plays a cached
 * video ad, shows cached picture ads in an auto-advancing pager under a skip countdown, or moves
 * on. Most exits go through navigateToMain, which forwards the notification message, scheme URI
 * and channel ID collected along the way, while onDestroy tears down the page loop and countdown.
 */
package com.solmelio.gansu.main.guide;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.permission.PermissionUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.main.RequestSplashADLogic;
import com.solmelio.gansu.dao.model.events.TabSelectOpenEvent;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.dao.model.notification.PushCustomBean;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.presenter.SplashPresenter;
import com.solmelio.gansu.dao.wrapper.main.SplashWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashWrapper.View {

    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.voice_control)
    ImageView ivVoiceControl;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @BindView(R2.id.rl_video_bg)
    RelativeLayout rl_video_bg;
    @BindView(R2.id.player)
    VideoView player;
    @BindView(R2.id.iv_start_up)
    View ivStartUp;
    // 默认广告总时长为5秒
    public static final long AD_TIME = 5000;
    // 当前广告总时长
    private long adDuration = AD_TIME;
    /**
     * Countdown that updates the skip label each second and opens the main screen when adDuration
     * runs out; startSkipCountdown, cancelSkipCountdown and navigateToMain replace or clear it.
     */
    private SkipCountdownTimer skipTimer;
    /**
     * Intent data string taken by handlePushIntent and passed to the main screen as "schemeUri".
     */
    private String schemeUri;
    /**
     * Last ad response from the presenter; the pager adapter, the page switcher and the image
     * click all read its picture list, so those paths depend on it having been set.
     */
    private SplashADResult adResult;
    /**
     * Counter that only grows; pageSwitcher takes it modulo the picture count, so with 3 pictures
     * the ticks 1, 2, 3, 4 show pages 1, 2, 0, 1.
     */
    private int pageIndex = 0;
    // 跳转频道ID
    private String channelId;

    /**
     * Video position saved in onPause and sought back to in onRestart.
     */
    private int savedPosition;

    /**
     * Built from a push payload or a link-type-2 ad click; when non-null it is passed to the main
     * screen and turns off the ad fade transition in navigateToMain.
     */
    private NotifyMessage notifyMessage;

    /**
     * Captured in the VideoView's prepared callback so the voice button can change the volume;
     * until the video is prepared it is null and the voice button does nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Toggle read by the voice button: when false the next tap sets the volume to 1 and shows the
     * normal icon, when true it sets the volume to 0 and shows the mute icon; each tap flips it.
     */
    boolean isMuted;

    /**
     * Created while the activity is being built, so it posts to the main thread; onDestroy removes
     * its pending pageSwitcher callbacks.
     */
    Handler handler = new Handler();

    /**
     * Advances the picture pager and reschedules itself every 2 seconds, so it keeps running until
     * onDestroy removes it.
     */
    Runnable pageSwitcher = new Runnable() {// 定义一个任务
        @Override
        public void run() {
            pageIndex++;
            runOnUiThread(() -> {
                if (viewPager == null && adResult.getPicList().size() <= 1) {
                    return;
                }
                viewPager.setCurrentItem(pageIndex % adResult.getPicList().size());
            });
            handler.postDelayed(pageSwitcher, 2000);// 改2秒再运行一次
        }
    };

    /**
     * Fades from transparent to opaque over 300 ms, and fill-after keeps the view opaque once it
     * ends; used when the video background appears.
     */
    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setFillAfter(true);

        return fadeInAnimation;
    }

    /**
     * Presenter callback with the ad response. A video ad wins, and only the first video is
     * played. For picture ads the countdown starts before the cache check, so one missing picture
     * goes straight to main, where navigateToMain cancels that timer. A null response or two empty
     * lists also go straight to main.
     */
    @Override
    public void handleAppAd(SplashADResult adResult) {
        if (adResult == null) {
            navigateToMain();
            return;
        }
        SplashActivity.this.adResult = adResult;
        List<SplashADBean> videoList = SplashActivity.this.adResult.getVideoList();
        List<SplashADBean> picList = SplashActivity.this.adResult.getPicList();
        if (videoList != null && !videoList.isEmpty()) {
            playVideoAd(SplashActivity.this.adResult.getVideoList().get(0));
        } else if (picList != null && !picList.isEmpty()) {
            startSkipCountdown();
            checkPicsCachedAndShow(picList);
        } else {
            navigateToMain();
        }
    }

    /**
     * Only a failure reported under the splash-ad request logic's class name (compared ignoring
     * case) moves on to the main screen; errors with other view codes are ignored.
     */
    @Override
    public void handleError(boolean isSuccess, String viewCode, int errorCode, String errorMsg) {
        if (RequestSplashADLogic.class.getName().equalsIgnoreCase(viewCode)) {
            navigateToMain();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Runs on create and again from onNewIntent. The guide check reads a flag whose key ends with
     * the version name, so each new app version starts with it false and routes to the guide
     * screen again until that flag is set.
     */
    @Override
    protected void initData() {
        PermissionUtils.init(AppContext.getContext());
        channelId = getIntent().getStringExtra("channelId");
        if (!SpUtils.getBoolean(context, "FIRST_INSTALL" + AppContext.getVersionName(context))) {
            ARouter.getInstance().build("/main/GuideActivity")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new FinishOnArrivalCallback(this));
            return;
        }

        // A push payload or deep link has already navigated, so no ad is requested.
        if (handlePushIntent()) return;

        // When the main screen already exists, the requested channel is posted to it over EventBus
        // and the channel ID is cleared.
        if (BaseApplication.instance().isContains(MainActivity.class)) { // 已经有主页面了，跳转频道
            EventBus.getDefault().post(new TabSelectOpenEvent(channelId));
            channelId = "";
            finish();
        }

        if (BaseApplication.instance().isContains(MainActivity.class)) {
            finish();
        }
        // The result arrives in handleAppAd, or in handleError on failure.
        presenter.requestAppAd();
    }

    @Override
    public void setPresenter(SplashWrapper.Presenter presenter) {
        this.presenter = (SplashPresenter) presenter;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    /**
     * Sets the pattern-mode small-text flag before super.onCreate, so it is already set when the
     * base class's onCreate runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        PatternConfig.useSmallText = PatternConfig.isPatternMode(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes the pending page switch and cancels the countdown so neither fires after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            handler.removeCallbacks(pageSwitcher);
        }
        cancelSkipCountdown();
    }

    /**
     * Replaces the stored intent first so initData reads the new extras, then runs the whole
     * start-up decision again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * Saves the position only while a video is actually playing; onRestart resumes from it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            savedPosition = player.getCurrentPosition();
            player.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (player != null) {
            player.start();
            player.seekTo(savedPosition);
        }
    }

    /**
     * Copies a push payload into a new NotifyMessage for the main screen. The list pattern and
     * child flag arrive as strings and are parsed only when non-empty; a non-numeric value makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void fillNotifyMessage(PushCustomBean customBean) {
        String id = customBean.getId();
        int contentType = customBean.getContentType();
        String listPattern = customBean.getmListpattern();
        String pubUrl = customBean.getPubUrl();
        String isChild = customBean.getIsChild();
        String msgCode = customBean.getMsgCode();
        String content = customBean.getContent();
        int msgType = customBean.getMsgType();
        String messageId = customBean.getMessageId();

        notifyMessage = new NotifyMessage();
        notifyMessage.setId(id);
        notifyMessage.setContentType(contentType);
        if (!TextUtils.isEmpty(listPattern)) {
            notifyMessage.setListpattern(Integer.valueOf(listPattern));
        }
        if (!TextUtils.isEmpty(isChild)) {
            notifyMessage.setIsChild(Integer.valueOf(isChild));
        }
        notifyMessage.setPubUrl(pubUrl);
        notifyMessage.setMsgType(msgType);
        notifyMessage.setMsgCode(msgCode);
        notifyMessage.setMessageId(messageId);
        notifyMessage.setContent(content);
    }

    /**
     * Cancels the countdown first so its onFinish cannot navigate a second time, then opens the
     * main screen with the notification, URI and channel collected so far.
     */
    private void navigateToMain() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        Postcard postcard = ARouter.getInstance().build("/main/main")
                .withParcelable("NotifyMessage", notifyMessage)
                .withString("schemeUri", schemeUri)
                .withString("selectChannelId", channelId);
        // The ad fade transition is used only when pictures (and no video) were received and no
        // notification message is being delivered.
        if (adResult != null && (adResult.getVideoList() == null || adResult.getVideoList().isEmpty()) && adResult.getPicList() != null && !adResult.getPicList().isEmpty() && notifyMessage == null) {
            //启动动画
            postcard = postcard.withTransition(R.anim.fade_in, R.anim.anim_ad);
        }
        postcard.navigation(this, new FinishOnArrivalCallback(this));
    }

    /**
     * Leaves the splash screen when the video ad finishes playing.
     */
    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            navigateToMain();
        }
    }

    /**
     * Pager adapter for picture ads; paths and adResult's picture list are read at the same
     * position, which lines up because showPicAds builds paths from that list in order.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private List<String> paths;

        public ImagePagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SplashADBean bean = adResult.getPicList().get(position);
            View itemView = getLayoutInflater().inflate(R.layout.item_ad, container, false);
            ImageView ivAd = itemView.findViewById(R.id.iv_ad);
            String path = paths.get(position);
            // Loads the cached copy from the ad directory by the file name derived from the path;
            // checkPicsCachedAndShow has already checked that every picture was downloaded.
            ImageLoader2.loadImage(1, SplashActivity.this, ivAd, new File(AppConstants.adDirPath, Downloader.getFileName(path)));
            ivAd.setOnClickListener(v -> handleAdClick(bean));
            ImageView ivDetail = itemView.findViewById(R.id.iv_detail);
            PushCustomBean customBean = bean.getExtend();
            int linkType = bean.getLinkType();
            String url = bean.getUrl();
            // The detail button stays hidden unless the ad has a target: a URL for link type 1, or
            // an extend bean with an ID for link type 2, the same rules handleAdClick applies.
            ivDetail.setVisibility(View.GONE);
            if (linkType == 1 && !TextUtils.isEmpty(url)) {
                ivDetail.setVisibility(View.VISIBLE);
                ivDetail.setOnClickListener(v -> handleAdClick(bean));
            } else if (linkType == 2 && customBean != null && !TextUtils.isEmpty(customBean.getId())) {
                ivDetail.setVisibility(View.VISIBLE);
                ivDetail.setOnClickListener(v -> handleAdClick(bean));
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Countdown for the skip label, ticking at the interval passed in (1 second from
     * startSkipCountdown).
     */
    class SkipCountdownTimer extends CountDownTimer {

        public SkipCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (null != tvSkip) {
                tvSkip.setText("跳过 " + 0);
            }
            navigateToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tvSkip) {
                // The long division truncates before Math.round, so 4999 ms left shows 4.
                tvSkip.setText("跳过 " + Math.round(millisUntilFinished / 1000));
            }
        }
    }

    /**
     * Returns true when it has already navigated. A non-empty "data" extra is parsed as a push
     * payload and used only if it has a custom section; only when "data" is empty is the intent's
     * data string taken as the scheme URI. If "data" is present but yields no custom section, the
     * ad flow continues.
     */
    private boolean handlePushIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // 点击通知、由通知进入的App
            PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
            if (pushBean != null) {
                PushCustomBean customBean = pushBean.getCustom();
                if (customBean != null) {
                    fillNotifyMessage(customBean);
                    // 直接跳转
                    navigateToMain();
                    return true;
                }
            }
        } else if (!TextUtils.isEmpty(getIntent().getDataString())) {
            schemeUri = getIntent().getDataString();
            navigateToMain();
            return true;
        }
        return false;
    }

    /**
     * Handles the three bound clicks; tapping the single image opens the target of the first
     * picture ad.
     */
    @OnClick({R2.id.iv_img, R2.id.tv_skip, R2.id.voice_control})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_img) {
            SplashADBean splashADBean = adResult.getPicList().get(0);
            handleAdClick(splashADBean);
        } else if (id == R.id.tv_skip) {
            navigateToMain();
        } else if (id == R.id.voice_control) {
            if (mediaPlayer != null) {
                if (!isMuted) {
                    mediaPlayer.setVolume(1, 1);
                    ivVoiceControl.setBackgroundResource(R.drawable.ic_splash_voice_normal);
                } else {
                    mediaPlayer.setVolume(0, 0);
                    ivVoiceControl.setBackgroundResource(R.drawable.ic_splash_voice_mute);
                }
                isMuted = !isMuted;
            }
        }
    }

    /**
     * Link type 1 with a URL cancels the countdown, opens a web screen and finishes without going
     * through navigateToMain. Link type 2 with an extend ID becomes a notification message and
     * goes to the main screen. Anything else does nothing.
     */
    private void handleAdClick(SplashADBean adBean) {
        PushCustomBean customBean = adBean.getExtend();
        int linkType = adBean.getLinkType();
        String url = adBean.getUrl();
        if (linkType == 1 && !TextUtils.isEmpty(url)) {
            if (skipTimer != null) {
                skipTimer.cancel();
            }
            // A URL containing the fixed annual-report address opens the year-report screen, using
            // the theme's annual report URL instead of the clicked one.
            if (url.contains("https://mwww.portal.example/statics/annualReport/index.html#/?type=yearReport&siteId=")) {
                ARouter.getInstance().build("/main/yearReportActivity").withParcelable("web_bean",
                        new WebBean(4, "", AppThemeInstance.getInstance().getAnnualReportUrl()))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
            } else {
                UrlActivity.startAction(this, new WebBean(2, null, url));
            }
            finish();
        } else if (linkType == 2 && customBean != null && !TextUtils.isEmpty(customBean.getId())) {
            fillNotifyMessage(customBean);
            navigateToMain();
        }
    }

    /**
     * Hides the start-up image, shows the pager and the skip label, and schedules the first page
     * switch 2 seconds later.
     */
    private void showPicAds(List<SplashADBean> picList) {
        tvSkip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        ivStartUp.setVisibility(View.GONE);
        List<String> paths = new ArrayList<>();
        for (SplashADBean adBean : picList) {
            paths.add(adBean.getPath());
        }

        viewPager.setAdapter(new ImagePagerAdapter(paths));
        handler.postDelayed(pageSwitcher, 2000);// 延迟两秒再运行
    }

    /**
     * Shows the pictures only if each one is already downloaded; a single missing file skips all
     * picture ads.
     */
    private void checkPicsCachedAndShow(List<SplashADBean> picList) {
        for (int i = 0; i < picList.size(); ++i) {
            if (!Downloader.isDownloaded(picList.get(i).getPath(), AppConstants.adDirPath)) {
                navigateToMain();
                return;
            }
        }
        showPicAds(picList);
    }

    /**
     * Plays the first video ad from the local cache, or goes to main if it is not downloaded. The
     * countdown is cancelled so only the video's completion or the skip label leaves the screen,
     * and the prepared callback starts playback muted.
     */
    private void playVideoAd(SplashADBean adBean) {
        if (!Downloader.isDownloaded(adBean.getPath(), AppConstants.adDirPath)) {
            navigateToMain();
        } else {
            cancelSkipCountdown();
            player.setOnCompletionListener(new VideoCompletionListener());
            // 先通过MediaPlayer设置视频静音
            player.setOnPreparedListener(mp -> {
                mediaPlayer = mp;
                mediaPlayer.setVolume(0, 0);
            });

            File videoFile = new File(AppConstants.adDirPath, Downloader.getFileName(adBean.getPath()));
            tvSkip.setText("跳过");
            ivVoiceControl.setVisibility(View.VISIBLE);
            rl_video_bg.setAnimation(createFadeInAnimation());
            rl_video_bg.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
            player.setVideoPath(videoFile.getAbsolutePath());
            // Each touch on the video opens its URL if one is set; returning false leaves the
            // event unconsumed.
            player.setOnTouchListener((v, event) -> {
                if (!TextUtils.isEmpty(adBean.getUrl())) {
                    UrlActivity.startAction(SplashActivity.this, new WebBean(2, null, adBean.getUrl()));
                }
                return false;
            });
            player.start();
        }
    }

    /**
     * Replaces any running countdown with a fresh one lasting adDuration (5 s by default) and
     * ticking each second.
     */
    private void startSkipCountdown() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        skipTimer = new SkipCountdownTimer(adDuration, 1000);
        skipTimer.start();
    }

    private void cancelSkipCountdown() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    @Override
    protected boolean isFloatWindowEnabled() {
        return false;
    }

}

/*
 * Plays one subscribe-account video in a vertical player and handles its likes, follow, share,
 * collect and comments. initData reads a MediaBean from the "live_media_bean" extra and asks the
 * presenter for the full content detail. handleMediaContentDetail then replaces media with the
 * response and sets up and starts the player, unless the state is 2 or 4. The overridden click
 * methods turn player button taps into presenter requests; presenter callbacks and EventBus events
 * then update media and the player's counts. The playback position is saved to
 * LocalCacheRepository under keyPrefix plus the content ID and restored when videoBtn is clicked.
 */
package com.solmelio.gansu.subscribe.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiBottomSheetDialog;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.VerticalVideoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descrpition 订阅号视频详情
 */
@Route(path = "/subscribe/MediaVerticalVideoActivity")
public class MediaVerticalVideoActivity extends BaseActivity<VerticalVideoPresenter> implements VerticalVideoWrapper.View, CommentDispatcher.MCommentListener, PdmiVerticalPlayer.ViewClickAction {

    @BindView(R.id.videoPlayer)
    PdmiVerticalPlayer videoPlayer;
    @BindView(R.id.videoBtn)
    ImageView videoBtn;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;


    /**
     * The content being shown. It starts as the intent extra and is replaced by the detail
     * response; later callbacks and events change its counts and praise/collect flags in place.
     * Most handlers expect it to be non-null.
     */
    private MediaBean media;
    /**
     * Supplied through setPresenter or created in initData, and set to null in onDestroy.
     */
    private VerticalVideoWrapper.Presenter presenter;

    /**
     * Holds saved playback positions as long maps, each stored under its own key.
     */
    private LocalCacheRepository progressCache;

    // 评论框
    private CommentBottomSheet commentDialog;
    /**
     * This activity's hashCode, used as the start of every progress key. For example, hash 1234
     * and content ID "abc" give the key "1234abc", so saved positions belong to one activity
     * instance.
     */
    private int keyPrefix;
    /**
     * The description sheet built by showBottomDialog. Each call replaces it, and onPause
     * dismisses it.
     */
    private PdmiBottomSheetDialog bottomDialog;
    /**
     * A CommentDispatcher with this activity registered as its MCommentListener; it is destroyed
     * in onDestroy.
     */
    private CommentDispatcher orientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_vertical_video;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Also run again from onNewIntent, which rebuilds the cache and dispatcher and re-requests the
     * detail for the new intent's media. The player callbacks are installed here before any detail
     * arrives; the player itself is only set up in handleMediaContentDetail.
     */
    @Override
    protected void initData() {
        keyPrefix = hashCode();
        progressCache = new LocalCacheRepository(this);
        ARouter.getInstance().inject(this);
        orientationUtils = new CommentDispatcher(activity);
        orientationUtils.setMCommentListener(this);
        Intent intent = getIntent();
        media = intent.getParcelableExtra("live_media_bean");
        // A presenter is only created when setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new VerticalVideoPresenter(context, this);
            presenter.start();
        }
        requestContentDetail();
        initVideoCallbacks();
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses the ID of the media taken from the intent, so the "live_media_bean" extra must be
     * present before this runs.
     */
    private void requestContentDetail() {
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(media.getId());
        presenter.requestMediaContentDetail(params);
    }

    /**
     * With media null it returns an empty bean, so the tracking calls still receive an object.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        if (media != null) {
            bean.setContentId(media.getId());
            bean.setUrl(media.getUrl());
            bean.setTitle(media.getTitle());
            bean.setContentType(media.getContentType());
            bean.setPubTime(media.getPublishTime());
            bean.setMediaId(media.getMediaId());
        }
        return bean;
    }

    /**
     * Any open sheet is dismissed and replaced, so at most one comment sheet exists at a time.
     * Without media nothing is shown.
     */
    private void showCommentDialog() {
        if (media == null) {
            return;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        commentDialog = CommentBottomSheet.newInstance(media.getId(), media.getIsComment(), media.getIsShield(), buildPageInfo());
        // Shows media's stored count plus the count passed back on dismissal. The sum is stored
        // back in media, so the next dismissal adds to it. For example, a base of 10 and a count
        // of 2 shows 12.
        commentDialog.setDismissListener(count -> {
            int commentCount = media.getCommentCount() + count;
            media.setCommentCount(commentCount);
            videoPlayer.setCommentCount(commentCount);
        });
        commentDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The library's start button is hidden and videoBtn serves as the visible play control.
     * videoBtn and the progress view are shown on stop, start error or completion, and hidden once
     * playback is prepared or resumed.
     */
    private void initVideoCallbacks() {
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtils.log(hashCode() + "onStartPrepared: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtils.log(hashCode() + "onPrepared: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartIcon: ");
                // Shows the overlay when the manager reports playing at the time of the callback,
                // and hides it otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtils.log(hashCode() + "onClickStartError: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtils.log(hashCode() + "onClickStop: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickResume: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtils.log(hashCode() + "onAutoComplete: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtils.log(hashCode() + "onPlayError: ");
                // Unlike the other failure paths, only videoBtn is shown here; the progress view
                // keeps its current visibility.
                videoBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 关注
     */
    @Override
    public void followClick(View view) {
        // Sends a follow request for media's account as the current user. The button changes only
        // in handleFollowMedia after the request succeeds.
        FollowMediaParams subscribeMediaParams = new FollowMediaParams();
        subscribeMediaParams.mediaId = media.getMediaId();
        subscribeMediaParams.userId = UserManager.getInstance().getUserId();
        presenter.requestFollowMedia(subscribeMediaParams);
    }

    /**
     * 点赞
     */
    @Override
    public void praiseClick(View view) {
        togglePraise();
    }

    /**
     * 分享
     */
    @Override
    public void shareClick(View view) {
        // The callback is set on the shared ShareDialogHelper instance before the dialog opens, so
        // collect toggles and dismissal from that dialog act on this media.
        ShareInfo info = ShareInfo.getShareInfo(media);
        ShareDialogHelper.getInstance().setCallback(new ShareDialogHelper.ShareStateListener() {

            @Override
            public void onCollectChanged(int collectState) {
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setContentId(media.getId());
                mediaAddCollectParams.setMediaId(media.getMediaId());
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                // A state of 0 sends an add-collect request. Any other value sends a removal.
                if (collectState == 0) {
                    presenter.requestMediaAddCollect(mediaAddCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo());
                } else {
                    presenter.requestMediaDelCollect(mediaAddCollectParams);
                }
            }

            @Override
            public void onDismissed() {
                // Each dismissal raises the local share count by one and shows it on the player;
                // for example, 5 becomes 6.
                int shareCount = media.getShareCount();
                media.setShareCount(shareCount + 1);
                videoPlayer.setShareCount(media.getShareCount());

            }
        });
        ShareDialogHelper.getInstance().showShare(activity, info, false);
    }

    /**
     * 评论框
     */
    @Override
    public void commentClick(View view) {
        showCommentDialog();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    /**
     * If the video is playing, clicking videoBtn pauses it through the hidden start button. The
     * current position is then saved under the per-instance key before the account's detail page
     * opens. When the position is 0, nothing is put in the map that gets saved.
     */
    @Override
    public void mediaClick(View view) {
        if (videoPlayer.getGSYVideoManager().isPlaying()) {
            videoBtn.performClick();
        }
        Map<String, Long> pgs = new HashMap<>();
        String key = keyPrefix + media.getId();
        long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
        if (currentPosition > 0) {
            pgs.put(key, currentPosition);
        }
        if (progressCache != null) {
            progressCache.saveLongMap(pgs, key);
        }
        NavigationUtils.openMediaDetail(media);
    }

    /**
     * 点赞或取消点赞视频
     */
    private void togglePraise() {
        AddPraiseParams addPraiseParams = new AddPraiseParams();
        addPraiseParams.setContentId(media.getId());
        addPraiseParams.setUserId(UserManager.getInstance().getUserId());
        if (media.getIsPraise() == 1) {
            presenter.requestMediaDelPraise(addPraiseParams);
        } else {
            presenter.requestMediaAddPraise(addPraiseParams);
            EventBus.getDefault().post(new AddCountEvent(media.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(media.getId(), 0, 2));

        }
        // The flag is still unchanged at this point, so this is the state being requested. A flag
        // of 1 tracks false (unlike), and 0 tracks true.
        boolean isPraise = media.getIsPraise() != 1;
        StatisticsUtils.trackPraise(isPraise, buildPageInfo());
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils.showShort(msg);
    }

    /**
     * The message is toasted only when the failing logic's class name matches one of the listed
     * logics, ignoring case. A DeletePaiPaiLogic failure also closes the loading dialog. Other
     * names are ignored.
     */
    @Override
    public void handleError(boolean hasShowLoading, String name, int code, String msg) {
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils.showShort(msg);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils.showShort(msg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils.showShort(msg);
        } else if (name.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.showShort(msg);
        } else if (name.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showShort(msg);
        } else if (name.equalsIgnoreCase(DeletePaiPaiLogic.class.getName())) {
            LoadingDialog2.dismissLoading();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * The shared video manager resumes only on Wi-Fi. Otherwise playback stays paused from
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isWifiConnected(context)) {
            PdmiVideoManager.resumeVideo();
        }
    }

    /**
     * Pauses both this player and the shared manager, and closes the description sheet if one
     * exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        PdmiVideoManager.pauseVideo();
    }


    /**
     * The current video is stopped only when no floating window is showing, so playback handed to
     * a floating window carries on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            PdmiVideoManager.stopCurrent();
        }
        if (presenter != null) {
            presenter.stop();
        }
        StatisticsUtils.trackPageExit(buildPageInfo(), 1.0, enterTime);
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        if (orientationUtils != null) {
            orientationUtils.destroy();
        }
    }

    /**
     * A positive position is saved under the per-instance key before videoBtn is clicked. For
     * example, 30000 saved under "1234abc" is found by onViewClicked, which sets 30000 as the
     * seek-on-start position, removes the key and starts playback.
     */
    @Override
    public void afterReleaseStopTracking(long currentPositionWhenPlaying) {
        Map<String, Long> pgs = new HashMap<>();
        String key = keyPrefix + media.getId();
        pgs.put(key, currentPositionWhenPlaying);
        if (progressCache != null && currentPositionWhenPlaying > 0) {
            progressCache.saveLongMap(pgs, key);
        }
        videoBtn.performClick();
    }

    /**
     * setIntent must run first so that initData reads the new extra. keyPrefix stays the same
     * because the activity instance is unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * 点赞
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        media.setPraiseCount(media.getPraiseCount() + 1);
        media.setIsPraise(1);
        postPraiseState(1);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        // The count is adjusted through addPraise(false) before the flag is cleared and the state
        // is broadcast.
        media.addPraise(false);
        media.setIsPraise(0);
        postPraiseState(0);
    }


    /**
     * The response replaces media, so all later handlers act on it. Count and integral events and
     * a page view are sent for any state. States 2 and 4 skip all player setup.
     */
    @Override
    public void handleMediaContentDetail(MediaBean mediaBean) {
        this.media = mediaBean;
        EventBus.getDefault().post(new AddCountEvent(media.getId(), media.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(media.getId(), media.getContentType(), 0));
        StatisticsUtils.trackPageView(buildPageInfo());
        if (!(media.getState() == 2 || media.getState() == 4)) {
            videoPlayer.setMediaData(mediaBean);
            videoPlayer.loadCover(mediaBean.getCoverImg_s(), R.drawable.vc_image_loading_9_16);
            videoPlayer.setUpLazy(mediaBean.getMoVideoPath(), true, null, null, null);
            videoPlayer.setPlayTag(mediaBean.getMoVideoPath());
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }
            });
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setShowFullAnimation(true);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.setLooping(true);
            // Playback starts right after setup, with looping enabled.
            videoPlayer.startPlayLogic();
            // Content with a price above 0 counts as paid, and isPaid above 0 as bought. The price
            // is passed as its string form.
            videoPlayer.setPayInfo(mediaBean.getPrice() > 0, mediaBean.getIsPaid() > 0, mediaBean.getPrice() + "", mediaBean.getContentType(), mediaBean.getId());
            videoPlayer.setViewClickActionInterface(this);
        }
    }

    /**
     * 推送状态
     */
    private void postPraiseState(int isPraise) {
        StateEvent event = new StateEvent();
        event.setPraiseCount(media.getPraiseCount());
        event.setId(media.getId());
        event.setPraiseState(isPraise);
        EventBus.getDefault().post(event);
        videoPlayer.updatePraise(media.getPraiseCount(), media.getIsPraise());
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        media.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
    }

    /**
     * Besides setting the flag, a successful add is tracked and announced with an
     * AddCollectionEvent.
     */
    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        media.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        StatisticsUtils.trackCollect(buildPageInfo());
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        videoPlayer.updateFollowButton(true);
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        // The value returned by addPraise(true) is shown as the new count. handleMediaAddPraise
        // updates only the player and posts no state event.
        videoPlayer.updatePraise(media.addPraise(true), 1);
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        videoPlayer.updatePraise(media.addPraise(false), 0);
    }

    /**
     * Updates are applied only when isTopActivity() is false. A negative comment or praise count
     * leaves that field alone, and a share count must be above 0 to apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        if (isTopActivity()) {
            return;
        }
        if (event.getCommentCount() >= 0) {
            media.setCommentCount(event.getCommentCount());
            videoPlayer.updateCommentCount(event.getCommentCount(), media.getIsShield());
        }
        if (event.getPraiseCount() >= 0) {
            media.setPraiseCount(event.getPraiseCount());
            media.setIsPraise(event.getIsPraise());
            videoPlayer.updatePraise(event.getPraiseCount(), event.getIsPraise());
        }
        if (event.getShareCount() > 0) {
            media.setShareCount(event.getShareCount());
            videoPlayer.setShareCount(event.getShareCount());
        }
    }

    /**
     * Events for other accounts, or events arriving before media is set, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (media != null && TextUtils.equals(event.getMediaId(), media.getMediaId())) {
            videoPlayer.updateFollowButton(event.getIsSubscribe() == 1);
        }
    }

    /**
     * A saved position is applied only when the video is not already playing, and the key is
     * removed so it is used once. Clicking the hidden start button then toggles playback.
     */
    @OnClick(R.id.videoBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.videoBtn) {
            String key = keyPrefix + media.getId();
            Map<String, Long> longValue = progressCache.getLongMap(key);
            if (longValue.containsKey(key) && !videoPlayer.getGSYVideoManager().isPlaying()) {
                videoPlayer.setSeekOnStart(longValue.get(key));
                progressCache.removeKey(key);
            }
            videoPlayer.getStartButton().performClick();
        }
    }

    @Override
    public void handleAddComment(CommonResponse commonResponse) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse mNewsCommentListResponse) {

    }

    /**
     * After a successful delete, the loading dialog closes, the server message is shown and the
     * screen finishes.
     */
    @Override
    public void handleDeletePai(CommonResponse baseResponse) {
        LoadingDialog2.dismissLoading();
        ToastUtils.showShort(baseResponse._response);
        finish();

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse mNewsCommentListResponse, String commentId) {

    }


    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {

    }


    /***
     * @attribute 在竖屏状态下点击了视频
     */
    @Override
    public void oneClick() {
        // A single tap on the portrait player toggles playback through the same videoBtn path, so
        // any saved position is restored.
        videoBtn.performClick();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomDialog(VerticalBottomEvent event) {
        // Only the top activity opens the sheet.
        if (!isTopActivity()) {
            return;
        }
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        // Dividing before multiplying truncates first. For example, 2341 / 4 = 585, and 585 * 3 =
        // 1755.
        int height = screenHeight / 4 * 3;
        // Any previous sheet is dismissed and dropped, so only one is shown.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }
        bottomDialog = new PdmiBottomSheetDialog(context,0,height);
        View view = View.inflate(context, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);
        TextView tv_title = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
        TextView tv_content = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
        TextView tv_bottom_time = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);
        tv_title.setText(event.getNickName());
        //认证
        if (event.getIsVipAuthentication() == 1) {
            // setCompoundDrawables needs the bounds set first. The badge takes its intrinsic
            // minimum size and sits 3 pixels to the right of the name.
            Drawable drawable = getResources().getDrawable(com.solmelio.gansu.core.R.drawable.ic_v);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title.setCompoundDrawablePadding(3);
            tv_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_title.setCompoundDrawables(null, null, null, null);
        }
        //内容
        if (TextUtils.isEmpty(event.getContentDetail())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(event.getContentDetail());
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setMovementMethod(new ScrollingMovementMethod());
        }
        tv_bottom_time.setText(event.getTime());
        bottomDialog.setContentView(view);
        // Closing the sheet makes the player's bottom content visible again.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (videoPlayer != null) {
                    videoPlayer.setBottomContentVisibility(View.VISIBLE);
                }
            }
        });

        bottomDialog.show();
        // The sheet container is looked up after show() and given a transparent background, so
        // only the inflated layout's own background shows.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }
}

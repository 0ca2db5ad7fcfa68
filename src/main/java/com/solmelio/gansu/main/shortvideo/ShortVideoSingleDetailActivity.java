/*
 * Plays one short video in a vertical player and handles its likes, comments, collects and shares.
 * initData reads the routing extras, creates the presenter if none was set, and requests the
 * article detail. The presenter answers through handleNewsDetailResult, which stores
 * articleDetail, posts count and integral events, records a page view, binds the player and
 * rebuilds the comment sheet. Most click handlers and presenter callbacks then read or update that
 * shared articleDetail. EventBus messages keep counts in step while another screen is in front,
 * and open a text sheet while this one is on top.
 */
package com.solmelio.gansu.main.shortvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiBottomSheetDialog;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.VerticalVideoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个短视频播放页
 */
@Route(path = "/main/shortVideoSingleDetail")
public class ShortVideoSingleDetailActivity extends BaseActivity<VerticalVideoPresenter>
        implements VerticalVideoWrapper.View, PdmiVerticalPlayer.ViewClickAction {
    /**
     * Filled from the "contentId" extra, then replaced by the parcelled item's id when an item is
     * passed. It is the id sent in the detail, praise and collect requests.
     */
    @Autowired
    String contentId;
    /**
     * Injected from "contentType", with its previous value as the default, and overwritten from
     * the item. It is sent in the detail request and in the count and integral events posted once
     * the detail loads.
     */
    @Autowired
    int contentType;
    @BindView(R2.id.video_view)
    PdmiVerticalPlayer videoPlayer;
    @BindView(R2.id.videoBtn)
    ImageView videoBtn;
    @BindView(R2.id.lottie_view)
    LottieAnimationView lottieAnimationView;
    /**
     * When true, the next onResume only resets it and does not resume playback.
     */
    private boolean skipResumePlay = false;
    /**
     * Set through setPresenter or created in initData. It issues the detail, praise and collect
     * requests made by this screen.
     */
    private VerticalVideoWrapper.Presenter verticalVideoPresenter;
    private String newsId;
    /**
     * The parcelled item from the "newsItemBean" extra; here it only seeds contentId and
     * contentType.
     */
    private NewsItemBean newsItem;
    /**
     * The loaded detail, which stays null until handleNewsDetailResult runs. Praise, collect and
     * share state are changed here locally after each success, so the player stays in step without
     * a reload.
     */
    private ArticleDetailResult articleDetail;
    /**
     * Built lazily by initCommentFragment, and reset whenever a new detail arrives.
     */
    private CommentBottomSheet2 commentFragment;

    /**
     * Also rerun from onNewIntent. Injection must come before loadNewsItem, so that a parcelled
     * item can override the injected ids before the request is built.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (verticalVideoPresenter == null) {
            verticalVideoPresenter = new VerticalVideoPresenter(context, this);
        }
        verticalVideoPresenter.setContentType(1);
        loadNewsItem();
        setupVideoListener();
    }

    /**
     * Sends the current contentId and contentType. The reply arrives in handleNewsDetailResult and
     * failures arrive in handleError.
     */
    private void requestNewsDetail() {
        NewsDetailParams params = new NewsDetailParams();

        params.setId(contentId);
        params.setContentType(contentType);
        verticalVideoPresenter.requestNewsDetailResult(params);
    }


    /**
     * Whatever the extras, this ends in one detail request. It uses the item's id and type when an
     * item was passed, and otherwise the injected ones.
     */
    private void loadNewsItem() {
        newsItem = (NewsItemBean) getIntent().getParcelableExtra("newsItemBean");
        NewsArticleBean articleBean = null;

        if (newsItem != null) {
            articleBean = newsItem.getArticleBean();
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
        }

        if (newsItem != null && articleBean != null && !TextUtils.isEmpty(articleBean.getMoVideoPath())
                && !(articleBean.getPayAmount() > 0f)) {
            ArticleDetailResult articleDetail = new ArticleDetailResult();

            articleDetail.setMCoverImg_s(articleBean.getCoverImg_s());
            articleDetail.setMoVideoPath(articleBean.getMoVideoPath());
            requestNewsDetail();
        } else {
            requestNewsDetail();
        }
    }

    /**
     * Before the detail loads this returns an empty PageInfoBean, never null, so tracking calls
     * such as the one in onDestroy still receive an object.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();

        if (articleDetail != null) {
            pageInfo.setContentType(articleDetail.getContentType());
            pageInfo.setContentId(articleDetail.getId());
            pageInfo.setTitle(articleDetail.getTitle());
            pageInfo.setUrl(articleDetail.getUrl());
            pageInfo.setPubTime(articleDetail.getPublishTime());
            pageInfo.setChannelId(articleDetail.getChannelId());
        }

        return pageInfo;
    }

    /**
     * Needs a non-null articleDetail. That holds in the praise callbacks, because praiseClick
     * returns before sending any request when the detail is missing.
     */
    private void refreshPraiseState() {
        videoPlayer.updatePraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise());
    }

    /**
     * Builds the sheet at most once per loaded detail. Nothing happens until the detail has loaded.
     */
    private void initCommentFragment() {
        // The listener adds the count reported by the sheet to the count loaded with the detail,
        // for example 12 loaded plus 3 reported shows 15. It reads the field when called, so a
        // later detail changes that base.
        if (commentFragment == null && articleDetail != null) {
            commentFragment = CommentBottomSheet2.newInstance(articleDetail.getId(), articleDetail.getIsComment(), articleDetail.getIsShield(), buildPageInfo());
            commentFragment.setCommentCountListener(count -> {
                int commentCount = articleDetail.getCommentCount() + count;

                videoPlayer.setCommentCount(commentCount);
            });
        }
    }

    /**
     * The text sheet opened by showBottomDialog. It is kept so that a new event replaces the old
     * sheet and onPause can dismiss it.
     */
    private PdmiBottomSheetDialog bottomDialog;

    /**
     * Keeps the overlay button and the progress bar in step with the player. They show when
     * playback stops, fails to start or finishes, and hide when playback is prepared or resumed.
     * The player's own start button is hidden, so videoBtn is the visible control.
     */
    private void setupVideoListener() {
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
            public void onClickStartThumb(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickStartIcon: ");
                // Branches on isPlaying as reported at the moment this callback runs.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoBtn.setVisibility(View.VISIBLE);
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoBtn.setVisibility(View.GONE);
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtils.log(hashCode() + "onClickStop: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtils.log(hashCode() + "onClickStartError: ");
                videoBtn.setVisibility(View.VISIBLE);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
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
                // Unlike the other failure path, this one leaves the progress bar as it is.
                videoBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtils.log(hashCode() + "onClickResume: ");
                videoBtn.setVisibility(View.GONE);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Configures the player for this detail and then starts it, so playback begins as soon as the
     * detail arrives.
     */
    private void bindVideoData(ArticleDetailResult articleDetail) {
        videoPlayer.setItemId(articleDetail.getId());
        videoPlayer.loadCover(articleDetail.getMCoverImg_s(), com.solmelio.gansu.main.R.drawable.vc_image_loading_9_16);
        videoPlayer.setUpLazy(articleDetail.getMoVideoPath(), true, null, null, null);
        videoPlayer.setPlayTag(articleDetail.getId());
        videoPlayer.setArticleDetail(articleDetail);
        videoPlayer.getFullscreenButton().setOnClickListener(view -> videoPlayer.startWindowFullscreen(context, false, true));

        videoPlayer.setViewClickActionInterface(this);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false); // 手势
        videoPlayer.setLooping(true);
        // The amount decides whether the video is paid content when it is above zero, and isPaid
        // above zero marks it as bought. The amount is passed as text, so 2.5f becomes "2.5".
        videoPlayer.setPayInfo(
                articleDetail.getPayAmount() > 0f,
                articleDetail.getIsPaid() > 0,
                articleDetail.getPayAmount() + "",
                articleDetail.getContentType(),
                articleDetail.getId());
        // Clicks the hidden start button to begin playback. It comes last so that the URL, tag and
        // pay info are already set.
        videoPlayer.getStartButton().performClick();
    }

    /**
     * Relies on initCommentFragment having built the sheet, which needs a loaded detail.
     */
    private void showCommentFragment() {
        initCommentFragment();
        commentFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_single_detail;
    }

    /**
     * If this runs before initData, the presenter given here is kept and initData does not create
     * another.
     */
    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.verticalVideoPresenter = presenter;
    }

    @Override
    public void backClick(View v) {
        finish();
    }

    @Override
    public void commentClick(View v) {
        showCommentFragment();
    }

    @Override
    public void followClick(View v) {
    }

    /**
     * Marks the item as collected locally, so the next collect toggle in the share dialog sends a
     * cancel.
     */
    @Override
    public void handleAddCollect(CommonResponse result) {
        articleDetail.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleAddComment(CommonResponse result) {
    }

    /**
     * Updates the count through addPraise and sets the flag to 1, so the next praiseClick sends a
     * cancel.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean result) {
        articleDetail.addPraise(true);
        articleDetail.setIsPraise(1);
        refreshPraiseState();
    }

    /**
     * The event carries contentId, so listeners can tell which item was removed.
     */
    @Override
    public void handleCancelCollect(CommonResponse result) {
        articleDetail.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    /**
     * Mirrors handleAddPraise: the flag becomes 0, so the next praiseClick sends an add.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean result) {
        articleDetail.addPraise(false);
        articleDetail.setIsPraise(0);
        refreshPraiseState();
    }


    @Override
    public void handleDeletePai(CommonResponse result) {
    }

    /**
     * Matches the failed request by its logic class name, ignoring case. Only a failed detail load
     * also hides the like button, and other names are ignored. The last two checks call
     * equalsIgnoreCase on logicName itself, so logicName must be non-null once the first three
     * checks fail.
     */
    @Override
    public void handleError(boolean isLogic, String logicName, int errorCode, String errorMsg) {
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showShort(errorMsg);
            videoPlayer.hideLikeButton();
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showShort(errorMsg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)) {
            ToastUtils.showShort(errorMsg);
        } else if (logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.showShort(errorMsg);
        } else if (logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse result, FollowMediaParams params) {
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean result) {
    }

    @Override
    public void handleMediaContentDetail(MediaBean result) {
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean result) {
    }

    /**
     * Sets articleDetail before anything reads it. commentFragment is cleared so the sheet is
     * rebuilt with the new id and flags, which matters when onNewIntent loads another item.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        articleDetail = result.getArticleDetailResult();
        // The integral event here passes 0 as its last argument, while praiseClick passes 2.
        EventBus.getDefault().post(new AddCountEvent(articleDetail.getId(), contentType, 0));
        EventBus.getDefault().post(new AddIntegralEvent(articleDetail.getId(), contentType, 0));
        StatisticsUtils.trackPageView(buildPageInfo());

        bindVideoData(articleDetail);
        commentFragment = null;
        initCommentFragment();
    }

    /**
     * Returns early when this activity is the top activity or the detail has not loaded. Sync is
     * therefore applied only while another screen is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        if (isTopActivity() || articleDetail == null) {
            return;
        }

        // Negative counts are skipped, so -1 leaves the comment count unchanged. The share check
        // uses > 0, so a share count of 0 is skipped as well.
        if (event.getCommentCount() >= 0) {
            articleDetail.setCommentCount(event.getCommentCount());
            videoPlayer.updateCommentCount(event.getCommentCount(), articleDetail.getIsShield());
        }

        if (event.getPraiseCount() >= 0) {
            articleDetail.setPraiseCount(event.getPraiseCount());
            articleDetail.setIsPraise(event.getIsPraise());

            videoPlayer.updatePraise(event.getPraiseCount(), event.getIsPraise());
        }

        if (event.getShareCount() > 0) {
            articleDetail.setShareCount(event.getShareCount());
            videoPlayer.setShareCount(event.getShareCount());
        }
    }

    /**
     * setIntent must come before initData, because initData reads the extras through getIntent.
     * The reused activity then reloads for the new item.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * Pauses both this player and the shared manager, and closes the text sheet so it is not left
     * open over the next screen.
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
     * Playback resumes on its own only on Wi-Fi. Otherwise it stays paused until the user taps.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (skipResumePlay) {
            skipResumePlay = false;
        } else {
            if (CommonUtil.isWifiConnected(context)) {
                PdmiVideoManager.resumeVideo();
            }
        }
    }

    /**
     * The current video is left running while a floating window shows, so playback can continue
     * there. Stopping the presenter ends its work for this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!FloatWindowUtils.isFloatShowing()) {
            PdmiVideoManager.stopCurrent();
        }
        StatisticsUtils.trackPageLeave(buildPageInfo(), 1D, enterTime);
        if (verticalVideoPresenter != null) {
            verticalVideoPresenter.stop();
        }
    }

    @Override
    public void afterReleaseStopTracking(long time) {
    }

    /**
     * Forwards to the player's hidden start button, which toggles playback and fires the callbacks
     * set in setupVideoListener.
     */
    @OnClick({R2.id.videoBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.videoBtn) {
            videoPlayer.getStartButton().performClick();
        }
    }

    /**
     * A single tap on the player goes through videoBtn, so taps and the overlay share one path.
     */
    @Override
    public void oneClick() {
        videoBtn.performClick();
    }

    @Override
    public void praiseClick(View v) {
        if (articleDetail == null || TextUtils.isEmpty(contentId)) {
            return;
        }

        NewsAddPraiseParams addPraiseParams = new NewsAddPraiseParams();

        addPraiseParams.setId(contentId);

        // Toggles by the current flag: 1 sends a cancel, and any other value sends an add.
        if (articleDetail.getIsPraise() == 1) {
            verticalVideoPresenter.cancelPraise(addPraiseParams);
        } else {
            verticalVideoPresenter.addPraise(addPraiseParams);
            EventBus.getDefault().post(new AddIntegralEvent(articleDetail != null ? articleDetail.getId() : addPraiseParams.getId(), 0, 2));
        }

        // Runs before the presenter reply changes the flag, so the value from before the click
        // decides what is tracked.
        StatisticsUtils.trackPraise(articleDetail.getIsPraise() == 0/*执行操作后是赞*/, buildPageInfo());
    }

    /**
     * Registers callbacks on the shared helper before showing the dialog. Each dismissal adds one
     * to the local share count, for example 7 becomes 8, without waiting for the server.
     */
    @Override
    public void shareClick(View v) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(articleDetail);

        ShareDialogHelper.getInstance().setCallback(new ShareDialogHelper.ShareStateListener() {
            @Override
            public void onDismissed() {
                int shareCount = articleDetail.getShareCount() + 1;

                articleDetail.setShareCount(shareCount);
                videoPlayer.setShareCount(articleDetail.getShareCount());
            }

            // followState is not read. The toggle is decided by the local collect flag, which
            // handleAddCollect and handleCancelCollect keep current.
            @Override
            public void onCollectChanged(int followState) {
                if (articleDetail.getIsCollect() == 1) {
                    CancelCollectParams cancelCollectParams = new CancelCollectParams();
                    cancelCollectParams.setContentIds(contentId);

                    verticalVideoPresenter.cancelCollect(cancelCollectParams);
                } else {
                    AddCollectParams addCollectParams = new AddCollectParams();
                    addCollectParams.setContentId(contentId);

                    verticalVideoPresenter.addCollect(addCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo());
                }
            }
        });
        ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void showBottomDialog(VerticalBottomEvent event) {
        // Every live subscribed instance receives the event, so only the top activity reacts.
        if (!isTopActivity()) return;
        // The sheet width is three quarters of the screen, for example 1080 / 4 * 3 = 810. Integer
        // division happens first, so 1081 also gives 810.
        int screenWidth = ScreenUtils2.getScreenWidth(context) / 4 * 3;

        // Any earlier sheet is dismissed and dropped, so at most one text sheet exists.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }

            bottomDialog = null;
        }
        bottomDialog = new PdmiBottomSheetDialog(context, 0, screenWidth);

        View view = View.inflate(context, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);

        TextView tv_bottom_title = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
        TextView tv_bottom_content = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
        TextView tv_bottom_time = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);

        tv_bottom_title.setText(event.getNickName());
        if (TextUtils.isEmpty(event.getContentDetail())) {
            tv_bottom_content.setVisibility(View.GONE);
        } else {
            tv_bottom_content.setText(event.getContentDetail());
            tv_bottom_content.setVisibility(View.VISIBLE);
            tv_bottom_content.setMovementMethod(new ScrollingMovementMethod());
        }
        tv_bottom_time.setText(event.getTime());

        bottomDialog.setContentView(view);
        // Closing the sheet shows the player's bottom content again.
        bottomDialog.setOnDismissListener(dialog -> {
            if (videoPlayer != null) {
                videoPlayer.setBottomContentVisibility(View.VISIBLE);
            }
        });
        bottomDialog.show();
        // 将背景设置为透明色
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Opts into EventBus. handleState and showBottomDialog receive events only while this activity
     * is registered.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void mediaClick(View v) {
    }

}

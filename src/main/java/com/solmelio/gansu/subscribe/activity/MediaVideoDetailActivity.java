/*
 * Shows one media-account video item. The bean arrives through route extras and the full detail is
 * requested from the presenter. handleContentDetail then fills the header, the video player, the
 * related and topic lists and the reward row, and finally starts paging comments through a
 * CommentDispatcher. The first comment page is split into a hot list and a main list. Bottom-bar
 * and list clicks send collect, praise, follow and comment requests, and their results come back
 * through the View and comment callbacks. Those callbacks update the shared mediaBean, pageIndex,
 * commentTotal and isReplying, and post EventBus events for other subscribers.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.widget.AppreciatesLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.RwdUserBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体号视频资讯详情页面
 */
@Route(path = "/subscribe/videoDetailActivity")
public class MediaVideoDetailActivity extends BaseActivity<MediaContentDetailPresenter>
        implements MediaContentDetailWrapper.View, CommentDispatcher.MCommentCallback, CommentDispatcher.MCommentListener, CommentDispatcher.PraiseListener, OnRefreshLoadMoreListener {

    /**
     * ButterKnife fills the fields annotated with BindView from the R2 ids. Until binding has
     * happened they are null, so initData and the callbacks rely on the layout being bound first.
     */
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.follow_btn)
    FollowButton follow_btn;
    @BindView(R2.id.iv_subscribe_logo)
    ImageView iv_subscribe_logo;
    @BindView(R2.id.ll_subscribe_info)
    LinearLayout ll_subscribe_info;
    @BindView(R2.id.iv_audio_detail_share)
    ImageView iv_audio_detail_share;
    @BindView(R2.id.tv_subscribe_name)
    TextView tv_subscribe_name;
    @BindView(R2.id.tv_subscribe_sign)
    TextView tv_subscribe_sign;
    @BindView(R2.id.mIvVipLogo)
    ImageView mIvVipLogo;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    FolderTextView tvDesc;
    @BindView(R2.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R2.id.tv_reward)
    TextView tv_reward;
    @BindView(R2.id.rl_reward)
    RelativeLayout rl_reward;//打赏
    @BindView(R2.id.rlSpecialLayout)
    LinearLayout rlSpecialLayout;
    @BindView(R2.id.tv_special_content)
    TextView tv_special_content;
    @BindView(R2.id.recyclerViewTopic)
    RecyclerView recyclerViewTopic;
    @BindView(R2.id.rlRelatedContent)
    RelativeLayout rlRelatedContent;
    @BindView(R2.id.tv_related_content)
    TextView tv_related_content;
    @BindView(R2.id.recyclerview_about)
    LRecyclerView recyclerviewAbout;
    @BindView(R2.id.tv_comment_hot)
    TextView tv_comment_hot;
    @BindView(R2.id.hot_recycler)
    LRecyclerView hot_recycler;
    @BindView(R2.id.tv_comment_list)
    TextView tv_comment_list;
    @BindView(R2.id.recyclerView_comment)
    LRecyclerView recyclerViewComment;
    @BindView(R2.id.mBottomBar)
    BottomBar mBottomBar;
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.commentLayout)
    EmptyLayout commentEmptyLayout;//评论控制布局
    @BindView(R2.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R2.id.appreciates_layout)
    AppreciatesLayout appreciates_layout;
    @BindView(R2.id.appreciates_tv)
    TextView appreciates_tv;
    @BindView(R2.id.hot_divider)
    View hot_divider;
    @BindView(R2.id.base_appreciates_layout)
    LinearLayout base_appreciates_layout;
    @BindView(R2.id.lottie_animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R2.id.llCommentContainer)
    LinearLayout llCommentContainer;

    /**
     * Read by sendComment to pick the request type. True sends a second-level reply carrying reply
     * and first-comment ids; false sends a first-level comment. Each path that opens the comment
     * dialog sets this flag just before opening it.
     */
    private boolean isReplying;
    /**
     * Filled from the route extra by ARouter inject, then replaced with the server's full bean in
     * handleContentDetail. Many methods call it without a null check, so the route must supply
     * this extra.
     */
    @Autowired(name = "live_media_bean")
    MediaBean mediaBean;
    /**
     * Category id sent with the detail request. It stays null when the route carries no "cId"
     * extra.
     */
    @Autowired(name = "cId")
    String contentCategoryId;

    /**
     * Starts from the detail's comment count. It rises by one on each successful reply and is
     * overwritten with the total returned from the comment detail page in onActivityResult.
     */
    private int commentTotal;//评论的数量

    /**
     * relatedAdapter holds the related items; recyclerviewAbout displays them through its
     * LRecyclerViewAdapter wrapper. topicAdapter serves the topic list directly, with no wrapper.
     */
    private NewsRelatedAdapter relatedAdapter;
    private LRecyclerViewAdapter relatedWrapperAdapter;
    private NewsRelatedAdapter topicAdapter;

    /**
     * The main and hot comment lists share item type 21 and the same click handling. On page 1, up
     * to five comments with hotSort above 0 are moved out of the main list into the hot list.
     * Updates by comment id are therefore applied to both adapters.
     */
    private NewsCommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    private NewsCommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter hotCommentWrapperAdapter;
    /**
     * One divider instance is shared by the related and topic lists. showTopicContent removes it
     * before adding it again, so repeated detail loads do not stack it.
     */
    private com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    //打赏
    private PayController rewardPopup;
    //上次点赞的时间
    private long lastPraiseTime = 0;
    //点赞防抖的时间
    private static final long PRAISE_COOLDOWN_MS = 5000;

    /**
     * Created in initAdapters. It sends comment, reply, comment-list and comment-praise requests
     * and reports back through the MComment and Praise callbacks this activity implements. It is
     * released in onDestroy.
     */
    private CommentDispatcher commentPresenter;
    @BindView(R2.id.video_player)
    PdmiVideoPlayer videoPlayer;
    /**
     * When true, handleContentDetail ends with setShowSmall(false) on the player; otherwise it
     * ends with setShowSmall(true). It defaults to false when the extra is missing.
     */
    @Autowired(name = "SMALL_VIDEO_SWITCH")
    boolean smallVideoSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_video_detail;
    }


    @Override
    public void closePop() {

    }

    /**
     * Also called from onNewIntent, so every step below (injection, adapter setup, detail request
     * and listener registration) can run more than once on the same instance.
     */
    @Override
    protected void initData() {
        // The loading state stays until handleContentDetail hides it. handleError switches it to
        // the network-error state, whose click listener retries.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Injection must come before initAdapters and loadContentDetail, because both read
        // mediaBean and contentCategoryId.
        ARouter.getInstance().inject(this);
        initAdapters();
        // loadContentDetail dereferences mediaBean, so this relies on the injected bean being
        // non-null.
        loadContentDetail();
        // Retrying after a failed detail load also resets the comment page number to 1 before
        // reloading.
        emptyView.setOnLayoutClickListener(v -> {
            pageIndex = 1;
            loadContentDetail();
        });
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int collectState) {
                // The content and media ids come from the current bean, which by now may be the
                // full bean from handleContentDetail.
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                mediaAddCollectParams.setContentId(mediaBean.getId());
                mediaAddCollectParams.setMediaId(mediaBean.getMediaId());
                // A collectState of 0 means not yet collected, so the click adds a collection and
                // is tracked. Any other value removes it, with no tracking. The bar's state
                // changes only in handleAddCollect or handleDelCollect.
                if (collectState == 0) {
                    StatisticsUtils.trackCollect(buildPageInfo());
                    presenter.mediaAddCollect(mediaAddCollectParams);
                } else {
                    presenter.mediaDelCollect(mediaAddCollectParams);
                }
            }

            @Override
            public void onPraiseClick(int praiseState) {
                togglePraise(praiseState);
            }

            @Override
            public void onCommentHiddenClick() {
                // Empty user and ids open a first-level comment dialog, so isReplying is cleared
                // first.
                isReplying = false;
                // Empty user and ids open a first-level comment dialog.
                showReplyDialog("", "", "");
            }

            @Override
            public void onCommentShownClick() {

            }

            @Override
            public void onCommentTextClick() {
                // The comment text click behaves exactly like the hidden-comment click: it opens a
                // first-level comment dialog.
                isReplying = false;
                showReplyDialog("", "", "");
            }
        });
        tv_comment_list.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_special_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_related_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The activity receives both refresh and load-more. Both end in loadComments; refresh
        // resets pageIndex first.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 切换点赞状态
     *
     * @param praiseState 当前点赞状态
     */
    private void togglePraise(int praiseState) {
        // Both add and cancel requests carry only the content id and the current user id.
        AddPraiseParams addPraiseParams = new AddPraiseParams();
        addPraiseParams.setContentId(mediaBean.getId());
        addPraiseParams.setUserId(UserManager.getInstance().getUserId());
        // A praiseState of 1 means already praised, so the click cancels. Cancelling is allowed
        // only when more than PRAISE_COOLDOWN_MS has passed since the last successful add. For
        // example, with an add at t=10000, a cancel at 13000 fails because 13000 > 15000 is false
        // and shows a toast, while a cancel at 15001 goes through.
        if (praiseState == 1) {
            long time = System.currentTimeMillis();
            if (time > lastPraiseTime + PRAISE_COOLDOWN_MS) {
                presenter.mediaDelPraise(addPraiseParams);
            } else {
                ToastUtils.showShort(getString(R.string.string_repeat_praise));
            }
        } else {
            // Adding is not throttled. The animation plays at once, before the server answers, but
            // the count and praise state change only when handleAddPraise runs.
            presenter.mediaAddPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            //点赞添加推荐
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));

        }
        // Tracking runs in every branch, including a cancel blocked by the cooldown. It passes
        // true when the click was an add.
        StatisticsUtils.trackPraise((praiseState != 1), buildPageInfo());
    }

    /**
     * 发送评论
     */
    private void sendComment(String replyId, String context, String commentId, boolean forcePublish) {
        // Three gates apply in order. With no user id, one-key login opens. A user id without
        // login opens phone binding. Empty text only shows a prompt. No request is sent in any of
        // these cases.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(context)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                    return;
                }
                if (isReplying) {
                    //二级评论
                    MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(context);
                    params.setContentId(mediaBean.getId());
                    params.setReplyId(replyId);
                    // From the list click handlers, replyId and commentId are both the clicked
                    // comment's id. The dialog lambda in showReplyDialog always passes false for
                    // forcePublish.
                    params.setFirstCommentId(commentId);
                    params.setForcePublish(forcePublish);
                    commentPresenter.submitMChildComment(params);
                } else {
                    //一级评论
                    MAddFirstCommentParams params = new MAddFirstCommentParams();
                    params.setContent(context);
                    params.setContentId(mediaBean.getId());
                    params.setForcePublish(forcePublish);
                    commentPresenter.submitMComment(params);
                }
                // Tracking happens only after a request has been handed to the dispatcher, not
                // when a gate stopped it.
                StatisticsUtils.trackComment(buildPageInfo());
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * 插入二级评论
     */
    private void insertChildComment(String replyId, MNewsCommentResponse mNewsCommentResponse,
                                    NewsCommentAdapter mCommentAdapter) {
        // Finds the parent comment by id and updates its inline preview. When childNum is already
        // 2 or more, the entry at index 1 is dropped and the new reply goes in at index 0. For
        // example, preview [A, B] with childNum 2 becomes [N, A] with childNum 3.
        for (int i = 0; i < mCommentAdapter.getItems().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) mCommentAdapter.getItems().get(i);
            if (TextUtils.equals(response.getId(), replyId)) {
                List<MNewsCommentResponse> subComments = response.getList();
                int childNum = response.getChildNum();
                if (childNum >= 2) {
                    subComments.remove(1);
                }
                childNum += 1;
                subComments.add(0, mNewsCommentResponse);
                response.setList(subComments);
                response.setChildNum(childNum);
                mCommentAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 更新评论项点赞后的状态
     */
    private void updateCommentPraise(String commentId, int praiseNum, int isPraise, NewsCommentAdapter mCommentAdapter, LRecyclerViewAdapter mCommentWrapperAdapter) {
        // Every row whose id matches gets the new praise flag and count. The row is refreshed
        // through the wrapper: getAdapterPosition(false, i) maps the inner index to the wrapper
        // position, and payload 2 requests a partial rebind.
        for (int i = 0; i < mCommentAdapter.getItems().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) mCommentAdapter.getItems().get(i);
            if (TextUtils.equals(response.getId(), commentId)) {
                response.setIsPraise(isPraise);
                response.setPraiseNum(praiseNum);
                mCommentWrapperAdapter.notifyItemChanged(mCommentWrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        // Only content with isShield 0 queries comments. Otherwise the no-comment state shows and
        // no request is made.
        if (mediaBean != null && mediaBean.getIsShield() == 0) {
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setId(mediaBean.getId());
            // pageIndex is the page to fetch. handleMComments advances it after each response, so
            // the next load-more asks for the following page.
            params.setPageNum(pageIndex);
            params.setPageSize(pageSize);
            commentPresenter.queryMComments(params);
        } else {
            commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
            tv_comment_list.setVisibility(View.VISIBLE);
            // Finishing both indicators here stops a pending pull-to-refresh or load-more spinner
            // when no request is sent.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }

    }

    /**
     * 请求内容详情页面数据
     */
    private void loadContentDetail() {
        // The response arrives in handleContentDetail; a failure is routed to handleError.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(mediaBean.getId());
        params.setCId(contentCategoryId);
        presenter.requestContentDetail(params);
    }

    /**
     * 构建pageInfo
     */
    private PageInfoBean buildPageInfo() {
        // Returns an empty bean when mediaBean is null, so statistics and navigation calls never
        // pass null. It is rebuilt on every call and reflects the current bean.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setPubTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setContentType(mediaBean.getContentType());
        }
        return pageInfoBean;
    }

    /**
     * 请求相关资讯数据
     */
    private void loadRelatedContent() {
        // Asks for five recommendations for this content, this device and this user, with the site
        // id as app id. The result arrives in handleRelatedContent.
        GetRelatedRecomListParams getRelatedRecomListParams = new GetRelatedRecomListParams();
        getRelatedRecomListParams.setAppId(AppThemeInstance.getInstance().getSiteId());
        getRelatedRecomListParams.setPlatformId("YOUR_PLATFORM_ID");
        getRelatedRecomListParams.setDevId(DeviceIdUtils.getDeviceId());
        getRelatedRecomListParams.setItemNumber(5);
        getRelatedRecomListParams.setUserId(UserManager.getInstance().getUserId());
        getRelatedRecomListParams.setContentId(mediaBean.getId());
        presenter.requestRelatedContent(getRelatedRecomListParams);
    }

    /**
     * 显示相关资讯
     */
    private void showRelatedContent(List<NewsItemBean> list) {
        // A null or empty list hides the whole related section rather than showing an empty list.
        if (list != null && list.size() > 0) {
            rlRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            relatedAdapter.updateItems(true, list);
        } else {
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
        // The container's visibility is set 100 ms later, and both the view and mediaBean are
        // checked again when the callback runs. It is hidden only when isComment is 0 and isShield
        // is 1. For example, isComment 0 with isShield 0 gives false || true, which is visible.
        llCommentContainer.postDelayed(() -> {
            if (llCommentContainer != null && mediaBean != null) {
                //兼容评论被屏蔽时 显示评论区域的情况
                boolean visible = (mediaBean.getIsComment() != 0 || mediaBean.getIsShield() != 1);
                llCommentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, 100);

    }

    /**
     * 显示专题内容
     */
    private void showTopicContent(List<NewsItemBean> relatedTopicList) {
        // The topic adapter is attached and its layout manager set only when items exist.
        // updateItems still runs in both branches, so a null or empty list also reaches the
        // adapter.
        if (relatedTopicList != null && relatedTopicList.size() > 0) {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            recyclerViewTopic.setAdapter(topicAdapter);
            recyclerViewTopic.removeItemDecoration(itemDecoration);
            recyclerViewTopic.addItemDecoration(itemDecoration);
            recyclerViewTopic.setLayoutManager(new LinearLayoutManager(this));
        } else {
            rlSpecialLayout.setVisibility(View.GONE);
        }
        topicAdapter.updateItems(true, relatedTopicList);
    }

    /**
     * 打赏数据初始化
     */
    private void initRewardPopup() {
        // handleContentDetail can run again after a retry or a new intent, so the previous
        // controller is released before a new one replaces it.
        if (rewardPopup != null) {
            rewardPopup.release();
        }
        // The controller is bound to this content's type and id. Its messages are shown as toasts,
        // and a successful payment updates the local reward data.
        rewardPopup = new PayController(this, new PayController.PayCallback() {
            @Override
            public void onMessage(String message, boolean manualPay) {
                ToastUtils.showShort(message);
            }

            // After a successful payment, the current user is shown as the newest supporter
            // without reloading the detail.
            @Override
            public void onCheckResult(com.solmelio.gansu.common.base.CommonResponse response, boolean manualPay) {
                //打赏成功
                ToastUtils.showShort(MediaVideoDetailActivity.this.getResources().getString(R.string.string_appreciate_success));
                if (mediaBean != null) {
                    List<RwdUserBean> content = new ArrayList<>();
                    if (mediaBean.getRwdUserList() != null) {
                        content.addAll(mediaBean.getRwdUserList());
                    }
                    //如果有打赏列表，去掉当前用户并只保留最近打赏的用户头像
                    if (content.size() > 0) {
                        for (int i = 0; i < content.size(); i++) {
                            if (TextUtils.equals(UserManager.getInstance().getUserId(), content.get(i).getUserId())) {
                                content.remove(i);
                            }
                        }
                        // At most five other supporters are kept before the current user is
                        // prepended, so the avatar list holds at most six. For example, eight
                        // others become five plus the user, six in total.
                        if (content.size() > 5) {
                            content = content.subList(0, 5);
                        }
                    }
                    RwdUserBean rwdUserBean = new RwdUserBean();
                    rwdUserBean.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
                    rwdUserBean.setUserId(UserManager.getInstance().getUserId());
                    // The current user always goes first, and rewardCount rises by one for this
                    // payment.
                    content.add(0, rwdUserBean);
                    mediaBean.setRwdUserList(content);
                    mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
                    refreshRewardUsers();
                }
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);
        // Draws the reward row from the data the detail already carried, before any payment.
        refreshRewardUsers();
    }

    private void initAdapters() {
        // Sets up all four lists and the comment dispatcher. Because initData calls this on every
        // run, all of them are rebuilt on a new intent.
        itemDecoration = DividerUtils.createDivider();
        //相关资讯
        relatedAdapter = new NewsRelatedAdapter(context);
        relatedAdapter.viewType = 2;
        relatedWrapperAdapter = new LRecyclerViewAdapter(relatedAdapter);
        recyclerviewAbout.setAdapter(relatedWrapperAdapter);
        recyclerviewAbout.addItemDecoration(itemDecoration);
        // The related list has no paging of its own. Its pull-to-refresh is disabled so the
        // page-level SmartRefreshLayout handles gestures.
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(context));
        relatedWrapperAdapter.removeHeaderView();
        relatedAdapter.setItemClickListener((position, item) -> NavigationUtils.openNewsItemDefault((NewsItemBean) item));
        //话题资讯
        topicAdapter = new NewsRelatedAdapter(context);
        topicAdapter.viewType = 3;
        // The topic adapter is not attached here; showTopicContent attaches it only when the
        // detail carries topic items.
        recyclerViewTopic.addItemDecoration(itemDecoration);
        recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter.setItemClickListener((position, item) -> NavigationUtils.openNewsItemDefault((NewsItemBean) item));
        commentAdapter = new NewsCommentAdapter<MNewsCommentResponse>(context);
        commentAdapter.setItemType(21);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.addItemDecoration(new DividerItemDecoration(activity));
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(commentWrapperAdapter);
        // Comment paging is driven by mRefreshLayout's load-more, not by LRecyclerView, so the
        // list's own refresh and load-more are off.
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);
        // position indexes commentAdapter's items directly. Three targets are handled: the reply
        // icon, the inline child-comment area and the praise label. Other views do nothing.
        commentAdapter.setItemViewClickListener((adapter, view, position) -> {
            MNewsCommentResponse itemBean = (MNewsCommentResponse) commentAdapter.getItems().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                // Replies to a first-level comment, so its id is passed as both the reply id and
                // the first-comment id.
                isReplying = true;
                showReplyDialog(itemBean.getUserName(), itemBean.getId(), itemBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                // Opens the comment detail page with the clicked comment, the current bean and the
                // total. onActivityResult handles request 10001 with result 10002 to write changes
                // back into these lists.
                CommentActionBean actionBean = new CommentActionBean();
                actionBean.setPosition(position);
                actionBean.setMediaBean(mediaBean);
                actionBean.setCommentTotal(commentTotal);
                actionBean.setMNewsCommentResponse(itemBean);
                //点击评论项进入二级评论页面
                NavigationUtils.openCommentsDetailActivity(actionBean, activity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setLevel(itemBean.getLevel());
                params.setId(itemBean.getId());
                // Passes true when the comment is not yet praised (isPraise 0), which means add.
                // The result arrives in praiseSuccess or delPraiseSuccess, keyed by comment id.
                commentPresenter.toggleMCommentPraise(itemBean.getIsPraise() == 0, params);
            }
        });
        hotCommentAdapter = new NewsCommentAdapter<MNewsCommentResponse>(context);
        hotCommentAdapter.setItemType(21);
        hot_recycler.setLayoutManager(new LinearLayoutManager(this));
        hot_recycler.addItemDecoration(new DividerItemDecoration(activity));
        hotCommentWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        hot_recycler.setAdapter(hotCommentWrapperAdapter);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);
        // Handles the same three targets as the main list, but reads the item from
        // hotCommentAdapter.
        hotCommentAdapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
                MNewsCommentResponse itemBean = (MNewsCommentResponse) hotCommentAdapter.getItems().get(position);
                if (R.id.iv_comment_action == view.getId()) {
                    isReplying = true;
                    showReplyDialog(itemBean.getUserName(), itemBean.getId(), itemBean.getId());
                } else if (R.id.rlv_child_comment == view.getId()) {
                    CommentActionBean actionBean = new CommentActionBean();
                    actionBean.setPosition(position);
                    actionBean.setMediaBean(mediaBean);
                    actionBean.setCommentTotal(commentTotal);
                    actionBean.setMNewsCommentResponse(itemBean);

                    //点击评论项进入二级评论页面
                    NavigationUtils.openCommentsDetailActivity(actionBean, activity, buildPageInfo());
                } else if (R.id.tv_comment_praise == view.getId()) {
                    MCommentPraiseParams params = new MCommentPraiseParams();
                    params.setLevel(itemBean.getLevel());
                    params.setId(itemBean.getId());
                    commentPresenter.toggleMCommentPraise(itemBean.getIsPraise() == 0, params);
                }
            }
        });
        // The dispatcher is created after the adapters, and this activity is registered for all
        // three callback types before any comment request can be sent.
        commentPresenter = new CommentDispatcher(activity);
        commentPresenter.setMCommentCallback(this);
        commentPresenter.setMCommentListener(this);
        commentPresenter.setPraiseListener(this);
    }

    /**
     * 分享
     */
    private void handleShare() {
        // With no bean loaded, nothing is shown.
        if (mediaBean != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
            ShareDialogHelper.getInstance().showShare(this, shareInfo, false);
        }
    }

    /**
     * @param plus  点赞或取消赞的标志
     * @param isPra 点赞或取消赞的标志
     */
    private void updatePraiseState(boolean plus, int isPra) {
        // addPraise(plus) adjusts the bean's count, then the bottom bar is redrawn from the bean.
        // A StateEvent with the id, new count and state is posted for EventBus subscribers.
        mediaBean.addPraise(plus);
        mediaBean.setIsPraise(isPra);
        mBottomBar.updatePraise(mediaBean.getPraiseCount(), isPra, mediaBean.getOpenPraise());
        StateEvent event = new StateEvent();
        event.setPraiseCount(mediaBean.getPraiseCount());
        event.setId(mediaBean.getId());
        event.setPraiseState(isPra);
        EventBus.getDefault().post(event);
    }

    /**
     * One decimal place, formatted with the default locale.
     */
    public String format(double i) {
        return String.format("%.1f", i);
    }

    /**
     * 刷新打赏用户头像和个数总数
     */
    private void refreshRewardUsers() {
        // The reward row becomes visible whenever a bean exists. The avatars and count text are
        // updated only when the supporter list is non-empty.
        if (mediaBean != null) {
            rl_reward.setVisibility(View.VISIBLE);
            if (mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
                base_appreciates_layout.setVisibility(View.VISIBLE);
                List<String> content = new ArrayList<>();
                for (RwdUserBean userBean : mediaBean.getRwdUserList()) {
                    content.add(userBean.getHeadImg());
                }
                appreciates_layout.setUrls(content);
                int rewardCount = mediaBean.getRewardCount();
                String value;
                // Counts above 10000 are shown in units of ten thousand with one decimal. For
                // example, 12345 gives "1.2万人已支持", while exactly 10000 gives "10000人已支持".
                if (rewardCount > 10000) {
                    value = format(rewardCount / 10000.0d) + "万人已支持";
                } else {
                    value = rewardCount + "人已支持";
                }
                appreciates_tv.setText(value);
            }
        }
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * For shielded content this only shows the toast. Otherwise the new comment is put at the top
     * of the main list. commentTotal and the bottom bar count are not changed here.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils.showShort(msg);
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        // An empty main list means it was hidden behind the empty layout, so it is revealed before
        // the first item is inserted.
        if (commentAdapter.getItems().isEmpty()) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        commentAdapter.addItem(0, mNewsCommentResponse);
        commentAdapter.notifyDataSetChanged();
        toggleKeyboard(false);
    }

    @Override
    public void addMChildCommentSuccess(String msg, String replyId, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils.showShort(msg);
        // The reply is inserted into both lists because its parent may sit in either one.
        commentTotal++;
        mBottomBar.setCommentNum(commentTotal);
        insertChildComment(replyId, mNewsCommentResponse, commentAdapter);
        insertChildComment(replyId, mNewsCommentResponse, hotCommentAdapter);
    }

    @Override
    public void praiseSuccess(int position, int praiseState, String commentId) {
        //更新评论项点赞后的状态
        updateCommentPraise(commentId, position, 1, commentAdapter, commentWrapperAdapter);
        updateCommentPraise(commentId, position, 1, hotCommentAdapter, hotCommentWrapperAdapter);
    }

    @Override
    public void delPraiseSuccess(int position, int praiseState, String commentId) {
        //更新评论项点赞后的状态
        updateCommentPraise(commentId, position, 0, commentAdapter, commentWrapperAdapter);
        updateCommentPraise(commentId, position, 0, hotCommentAdapter, hotCommentWrapperAdapter);
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        // The presenter is stored as the concrete MediaContentDetailPresenter type for the request
        // methods used in this class.
        this.presenter = (MediaContentDetailPresenter) presenter;
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        // Collect state 1 is set only after the server succeeds, and an AddCollectionEvent is
        // broadcast.
        mBottomBar.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // This timestamp is set only on a successful add and starts the cancel cooldown checked in
        // togglePraise.
        lastPraiseTime = System.currentTimeMillis();
        updatePraiseState(true, 1);
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse) {

    }

    @Override
    public void handleContentDetail(MediaBean mediaBean) {
        // Called with the server's full bean. It fills every section, then loads the comments and
        // sets up the reward.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // From here on, all methods use the server bean instead of the injected one.
        this.mediaBean = mediaBean;
        // This reads the container's visibility as it is now. The delayed updates below change it
        // 100 ms later, and onRefresh reads it again.
        mRefreshLayout.setEnableLoadMore(llCommentContainer.getVisibility() == View.VISIBLE);
        StatisticsUtils.trackPageView(buildPageInfo());
        commentTotal = this.mediaBean.getCommentCount();
        //v_vip_logo
        mIvVipLogo.setVisibility(this.mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        //关注的按钮是否显示
        //判断此媒体号是不是当前应用的媒体号
        if (!UserManager.getInstance().hasMediaId(mediaBean.getMediaId())) {
            // The follow button is hidden when the current user owns this media id. Otherwise it
            // shows only for media from the same site, reflecting the subscription state.
            follow_btn.setVisibility(mediaBean.fromSameSite() ? View.VISIBLE : View.GONE);
            follow_btn.setFollowed(this.mediaBean.getIsSubScribe() == 1);
        } else {
            follow_btn.setVisibility(View.GONE);
        }
        mBottomBar.setIsCollect(this.mediaBean.getIsCollect());
        mBottomBar.updatePraise(this.mediaBean.getPraiseCount(), this.mediaBean.getIsPraise(), this.mediaBean.getOpenPraise());
        // The comment entry receives the total together with the shield and comment flags.
        mBottomBar.updateComment(commentTotal, false, this.mediaBean.getIsShield(), this.mediaBean.getIsComment());
        //媒体号信息
        ll_subscribe_info.setVisibility(View.VISIBLE);
        ImageLoader2.loadImageSized(3, context, iv_subscribe_logo, this.mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_subscribe_name.setText(this.mediaBean.getSourceName());
        tv_subscribe_sign.setText(this.mediaBean.getPublishTime());
        tvTitle.setText(this.mediaBean.getLongTitle());
        tvDesc.setText(this.mediaBean.getDescription());
        //视频播放器
        AspectRatioHelper.getInstance().setVideoPlayerRatio(context, videoPlayer, 1, "16:9", 0.0F);
        AspectRatioHelper.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        videoPlayer.setShowSmall(true);
        videoPlayer.loadCover(this.mediaBean.getCoverImg_s(), R.drawable.vc_image_loading_2_1);
        // setUpLazy only prepares the URL. Playback starts in startPlayLogic below.
        videoPlayer.setUpLazy(this.mediaBean.getPlayUrl(), true, null,
                null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getShareImg().setVisibility(View.GONE);
        // This branch decides the final small-window setting, overriding the earlier
        // setShowSmall(true).
        if (smallVideoSwitch) {
            videoPlayer.setShowSmall(false);
        } else {
            videoPlayer.setShowSmall(true);
        }
        // The fullscreen button goes straight to landscape fullscreen and keeps the share icon
        // hidden.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.getShareImg().setVisibility(View.GONE);
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        //是否开启触摸控制播放进度
        videoPlayer.setIsTouchWiget(false);
        //小窗按钮
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查无权限无法显示小窗
                if (PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    //调取小窗
                    PdmiVideoManager.stopCurrent();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    MediaBean currentBean = MediaVideoDetailActivity.this.mediaBean;
                    floatPlayerView.playVideo(currentBean.getPlayUrl(), currentBean.getId(), currentBean.getContentType(), currentBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // The window is 224x126 dp (16:9) and is placed near the bottom-right corner.
                    // For example, on a 1080 px screen at density 3, 224 dp is 672 px, so x = 408.
                    int left = DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0F);
                    int top = DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0F);
                    FloatWindowUtils.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils.dp2px(224.0F))
                            .setHeight(DensityUtils.dp2px(126.0F))
                            .setX(left)
                            .setY(top)
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get().show();
                    // The activity finishes after the float window shows. onDestroy then skips
                    // stopCurrent because a float window exists.
                    finish();
                }
            }
        });

        //小窗正在播放这个视频就继续播放
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                && CoreApplication.instance().getContentId().
                equals(this.mediaBean.getId())) {
            // If the float window is already playing this content, it is closed and the inline
            // player resumes from the application's stored position.
            FloatWindowUtils.destroy();
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.startPlayLogic();
        }
        // Related items come from the detail bean. The else branch hides that section and applies
        // the same delayed comment-container rule.
        if (mediaBean.getRelatedContentList() != null && !mediaBean.getRelatedContentList().isEmpty()) {
            showRelatedContent(mediaBean.getRelatedContentList());
        } else {
            //相关资讯
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
            llCommentContainer.postDelayed(() -> {
                MediaBean currentBean = this.mediaBean;
                if (llCommentContainer != null && currentBean != null) {
                    //兼容评论被屏蔽时 显示评论区域的情况
                    boolean visible = (currentBean.getIsComment() != 0 || currentBean.getIsShield() != 1);
                    llCommentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }, 100);
        }
        //专题资讯
        showTopicContent(mediaBean.getRelatedTopicList());
        //加载评论列表
        loadComments();
        //初始化打赏
        if (this.mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
            rl_reward.setVisibility(View.GONE);
        } else {
            rl_reward.setVisibility(View.VISIBLE);
            initRewardPopup();
        }
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        // Collect state 0 is set after the server succeeds, and a cancel event with the content id
        // is broadcast.
        mBottomBar.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
        // Confirms the unfollow. onViewClicked already flipped the state before sending the
        // request.
        mediaBean.setIsSubScribe(0);
        follow_btn.setFollowed(false);
    }

    @Override
    public void handleDelPraise(NewsPraiseBean newsPraiseBean) {
        // A successful cancel does not touch lastPraiseTime.
        updatePraiseState(false, 0);
    }

    @Override
    public void handleError(boolean error, String tag, int code, String msg) {
        // Errors are dispatched by the failing logic's class name. A detail failure switches to
        // the retryable network-error view; the collect, comment and praise failures show the
        // message. Any other tag is ignored.
        if (tag.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.showShort(msg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.showShort(msg);
        } else if (AddCommentLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.showShort(msg);
        } else if (tag.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.showShort(msg);
        } else if (tag.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
        // Confirms the follow and sets the button again after the optimistic flip in
        // onViewClicked.
        mediaBean.setIsSubScribe(1);
        follow_btn.setFollowed(true);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse comments, String childNum) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse comments) {
        // Runs for every page. pageIndex holds the page just loaded and is advanced at the end.
        if (mediaBean != null) {
            // The comment-permission flag is passed to both adapters on every page.
            commentAdapter.setIsComment(mediaBean.getIsComment());
            hotCommentAdapter.setIsComment(mediaBean.getIsComment());
        }
        mRefreshLayout.finishLoadMore();
        // On the last page, load-more is finished with no more data and then disabled. For
        // example, with pages = 3 this happens once the response for page 3 arrives.
        if (pageIndex >= comments.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        // Shielded content takes the else branch even when items were returned.
        if (comments.getList() != null && comments.getList().size() > 0 && mediaBean.getIsShield() == 0) {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            //取排序大于0的评论作为热门评论
            if (pageIndex == 1) {
                mRefreshLayout.finishRefresh();
                List<MNewsCommentResponse> hotComments = new ArrayList<>();
                // Moves up to five comments with hotSort above 0 out of the response list, editing
                // that list in place. The i-- keeps the index on the element that shifted into the
                // removed slot.
                for (int i = 0; i < comments.getList().size(); i++) {
                    MNewsCommentResponse response = (MNewsCommentResponse) comments.getList().get(i);
                    if (response.getHotSort() > 0 && hotComments.size() < 5) {
                        hotComments.add(response);
                        comments.getList().remove(response);
                        i--;
                    }
                }
                if (hotComments.size() > 0) {
                    hot_divider.setVisibility(View.VISIBLE);
                    tv_comment_hot.setVisibility(View.VISIBLE);
                    hot_recycler.setVisibility(View.VISIBLE);
                    hotCommentAdapter.updateItems(true, hotComments);
                }
            }
            if (comments.getList().size() > 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                // Page 1 replaces the main list's items; later pages append.
                commentAdapter.updateItems((pageIndex == 1), comments.getList());
                tv_comment_list.setVisibility(View.VISIBLE);
            }
            if (commentAdapter.getItems().size() > 0 && hotCommentAdapter.getItems().size() > 0) {
                hot_divider.setVisibility(View.VISIBLE);
            }
        } else {
            // The empty state appears only when both lists are empty. Otherwise the empty layout
            // is hidden and the earlier rows stay.
            if (commentAdapter.getItems().size() == 0 && hotCommentAdapter.getItems().size() == 0) {
                commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
                hot_recycler.setVisibility(View.GONE);
                tv_comment_hot.setVisibility(View.GONE);
                hot_divider.setVisibility(View.GONE);
                tv_comment_list.setVisibility(View.INVISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }
        // pageIndex is advanced after every response, whatever branch ran.
        pageIndex++;
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
        // The list goes to showRelatedContent unchanged; a null list there hides the section.
        List<NewsItemBean> list = result.getList();
        showRelatedContent(list);
    }

    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        // Both indicators are finished first so a failed load never leaves a spinner running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
        if (commentAdapter.getItems().size() == 0 && hotCommentAdapter.getItems().size() == 0) {
            commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
            hot_recycler.setVisibility(View.GONE);
            tv_comment_hot.setVisibility(View.GONE);
            hot_divider.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.INVISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted only when the request code, the result code and the data all
        // match.
        if (10001 == requestCode &&
                10002 == resultCode && data != null) {
            CommentActionBean actionBean = data.getParcelableExtra("comment_article");
            if (actionBean == null) {
                return;
            }
            // The total is synced before the comment is checked, so the count updates even when no
            // comment comes back.
            commentTotal = actionBean.getCommentTotal();
            mediaBean.setCommentCount(commentTotal);
            mBottomBar.setCommentNum(commentTotal);
            MNewsCommentResponse response = actionBean.getMNewsCommentResponse();
            if (response == null) {
                return;
            }
            //从详情页返回后，需要在评论列表中，更新回复和点赞信息
            if (response.getHotSort() > 0) {
                // Comments with hotSort above 0 are also looked up in the hot list, and every
                // comment in the main list. Replies, reply count and praise are copied onto the
                // matching row.
                if (hotCommentAdapter != null && hotCommentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getItems().size(); i++) {
                        MNewsCommentResponse item = (MNewsCommentResponse) hotCommentAdapter.getItems().get(i);
                        if (TextUtils.equals(item.getId(), response.getId())) {
                            item.setList(response.getList());
                            item.setChildNum(response.getChildNum());
                            item.setIsPraise(response.getIsPraise());
                            item.setPraiseNum(response.getPraiseNum());
                            hotCommentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // The main list is always searched, whatever the hotSort value.
            if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                    MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getItems().get(i);
                    if (TextUtils.equals(item.getId(), response.getId())) {
                        item.setList(response.getList());
                        item.setChildNum(response.getChildNum());
                        item.setIsPraise(response.getIsPraise());
                        item.setPraiseNum(response.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {

        // The first back press only leaves fullscreen. Otherwise playback stops and the exit is
        // tracked before the activity closes.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        } else {
            PdmiVideoManager.stopCurrent();
            // Exit tracking uses enterTime and a fixed value of 1.0.
            StatisticsUtils.trackPageExit(buildPageInfo(), 1.0d, enterTime);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardPopup != null) {
            rewardPopup.release();
        }
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        // Playback is stopped only when no float window exists, so a video moved into the float
        // window keeps playing.
        if (!FloatWindowUtils.hasFloatWindow()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more fetches the page held in pageIndex.
        loadComments();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The whole setup runs again: extras are injected, adapters rebuilt and the detail is
        // requested again.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the activity is not in the foreground and resumes in onResume.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts comments from page 1, clears the no-more-data flag and re-enables
        // load-more only if the comment container is visible.
        pageIndex = 1;
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.setEnableLoadMore(llCommentContainer.getVisibility() == View.VISIBLE);
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }

    @OnClick({R2.id.left_btn, R2.id.follow_btn, R2.id.iv_subscribe_logo, R2.id.tv_reward, R2.id.iv_audio_detail_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {//标题栏返回
            onBackPressed();
        } else if (R.id.follow_btn == view.getId()) { //关注与取消关注
            // Nothing happens when the user is not logged in or the bean is missing.
            if (NavigationUtils.isNotLoggedIn()) {
                return;
            }
            if (mediaBean == null) return;
            FollowMediaParams followMediaParams = new FollowMediaParams();
            followMediaParams.mediaId = (mediaBean.getMediaId());
            followMediaParams.userId = (UserManager.getInstance().getUserId());
            // The follow state is flipped before the response arrives, and the success handlers
            // set it again. trackFollow gets true when the new state is 0, that is, for an
            // unfollow.
            if (mediaBean.getIsSubScribe() == 0) {
                presenter.requestFollowMedia(followMediaParams);
                mediaBean.setIsSubScribe(1);
            } else {
                mediaBean.setIsSubScribe(0);
                presenter.requestDelMedia(followMediaParams);
            }
            StatisticsUtils.trackFollow((mediaBean.getIsSubScribe() == 0),
                    1, mediaBean.getMediaId());
        } else if (R.id.iv_subscribe_logo == view.getId()) {//打开媒体号详情
            NavigationUtils.openMediaByType(mediaBean.getMediaId(), mediaBean.getSourceType());
        } else if (view.getId() == R.id.tv_reward) {//点击打赏按钮
            // rewardPopup stays null when reward is disabled for this content, and then the click
            // does nothing.
            if (rewardPopup != null) {
                rewardPopup.showRewardPay();
            }
        } else if (R.id.iv_audio_detail_share == view.getId()) {//分享按钮
            //点击分享
            if (mediaBean != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
                ShareDialogHelper.getInstance().showShare(this, shareInfo, false);
            }
        }
    }

    /**
     * Empty arguments open a first-level comment dialog. replyId and commentId are captured by the
     * listener lambda, and isReplying must already be set by the caller.
     */
    private void showReplyDialog(String commentUser, String replyId, String commentId) {
        EmoticonCommentDialog.newInstance(commentUser)
                .setCommentListener((view, commentContent) ->
                        sendComment(replyId, commentContent, commentId, false))
                .showIn(getSupportFragmentManager());
    }
}

/*
 * Shows one video item: the player, title, source and time, description, reporters, related items
 * and a two-part comment list, with a bottom bar for collect, praise and comment. Setup runs in
 * initData: routed fields are injected, the adapters and comment dispatcher are built, the item
 * passed in the intent may give an early cover preview, and the detail is requested through the
 * presenter. The detail reply stores articleDetail, which most actions and the comment loader
 * need, fills the views and starts the first comment page; later pages come from load-more through
 * the shared pageIndex. Server replies arrive through the DetailWrapper.View and CommentDispatcher
 * callbacks, which update the adapters, the bottom bar and EventBus events. Playback pauses and
 * resumes with the activity and is released on leaving unless the floating window is showing.
 */
package com.solmelio.gansu.news.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solmelio.gansu.common.util.DateUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.TextFormatter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.adapter.ReporterAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestCommentListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页 - 视频详情页
 */
@Route(path = "/news/videoDetail")
public class VideoDetailActivity
        extends BaseActivity<NewsDetailPresenter>
        implements DetailWrapper.View,
        CommentDispatcher.CommentCallback,
        CommentDispatcher.NormalCommentListener,
        CommentDispatcher.PraiseListener {
    /**
     * Minimum gap after a confirmed praise before a cancel is sent, measured from lastPraiseTime:
     * with the praise confirmed at 10000 ms, a cancel at 14000 is refused and one at 15001 goes
     * through, since the test is strictly greater than 15000.
     */
    private final static long PRAISE_INTERVAL_MILLIS = 5000;
    /**
     * 视频
     */
    @BindView(R.id.video_player)
    PdmiVideoPlayer videoPlayer;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 作者和时间
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 阅读量
     */
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;

    /**
     * 点赞
     */
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    /**
     * Shows the collect flag, praise count and state, and comment count, and sends its clicks to
     * the listener set in initData.
     */
    @BindView(R.id.mBottomBar)
    BottomBar mBottomBar;
    /**
     * 记者列表
     */
    @BindView(R.id.recyclerView_reward)
    RecyclerView mRewardRecycler;
    /**
     * 相关内容
     */
    @BindView(R.id.recyclerview_about)
    LRecyclerView recyclerviewAbout;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_comment)
    LRecyclerView recyclerViewComment;
    @BindView(R.id.comment_emptyLayout)
    EmptyLayout commentEmptyLayout;
    @BindView(R.id.comment_divider)
    View comment_divider;
    @BindView(R.id.hot_divider)
    View hot_divider;
    @BindView(R.id.hot_recycler)
    LRecyclerView hot_recycler;
    @BindView(R.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    /**
     * 相关内容主标题
     */
    @BindView(R.id.tv_related_content)
    TextView tv_related_content;
    @BindView(R.id.rlv_list)
    LinearLayout tvRelatedContent;
    @BindView(R.id.tv_desc)
    ShrinkHtmlTextView tvDesc;
    @BindView(R.id.tv_ai)
    TextView tvAI;
    @BindView(R.id.iv_audio_detail_share)
    ImageView iv_audio_detail_share;
    /**
     * 评论
     */
    @BindView(R.id.tv_comment_list)
    TextView tv_comment_list;
    /**
     * 热门评论
     */
    @BindView(R.id.tv_comment_hot)
    TextView tv_comment_hot;
    /**
     * Filled by the generated injector from the contentId extra, then replaced by the id of the
     * intent's newsItemBean when that extra is present; every request built here uses it.
     */
    @Autowired
    String contentId;
    /**
     * Read from the contentType extra, keeping its current value when absent, and overridden by
     * the intent item's content type in the same way as contentId.
     */
    @Autowired
    int contentType;
    String contentTag;
    /**
     * Null until the first detail reply; the collect, praise and share paths return early while it
     * is null, and requestFirstCommentList only shows the empty comment state.
     */
    private ArticleDetailResult articleDetail;
    /**
     * Sends comment list, submit and comment-praise requests and calls back into this activity
     * through the three listener interfaces set in initCommentAdapters; destroyed and cleared in
     * onDestroy.
     */
    private CommentDispatcher commentPresenter;
    private LRecyclerViewAdapter aboutWrapperAdapter;
    private NewsRelatedAdapter aboutAdapter;
    private NewsCommentAdapter hotCommentAdapter;
    private NewsCommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    private LRecyclerViewAdapter hotWrapperAdapter;
    /**
     * Built once per content id in initRequestParams and reused for every collect, cancel and
     * praise click.
     */
    private AddCollectParams addCollectParams;
    private CancelCollectParams cancelCollectParams;
    private NewsAddPraiseParams newsAddPraiseParams;
    /**
     * Params of the last submitted comment; the sensitive-word dialog resends these with forced
     * publishing, so they must be the comment that dialog is about.
     */
    private AddCommentParams addCommentParams;
    private EmoticonCommentDialog commentSheet;
    private long lastPraiseTime = 0; //最后一次点赞时间
    private CommonDialogFragment commonDialog;
    /**
     * Taken from the intent item; when true the player hides its small-window button.
     */
    private boolean isVideoSwitchOn;
    private NewsItemBean newsItem;
    /**
     * Set once the intent item has given the player an early cover and path, so
     * handleNewsDetailResult does not set the player up a second time; onNewIntent clears it.
     */
    private boolean isVideoPreviewShown;
    private com.github.jdsjlzx.ItemDecoration.DividerDecoration aboutItemDecoration;
    /**
     * Comment total shown on the bottom bar: taken from each detail reply and each comment-detail
     * result, and raised by one for each comment posted from this page.
     */
    private int commentCount;
    private ReporterAdapter reporterAdapter;


    public static void startAction(Context context, String webUrl, String id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("article_id", id);
        context.startActivity(intent);
    }


    /**
     * 更新点赞UI
     *
     * @param state    1已点赞 0未点赞
     * @param addState true增加点赞 false取消点赞
     */
    private void updatePraiseUi(int state, boolean addState) {
        // Does nothing before the detail has loaded. Otherwise the detail gets addState through
        // addPraise before the new state is stored, the bar is redrawn from the detail's count,
        // and a StateEvent with id, count and state is posted on the default EventBus for any
        // subscriber.
        if (articleDetail != null) {
            articleDetail.addPraise(addState);
            articleDetail.setIsPraise(state);
            mBottomBar.updatePraise(articleDetail.getPraiseCount(), state, articleDetail.getOpenPraise());
            StateEvent event = new StateEvent();
            event.setPraiseCount(articleDetail.getPraiseCount());
            event.setId(articleDetail.getId());
            event.setPraiseState(state);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * i is the current praise state from the bar: 1 means already praised, so a cancel is sent,
     * but only once the interval since the last confirmed praise has passed; any other value sends
     * an add.
     */
    private void togglePraise(int i) {
        if (i == 1) {
            // i == 1,已点赞，需取消点赞
            if (System.currentTimeMillis() > lastPraiseTime + PRAISE_INTERVAL_MILLIS) {
                presenter.cancelPraise(newsAddPraiseParams);
            } else {
                ToastUtils.showShort(getString(R.string.string_repeat_praise));
            }
        } else {
            presenter.addPraise(newsAddPraiseParams);
            // The animation and the count and integral events go out as soon as the add is sent,
            // before the server replies; the bar itself is updated later in handleAddPraise.
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 2));
        }
        if (null != articleDetail) {
            // reportPraise gets true for an add and false for a cancel, and is called even when
            // the interval check refused the cancel.
            StatisticsUtils.reportPraise(!(i == 1), buildPageInfo());
        }

    }

    /**
     * 发送评论  弹窗的评论提交按钮调用此方法
     *
     * @param id               回复的评论id
     * @param text             内容
     * @param firstId          一级评论id
     * @param isPublishEnforce 是否强制发布
     */
    private void sendComment(String id, String text, String firstId, boolean isPublishEnforce) {
        // Two gates before sending: with no user id the one-key login opens; with an id but
        // isLoggedIn false the bind-phone route opens. Only past both is empty text rejected with
        // a toast.
        boolean isUserLogin = UserManager.getInstance().isUserIdPresent();
        if (isUserLogin) {
            boolean realName = UserManager.getInstance().isLoggedIn();
            if (realName) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    // A fresh params object each time, kept in the field so the sensitive-word
                    // dialog can resend the same reply id, text and first-comment id with forcing
                    // on.
                    addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(text);
                    addCommentParams.setContentId(contentId);
                    addCommentParams.setReplyId(id);
                    addCommentParams.setForcePublish(isPublishEnforce);
                    addCommentParams.setFirstCommentId(firstId);
                    commentPresenter.submitNormalComment(addCommentParams);
                    StatisticsUtils.reportComment(buildPageInfo());//评论上报
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * 将二级评论交给列表处理
     *
     * @param result 数据
     * @param list   列表
     */
    private void insertChildComment(CommentBean result, NewsCommentAdapter list) {
        // Scans the given adapter for the top-level comment whose id equals the reply's
        // firstCommentId and updates that item in place.
        for (int i = 0; i < list.getItems().size(); i++) {
            CommentBean bean = (CommentBean) list.getItems().get(i);
            if (TextUtils.equals(bean.getId(), result.getFirstCommentId())) {
                int previous = bean.getChildNum();
                // The parent keeps at most two child previews: once childNum reaches 2 the second
                // preview is dropped and the new reply goes first. Example: previews [X, Y] with
                // childNum 2 become [new, X] with childNum 3; [X] with childNum 1 becomes [new, X]
                // with childNum 2.
                if (previous >= 2) {
                    bean.getList().remove(1);
                }
                previous++;
                bean.getList().add(0, result);
                bean.setChildNum(previous);
                list.notifyItemChanged(i);
            }
        }
    }


    /**
     * 更新点赞状态
     *
     * @param id      CommentBeanId
     * @param num     新的点赞数
     * @param praise  点赞状态 1已点赞 0未点赞
     * @param list    要更新的列表
     * @param wrapper 对应的适配器
     */
    private void updatePraiseState(String id, int num, int praise, NewsCommentAdapter list, LRecyclerViewAdapter wrapper) {
        // Every item with a matching id gets the new state and count.
        for (int i = 0; i < list.getItems().size(); i++) {
            CommentBean bean = (CommentBean) list.getItems().get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                bean.setIsPraise(praise);
                bean.setPraiseNum(num);
                // The wrapper adds header positions around the data, so the data index i is mapped
                // through getAdapterPosition before the change is sent, with payload 1.
                wrapper.notifyItemChanged(wrapper.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * 取消评论悬浮窗
     */
    private void dismissCommentSheet() {
        if (commentSheet != null) {
            commentSheet.dismiss();
        }
    }


    private void requestNewsDetail() {
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(contentId);
        newsDetailParams.setContentType(contentType);
        presenter.requestNewsDetailResult(newsDetailParams);
        // The comment request fires right after the detail request; on first entry articleDetail
        // is still null, so this call only shows the empty comment state, and the first real page
        // is fetched from refreshBottomBar once the detail has arrived.
        requestFirstCommentList();
    }

    private void requestFirstCommentList() {
        // With no detail, or a detail whose isShield is non-zero, no request is sent: the
        // no-comment state is shown, any pending refresh or load-more is ended and the list
        // hidden.
        if (articleDetail == null || articleDetail.getIsShield() != 0) {
            commentEmptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            recyclerViewComment.setVisibility(View.GONE);
            return;
        }
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        // pageIndex is sent as the page number; handleNormalComments advances it after each page.
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        commentPresenter.queryNormalComments(params);
    }


    private void initNewsFromIntent() {
        // 读取传入的新闻条目
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        NewsArticleBean articleBean = null;
        // When the item is present its id, content type and video switch replace the routed
        // values, which is why initRequestParams runs only after this block.
        if (newsItem != null) {
            articleBean = newsItem.getArticleBean();
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
            isVideoSwitchOn = newsItem.isVideoSwitch();
        }
        initRequestParams();
        // The early preview needs the item, its article, a non-empty play URL and a pay amount not
        // above zero; in every other case the page shows the loading state until the detail
        // arrives.
        if (newsItem != null && articleBean != null && !TextUtils.isEmpty(articleBean.getPlayUrl()) && !(articleBean.getPayAmount() > 0)) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            tvTitle.setText(TextFormatter.format(articleBean.getTitle()));
            // Source name plus two spaces when there is one, then the publish time converted with
            // the given pattern; handleNewsDetailResult builds the same line from the detail.
            String author = TextUtils.isEmpty(articleBean.getSourceName()) ? "" : articleBean.getSourceName() + "  ";
            tvTime.setText(author + DateUtils.convertDate(articleBean.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
            //伪数据提前加载视频图片
            ArticleDetailResult detailResult = new ArticleDetailResult();
            detailResult.setMCoverImg_s(articleBean.getCoverImg_s());
            detailResult.setMoVideoPath(articleBean.getMoVideoPath());
            // The placeholder carries only the item's cover and video path; the flag set next
            // keeps the detail reply from setting the player up again.
            initVideoPlayer(detailResult);
            isVideoPreviewShown = true;
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        requestNewsDetail();
    }

    /**
     * Returns an empty PageInfoBean before the detail loads, otherwise one filled from the detail
     * with AppConstants.openedTopicId as parent; the statistics calls and navigation here all use
     * it.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean info = new PageInfoBean();
        if (articleDetail != null) {
            info.setChannelId(articleDetail.getChannelId());
            info.setContentId(articleDetail.getId());
            info.setTitle(articleDetail.getTitle());
            info.setUrl(articleDetail.getUrl());
            info.setPubTime(articleDetail.getPublishTime());
            info.setContentType(articleDetail.getContentType());
            info.setParentId(AppConstants.openedTopicId);
        }
        return info;
    }


    private void loadRelatedContent() {
        // Related items inside the detail are used when present; only when there are none are 5
        // recommendations requested for this site, device, user and content, and that reply
        // arrives in handleRelatedContent.
        if (articleDetail.getRelateNews() == null || articleDetail.getRelateNews().isEmpty()) {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setAppId(AppThemeInstance.getInstance().getSiteId());
            params.setPlatformId("YOUR_UAR_PLATFORM_ID");
            params.setDevId(DeviceIdUtils.getDeviceId());
            params.setItemNumber(5);
            params.setUserId(UserManager.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.requestRelatedContent(params);
        } else {
            showRelatedContent(articleDetail.getRelateNews());
        }
    }

    private void showRelatedContent(List<NewsItemBean> dataList) {
        // The related block (the rlv_list layout and its list) is shown with the items handed to
        // the adapter when the list has entries, and hidden for null or empty.
        if (dataList != null && dataList.size() > 0) {
            tvRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            aboutAdapter.updateItems(true, dataList);
        } else {
            tvRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
    }


    /**
     * Called after articleDetail is set, so the comment request it makes passes the guard in
     * requestFirstCommentList; the soft keyboard is also closed.
     */
    private void refreshBottomBar() {
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        mBottomBar.setCommentNum(commentCount);
        requestFirstCommentList();
        toggleKeyboard(false);
    }


    /**
     * Shared by the normal and hot lists: linear layout, divider and wrapper adapter, with the
     * list's own refresh and load-more off because paging goes through the outer
     * SmartRefreshLayout.
     */
    private void setupCommentList(NewsCommentAdapter adapter, LRecyclerView listView, LRecyclerViewAdapter wrapperAdapter) {
        adapter.setItemType(11);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.addItemDecoration(new DividerItemDecoration(activity));
        listView.setAdapter(wrapperAdapter);
        listView.setLoadMoreEnabled(false);
        listView.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener((parent, view, position) -> {
            // position indexes the adapter's items, and the clicked child view's id chooses the
            // action.
            CommentBean bean = (CommentBean) adapter.getItems().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                // Replying to a top-level comment passes its id as both reply id and first-comment
                // id.
                showCommentInput(bean.getUsername(), bean.getId(), bean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                // Opens the comment detail with position, detail, total and the comment; changes
                // made there come back through onActivityResult.
                CommentActionBean cb = new CommentActionBean();
                cb.setPosition(position);
                cb.setArticleDetailResult(articleDetail);
                cb.setCommentTotal(articleDetail.getCommentCount());
                cb.setCommentBean(bean);
                NavigationUtils.openNewsCommentDetail(cb, activity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams praiseParams = new NormalCommentPraiseParams();
                praiseParams.setCommentId(bean.getId());
                // Asks for an add when the comment's isPraise is 0 and a cancel otherwise; the
                // reply goes to praiseSuccess or delPraiseSuccess.
                commentPresenter.toggleNormalCommentPraise(bean.getIsPraise() == 0, praiseParams);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Injection must come before anything reads contentId or contentType.
        ARouter.getInstance().inject(this);
        presenter.setContentType(1);
        // Also creates the comment adapters and the dispatcher, which the requests sent from
        // initNewsFromIntent and their callbacks use.
        initAboutRecycler();
        initNewsFromIntent();
        initRefreshLayout();
        emptyView.setOnLayoutClickListener(v -> {
            // Tapping the error layout restarts comments from page 1 and reloads the detail.
            pageIndex = 1;
            requestNewsDetail();
        });

        //底部bar点击事件
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int isCollect) {
                // Clicks before the detail loads are ignored; isCollect 0 sends an add and reports
                // it, any other value sends a cancel.
                if (articleDetail == null) return;
                if (isCollect == 0) {
                    presenter.addCollect(addCollectParams);
                    StatisticsUtils.reportCollect(buildPageInfo());
                } else {
                    presenter.cancelCollect(cancelCollectParams);
                }
            }

            @Override
            public void onPraiseClick(int state) {
                if (articleDetail == null) return;
                togglePraise(state);
            }

            @Override
            public void onCommentHiddenClick() {
                //初始化输入框
                showCommentInput("", "", "");
            }

            @Override
            public void onCommentShownClick() {
            }

            @Override
            public void onCommentTextClick() {
                // Empty name and ids open the input for a comment on the item itself.
                showCommentInput("", "", "");
            }
        });
        tv_related_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
        tv_comment_list.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二级评论更新后刷新一级评论
        if (10001 == requestCode) {
            // Acts only for request 10001 answered with result 10002 and an intent carrying a
            // CommentActionBean under comment_article.
            if (10002 == resultCode && data != null) {
                CommentActionBean bean = data.getParcelableExtra("comment_article");
                if (bean == null) {
                    return;
                }
                //更新底部评论数
                commentCount = bean.getCommentTotal();
                articleDetail.setCommentCount(commentCount);
                mBottomBar.setCommentNum(commentCount);
                //更新点赞后的信息
                CommentBean itemCommentBean = bean.getCommentBean();
                // A comment with hotSort above zero is looked for in the hot list, any other in
                // the normal list; the match takes the returned child list, child count, praise
                // state and praise count and is redrawn.
                if (itemCommentBean.getHotSort() > 0) {
                    if (hotCommentAdapter != null && hotCommentAdapter.getItems().size() > 0) {
                        for (int index = 0; index < hotCommentAdapter.getItems().size(); index++) {
                            CommentBean originBean = (CommentBean) hotCommentAdapter.getItems().get(index);
                            if (TextUtils.equals(originBean.getId(), itemCommentBean.getId())) {
                                originBean.setList(itemCommentBean.getList());
                                originBean.setChildNum(itemCommentBean.getChildNum());
                                originBean.setIsPraise(itemCommentBean.getIsPraise());
                                originBean.setPraiseNum(itemCommentBean.getPraiseNum());
                                hotCommentAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                } else {
                    if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                        for (int index = 0; index < commentAdapter.getItems().size(); index++) {
                            CommentBean originBean = (CommentBean) commentAdapter.getItems().get(index);
                            if (TextUtils.equals(originBean.getId(), itemCommentBean.getId())) {
                                originBean.setList(itemCommentBean.getList());
                                originBean.setChildNum(itemCommentBean.getChildNum());
                                originBean.setIsPraise(itemCommentBean.getIsPraise());
                                originBean.setPraiseNum(itemCommentBean.getPraiseNum());
                                commentAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回与分享
     */
    @OnClick({R.id.left_btn, R.id.iv_audio_detail_share})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            onBackPressed();
        } else if (R.id.iv_audio_detail_share == view.getId()) {
            handleShare();
        }
    }

    @Override
    public void onBackPressed() {
        // 播放器已处理返回键时不再关闭页面
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        // Videos are released unless the floating window is showing, so floating playback
        // continues after this page closes.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.releaseAllVideos();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave report gets the page info, a fixed 1.0 and enterTime.
        StatisticsUtils.reportPageLeave(buildPageInfo(), 1.0, enterTime);
        // Same floating-window rule as onBackPressed.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.releaseAllVideos();
        }
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns the whole setup, including re-reading contentId and reloading the
        // detail. It is set first so that setup reads its extras; comments start again at page 1
        // and the player is set up again for the new detail unless its item gives a preview.
        setIntent(intent);
        pageIndex = 1;
        isVideoPreviewShown = false;
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes when it comes back.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
        // The presenter must be a NewsDetailPresenter; any other type fails the cast.
        this.presenter = (NewsDetailPresenter) presenter;
    }

    @Override
    public void closePop() {

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // Stored first, since every later step and the comment request from refreshBottomBar read
        // it.
        articleDetail = result.getArticleDetailResult();
        commentCount = articleDetail.getCommentCount();
        if (!TextUtils.isEmpty(articleDetail.getHtmlDescription())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setMaxLines(4);
            // Set inside post so the view has been laid out and getWidth gives its real width
            // instead of 0; right alignment in the HTML is rewritten as end before the text is
            // set.
            tvDesc.post(()->{
                tvDesc.setLayoutWidth(tvDesc.getWidth());
                tvDesc.setCloseText(articleDetail.getHtmlDescription().replace("text-align: right", "text-align: end"));
            });
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        mBottomBar.updateComment(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
        initRewardRecycler();
        loadRelatedContent();

        tvTitle.setText(articleDetail.getTitle());
        String author = (TextUtils.isEmpty(articleDetail.getSourceName()) ? "" : articleDetail.getSourceName() + "  ");
        tvTime.setText(author + DateUtils.convertDate(articleDetail.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
        tvAI.setVisibility(articleDetail.getIsAiGenerated() == 1 ? View.VISIBLE : View.GONE);
        // Visit count formatted through formatWan, shown only when isFirstVisit is true.
        tvReadCount.setText(String.format("阅读量%s", StringUtils2.formatWan(articleDetail.getVisitCount())));
        tvReadCount.setVisibility(AppThemeInstance.getInstance().isFirstVisit() ? View.VISIBLE : View.GONE);
        // Skips player setup when the intent item already built the preview.
        if (!isVideoPreviewShown) {
            initVideoPlayer(articleDetail);
        }
        // Share is hidden for paid items and shown otherwise.
        if (articleDetail.getPayAmount() > 0) {
            iv_audio_detail_share.setVisibility(View.GONE);
        } else {
            iv_audio_detail_share.setVisibility(View.VISIBLE);
        }

        if (articleDetail.getDuration() != 0) {
            articleDetail.getLinkType();
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        mBottomBar.updatePraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise(), articleDetail.getOpenPraise());
        // Runs after articleDetail and the views are set, and starts the first comment page.
        refreshBottomBar();
        reportPageInfo();
    }

    private void reportPageInfo() {
        PageInfoBean detail = buildPageInfo();
        NewsItemBean bean = newsItem;
        // The source page info from the intent item goes along when there is one, else null.
        StatisticsUtils.reportPageView(detail, bean == null ? null : bean.getPageInfoBean());
    }


    @Override
    public void handleNormalComments(CommentListResult result) {
        if (articleDetail != null) {
            // Passes the detail's comment switch to both adapters.
            commentAdapter.setIsComment(articleDetail.getIsComment());
            hotCommentAdapter.setIsComment(articleDetail.getIsComment());
        }
        // 刷新结束(上下拉)
        mRefreshLayout.finishLoadMore();
        // When the page just loaded is the last one, load-more is ended and turned off; with 3
        // pages, the reply for page 3 does this.
        if (pageIndex >= result.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }


        if (result.getList() != null && result.getList().size() > 0) {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // On page 1 up to 5 entries with hotSort above zero move, in order, from the reply
            // list to the hot list. The index advances only when nothing was removed, because
            // removal shifts the next entry into place: [A hot, B, C hot] gives hot [A, C] and
            // normal [B].
            if (pageIndex == 1) {
                List<CommentBean> hotList = new ArrayList<>();
                for (int i = 0; i < result.getList().size(); ) {
                    CommentBean bean = result.getList().get(i);
                    if (bean.getHotSort() > 0 && hotList.size() < 5) {
                        hotList.add(bean);
                        result.getList().remove(bean);
                    } else {
                        i++;
                    }
                }
                if (hotList.size() > 0) {
                    hot_recycler.setVisibility(View.VISIBLE);
                    tv_comment_hot.setVisibility(View.VISIBLE);
                    hotCommentAdapter.updateItems(pageIndex == 1, hotList);
                }
                mRefreshLayout.finishRefresh();
            }

            if (result.getList().size() > 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                tv_comment_list.setVisibility(View.VISIBLE);
                // The first argument is true only for page 1, so later pages are passed with
                // false.
                commentAdapter.updateItems(pageIndex == 1, result.getList());
            }

            // When every entry on the page was hot and the normal list is empty, the normal list
            // is hidden and the hot divider replaces the comment divider.
            if ((commentAdapter.getItems().isEmpty()) && hotCommentAdapter.getItems().size() > 0) {
                recyclerViewComment.setVisibility(View.GONE);
                tv_comment_list.setVisibility(View.INVISIBLE);
                hot_divider.setVisibility(View.VISIBLE);
                comment_divider.setVisibility(View.GONE);
            } else {
                comment_divider.setVisibility(View.VISIBLE);
            }
        } else if (commentAdapter.getItems().isEmpty() && hotCommentAdapter.getItems().isEmpty()) {
            // An empty reply with nothing listed shows the no-comment message and hides both lists
            // and their titles.
            commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
            hot_recycler.setVisibility(View.GONE);
            comment_divider.setVisibility(View.VISIBLE);
            tv_comment_hot.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.INVISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        // The list title stays hidden while comments are shielded or the normal list is empty.
        if (articleDetail.getIsShield() == 1 || commentAdapter.getItems().size() == 0) {
            tv_comment_list.setVisibility(View.INVISIBLE);
        } else {
            tv_comment_list.setVisibility(View.VISIBLE);
        }

        // Advances after every reply, empty ones included, so the next load-more asks for the
        // following page.
        pageIndex = pageIndex + 1;
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
    }

    @Override
    public void handleRequestError(String errorMsg, int status) {
        // Ends refresh and load-more, shows the message, and shows the no-comment state only when
        // both lists are empty.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showShort(errorMsg);
        if (commentAdapter.getItemCount() <= 0 && hotCommentAdapter.getItemCount() <= 0) {
            recyclerViewComment.setVisibility(View.GONE);
            commentEmptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
        } else {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
        showRelatedContent(result.getList());
    }

    @Override
    public void handleErrorMsg(int errorCode, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void handleError(boolean isNeedLogout, String method, int errorCode, String errorMsg) {
        // Routes by the failing request's logic class name, compared ignoring case: a detail
        // failure shows the network error page, collect, comment and praise failures a toast, a
        // comment list failure the no-comment state, and a recommendation failure hides the
        // related block.
        if (method.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(method) ||
                CancelCollectLogic.class.getName().equalsIgnoreCase(method) ||
                AddCommentLogic.class.getName().equalsIgnoreCase(method) ||
                method.equalsIgnoreCase(NewsAddPraiseLogic.class.getName()) ||
                method.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showShort(errorMsg);
        } else if (method.equalsIgnoreCase(RequestCommentListLogic.class.getName())) {
            commentEmptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
        } else if (method.equalsIgnoreCase(GetRelatedRecomListLogic.class.getName())) {
            tvRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleAddCollect(CommonResponse baseResult) {
        // Bar and detail change only after the server confirms, then an AddCollectionEvent is
        // posted.
        mBottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleCancelCollect(CommonResponse baseResult) {
        mBottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        // The cancel event carries the content id.
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean NewsPraiseBean) {
        // Starts the interval during which a cancel is refused.
        lastPraiseTime = System.currentTimeMillis();
        updatePraiseUi(1, true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean NewsPraiseBean) {
        updatePraiseUi(0, false);
    }


    @Override
    public void addCommentSuccess(String msg, CommentBean newsCommentBean, String firstId) {
        // The input and keyboard close in every case, before the shield check.
        dismissCommentSheet();
        ToastUtils.showShort(msg);
        toggleKeyboard(false);
        //视频关闭评论功能不刷新评论列表和评论数
        if (articleDetail != null && articleDetail.getIsShield() == 1) return;
        // Raises the total by one only when comments are not shielded.
        commentCount = commentCount + 1;
        mBottomBar.setCommentNum(commentCount);
        // A reply (non-empty firstCommentId) is offered to both lists because its parent may sit
        // in either; a top-level comment goes to the top of the normal list, which is shown first
        // if it was empty.
        if (!TextUtils.isEmpty(newsCommentBean.getFirstCommentId())) {
            insertChildComment(newsCommentBean, hotCommentAdapter);
            insertChildComment(newsCommentBean, commentAdapter);
        } else {
            if (commentAdapter.getItems().size() == 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            commentAdapter.addItem(0, newsCommentBean);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCommentFailure(int errorCode, String msg) {
        // Code -10 opens the sensitive-word dialog and leaves the input open; any other failure
        // closes the input and shows the message.
        if (errorCode == -10) {
            showSensitiveWordDialog();//敏感词弹窗点击发布则调用 #sendComment
        } else {
            if (null != commentSheet) {
                commentSheet.dismiss();
            }
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public void praiseSuccess(int praiseNum, int praise, String id) {
        // The returned count goes to both lists with state 1; only items with the given id change.
        updatePraiseState(id, praiseNum, 1, commentAdapter, commentWrapperAdapter);
        updatePraiseState(id, praiseNum, 1, hotCommentAdapter, hotWrapperAdapter);
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int praise, String id) {
        // Same as praiseSuccess with state 0.
        updatePraiseState(id, praiseNum, 0, commentAdapter, commentWrapperAdapter);
        updatePraiseState(id, praiseNum, 0, hotCommentAdapter, hotWrapperAdapter);
    }

    /**
     * 显示评论框
     *
     * @param replyName 回复的用户名，评论文章时为空串
     * @param id        回复的评论id，评论文章时为空串
     * @param firstId   一级评论id，评论文章时为空串
     */
    private void showCommentInput(String replyName, String id, String firstId) {
        // Any open input is closed first so only one exists; the new one's send action keeps id
        // and firstId and sends without forcing.
        if (null != commentSheet) {
            commentSheet.dismiss();
        }
        commentSheet = null;
        commentSheet = EmoticonCommentDialog
                .newInstance(replyName)
                .setCommentListener((childView, msg) -> {
                    sendComment(id, msg, firstId, false);
                })
                .showIn(getSupportFragmentManager());
    }

    private void showSensitiveWordDialog() {
        // Replaces any dialog already open.
        if (null != commonDialog) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCancelOutside(true)
                .build(view -> {
                    ((TextView) view.findViewById(R.id.tv_title)).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tv_content)).setText("发言需谨慎，您的评论含有敏感词");
                    TextView leftBtn = view.findViewById(R.id.tv_left);
                    leftBtn.setText("发布");
                    leftBtn.setOnClickListener(v -> {
                        // Resends the stored comment with forcing on, then closes the dialog.
                        sendComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), addCommentParams.getFirstCommentId(), true);
                        commonDialog.dismiss();
                    });
                    TextView rightBtn = view.findViewById(R.id.tv_right);
                    rightBtn.setText("修改");
                    rightBtn.setOnClickListener(v -> {
                        // Only closes the dialog; the input sheet stays open for editing.
                        commonDialog.dismiss();
                    });
                });

        //设置双按钮弹窗
        commonDialog
                .showDialog(getSupportFragmentManager());
    }

    private void initAboutRecycler() {
        // Related list with no paging, no pull refresh and no header.
        aboutItemDecoration = DividerUtils.createDivider();
        aboutAdapter = new NewsRelatedAdapter(context);
        aboutAdapter.viewType = 2;
        aboutWrapperAdapter = new LRecyclerViewAdapter(aboutAdapter);
        recyclerviewAbout.setAdapter(aboutWrapperAdapter);
        recyclerviewAbout.addItemDecoration(aboutItemDecoration);
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(context));
        aboutWrapperAdapter.removeHeaderView();

        aboutAdapter.setItemClickListener((position, result) -> {
            NewsItemBean item = (NewsItemBean) result;
            // Clicked items get this page's info attached before opening, in the way
            // reportPageInfo here reads it from newsItem.
            item.setPageInfoBean(buildPageInfo());
            NavigationUtils.openNewsItemDefault(item);
        });
        // The comment adapters and dispatcher are created here as well.
        initCommentAdapters();
    }

    private void initRefreshLayout() {
        // Pull refresh is off, so only load-more fires in practice; onRefresh would restart from
        // page 1.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestFirstCommentList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for pageIndex, which the previous comment reply has already advanced.
                requestFirstCommentList();
            }
        });
    }

    private void initRewardRecycler() {
        // Horizontal reporter strip, rebuilt on each detail reply and shown only when the detail
        // has reporters.
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRewardRecycler.setLayoutManager(ms);
        if (articleDetail.getReporterArr() != null && articleDetail.getReporterArr().size() > 0) {
            mRewardRecycler.setVisibility(View.VISIBLE);
            reporterAdapter = new ReporterAdapter(activity, articleDetail.getReporterArr());
            mRewardRecycler.setAdapter(reporterAdapter);
            reporterAdapter.setListener(bean -> {
                // A reporter click opens the media page only when a media id is present.
                if (!TextUtils.isEmpty(bean.getReporterMediaId())) {
                    NavigationUtils.openMediaById(bean.getReporterMediaId());
                }
            });
        } else {
            mRewardRecycler.setVisibility(View.GONE);
        }

    }

    private void initVideoPlayer(final ArticleDetailResult result) {

        // When the app-wide stored content id equals this item's, its floating window is destroyed
        // here and the player later seeks to the stored position, so playback moves back into the
        // page.
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                && CoreApplication.instance().getContentId().equals(contentId)) {
            FloatWindowUtils.destroy();
        }
        // Player and cover are both sized to 16:9.
        AspectRatioHelper.getInstance().setVideoPlayerRatio(context, videoPlayer, 1, "16:9", 0);
        AspectRatioHelper.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        videoPlayer.loadCover(result.getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
        videoPlayer.setUpLazy(result.getPlayUrl(), true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //显示小视频按钮
        videoPlayer.setShowSmall(true);
        videoPlayer.setShowPauseCover(true);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this.context, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);

        videoPlayer.setReleaseWhenLossAudio(false);

        // Overrides the setShowSmall(true) above from the item's video switch.
        if (isVideoSwitchOn) {
            videoPlayer.setShowSmall(false);
        } else {
            videoPlayer.setShowSmall(true);
        }
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        //小屏按钮点击
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without overlay permission the click does nothing.
                if (!PermissionUtils2.checkOverlayPermission(videoPlayer.getContext())) {
                    // 无悬浮窗权限时不处理
                    return;
                }
                // All videos are released before the floating player is built with the URL, id,
                // type, title and the current position.
                PdmiVideoManager.releaseAllVideos();
                FloatPlayerView playerView = new FloatPlayerView(AppContext.getContext());
                //设置悬浮窗的内容，保持当前播放进度
                playerView.playVideo(result.getPlayUrl(), contentId,contentType, result.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                // Window of 224 × 126 dp, x = screen width − 224 dp so it meets the right edge, y
                // = screen height − 226 dp; if dp2px gives 3 px per dp on a 1080 × 2340 screen, x
                // = 408 and y = 1662. It is shown next and this page finishes.
                FloatWindowUtils.with(AppContext.getContext()).setView(playerView).setWidth(DensityUtils.dp2px(224)).setHeight(DensityUtils.dp2px(126)).setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224)).setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226)).setMoveType(2).setDesktopShow(false).build();
                FloatWindowUtils.get().show();
                finish();
            }
        });
        // 同一内容时从上次播放位置继续
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                && CoreApplication.instance().getContentId().equals(contentId)) {
            // Resumes from the position stored for the same content.
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
        }
        // 开始播放
        videoPlayer.startPlayLogic();


    }

    protected void handleShare() {
        // Does nothing before the detail loads; the share info is built from the detail.
        if (articleDetail == null) {
            return;
        }

        ShareInfo info = ShareInfo.getShareInfo(articleDetail);
        ShareDialogHelper.getInstance().showShare(this, info, false);
    }


    private void initRequestParams() {
        // Uses contentId as it stands when called, so it must follow the intent item's override;
        // the same id goes to collect, cancel-collect and praise params.
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);
        newsAddPraiseParams = new NewsAddPraiseParams();
        newsAddPraiseParams.setId(contentId);
    }

    private void initCommentAdapters() {
        // Separate adapter and wrapper pairs for the normal and hot lists, set up the same way.
        commentAdapter = new NewsCommentAdapter(context);
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        setupCommentList(commentAdapter, recyclerViewComment, commentWrapperAdapter);

        hotCommentAdapter = new NewsCommentAdapter(context);
        hotWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        setupCommentList(hotCommentAdapter, hot_recycler, hotWrapperAdapter);

        // The dispatcher is bound to this activity as comment callback, normal-comment listener
        // and praise listener.
        commentPresenter = new CommentDispatcher(activity);
        commentPresenter.setCommentCallback(this);
        commentPresenter.setNormalCommentListener(this);
        commentPresenter.setPraiseListener(this);
    }
}

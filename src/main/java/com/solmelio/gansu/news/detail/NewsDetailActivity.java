/*
 * Shows one article and what surrounds it. initData takes the content id and type from the intent,
 * sets up the lists, refresh layout and bottom bar, then calls requestDetail.
 * handleNewsDetailResult stores articleDetail, fills the bottom bar and puts a NewsDetailFragment
 * in frame_layout. It then fetches recommendations when no related items came back and starts the
 * comment list at page 1. The fragment calls onWebViewPageFinished to reveal the related, topic
 * and comment sections. Bottom-bar actions, sharing and comment requests all return early while
 * articleDetail is null. Collect and praise results update articleDetail and the bar and are
 * posted on EventBus.
 */
package com.solmelio.gansu.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailActivityPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.NewsDetailFragment;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页 - 图文详情页. The list item comes in as "newsItemBean"; the article (its HTML page) is shown
 * by a NewsDetailFragment in frame_layout, below it the related items and the comments, and the
 * bottom bar collects, praises and opens the comment list.
 */
@Route(path = "/news/webDetail")
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter>
        implements NewsDetailActivityWrapper.View, CommentDispatcher.NormalCommentListener {

    ImageButton left_btn;
    ImageButton rightBtn;
    ImageButton icAudio;
    FrameLayout linkFrameLayout;
    SmartRefreshLayout mRefreshLayout;
    CustomerScrollView scrollView;
    LinearLayout contentView;
    FrameLayout frameLayout;
    RelativeLayout rlReward;
    RecyclerView mRewardRecycler;
    View rlRelatedLayout;
    RecyclerView recyclerViewRelated;
    View rlSpecialLayout;
    RecyclerView recyclerViewTopic;
    ViewGroup rlCommentLayout;
    LRecyclerView recyclerViewComment;
    EmptyLayout emptyLayout;
    LottieAnimationView lottieAnimationView;
    BottomBar mBottomBar;
    RelativeLayout rl_news_container;
    AppBarLayout appbar_layout;
    TextView tv_comment_list;
    TextView tv_comment_hot;
    LRecyclerView hot_recycler;
    View comment_divider;
    View hot_divider;
    TextView tv_special_content;
    TextView tv_related_content;
    EmptyLayout commentEmptyLayout;
    CardView video_container;
    ImageView iv_video_close;

    /**
     * Null when the screen was opened with plain contentId/contentType extras; read-aloud needs
     * it.
     */
    private NewsItemBean newsItem;
    private String contentId;
    private int contentType;
    /**
     * Null until a detail result arrives, and stays null after a result without one; most actions
     * check it first.
     */
    private ArticleDetailResult articleDetail;
    private NewsDetailFragment detailFragment;
    private NewsRelatedAdapter relatedAdapter;
    private NewsRelatedAdapter topicAdapter;
    private NewsCommentAdapter commentAdapter;
    private NewsCommentAdapter hotCommentAdapter;
    private CommentDispatcher commentPresenter;
    /**
     * The total taken from the detail; it feeds both the bottom bar and the comment list screen.
     */
    private int commentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {
        // The parcelable item wins; otherwise the plain extras are used, with contentType
        // defaulting to 1.
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (newsItem != null) {
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
        } else {
            contentId = getIntent().getStringExtra("contentId");
            contentType = getIntent().getIntExtra("contentType", 1);
        }
        initLists();
        initRefreshLayout();
        initBottomBar();
        // Tapping the error layout retries the detail request.
        emptyLayout.setOnLayoutClickListener(v -> requestDetail());
        // Scroll positions go to the fragment only once it exists, that is, after the first detail
        // result.
        scrollView.setScrollListener((scrollX, scrollY, oldX, oldY) -> {
            if (detailFragment != null) {
                detailFragment.onScrollChange(scrollX, scrollY);
            }
        });
        requestDetail();
    }

    private void initLists() {
        relatedAdapter = new NewsRelatedAdapter(context);
        recyclerViewRelated.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRelated.setAdapter(relatedAdapter);
        // Related and topic taps both go through openItem, which tags the item with this article's
        // page info.
        relatedAdapter.setItemClickListener((position, item) -> openItem((NewsItemBean) item));

        topicAdapter = new NewsRelatedAdapter(context);
        recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTopic.setAdapter(topicAdapter);
        topicAdapter.setItemClickListener((position, item) -> openItem((NewsItemBean) item));

        commentAdapter = new NewsCommentAdapter(context);
        setupCommentList(commentAdapter, recyclerViewComment);
        hotCommentAdapter = new NewsCommentAdapter(context);
        setupCommentList(hotCommentAdapter, hot_recycler);

        // Comment pages are fetched through this dispatcher, and the answers come back to this
        // activity as its NormalCommentListener.
        commentPresenter = new CommentDispatcher(activity);
        commentPresenter.setNormalCommentListener(this);
    }

    /**
     * The LRecyclerView's own pull-refresh and load-more are turned off, because paging is driven
     * by mRefreshLayout.
     */
    private void setupCommentList(NewsCommentAdapter adapter, LRecyclerView listView) {
        adapter.setItemType(NewsCommentAdapter.TYPE_COMMENT);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new LRecyclerViewAdapter(adapter));
        listView.setLoadMoreEnabled(false);
        listView.setPullRefreshEnabled(false);
    }

    private void initRefreshLayout() {
        // Only load-more is in use; each load-more asks for pageIndex, which handleNormalComments
        // advances after every page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestFirstCommentList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestFirstCommentList();
            }
        });
    }

    private void initBottomBar() {
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int isCollect) {
                if (articleDetail == null) return;
                // isCollect 0 means not yet collected, so it adds; any other value cancels.
                if (isCollect == 0) {
                    AddCollectParams params = new AddCollectParams();
                    params.setContentId(contentId);
                    presenter.addCollect(params);
                } else {
                    CancelCollectParams params = new CancelCollectParams();
                    params.setContentIds(contentId);
                    presenter.cancelCollect(params);
                }
            }

            @Override
            public void onPraiseClick(int state) {
                if (articleDetail == null) return;
                NewsAddPraiseParams params = new NewsAddPraiseParams();
                params.setId(contentId);
                // State 1 means already praised, so it cancels; otherwise it adds and plays the
                // animation at once, without waiting for the server.
                if (state == 1) {
                    presenter.cancelPraise(params);
                } else {
                    presenter.addPraise(params);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                }
            }

            // The hidden, shown and text comment taps all lead to the same comment list screen.
            @Override
            public void onCommentHiddenClick() {
                openComments();
            }

            @Override
            public void onCommentShownClick() {
                openComments();
            }

            @Override
            public void onCommentTextClick() {
                openComments();
            }
        });
    }

    private void requestDetail() {
        // Used at start and by the retry tap; the loading state stays until handleNewsDetailResult
        // or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(contentType);
        presenter.requestNewsDetailResult(params);
    }

    private void requestFirstCommentList() {
        // With no detail, or with comments shielded (any non-zero isShield), no request is made;
        // the refresh indicators are still finished so a pending load-more does not spin forever.
        if (articleDetail == null || articleDetail.getIsShield() != 0) {
            commentEmptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            return;
        }
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        commentPresenter.queryNormalComments(params);
    }

    /**
     * The comment list screen of this article.
     */
    private void openComments() {
        if (articleDetail == null) return;
        CommentActionBean bean = new CommentActionBean();
        bean.setArticleDetailResult(articleDetail);
        // Passing the known total lets the comment screen show the count before it loads anything.
        bean.setCommentTotal(commentCount);
        NavigationUtils.openNewsComments(bean, activity, buildPageInfo());
    }

    private void openItem(NewsItemBean item) {
        item.setPageInfoBean(buildPageInfo());
        NavigationUtils.openNewsItemDefault(item);
    }

    /**
     * When articleDetail is null, an empty PageInfoBean is returned.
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
        }
        return info;
    }

    /**
     * Called by NewsDetailFragment when the article page has loaded: the parts under the page
     * (related items, topics, comments) are shown from then on.
     */
    public void onWebViewPageFinished() {
        // Runs only after a detail result; an isShield of 1 hides the whole comment section.
        if (articleDetail == null) return;
        showList(rlRelatedLayout, tv_related_content, recyclerViewRelated, relatedAdapter, articleDetail.getRelateNews());
        showList(rlSpecialLayout, tv_special_content, recyclerViewTopic, topicAdapter, articleDetail.getRelateTopic());
        rlCommentLayout.setVisibility(articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
    }

    private void showList(View layout, TextView title, RecyclerView list, NewsRelatedAdapter adapter, List<NewsItemBean> items) {
        // A null or empty list hides its frame, title and list; e.g. three related items show all
        // three views and replace the adapter's items.
        boolean show = items != null && !items.isEmpty();
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        list.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            adapter.updateItems(true, items);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.right_btn) {
            // Sharing needs the loaded detail to build its ShareInfo.
            if (articleDetail != null) {
                ShareDialogHelper.getInstance().showShare(this, ShareInfo.getShareInfo(articleDetail), true);
            }
        } else if (id == R.id.ic_audio) {
            // read aloud: the shared list audio player fetches the article's text and speaks it
            if (newsItem != null) {
                // A single player kept by PdmiVideoManager is reused; it is created and registered
                // only when none exists yet.
                PdmiListAudioPlayer player = PdmiVideoManager.getInstance().getAudioListPlayer();
                if (player == null) {
                    player = new PdmiListAudioPlayer(this);
                    PdmiVideoManager.getInstance().setAudioListPlayer(player);
                }
                List<NewsItemBean> list = new ArrayList<>();
                list.add(newsItem);
                // The play list holds only this article and starts at index 0.
                player.reloadPlayList(list, 0);
                player.setMediaTypeAndTag(MediaType2.voice, newsItem.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the fragment, then to leaving fullscreen video, and only then closes
        // the screen.
        if (detailFragment != null && detailFragment.onBackPressed()) {
            return;
        }
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dispatcher is destroyed and dropped after the base class's teardown, so it answers
        // no more requests.
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        this.presenter = (NewsDetailActivityPresenter) presenter;
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        articleDetail = newsDetailResult.getArticleDetailResult();
        // A result without a detail shows the error layout, and articleDetail stays null, so the
        // guarded actions do nothing.
        if (articleDetail == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        commentCount = articleDetail.getCommentCount();
        mBottomBar.updateComment(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
        mBottomBar.updatePraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise(), articleDetail.getOpenPraise());
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        mBottomBar.setCommentNum(commentCount);

        // Each detail result builds a new fragment, and replace swaps out any earlier one;
        // commitAllowingStateLoss keeps the commit from throwing once state has been saved.
        detailFragment = NewsDetailFragment.newInstance(articleDetail);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, detailFragment)
                .commitAllowingStateLoss();
        // Hands the video container and its close button to the fragment.
        detailFragment.transferView(video_container, iv_video_close);

        // When the server sent no related news, five recommendations are requested for this site,
        // device, user and content.
        if (articleDetail.getRelateNews() == null || articleDetail.getRelateNews().isEmpty()) {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setAppId(AppThemeInstance.getInstance().getSiteId());
            params.setDevId(DeviceIdUtils.getDeviceId());
            params.setItemNumber(5);
            params.setUserId(UserManager.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.requestRelatedContent(params);
        }
        // Every detail load starts the comments again at page 1.
        pageIndex = 1;
        requestFirstCommentList();
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
        if (articleDetail != null && result != null) {
            // The list is stored back in the detail, so a later onWebViewPageFinished shows it
            // too, and it is also shown at once.
            articleDetail.setRelateNews(result.getList());
            showList(rlRelatedLayout, tv_related_content, recyclerViewRelated, relatedAdapter, result.getList());
        }
    }

    @Override
    public void handleAddCollect(CommonResponse newsAddCollectResult) {
        mBottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        // Posted so that subscribers elsewhere can refresh their collection lists; the cancel
        // event below carries contentId.
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        mBottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsAddPraiseResult) {
        updatePraise(1, true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean commonResponse) {
        updatePraise(0, false);
    }

    /**
     * Lets articleDetail adjust its own praise count, then shows the new count and state in the
     * bar and posts them with the id as a StateEvent for subscribers.
     */
    private void updatePraise(int state, boolean add) {
        if (articleDetail == null) return;
        articleDetail.addPraise(add);
        articleDetail.setIsPraise(state);
        mBottomBar.updatePraise(articleDetail.getPraiseCount(), state, articleDetail.getOpenPraise());
        StateEvent event = new StateEvent();
        event.setPraiseCount(articleDetail.getPraiseCount());
        event.setId(articleDetail.getId());
        event.setPraiseState(state);
        EventBus.getDefault().post(event);
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse commonResponse) {
    }

    @Override
    public void handleError(boolean isNeedLogout, String method, int errorCode, String errorMsg) {
        // Errors are routed by the logic class name, compared ignoring case: a detail failure
        // shows the error layout, collect and praise failures show a toast, and all others pass
        // silently.
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(method)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(method)
                || CancelCollectLogic.class.getName().equalsIgnoreCase(method)
                || NewsAddPraiseLogic.class.getName().equalsIgnoreCase(method)
                || NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(method)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult data) {
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (articleDetail != null) {
            commentAdapter.setIsComment(articleDetail.getIsComment());
            hotCommentAdapter.setIsComment(articleDetail.getIsComment());
        }
        // Load-more turns off once the page just received reaches the page count; e.g. with 3
        // pages, it turns off after page 3 arrives.
        if (pageIndex >= result.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (result.getList() != null && !result.getList().isEmpty()) {
            commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerViewComment.setVisibility(View.VISIBLE);
            tv_comment_list.setVisibility(View.VISIBLE);
            comment_divider.setVisibility(View.VISIBLE);
            // Page 1 passes true so the list starts over; later pages pass false and the new items
            // follow the old ones.
            commentAdapter.updateItems(pageIndex == 1, result.getList());
        } else if (commentAdapter.getItems().isEmpty()) {
            commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
            recyclerViewComment.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.INVISIBLE);
        }
        // Every answer advances the page, including an empty one.
        pageIndex = pageIndex + 1;
    }

    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Comments already on screen stay; the no-comment state appears only when the list is
        // empty.
        if (commentAdapter.getItemCount() <= 0) {
            commentEmptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
        }
    }
}

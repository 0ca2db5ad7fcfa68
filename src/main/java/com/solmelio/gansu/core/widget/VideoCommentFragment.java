/*
 * Shows a full-screen dialog that moves an existing video player into its own container and lists
 * the article's comments under it, with a bottom bar for collecting, praising and writing
 * comments. Building the view asks NewsDetailPresenter for the article detail. Its result arrives
 * in handleNewsDetailResult, which stores articleDetail, fills the bottom bar and, through
 * bindDetail, asks CommentDispatcher for the first comment page. Pages come back in
 * handleNormalComments, which moves up to five hot comments off page one into a separate list and
 * advances pageNum. User actions return through the DetailWrapper.View and CommentDispatcher
 * callbacks, which patch the adapters and bottom bar and post EventBus events; on dismissal the
 * player is detached and handed back with its list position.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestCommentListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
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
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters: NewsDetailPresenter reports detail, collect and
 * article-praise results here, while CommentDispatcher reports comment pages, comment submits and
 * comment praise through the three CommentDispatcher interfaces.
 */
public class VideoCommentFragment extends DialogFragment
        implements DetailWrapper.View, CommentDispatcher.CommentCallback, CommentDispatcher.NormalCommentListener, CommentDispatcher.PraiseListener {

    /**
     * Receives the video player in onCreateView; it holds the player until onDismiss removes it
     * again.
     */
    private FrameLayout container;
    /**
     * Supplies the id and content type for the detail and comment requests; it is null only in a
     * system-restored copy, which onCreate dismisses.
     */
    private NewsItemBean newsItem;
    /**
     * Belongs to the caller: it is moved into container while the dialog is open and handed back
     * through VideoCommentCallback on dismiss.
     */
    private PdmiVideoPlayer videoPlayer;
    private TextView dismissButton;
    private BottomBar bottomBar;
    private LRecyclerView commentRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private NewsCommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    //热门评论
    private LRecyclerView hotRecyclerView;
    private NewsCommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter hotWrapperAdapter;
    /**
     * Only the latest sensitive-word dialog is kept; showSensitiveWordDialog dismisses any earlier
     * one before building a new one.
     */
    private CommonDialogFragment sensitiveDialog;
    private TextView noCommentView;
    /**
     * These three header views are shown or hidden by handleNormalComments, depending on which of
     * the two lists has items.
     */
    private View hotCommentTitle;
    private View hotDivider;
    private View commentListTitle;
    /**
     * Not used for layout here; it is passed back unchanged in onVideoDismissed so the caller
     * knows where the player came from.
     */
    private int position;
    /**
     * When no callback is set, onDismiss neither detaches the player nor reports back.
     */
    private VideoCommentCallback callback;
    /**
     * Holds the last submitted comment so the sensitive-word dialog can resend the same text and
     * reply id with forced publishing.
     */
    private AddCommentParams addCommentParams;

    /**
     * Called once from onDismiss with the player already removed from its parent; the third
     * argument is null if the detail never arrived.
     */
    public interface VideoCommentCallback {
        void onVideoDismissed(PdmiVideoPlayer videoPlayer, int position, ArticleDetailResult newsBean);
    }

    /**
     * The player, item and position are kept in fields rather than arguments, so a copy rebuilt by
     * the system through the empty constructor has none of them.
     */
    public VideoCommentFragment(PdmiVideoPlayer player, NewsItemBean newsItem, int position) {
        this.videoPlayer = player;
        this.newsItem = newsItem;
        this.position = position;
    }

    /**
     * Used only when the system restores the dialog (process restore or a configuration change);
     * such a copy has no player or item, so onCreate closes it.
     */
    public VideoCommentFragment() {
    }

    /**
     * A null newsItem marks a restored copy; dismissAllowingStateLoss closes it without throwing
     * if the instance state has already been saved.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (newsItem == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Created in onCreateView, then stopped and cleared in onDestroy.
     */
    private NewsDetailPresenter detailPresenter;
    /**
     * Copied from newsItem in onCreateView; it feeds the collect and praise params and the ids in
     * posted EventBus events.
     */
    private String contentId;
    /**
     * This and the next two param objects are built once by initCommentParams from contentId and
     * reused for every click.
     */
    private AddCollectParams collectParams;
    private NewsAddPraiseParams praiseParams;
    private CancelCollectParams cancelCollectParams;
    /**
     * Starts at the detail's comment count and is raised locally on each successful comment, so
     * the bottom bar count updates without refetching the detail.
     */
    private int commentCount;
    /**
     * Null until the first detail result; most click handlers return early while it is null.
     */
    private ArticleDetailResult articleDetail;
    private CommentDispatcher commentPresenter;
    /**
     * Holds the next page to request: 1 means the first page, and handleNormalComments adds one
     * after each response.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    /**
     * The comment input sheet currently shown; it is closed and cleared after a success or an
     * ordinary failure, but left open after a sensitive-word failure so the text can be sent
     * again.
     */
    private EmoticonCommentDialog commentSheet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root's layout params in the XML are not applied; the
        // window size set in onStart governs the dialog instead.
        View view = inflater.inflate(R.layout.dialog_video_comment, null);
        detailPresenter = new NewsDetailPresenter(getActivity(), this);
        contentId = newsItem.getId();
        // The presenter is started here, but the detail request itself is sent last, in
        // loadNewsDetail at the end of this method.
        detailPresenter.start();
        detailPresenter.setContentType(newsItem.getContentType());
        this.container = view.findViewById(R.id.container);
        commentRecyclerView = view.findViewById(R.id.recyclerview_comment);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The refresh listener resets pageNum to the first page before calling loadFirstComments,
        // so a refresh reloads page one; a load-more asks for the page pageNum holds, the next one.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadFirstComments();
        });
        // Load-more does not reset pageNum, so it fetches whatever page handleNormalComments
        // advanced it to.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadFirstComments());
        hotRecyclerView = view.findViewById(R.id.hot_recycler);
        noCommentView = view.findViewById(R.id.tv_no_comment);
        commentListTitle = view.findViewById(R.id.tv_comment_list);
        hotCommentTitle = view.findViewById(R.id.tv_comment_hot);
        hotDivider = view.findViewById(R.id.hot_divider);
        bottomBar = view.findViewById(R.id.bb_bottom);
        bottomBar.applyBlackTheme();
        // A View may have only one parent, so the player is removed from its current parent first;
        // adding it while still attached would throw IllegalStateException.
        if (videoPlayer != null) {
            ViewParent viewParent = videoPlayer.getParent();
            if (viewParent != null)
                ((ViewGroup) viewParent).removeView(videoPlayer);
            this.container.addView(videoPlayer);
        }
        // Looping is switched on only while the player sits in this dialog; onDismiss switches it
        // off again.
        videoPlayer.setShowLoop(true);
        videoPlayer.hideAllWidget();
        view.findViewById(R.id.ic_back).setOnClickListener(v -> dismiss());
        initCommentLists();
        bottomBar.setCommentShow(false);
        bottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {

            @Override
            public void onCollectClick(int collectState) {

                if (articleDetail == null) {
                    return;
                }
                if (collectState == 0) {
                    detailPresenter.addCollect(collectParams);
                    StatisticsUtils.trackCollect(buildPageInfo(articleDetail));
                } else {
                    detailPresenter.cancelCollect(cancelCollectParams);
                }
            }

            @Override
            public void onPraiseClick(int praiseState) {
                if (articleDetail == null) {
                    return;
                }
                handlePraiseClick(praiseState);
            }

            @Override
            public void onCommentShownClick() {
            }

            // Both comment entries open the sheet with an empty name and id, which makes the new
            // comment top-level rather than a reply.
            @Override
            public void onCommentHiddenClick() {
                showCommentSheet("", "");
            }

            @Override
            public void onCommentTextClick() {
                showCommentSheet("", "");
            }
        });
        // This button and ic_back both call dismiss, so each path runs onDismiss and returns the
        // player.
        dismissButton = view.findViewById(R.id.diss_comment);
        dismissButton.setOnClickListener(v -> dismiss());
        // Sent after the lists and dispatcher exist, since the result leads through bindDetail to
        // loadFirstComments, which uses commentPresenter.
        loadNewsDetail();
        return view;
    }

    /**
     * A praiseState of 1 cancels the praise; any other value adds it. The bottom bar changes only
     * once the server answers in handleAddPraise or handleCancelPraise.
     */
    private void handlePraiseClick(int praiseState) {
        if (praiseState == 1) {
            detailPresenter.cancelPraise(praiseParams);
        } else {
            detailPresenter.addPraise(praiseParams);
            // These two events are posted when the add request is sent, before any server result;
            // a cancel posts neither.
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 2));
        }

        if (articleDetail != null) {
            StatisticsUtils.trackPraise(praiseState != 1, buildPageInfo(articleDetail));
        }
    }

    /**
     * Runs after each detail result: it syncs the collect state and count, loads comments for the
     * current pageNum (1 on first open) and hides the keyboard.
     */
    private void bindDetail() {
        bottomBar.setIsCollect(articleDetail.getIsCollect());
        bottomBar.setCommentNum(commentCount);
        loadFirstComments();
        //隐藏键盘
        toggleKeyboard(false);
    }

    private void initCommentParams() {
        collectParams = new AddCollectParams();
        collectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);
        praiseParams = new NewsAddPraiseParams();
        praiseParams.setId(contentId);
    }

    /**
     * Sets up the normal and hot lists the same way (item type 11, black divider, wrapper adapter
     * without header) and creates CommentDispatcher at the end, so this must run before any
     * comment request.
     */
    private void initCommentLists() {
        //底部评论部分
        commentAdapter = new NewsCommentAdapter(getActivity());
        commentAdapter.setItemType(11);
        commentAdapter.setEnabled(true);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentWrapperAdapter.removeHeaderView();
        commentRecyclerView.setAdapter(commentWrapperAdapter);
        //评论按钮点击
        commentAdapter.setItemViewClickListener((baseItemAdapter, view, i) -> {
            CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(i);
            if (R.id.iv_comment_action == view.getId()) {//评论
                showCommentSheet(commentBean.getUsername(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {//查看回复
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(i);
                commentActionBean.setArticleDetailResult(articleDetail);
                // The total passed on comes from articleDetail, so this branch needs the detail to
                // have loaded.
                commentActionBean.setCommentTotal(articleDetail.getCommentCount());
                commentActionBean.setCommentBean(commentBean);
                NavigationUtils.openNewsCommentDetail(commentActionBean, getActivity(), buildPageInfo(articleDetail));
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams commentPraiseParams = new NormalCommentPraiseParams();
                commentPraiseParams.setCommentId(commentBean.getId());
                commentPresenter.toggleNormalCommentPraise(commentBean.getIsPraise() == 0, commentPraiseParams);
            }
        });

        //热门评论列表
        hotCommentAdapter = new NewsCommentAdapter(getActivity());
        hotCommentAdapter.setItemType(11);
        hotCommentAdapter.setEnabled(true);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        hotWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        hotRecyclerView.setAdapter(hotWrapperAdapter);
        hotWrapperAdapter.removeHeaderView();
        //评论按钮点击
        hotCommentAdapter.setItemViewClickListener((baseItemAdapter, view, i) -> {
            CommentBean commentBean = (CommentBean) hotCommentAdapter.getItems().get(i);
            if (R.id.iv_comment_action == view.getId()) {//评论
                showCommentSheet(commentBean.getUsername(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {//查看回复
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(i);
                commentActionBean.setArticleDetailResult(articleDetail);
                commentActionBean.setCommentTotal(articleDetail.getCommentCount());
                commentActionBean.setCommentBean(commentBean);
                NavigationUtils.openNewsCommentDetail(commentActionBean, getActivity(), buildPageInfo(articleDetail));
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams commentPraiseParams = new NormalCommentPraiseParams();
                commentPraiseParams.setCommentId(commentBean.getId());
                commentPresenter.toggleNormalCommentPraise(commentBean.getIsPraise() == 0, commentPraiseParams);
            }
        });

        // The fragment registers itself in all three listener roles, so comment pages, submit
        // results and comment-praise results all come back to this class.
        commentPresenter = new CommentDispatcher(getActivity());
        commentPresenter.setCommentCallback(this);
        commentPresenter.setNormalCommentListener(this);
        commentPresenter.setPraiseListener(this);

        // Needs contentId, which onCreateView sets before calling initCommentLists.
        initCommentParams();
    }

    /**
     * Despite its name it requests the page pageNum currently holds. With no detail, or a nonzero
     * shield flag, it hides the list and ends both the refresh and the load-more indicator so
     * neither stays spinning.
     */
    private void loadFirstComments() {
        if (articleDetail == null || articleDetail.getIsShield() != 0) {
            commentRecyclerView.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        GetFirstCommentListParams commentListParams = new GetFirstCommentListParams();
        commentListParams.setId(newsItem.getId());
        commentListParams.setPageNum(pageNum);
        commentListParams.setPageSize(pageSize);
        commentPresenter.queryNormalComments(commentListParams);
    }

    /**
     * Requests the detail by the item's id and content type; the answer arrives in
     * handleNewsDetailResult, or in handleError on failure.
     */
    private void loadNewsDetail() {
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(newsItem.getId());
        newsDetailParams.setContentType(newsItem.getContentType());
        detailPresenter.requestNewsDetailResult(newsDetailParams);
    }

    /**
     * Each call builds a new sheet and replaces the stored reference. The commentId captured by
     * the listener becomes the reply id, empty for a top-level comment, and the first attempt is
     * never forced.
     */
    private void showCommentSheet(String commentName, String commentId) {
        commentSheet = EmoticonCommentDialog.newInstance(commentName);
        commentSheet.show(getChildFragmentManager(), VideoCommentFragment.class.getName());
        commentSheet.setCommentListener((dialog, txt) -> sendComment(commentId, txt, false));
    }

    /**
     * Checks run in order: no user id starts one-key login, an id without isLoggedIn opens the
     * bind-phone route, and empty text shows a toast. Only then, and only with a loaded detail, is
     * the comment submitted; force is true only when the sensitive-word dialog resends.
     */
    private void sendComment(String replayId, String txt, boolean force) {
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    if (articleDetail == null) {
                        return;
                    }
                    // Kept in a field rather than a local so showSensitiveWordDialog can reuse its
                    // text and reply id.
                    addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(txt);
                    addCommentParams.setContentId(articleDetail.getId());
                    addCommentParams.setReplyId(replayId);
                    addCommentParams.setForcePublish(force);
                    commentPresenter.submitNormalComment(addCommentParams);
                    StatisticsUtils.trackComment(buildPageInfo(articleDetail));
                }
            } else {
                ARouter.getInstance()
                        .build("/me/bindPhone")
                        .navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * Left empty because this class builds and holds its presenter itself.
     */
    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
    }

    /**
     * Load-more is enabled only when the shield flag is 0. With a shield flag of 1, bindDetail
     * still runs, but loadFirstComments then hides the list instead of requesting it.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        articleDetail = newsDetailResult.getArticleDetailResult();
        refreshLayout.setEnableLoadMore(newsDetailResult.getArticleDetailResult().getIsShield() == 0);
        commentCount = articleDetail.getCommentCount();
        //这里设置底部数据（点赞、收藏、评论总数）
        bottomBar.updateComment(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
        bottomBar.updatePraise(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), articleDetail.getIsPraise());
        bindDetail();
    }

    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {

    }

    /**
     * Handles one page. Example: page one has 10 items and items 0 and 3 have hotSort > 0, so 2 go
     * to the hot list and 8 to the normal list; with getPages() returning 1, the check 1 >= 1
     * turns load-more off, and pageNum then becomes 2.
     */
    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //根据是否可以评论设计评论数据适配器的展示
        if (articleDetail != null) {
            commentAdapter.setIsComment(articleDetail.getIsComment());
            hotCommentAdapter.setIsComment(articleDetail.getIsComment());
        }
        // On the last page, load-more is switched off and marked as done, so the layout stops
        // asking for further pages.
        if (pageNum >= commentListResult.getPages()) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        }
        if (commentListResult.getList() != null && commentListResult.getList().size() > 0) {
            noCommentView.setVisibility(View.GONE);
            //处理热门评论
            if (pageNum == 1) {
                List<CommentBean> hotCommentList = new ArrayList<>();
                // Items are removed from the list being walked, so i-- makes the loop re-read the
                // index that now holds the next item. For [A hot, B, C hot] the loop moves A out,
                // checks B at index 0, then moves C out, leaving [B]. The scan stops at five hot
                // comments, and any further hot ones stay in the normal list.
                for (int i = 0; i < commentListResult.getList().size() && hotCommentList.size() < 5; i++) {
                    CommentBean commentBean = (CommentBean) commentListResult.getList().get(i);
                    if (commentBean.getHotSort() > 0) {
                        hotCommentList.add(commentBean);
                        commentListResult.getList().remove(commentBean);
                        i--;
                    }
                }
                if (hotCommentList.size() > 0) {
                    hotRecyclerView.setVisibility(View.VISIBLE);
                    hotCommentTitle.setVisibility(View.VISIBLE);
                    hotCommentAdapter.updateItems(true, hotCommentList);
                }
            }
            //普通评论展示
            if (commentListResult.getList().size() > 0) {
                commentRecyclerView.setVisibility(View.VISIBLE);
                commentListTitle.setVisibility(View.VISIBLE);
                // The first argument is true only on page one, which replaces the list; later
                // pages append to it.
                commentAdapter.updateItems(pageNum == 1, commentListResult.getList());
            }
            //综合评论加载
            if (commentAdapter.getItems().size() > 0 && hotCommentAdapter.getItems().size() > 0) {
                hotDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page clears the screen to the no-comment state only if both lists are
            // empty; otherwise the earlier content stays as it is.
            if (commentAdapter.getItems().isEmpty() && hotCommentAdapter.getItems().isEmpty()) {
                //显示无评论
                noCommentView.setVisibility(View.VISIBLE);
                hotRecyclerView.setVisibility(View.GONE);
                hotDivider.setVisibility(View.GONE);
                hotCommentTitle.setVisibility(View.GONE);
                commentListTitle.setVisibility(View.GONE);
                commentRecyclerView.setVisibility(View.GONE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        }
        // Advances even after an empty page, so the next load-more asks for the page after this
        // one.
        pageNum += 1;
    }

    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {

    }

    /**
     * Updates both the bar and articleDetail so the next click reads the new state, then posts
     * AddCollectionEvent so other screens can react.
     */
    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        bottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCollectionEvent());
    }

    /**
     * Mirrors handleAddCollect: resets the collect state to 0 in the bar and the detail, and posts
     * a cancel event carrying contentId.
     */
    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        bottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        org.greenrobot.eventbus.EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    /**
     * Sets praised state 1 and tells the detail to add one praise; updatePraiseState does the
     * shared work.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(0, false);
    }

    /**
     * Closes the sheet and hides the keyboard. Unless the shield flag is 1, the local count rises
     * and the comment is shown: a comment with an empty firstCommentId is top-level and is
     * inserted at the head of the normal list, while a reply is attached to its parent in both
     * lists.
     */
    @Override
    public void addCommentSuccess(String message, CommentBean commentBean, String commentName) {
        if (commentSheet != null) {
            commentSheet.dismiss();
            commentSheet = null;
        }
        ToastUtils.showShort(message);
        toggleKeyboard(false);
        if (articleDetail == null || articleDetail.getIsShield() != 1) {
            ++commentCount;
            bottomBar.setCommentNum(commentCount);
            if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
                //评论评论内容更新为前端构造数据
                if (commentAdapter.getItems().size() == 0) {
                    commentRecyclerView.setVisibility(View.VISIBLE);
                    noCommentView.setVisibility(View.GONE);
                    commentAdapter.addItem(0, commentBean);
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
                commentAdapter.addItem(0, commentBean);
                commentAdapter.notifyDataSetChanged();
            } else {
                //子评论更新
                addChildComment(commentBean, commentAdapter);
                addChildComment(commentBean, hotCommentAdapter);
            }
        }
    }

    /**
     * This overload carries only a message: it closes the sheet and shows the toast but changes
     * neither the lists nor the count.
     */
    @Override
    public void addCommentSuccess(String message) {
        if (commentSheet != null) {
            commentSheet.dismiss();
            commentSheet = null;
        }
        ToastUtils.showShort(message);
    }

    /**
     * Only the comment id comes back, so both lists are searched; page one moves hot comments out
     * of the normal list, so usually just one list matches. The flag 1 marks the comment as
     * praised.
     */
    @Override
    public void praiseSuccess(int praiseState, int praiseNum, String commentId) {
        updateCommentPraise(praiseState, commentId, 1, commentAdapter, commentWrapperAdapter);
        updateCommentPraise(praiseState, commentId, 1, hotCommentAdapter, hotWrapperAdapter);
    }

    /**
     * Same as praiseSuccess but with flag 0, marking the comment as not praised.
     */
    @Override
    public void delPraiseSuccess(int praiseState, int praiseNum, String commentId) {
        updateCommentPraise(praiseState, commentId, 0, commentAdapter, commentWrapperAdapter);
        updateCommentPraise(praiseState, commentId, 0, hotCommentAdapter, hotWrapperAdapter);
    }

    @Override
    public void handleErrorMsg(int i, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Picks the case by comparing logicName to logic class names, ignoring case. A detail failure
     * shows the no-comment text, action failures show a toast, a comment-list failure stops the
     * loading indicators, and any other name is ignored.
     */
    @Override
    public void handleError(boolean hasExecuteOfflineModel, String logicName, int type, String emsg) {
        if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            noCommentView.setVisibility(View.VISIBLE);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName)
                || CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)
                || AddCommentLogic.class.getName().equalsIgnoreCase(logicName)
                || logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())
                || logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showShort(emsg);
        } else if (logicName.equalsIgnoreCase(RequestCommentListLogic.class.getName())) {
            commentRecyclerView.refreshComplete(pageSize);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The no-comment text is shown only when nothing is already listed, so a failed
            // load-more keeps the loaded comments on screen.
            if (commentAdapter.getItemCount() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Finds the parent whose id equals the reply's firstCommentId and keeps its preview at two
     * children, newest first. Example: childNum 3 and preview [C2, C1] gives [new, C2] and
     * childNum 4. Whenever childNum is 2 or more, getList() needs at least two entries for
     * remove(1).
     */
    private void addChildComment(CommentBean currentCommentBean, NewsCommentAdapter adapter) {
        for (int index = 0; index < adapter.getItems().size(); index++) {
            CommentBean commentBean = (CommentBean) adapter.getItems().get(index);
            if (TextUtils.equals(commentBean.getId(), currentCommentBean.getFirstCommentId())) {
                int childCount = commentBean.getChildNum();
                //只保留2条最新子评论数据
                if (childCount >= 2) {
                    commentBean.getList().remove(1);
                }
                ++childCount;
                commentBean.getList().add(0, currentCommentBean);
                commentBean.setChildNum(childCount);
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void handleRequestError(String msg, int i) {
        ToastUtils.showShort(msg);
    }

    /**
     * Code -10 opens the sensitive-word dialog and keeps the input sheet open; any other code
     * closes the sheet. Both cases show the message.
     */
    @Override
    public void addCommentFailure(int code, String msg) {
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            if (commentSheet != null) {
                commentSheet.dismiss();
                commentSheet = null;
            }
        }
        ToastUtils.showShort(msg);
    }

    /**
     * The left button resends the stored addCommentParams with force set and closes the dialog;
     * the right button only closes it, leaving the sheet open for editing.
     */
    private void showSensitiveWordDialog() {
        if (sensitiveDialog != null) {
            sensitiveDialog.dismiss();
        }
        sensitiveDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build(view -> {
                    TextView titleView = view.findViewById(R.id.tv_title);
                    titleView.setVisibility(View.GONE);
                    TextView contentView = view.findViewById(R.id.tv_content);
                    contentView.setText("发言需谨慎，您的评论含有敏感词");
                    TextView submitView = view.findViewById(R.id.tv_left);
                    submitView.setText("发布");
                    submitView.setOnClickListener(v -> {
                        // addCommentParams is set because this dialog only opens after a submit,
                        // and sendComment stores the params before submitting.
                        sendComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), true);
                        sensitiveDialog.dismiss();
                    });
                    TextView changeView = view.findViewById(R.id.tv_right);
                    changeView.setText("修改");
                    changeView.setOnClickListener(v -> {
                        sensitiveDialog.dismiss();
                    });
                });
        sensitiveDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void closePop() {
        if (sensitiveDialog != null) {
            sensitiveDialog.dismiss();
        }
    }

    /**
     * Matches the comment by id, writes the praise values and notifies the wrapper adapter.
     * getAdapterPosition converts the inner index into the wrapper's position, and the payload 1
     * makes it a partial change rather than a full rebind.
     */
    private void updateCommentPraise(int praiseState, String commentId, int praiseFlag, NewsCommentAdapter commentAdapter, LRecyclerViewAdapter wrapperAdapter) {
        for (int index = 0; index < commentAdapter.getItems().size(); index++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(index);
            if (TextUtils.equals(commentId, commentBean.getId())) {
                commentBean.setPraiseNum(praiseState);
                commentBean.setIsPraise(praiseFlag);
                commentAdapter.getItems().set(index, commentBean);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, index), 1);
            }
        }
    }

    /**
     * The detail's addPraise(isPraised) adjusts its stored praise count, and the bar redraws from
     * that count. A StateEvent carrying the id, count and state is posted so other screens showing
     * this article can sync.
     */
    private void updatePraiseState(int praiseState, boolean isPraised) {
        articleDetail.addPraise(isPraised);
        articleDetail.setIsPraise(praiseState);
        bottomBar.updatePraise(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), praiseState);
        StateEvent stateEvent = new StateEvent();
        stateEvent.setPraiseCount(articleDetail.getPraiseCount());
        stateEvent.setId(articleDetail.getId());
        stateEvent.setPraiseState(praiseState);
        org.greenrobot.eventbus.EventBus.getDefault().post(stateEvent);
    }

    /**
     * Switches looping off and detaches the player so the caller can add it back to its own
     * parent, then reports the position and detail. All of this runs only when a callback is set.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (callback != null) {
            if (videoPlayer != null) {
                videoPlayer.setShowLoop(false);
                ViewParent arView = videoPlayer.getParent();
                if (arView != null) {
                    ((ViewGroup) arView).removeView(videoPlayer);
                }
            }
            callback.onVideoDismissed(videoPlayer, position, articleDetail);
        }
        super.onDismiss(dialog);
    }

    public void setCallback(VideoCommentCallback callback) {
        this.callback = callback;
    }

    /**
     * Gives the dialog window a transparent background and sizes it to fill the screen;
     * requireDialog throws if the fragment has no dialog.
     */
    @Override
    public void onStart() {
        Window window = requireDialog().getWindow();
        Drawable colorDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        super.onStart();
    }

    /**
     * Releases both presenters and clears the fields so nothing is used after destruction.
     */
    @Override
    public void onDestroy() {
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
        if (detailPresenter != null) {
            detailPresenter.stop();
            detailPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Uses the activity's focused view. To show the keyboard, it toggles the soft input when
     * nothing has focus, otherwise it shows it for the focused view; to hide it, it acts only when
     * some view has focus.
     */
    protected void toggleKeyboard(boolean isStartInput) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isStartInput) {
            if (getActivity().getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            } else {
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds the statistics and navigation page info from the detail; it returns null when given
     * null.
     */
    private PageInfoBean buildPageInfo(ArticleDetailResult newsBean) {
        PageInfoBean pageInfoBean = null;
        if (newsBean != null) {
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setChannelId(newsBean.getChannelId());
            pageInfoBean.setContentId(newsBean.getId());
            pageInfoBean.setTitle(newsBean.getTitle());
            pageInfoBean.setUrl(newsBean.getUrl());
            pageInfoBean.setPubTime(newsBean.getPublishTime());
            pageInfoBean.setContentType(newsBean.getContentType());
        }
        return pageInfoBean;
    }
}

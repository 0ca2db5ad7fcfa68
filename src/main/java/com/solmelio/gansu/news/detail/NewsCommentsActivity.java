/*
 * Shows the first-level comments of one article, splitting out up to five hot comments from the
 * first page into their own list, and lets the user post, reply, praise and open a comment's
 * detail page. initData builds both recycler lists, reads the article's CommentActionBean from the
 * launching intent and asks CommentDispatcher for comments. The dispatcher reports back through
 * the listener methods here, which fill the adapters, move pageIndex and switch the empty or error
 * states. articleComment is shared state: loads and replies use its id, detail pages receive it,
 * and finish hands it back with result code 10002.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, BaseItemAdapter.ItemViewClickListener,
        CommentDispatcher.NormalCommentListener, CommentDispatcher.PraiseListener, CommentDispatcher.CommentCallback {

    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(9924)
    RelativeLayout mRelativeLayout;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.tv_comment_praise)
    TextView tvPraiseNum;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.hot_divider)
    View hot_divider;
    @BindView(R2.id.hot_recycler)
    LRecyclerView hot_recycler;

    /**
     * commentAdapter holds the main list. commentWrapperAdapter wraps it for the LRecyclerView,
     * and updatePraiseState converts row indexes through the wrapper before notifying it.
     */
    private NewsCommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    /**
     * Null until initData reads it from the intent. Loading, replying, the click handlers and
     * finish all read it.
     */
    private CommentActionBean articleComment;
    /**
     * Holds the last comment submitted, so that the sensitive-word dialog can resend the same
     * reply id, text and first-comment id.
     */
    private AddCommentParams addCommentParams;
    private EmoticonCommentDialog bottomSheetDialog;
    private CommentDispatcher commentPresenter;
    private CommonDialogFragment commonDialog;
    /**
     * May be null. It is used only for the statistics call in addComment and is passed on to
     * detail pages.
     */
    private PageInfoBean pageInfo;
    private NewsCommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter hotWrapperAdapter;
    @BindView(R2.id.tv_comment_list)
    TextView tv_comment_list;
    @BindView(R2.id.tv_comment_hot)
    TextView tv_comment_hot;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initData() {
        // Wiring order matters here. initHotRecycler() must run before the intent block, which
        // calls hotCommentAdapter.setIsComment.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        left_btn.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        commentAdapter = new NewsCommentAdapter<>(activity);
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        // The handler works by the id of the clicked view. The action icon opens a reply that uses
        // the comment's id as both reply id and first-comment id. The child-comment area opens the
        // detail page with this position. The praise text asks for a praise when isPraise is 0 and
        // a removal otherwise. position indexes commentAdapter.getItems() directly.
        commentAdapter.setItemViewClickListener((item, view, position) -> {
            CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                showReplyDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                articleComment.setPosition(position);
                articleComment.setCommentBean(commentBean);
                NavigationUtils.openNewsCommentDetail(articleComment, activity, pageInfo);
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams normalCommentPraiseParams = new NormalCommentPraiseParams();
                normalCommentPraiseParams.setCommentId(commentBean.getId());
                commentPresenter.toggleNormalCommentPraise(commentBean.getIsPraise() == 0, normalCommentPraiseParams);
            }
        });
        commentAdapter.setItemType(11);
        mRecyclerView.setAdapter(commentWrapperAdapter);
        // The list's own pull refresh and load more are off. Paging is driven by mRefreshLayout,
        // whose listener is this activity.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRelativeLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        initHotRecycler();

        // Created before any load, because loadComments and the click handlers call it. If the
        // intent has no "comment_article" extra, no listeners are set, nothing loads and
        // articleComment stays null.
        commentPresenter = new CommentDispatcher(activity);
        if (getIntent() != null && getIntent().getParcelableExtra("comment_article") != null) {
            articleComment = getIntent().getParcelableExtra("comment_article");
            commentAdapter.setIsComment(articleComment.getIsComment());
            hotCommentAdapter.setIsComment(articleComment.getIsComment());
            pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
            if (articleComment == null) {
                return;
            }
            tvTitle.setText(R.string.news_comment);
            commentPresenter.setNormalCommentListener(this);
            commentPresenter.setPraiseListener(this);
            commentPresenter.setCommentCallback(this);
            // Tapping the empty layout reloads from page 1, but only for an article that is not
            // shielded.
            mEmptyLayout.setOnLayoutClickListener(v -> {
                if (articleComment.getIsShield() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    onRefresh(mRefreshLayout);
                }
            });
            // The comment input bar is shown only when isComment is 1.
            rlComment.setVisibility(articleComment.getIsComment() == 1 ? View.VISIBLE : View.GONE);
            loadComments();
        }
    }

    private void initHotRecycler() {
        hot_recycler.setLayoutManager(new LinearLayoutManager(activity));
        hot_recycler.addItemDecoration(new DividerItemDecoration(activity));
        hot_recycler.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        hotCommentAdapter = new NewsCommentAdapter<>(activity);
        hotWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        hotCommentAdapter.setItemViewClickListener((item, view, position) -> {
            CommentBean commentBean = (CommentBean) hotCommentAdapter.getItems().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                showReplyDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                articleComment.setPosition(position);
                articleComment.setCommentBean(commentBean);
                NavigationUtils.openNewsCommentDetail(articleComment, activity, pageInfo);
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams normalCommentPraiseParams = new NormalCommentPraiseParams();
                normalCommentPraiseParams.setCommentId(commentBean.getId());
                commentPresenter.toggleNormalCommentPraise(commentBean.getIsPraise() == 0, normalCommentPraiseParams);
            }
        });
        hotCommentAdapter.setItemType(11);
        hot_recycler.setAdapter(hotWrapperAdapter);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);
    }

    private void showReplyDialog(String userName, String commentId, String firstCommentId) {
        // Any reply dialog already open is dismissed and replaced, so at most one is held here.
        // The new dialog's listener captures this call's ids.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        bottomSheetDialog = EmoticonCommentDialog.newInstance(userName)
                .setCommentListener((emoticonCommentDialog, content) -> {
                    addComment(commentId, content, firstCommentId, false);
                })
                .showIn(getSupportFragmentManager());
    }

    @OnClick({R2.id.tv_comment, R2.id.left_btn})
    public void click(View view) {
        if (R.id.tv_comment == view.getId()) {
            // Empty name and ids make a comment on the article itself rather than a reply to a
            // comment.
            showReplyDialog("", "", "");
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    /**
     * Checks run in this order: without a user id, one-key login opens; with an id but not logged
     * in, the bind-phone page opens; empty text only shows a toast. Otherwise the params are
     * built, stored and submitted. appearSensitiveWord becomes forcePublish: false on the first
     * attempt, true when resent from the sensitive-word dialog.
     */
    private void addComment(String replyId, String content, String firstCommentId, boolean appearSensitiveWord) {
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    addCommentParams = new AddCommentParams();
                    addCommentParams.setReplyId(replyId);
                    addCommentParams.setForcePublish(appearSensitiveWord);
                    addCommentParams.setTxt(content);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    addCommentParams.setContentId(articleComment.getId());
                    commentPresenter.submitNormalComment(addCommentParams);
                    if (pageInfo != null) {
                        StatisticsUtils.trackComment(pageInfo);
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    @Override
    public void closePop() {
        // Dismisses the dialog but keeps the reference; showReplyDialog dismisses it again before
        // replacing it.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 is what handleNormalComments treats as a first load: it refills the hot list and
        // passes true to updateItems for the main list.
        pageIndex = 1;
        loadComments();
    }

    /**
     * pageIndex is sent as the page number and pageSize as the page size. Shielded articles
     * (isShield != 0) make no request and show the empty message.
     */
    private void loadComments() {
        if (articleComment.getIsShield() == 0) {
            GetFirstCommentListParams commentListParams = new GetFirstCommentListParams();
            commentListParams.setId(articleComment.getId());
            commentListParams.setPageNum(pageIndex);
            commentListParams.setPageSize(pageSize);
            commentPresenter.queryNormalComments(commentListParams);
        } else {
            mEmptyLayout.showErrorMessage(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reuses pageIndex, which handleNormalComments advanced after the last load that showed
        // comments.
        loadComments();
    }

    @Override
    public void addCommentSuccess(String message) {
        dismissReplyDialog();
        ToastUtils.showShort(message);
    }

    @Override
    public void addCommentSuccess(String commentId, CommentBean commentBean, String firstCommentId) {
        dismissReplyDialog();
        ToastUtils.showShort(commentId);
        if (articleComment.getIsShield() == 0) {
            articleComment.setCommentTotal(articleComment.getCommentTotal() + 1);
            if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
                commentAdapter.addItem(0, commentBean);
                commentAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.VISIBLE);
                tv_comment_list.setVisibility(View.VISIBLE);
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                addChildComment(commentBean, hotCommentAdapter);
                addChildComment(commentBean, commentAdapter);
            }
        }
    }

    /**
     * Scans every row for the parent id and keeps two child previews at most. When childNum is
     * already 2 or more, the preview at index 1 is dropped before the new child goes to index 0.
     * For example, childNum 3 with previews [A, B] becomes [new, A] with childNum 4, and childNum
     * 1 with [A] becomes [new, A] with childNum 2.
     */
    private void addChildComment(CommentBean commentBean, NewsCommentAdapter adapter) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            CommentBean adapterComment = (CommentBean) adapter.getItems().get(i);
            if (TextUtils.equals(adapterComment.getId(), commentBean.getFirstCommentId())) {
                int childNum = adapterComment.getChildNum();
                List<CommentBean> adapterChildComments = adapterComment.getList();
                if (childNum >= 2) {
                    adapterChildComments.remove(1);
                }
                childNum++;
                adapterChildComments.add(0, commentBean);
                adapterComment.setList(adapterChildComments);
                adapterComment.setChildNum(childNum);
                adapter.getItems().set(i, adapterComment);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void dismissReplyDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void handleErrorMsg(int errCode, String msg) {
        // Both indicators are stopped, because either a refresh or a load more may be running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // If rows are already shown, a toast is enough. Otherwise the empty layout shows the
        // network error, and tapping it reloads.
        if (commentAdapter.getItems().size() > 0) {
            ToastUtils.showShort(errorMsg);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        // pageIndex still names the page just loaded, which tells whether the refresh or the
        // load-more indicator should stop.
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (result.getList() != null && result.getList().size() > 0 && pageIndex == 1) {
            // up to five hot comments of the first page move to the hot list
            List<CommentBean> hot = new ArrayList<>();
            // The loop removes items while it walks. After a hot comment is moved out, i-- keeps
            // the index on the item that slid into its place. For example, [h1, n, h2] puts h1 and
            // h2 in the hot list and leaves [n]. The loop stops early once five are collected.
            for (int i = 0; i < result.getList().size() && hot.size() < 5; i++) {
                CommentBean commentBean = result.getList().get(i);
                if (commentBean.getHotSort() > 0) {
                    hot.add(commentBean);
                    result.getList().remove(commentBean);
                    i--;
                }
            }
            // When page 1 has no hot comment, the hot views and items are left as they were.
            if (hot.size() > 0) {
                hot_divider.setVisibility(View.VISIBLE);
                tv_comment_hot.setVisibility(View.VISIBLE);
                hot_recycler.setVisibility(View.VISIBLE);
                hotCommentAdapter.updateItems(true, hot);
            }
        }
        // The flag is true only for page 1, and later pages are passed with false.
        commentAdapter.updateItems(pageIndex == 1, result.getList());
        mRecyclerView.setVisibility(commentAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
        tv_comment_list.setVisibility(commentAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
        // pageIndex is still the page just loaded, so this is true while that page is below
        // result.getPages().
        mRefreshLayout.setEnableLoadMore(pageIndex < result.getPages() ? true : false);
        // The page counter advances only when some comment is shown. An empty result keeps
        // pageIndex, so the next load asks for the same page.
        if (commentAdapter.getItems().size() <= 0 && hotCommentAdapter.getItems().size() <= 0) {
            mEmptyLayout.showErrorMessage(10, getString(R.string.error_no_comment));
        } else {
            pageIndex++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {

    }

    @Override
    public void praiseSuccess(int commentId, int totalPraiseCount, String parentId) {
        // Updates matching rows in both the hot list and the main list with praise state 1.
        // delPraiseSuccess does the same with 0.
        updatePraiseState(commentId, parentId, hotCommentAdapter, 1, hotWrapperAdapter);
        updatePraiseState(commentId, parentId, commentAdapter, 1, commentWrapperAdapter);
    }

    private void updatePraiseState(int praiseNum, String commentId, NewsCommentAdapter adapter, int praise, LRecyclerViewAdapter adapterWrapper) {
        // Every row whose id equals commentId gets the given count and state, not only the first
        // match. The wrapper is notified at the converted position with a payload, so only a
        // partial rebind of the row is requested.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            CommentBean commentBean = (CommentBean) adapter.getItems().get(i);
            if (TextUtils.equals(commentId, commentBean.getId())) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(praise);
                adapter.getItems().set(i, commentBean);
                adapterWrapper.notifyItemChanged(adapterWrapper.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
        // Reads the row from commentAdapter by position, whatever adapter is passed, and
        // dispatches by view id the same way as the list click handlers.
        CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            showReplyDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            articleComment.setPosition(position);
            articleComment.setCommentBean(commentBean);
            NavigationUtils.openNewsCommentDetail(articleComment, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams normalCommentPraiseParams = new NormalCommentPraiseParams();
            normalCommentPraiseParams.setCommentId(commentBean.getId());
            commentPresenter.toggleNormalCommentPraise(commentBean.getIsPraise() == 0, normalCommentPraiseParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request 10001, result 10002 and data is applied. 10002 is also the
        // code this class's finish sets.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean articleComment = data.getParcelableExtra("comment_article");
            if (articleComment == null) {
                return;
            }
            // The total is only raised here, so a smaller returned total never lowers it.
            if (articleComment.getCommentTotal() > this.articleComment.getCommentTotal()) {
                this.articleComment.setCommentTotal(articleComment.getCommentTotal());
            }
            CommentBean bean = articleComment.getCommentBean();
            if (bean == null) {
                return;
            }
            // A comment with hotSort > 0 is also looked up in the hot list, and every comment in
            // the main list. A row is rebound only when its praise state or child count changed.
            if (bean.getHotSort() > 0) {
                if (hotCommentAdapter != null && hotCommentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getItems().size(); i++) {
                        CommentBean it = (CommentBean) hotCommentAdapter.getItems().get(i);
                        if (TextUtils.equals(it.getId(), bean.getId())) {
                            // The copy is skipped when neither praise state nor child count
                            // differs, so a row whose only change is its praise count is not
                            // updated.
                            if (bean.getIsPraise() != it.getIsPraise() || bean.getChildNum() != it.getChildNum()) {
                                it.setList(bean.getList());
                                it.setChildNum(bean.getChildNum());
                                it.setIsPraise(bean.getIsPraise());
                                it.setPraiseNum(bean.getPraiseNum());
                                hotCommentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
            if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                    CommentBean it = (CommentBean) commentAdapter.getItems().get(i);
                    if (TextUtils.equals(it.getId(), bean.getId())) {
                        if (bean.getIsPraise() != it.getIsPraise() || bean.getChildNum() != it.getChildNum()) {
                            it.setList(bean.getList());
                            it.setChildNum(bean.getChildNum());
                            it.setIsPraise(bean.getIsPraise());
                            it.setPraiseNum(bean.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        // Code -10 opens the sensitive-word dialog. Any other failure only shows its message.
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Lets the user publish a comment flagged for sensitive words anyway, or edit it.
     */
    private void showSensitiveWordDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        // Any earlier dialog is dismissed first. The left button resends the stored
        // addCommentParams with forcePublish true through addComment, which repeats the login and
        // empty-text checks. The right button only closes the dialog so the user can edit the
        // comment.
        commonDialog = new CommonDialogFragment.Builder().setLayoutRes(R.layout.pop_confirm_title).setCancelable(true).setOutsideCancelable(true).setViewConvertListener(v -> {
            ((TextView) v.findViewById(R.id.tv_title)).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.tv_content)).setText("\u53d1\u8a00\u9700\u8c28\u614e\uff0c\u60a8\u7684\u8bc4\u8bba\u542b\u6709\u654f\u611f\u8bcd");
            TextView tv_left = v.findViewById(R.id.tv_left);
            tv_left.setText("\u53d1\u5e03");
            tv_left.setOnClickListener((v1) -> {
                addComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), addCommentParams.getFirstCommentId(), true);
                commonDialog.dismiss();
            });
            TextView tv_right = v.findViewById(R.id.tv_right);
            tv_right.setText("\u4fee\u6539");
            tv_right.setOnClickListener((v1) -> commonDialog.dismiss());
        }).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // commentPresenter is created in initData, so the null check covers an activity that never
        // got that far.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    @Override
    public void delPraiseSuccess(int commentId, int totalPraiseCount, String parentId) {
        updatePraiseState(commentId, parentId, hotCommentAdapter, 0, hotWrapperAdapter);
        updatePraiseState(commentId, parentId, commentAdapter, 0, commentWrapperAdapter);
    }

    @Override
    public void finish() {
        // Every finish, including the one from the left_btn tap, returns articleComment under
        // "comment_article" with result 10002, the pair onActivityResult here accepts. The extra
        // is null if the intent carried no article.
        Intent intent = new Intent();
        intent.putExtra("comment_article", articleComment);
        setResult(10002, intent);
        super.finish();
    }
}

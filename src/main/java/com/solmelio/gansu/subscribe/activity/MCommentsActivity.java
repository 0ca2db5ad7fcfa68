/*
 * Shows the comment list for one piece of content passed in through the comment_article extra,
 * with up to five hot comments moved from the first page into a separate list above it. initData
 * builds both lists and hands requests to a CommentDispatcher. The dispatcher's callbacks
 * (handleMComments, the add and praise successes, the error handlers) update the two adapters, the
 * empty view and the refresh layout. Paging follows pageIndex: a refresh resets it to 1, and a
 * page that leaves rows showing advances it. Replies go through one emoticon dialog at a time, a
 * detail screen's result is merged back by comment id, and finish returns the content bean with
 * result code 10002.
 */
package com.solmelio.gansu.subscribe.activity;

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
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 单个评论列表页面
 */
@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements BaseItemAdapter.ItemViewClickListener, OnRefreshLoadMoreListener, CommentDispatcher.PraiseListener, CommentDispatcher.MCommentListener, CommentDispatcher.MCommentCallback {
    @BindView(9974)
    LRecyclerView mRecyclerView;
    @BindView(9931)
    RelativeLayout rlComment;
    @BindView(10214)
    TextView tvTitle;
    @BindView(9502)
    ImageButton leftBtn;

    @BindView(10071)
    SmartRefreshLayout mRefreshLayout;
    @BindView(9933)
    RelativeLayout mRelativeLayout;
    @BindView(9028)
    EmptyLayout mEmptyLayout;
    @BindView(10281)
    TextView tvPraiseNum;
    @BindView(10482)
    TextView tvUserName;
    @BindView(9368)
    ImageView ivHead;

    @BindView(9210)
    LRecyclerView hot_recycler;
    @BindView(9209)
    View hot_divider;
    @BindView(10278)
    TextView tv_comment_hot;
    @BindView(10279)
    TextView tv_comment_list;

    /**
     * Adapter for the regular list. commentWrapperAdapter wraps it for the LRecyclerView, so
     * notifications that need wrapper positions go through the wrapper.
     */
    private NewsCommentAdapter commentAdapter;
    private CommentActionBean commentArticle;
    private LRecyclerViewAdapter commentWrapperAdapter;
    private CommentDispatcher commentPresenter;
    /**
     * Running comment count. Each successful post or reply raises it, and the value a detail
     * screen returns replaces it.
     */
    private int commentTotal;
    /**
     * Set by whichever tap opened the reply dialog, and read only when the text is sent, to choose
     * a child reply over a top-level comment.
     */
    private boolean isReplyToChild;
    /**
     * Statistics context from the launching intent. It may be null, in which case comment reports
     * are skipped and detail screens receive null.
     */
    private PageInfoBean pageInfo;

    /**
     * Holds the hot comments split off page 1, and stays empty when that page has none.
     */
    private NewsCommentAdapter hotCommentAdapter;

    private LRecyclerViewAdapter hotWrapperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initData() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        leftBtn.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity));
        commentAdapter = new NewsCommentAdapter(activity);
        commentAdapter.setItemViewClickListener(this);
        commentAdapter.setItemType(21);
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        mRecyclerView.setAdapter(commentWrapperAdapter);
        // The LRecyclerView's own pull and load-more are turned off. SmartRefreshLayout supplies
        // both gestures through this activity's listener.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mRelativeLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        initHotList();

        commentPresenter = new CommentDispatcher(activity);
        // Everything that loads data or reads commentArticle runs only when the launching intent
        // carries this extra. Without it the lists stay empty and no dispatcher listeners are
        // registered.
        if (getIntent() != null && getIntent().getParcelableExtra("comment_article") != null) {
            commentArticle = getIntent().getParcelableExtra("comment_article");
            commentAdapter.setIsComment(commentArticle.getIsComment());
            commentTotal = commentArticle.getCommentTotal();
            pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
            tvTitle.setText(R.string.news_comment);
            commentPresenter.setPraiseListener(this);
            commentPresenter.setMCommentListener(this);
            commentPresenter.setMCommentCallback(this);

            // Tapping the empty view retries from page 1, but only for unshielded content, the
            // only case where loadComments sends a request.
            mEmptyLayout.setOnLayoutClickListener(view -> {
                if (commentArticle.getIsShield() == 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    onRefresh(mRefreshLayout);
                }
            });
            // The comment bar is shown only when commenting is allowed (isComment equals 1), the
            // same test showReplyDialog uses.
            rlComment.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
            loadComments();
        }
    }

    private void initHotList() {
        hot_recycler.setLayoutManager(new LinearLayoutManager(activity));
        hot_recycler.addItemDecoration(new DividerItemDecoration(activity));
        hot_recycler.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        hotCommentAdapter = new NewsCommentAdapter(activity);

        hotWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        hotCommentAdapter.setItemType(21);
        // Handles the same three tap targets as itemViewClick, but indexes into the hot adapter,
        // so position i refers to the hot list.
        hotCommentAdapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter baseItemAdapter, View view, int i) {
                MNewsCommentResponse response = (MNewsCommentResponse) hotCommentAdapter.getItems().get(i);
                if (R.id.iv_comment_action == view.getId()) {
                    isReplyToChild = true;
                    showReplyDialog(response.getUserName(), response.getId(), response.getId());
                } else if (R.id.rlv_child_comment == view.getId()) {
                    commentArticle.setPosition(i);
                    commentArticle.setMNewsCommentResponse(response);
                    NavigationUtils.openCommentsDetailActivity(commentArticle, activity, pageInfo);
                } else if (R.id.tv_comment_praise == view.getId()) {
                    MCommentPraiseParams praiseParams = new MCommentPraiseParams();
                    praiseParams.setLevel(response.getLevel());
                    praiseParams.setId(response.getId());
                    commentPresenter.toggleMCommentPraise(response.getIsPraise() == 0, praiseParams);
                }
            }
        });
        hot_recycler.setAdapter(hotWrapperAdapter);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);
    }

    private void loadComments() {
        // Shielded content (isShield not 0) never reaches the dispatcher. Instead, the pending
        // refresh or load-more indicator is stopped and the no-comment message is shown.
        if (commentArticle.getIsShield() == 0) {
            MQueryCommentsParams commentParams = new MQueryCommentsParams();
            // pageIndex is the page number being requested. onRefresh resets it to 1, and
            // handleMComments advances it only after a page that leaves either list non-empty.
            commentParams.setPageSize(pageSize);
            commentParams.setPageNum(pageIndex);
            commentParams.setId(commentArticle.getId());
            commentPresenter.queryMComments(commentParams);
        } else {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mEmptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        }
    }

    @OnClick({10274, 9502})
    public void click(View view) {
        // Both bound views arrive here and are told apart by resource id. The comment bar opens a
        // dialog with an empty title and empty ids, which is enough because isReplyToChild false
        // makes sendComment ignore the ids.
        if (R.id.tv_comment == view.getId()) {
            isReplyToChild = false;
            showReplyDialog("", "", "");
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    /**
     * 展示回复框
     *
     * @param titleText      标题
     * @param replyId        回复ID
     * @param firstCommentId 一级评论ID
     */
    private void showReplyDialog(String titleText, String replyId, String firstCommentId) {
        //如果不支持评论
        if (commentArticle.getIsComment() != 1) {
            return;
        }

        // Only one dialog is kept. Any earlier one is dismissed before a new one is shown, so
        // closePop always targets the current dialog.
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }

        // The lambda captures replyId and firstCommentId as they are now, while isReplyToChild is
        // read from the field at the moment the user sends.
        commentDialog = EmoticonCommentDialog.newInstance(titleText)
                .setCommentListener((view, content) -> sendComment(replyId, content, firstCommentId))
                .showIn(getSupportFragmentManager());
    }

    /**
     * 发表评论
     *
     * @param replyId        回复评论的ID
     * @param content        评论的内容
     * @param firstCommentId 一级评论ID
     */
    private void sendComment(String replyId, String content, String firstCommentId) {
        // Three gates run in order. With no user id, the one-key login opens. With an id but no
        // login, the bind-phone route opens. With empty text, only a prompt is shown. Only after
        // all three is a request submitted.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    // A child reply carries the replied comment's id and its top-level id. A
                    // top-level comment carries only the content id.
                    if (isReplyToChild) {
                        MAddChildCommentParams commentParams = new MAddChildCommentParams();
                        commentParams.setContent(content);
                        commentParams.setContentId(commentArticle.getId());
                        commentParams.setReplyId(replyId);
                        commentParams.setFirstCommentId(firstCommentId);
                        commentPresenter.submitMChildComment(commentParams);
                    } else {
                        MAddFirstCommentParams commentParams = new MAddFirstCommentParams();
                        commentParams.setContent(content);
                        commentParams.setContentId(commentArticle.getId());
                        commentPresenter.submitMComment(commentParams);
                    }

                    // The report is made as soon as the request is handed to the dispatcher, not
                    // when the server confirms it.
                    if (pageInfo != null) {
                        StatisticsUtils.reportComment(pageInfo);
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * 添加二级评论
     *
     * @param message
     */
    @Override
    public void addMChildCommentSuccess(String message, String id, MNewsCommentResponse mNewsCommentResponse) {
        commentTotal++;
        // Finds the top-level comment by id and puts the new reply first in its preview list.
        // Example: list [A, B] with childNum 2 drops B and becomes [N, A] with childNum 3. List
        // [A] with childNum 1 becomes [N, A] with childNum 2. Only the regular list is searched.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse mNewsCommentResponses = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(mNewsCommentResponses.getId(), id)) {
                List<MNewsCommentResponse> list = mNewsCommentResponses.getList();
                int childNum = mNewsCommentResponses.getChildNum();
                if (childNum >= 2) {
                    list.remove(1);
                }
                childNum++;
                list.add(0, mNewsCommentResponse);

                mNewsCommentResponses.setList(list);
                mNewsCommentResponses.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 添加评论
     *
     * @param message
     */
    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils.showShort(message);
        // For shielded content the toast is all that happens, since that screen shows the
        // no-comment message instead of rows.
        if (commentArticle.getIsShield() != 0 || commentAdapter == null) {
            return;
        }

        if (commentAdapter.getItems().isEmpty()) {
            // State 4 is also what handleMComments sets once the list has items. It replaces the
            // empty view before the first row appears, in the list an empty page hid.
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // The new comment goes on top. A full data-set refresh is used because every position
        // below it shifts.
        commentAdapter.addItem(0, mNewsCommentResponse);
        commentAdapter.notifyDataSetChanged();
        commentTotal++;
    }

    @Override
    public void handleErrorMsg(int errorCode, String message) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort(message);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse newCommentListResponse) {
        // pageIndex still holds the page just requested, so 1 means this result answers a refresh,
        // and any other value means a load-more.
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        List<MNewsCommentResponse> dataList = newCommentListResponse.getList();


        // Hot comments are taken from page 1 only. The loop moves entries with hotSort above 0
        // into ll, stopping at five, and steps i back after each removal so the element that slid
        // into slot i is checked too. Example: [h1, n1, h2] gives ll [h1, h2] and leaves [n1]. A
        // sixth hot entry stays in the regular list.
        if (null != dataList && pageIndex == 1) {
            List<MNewsCommentResponse> ll = new ArrayList<>();
            for (int i = 0; i < newCommentListResponse.getList().size() && ll.size() < 5; i++) {
                MNewsCommentResponse response = newCommentListResponse.getList().get(i);
                if (response.getHotSort() > 0) {
                    ll.add(response);
                    newCommentListResponse.getList().remove(response);
                    i--;
                }
            }
            if (ll.size() > 0) {
                hot_divider.setVisibility(View.VISIBLE);
                tv_comment_hot.setVisibility(View.VISIBLE);
                hot_recycler.setVisibility(View.VISIBLE);

                boolean isPullRefresh = true;
                hotCommentAdapter.updateItems(isPullRefresh, ll);
            } else {
                // With no hot entries the section is hidden, and the hot adapter gets an empty
                // list, which drops rows left from an earlier refresh.
                hot_divider.setVisibility(View.GONE);
                tv_comment_hot.setVisibility(View.GONE);
                hot_recycler.setVisibility(View.GONE);
                hotCommentAdapter.updateItems(true, ll);
            }
        }

        // The first argument is true on page 1, the same flag the hot list gets on a refresh. The
        // list passed in is what remains after the hot entries were removed.
        commentAdapter.updateItems(pageIndex == 1, newCommentListResponse.getList());
        mRecyclerView.setVisibility(commentAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
        tv_comment_list.setVisibility(commentAdapter.getItems().size() > 0 ? View.VISIBLE : View.GONE);
        // Load-more stays on while pages remain. After page 2 of 3 it is enabled; after page 3 of
        // 3 it is off.
        mRefreshLayout.setEnableLoadMore(pageIndex < newCommentListResponse.getPages());
        // An empty result does not advance pageIndex, so the next load-more asks for the same
        // page again.
        if (commentAdapter.getItems().size() > 0 || hotCommentAdapter.getItems().size() > 0) {
            pageIndex++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            // Reached only when both lists are empty. It shows the same message, with code 10,
            // that shielded content gets.
            mEmptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse mNewsCommentListResponse, String id) {

    }

    @Override
    public void handleRequestError(String message, int tag) {
        // When rows are already shown, the error is only toasted so they stay visible. When there
        // are none, the empty view switches to state 3 for tag 404 and to state 1 otherwise.
        if (commentAdapter.getItems().size() > 0) {
            ToastUtils.showShort(message);
        } else {
            mEmptyLayout.setErrorType(tag == 404 ? 3 : 1);
        }
    }

    @Override
    public void itemViewClick(BaseItemAdapter baseItemAdapter, View view, int i) {
        MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(i);

        // The reply icon answers the tapped top-level comment. Its id serves as both the reply id
        // and the first-comment id, and its user name becomes the dialog title.
        if (R.id.iv_comment_action == view.getId()) {
            isReplyToChild = true;
            showReplyDialog(response.getUserName(), response.getId(), response.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            // The tapped index and comment are stored in commentArticle, which is the object
            // passed to the detail screen and later returned.
            commentArticle.setPosition(i);
            commentArticle.setMNewsCommentResponse(response);
            NavigationUtils.openCommentsDetailActivity(commentArticle, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams praiseParams = new MCommentPraiseParams();
            praiseParams.setLevel(response.getLevel());
            praiseParams.setId(response.getId());
            // The flag is true when the comment is not yet praised (isPraise 0), so one tap adds a
            // praise and the next removes it.
            commentPresenter.toggleMCommentPraise(response.getIsPraise() == 0, praiseParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10002 matches the code this class's own finish sets, and the returned bean
        // arrives under the same extra key.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean == null) {
                return;
            }
            // The returned total overwrites the local count and is written into commentArticle, so
            // finish passes it on.
            commentTotal = commentActionBean.getCommentTotal();
            commentArticle.setCommentTotal(commentTotal);

            MNewsCommentResponse mNewsCommentResponse = commentActionBean.getMNewsCommentResponse();
            if (mNewsCommentResponse == null) {
                return;
            }
            // The list searched follows hotSort, matching how handleMComments split page 1 between
            // the two lists.
            if (mNewsCommentResponse.getHotSort() > 0) {
                if (hotCommentAdapter != null && hotCommentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getItems().size(); i++) {
                        MNewsCommentResponse response = (MNewsCommentResponse) hotCommentAdapter.getItems().get(i);
                        if (TextUtils.equals(response.getId(),
                                mNewsCommentResponse.getId())) {
                            // A row is refreshed only when its praise state or child count
                            // changed. A different praise count with the same state leaves the row
                            // as it is.
                            if (mNewsCommentResponse.getIsPraise() != response.getIsPraise() || mNewsCommentResponse.getChildNum() != response.getChildNum()) {
                                response.setList(mNewsCommentResponse.getList());
                                response.setChildNum(mNewsCommentResponse.getChildNum());
                                response.setIsPraise(mNewsCommentResponse.getIsPraise());
                                response.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                                hotCommentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            } else {
                if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                        MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(i);
                        if (TextUtils.equals(response.getId(),
                                mNewsCommentResponse.getId())) {
                            if (mNewsCommentResponse.getIsPraise() != response.getIsPraise() || mNewsCommentResponse.getChildNum() != response.getChildNum()) {
                                response.setList(mNewsCommentResponse.getList());
                                response.setChildNum(mNewsCommentResponse.getChildNum());
                                response.setIsPraise(mNewsCommentResponse.getIsPraise());
                                response.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                                commentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dispatcher is created only in initData, so the null check covers a destroy that
        // happens before that point.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    @Override
    public void finish() {
        // Every exit through finish, including the back button in click, returns commentArticle
        // with code 10002 so the caller can read the updated bean.
        Intent intent = new Intent();
        intent.putExtra("comment_article", commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageIndex as it stands, which handleMComments has already advanced past the
        // last page that produced rows.
        loadComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadComments();
    }

    /**
     * The reply dialog currently shown, if any. showReplyDialog replaces it, and closePop
     * dismisses it.
     */
    EmoticonCommentDialog commentDialog;

    @Override
    public void addMCommentSuccess(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void addMCommentFailure(int errorCode, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void closePop() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    @Override
    public void praiseSuccess(int type, int position, String id) {
        // A successful praise stores isPraise 1. delPraiseSuccess stores 0 through the same
        // helper.
        updatePraiseState(type, id, 1);
    }

    @Override
    public void delPraiseSuccess(int type, int position, String id) {
        updatePraiseState(type, id, 0);
    }

    private void updatePraiseState(int type, String id, int isPraise) {
        // Both lists are scanned, so a comment is updated in whichever list shows it. The type
        // argument is stored as the praise count. getAdapterPosition maps the inner index to the
        // wrapper's position before the row is notified with payload 2.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse mNewsCommentResponses = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(id, mNewsCommentResponses.getId())) {
                mNewsCommentResponses.setPraiseNum(type);
                mNewsCommentResponses.setIsPraise(isPraise);
                commentWrapperAdapter.notifyItemChanged(commentWrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }

        for (int i = 0; i < hotCommentAdapter.getItems().size(); i++) {
            MNewsCommentResponse mNewsCommentResponses = (MNewsCommentResponse) hotCommentAdapter.getItems().get(i);
            if (TextUtils.equals(id, mNewsCommentResponses.getId())) {
                mNewsCommentResponses.setPraiseNum(type);
                mNewsCommentResponses.setIsPraise(isPraise);
                hotWrapperAdapter.notifyItemChanged(hotWrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }
}

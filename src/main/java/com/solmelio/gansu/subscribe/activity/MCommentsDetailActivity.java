/*
 * Shows one top-level comment with its replies, lets the user praise it or any reply, and posts
 * new replies; the updated comment goes back to the caller when the screen closes. initData reads
 * the comment from the launching intent, sets up the header and list, registers this activity for
 * the CommentDispatcher callbacks and requests the first page of replies. Replies arrive in
 * handleMChildComments, which fills the NewsCommentAdapter and advances the inherited pageIndex;
 * SmartRefreshLayout pull and load-more restart or continue that paging. Praise and reply actions
 * go through the dispatcher, and its success callbacks patch the local comment objects and views.
 * finish first calls setCommentResult, which trims the reply list and returns it as the activity
 * result.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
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
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity implements BaseItemAdapter.ItemViewClickListener, OnRefreshLoadMoreListener,
        CommentDispatcher.MCommentListener, CommentDispatcher.PraiseListener, CommentDispatcher.MCommentCallback {

    @BindView(R2.id.iv_head)
    ImageView ivHead;

    @BindView(R2.id.tv_user_name)
    TextView tvUserName;

    @BindView(R2.id.tv_comment_content)
    ShrinkTextView tvCommentContent;

    @BindView(R2.id.tv_comment_praise)
    TextView tvPraiseNum;

    @BindView(R2.id.rlv_child)
    LRecyclerView mRecyclerView;

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;

    @BindView(R2.id.left_btn)
    ImageButton leftButton;

    @BindView(R2.id.tv_comment_date)
    TextView tvCommentDate;

    @BindView(R2.id.rl_comment)
    RelativeLayout rlComment;

    @BindView(R2.id.title_tv)
    TextView tvTitle;

    @BindView(R2.id.iv_comment_action)
    ImageView iv_comment_action;

    @BindView(R2.id.logo_border)
    View logo_border;

    /**
     * Created in initData before the intent is checked, so onDestroy can release it; every request
     * on this screen (query, reply, praise) goes through it.
     */
    private CommentDispatcher presenter;

    private NewsCommentAdapter adapter;

    /**
     * Read from the "comment_article" extra. Its isComment flag gates the reply UI, its
     * commentTotal is raised for each posted reply, and it goes back under the same key in
     * setCommentResult.
     */
    private CommentActionBean commentActionBean;

    /**
     * The top-level comment shown in the header, taken from commentActionBean; its praise state
     * and reply list are edited in place and returned with the bean.
     */
    private MNewsCommentResponse comment;

    /**
     * Wraps adapter for LRecyclerView; row positions given to it must be mapped from adapter
     * indices with getAdapterPosition.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Count shown in the title: set to the server total on each page and raised locally after a
     * reply is posted.
     */
    private int replyCount;

    /**
     * Optional extra; when present it is reported to statistics each time a reply is submitted.
     */
    private PageInfoBean pageInfo;

    /**
     * At most one reply dialog is kept, because showReplyDialog dismisses the previous one first.
     */
    private EmoticonCommentDialog replyDialog;

    @OnClick({R2.id.iv_comment_action, R2.id.tv_comment_praise,
            R2.id.left_btn, R2.id.tv_comment})
    public void click(View view) {
        int id = view.getId();
        // The action icon and the bottom comment bar both reply to the top comment itself, so its
        // id is both the reply target and the first-comment id; when isComment is not 1 the tap
        // does nothing.
        if (R.id.iv_comment_action == id || R.id.tv_comment == id) {
            if (commentActionBean.getIsComment() == 1) {
                showReplyDialog(comment.getUserName(), comment.getId(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == id) {
            // The flag is true when the comment is not yet praised, so the same button adds or
            // removes a praise; the count and icon change when praiseSuccess or delPraiseSuccess
            // report back.
            doPraise(comment.getIsPraise() == 0, comment.getId(), comment.getLevel());
        } else if (R.id.left_btn == id) {
            finish();
        }
    }

    /**
     * 提交回复评论
     */
    private void submitChildComment(String replyId, String content, String firstCommentId, boolean forcePublish) {
        // With no user id the one-key login flow starts and the typed reply is dropped; with an id
        // but isLoggedIn false the user goes to phone binding instead. Only a logged-in user with
        // non-empty text reaches the dispatcher.
        if (!UserManager.getInstance().isUserIdPresent()) {
            NavigationUtils.startOneKeyLogin();
            return;
        }

        if (UserManager.getInstance().isLoggedIn()) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(getString(R.string.comment_empty_prompt));
            } else {
                MAddChildCommentParams params = new MAddChildCommentParams();
                params.setContent(content);
                // The content id comes from commentActionBean, while replyId and firstCommentId
                // place the reply inside a comment thread.
                params.setContentId(commentActionBean.getId());
                params.setReplyId(replyId);
                params.setFirstCommentId(firstCommentId);
                params.setForcePublish(forcePublish);
                presenter.submitMChildComment(params);

                // Statistics are reported as soon as the request is sent, not when it succeeds.
                if (null != pageInfo) {
                    StatisticsUtils.reportPageInfo(pageInfo);
                }
            }
        } else {
            ARouter.getInstance().build("/me/bindPhone")
                    .navigation();
        }
    }

    @Override
    public void addMChildCommentSuccess(String message, String replyId, MNewsCommentResponse response) {
        // Looks among the loaded replies for the one being answered so the response can carry that
        // user's name. A reply to the top comment itself finds no match, so the name stays as the
        // response had it.
        int commentTotal = commentActionBean.getCommentTotal();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MNewsCommentResponse childComment = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(replyId, childComment.getId())) {
                response.setBeCommentName(childComment.getUserName());
            }
        }
        commentTotal++;
        commentActionBean.setCommentTotal(commentTotal);
        ToastUtils.showShort(message);
        // The new reply goes first and the header count rises without a reload, e.g. "4" becomes
        // "5".
        adapter.addItem(0, response);
        updateReplyCount(++replyCount);
    }

    @Override
    public void addMCommentSuccess(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse mNewsCommentResponse) {
    }

    @Override
    public void addMCommentFailure(int code, String message) {
        ToastUtils.showShort(message);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public void handleMComments(MNewsCommentListResponse results) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse results,String tag) {
        // The title and comment.childNum take the server total, which replaces any local
        // increments from posted replies. Load-more stays on while pageIndex is below the page
        // count: with pageIndex 2 and 3 pages it stays enabled, but when page 3 arrives 3 < 3
        // fails and it turns off.
        replyCount = results.getTotal();
        // 修改页眉回复数量
        updateReplyCount(replyCount);
        // 更新列表项
        adapter.updateItems((1 == pageIndex), results.getList());
        // 有没有下一页
        mRefreshLayout.setEnableLoadMore(pageIndex < results.getPages());
        // 更新评论首页评论数目
        comment.setChildNum(results.getTotal());
        // 收起
        if (1 == pageIndex) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // pageIndex advances only after a successful response. A failed load-more therefore asks
        // for the same page again.
        pageIndex++;
        // The empty view follows the whole list, not this page, so an empty later page keeps it
        // hidden when earlier replies exist.
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10,getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleRequestError(String message, int resultCode) {
        // The full-screen network error appears only when nothing is loaded; otherwise it is
        // hidden so the replies already shown stay visible.
        ToastUtils.showShort(message);
        if (adapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleErrorMsg(int code, String message) {
        // Both are finished because this callback does not say whether a refresh or a load-more
        // was running, and the spinner must stop either way.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort(message);
    }

    @Override
    protected void initData() {

        // SmartRefreshLayout drives paging, so LRecyclerView's own pull-refresh and load-more are
        // turned off below and only one control handles these gestures.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));

        leftButton.setVisibility(View.VISIBLE);
        adapter = new NewsCommentAdapter(activity);
        adapter.setItemType(23);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        adapter.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The loading state stays until the first response or error replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter = new CommentDispatcher(activity);

        if (getIntent() == null) {
            mEmptyLayout.showError(10,getString(R.string.error_no_comment));
            return;
        }

        // The result is written back under the same key. commentActionBean must carry the top
        // comment, because everything below reads from it.
        commentActionBean = getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");

        comment = commentActionBean.getMNewsCommentResponse();

        // Tapping the empty or error view retries from page 1.
        mEmptyLayout.setOnLayoutClickListener(view -> {
            pageIndex = 1;
            loadChildComments();
        });

        // The callbacks are registered before the first request so its response reaches this
        // activity.
        presenter.setMCommentCallback(this);
        presenter.setPraiseListener(this);
        presenter.setMCommentListener(this);

        // An isComment of 0 hides the reply bar and the action icon, and the adapter gets the same
        // flag for the reply rows.
        rlComment.setVisibility(commentActionBean.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        iv_comment_action.setVisibility(commentActionBean.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        adapter.setIsComment(commentActionBean.getIsComment());
        initView();

        loadChildComments();
    }

    private void initView() {
        // Fills the header from comment. The praise text is shortened with formatCountShort, and
        // updatePraiseView picks the colour and icon from the comment's isPraise.
        ImageLoader2.loadImageSized(3, ivHead.getContext(), ivHead,
                comment.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUserName());
        tvCommentDate.setText(DateUtils2.getRelativeTimeOrYear(comment.getCreateTime(), true));
        updatePraiseView(StringUtils2.formatCountShort(comment.getPraiseNum()));
        tvCommentContent.setText(comment.getContent());
        tvCommentContent.setShowHeightLight(comment.getHighFlag() == 1);
        logo_border.setVisibility(comment.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        // getWidth is 0 before layout, so the shrink text's width and collapsed text are set in a
        // posted task that runs once the view has a width.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(comment.getContent());
        });
    }


    /**
     * 更新点赞View
     */
    private void updatePraiseView(String praiseNumText) {
        // The colour and icon read comment's isPraise, not an argument, so callers must update
        // isPraise first, as praiseSuccess and delPraiseSuccess do.
        tvPraiseNum.setText(praiseNumText);
        Drawable praiseDrawable;
        if (comment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.color_aa));
            praiseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_comment_un_praise);
        } else {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.color_f54d42));
            praiseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_comment_praise);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
        tvPraiseNum.setCompoundDrawablePadding(4);
    }

    /**
     * 加载回复评论
     */
    private void loadChildComments() {
        // Asks for one page of replies to the top comment; the answer arrives in
        // handleMChildComments, which also advances pageIndex.
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        // pageIndex is sent as the page number, starting at 1.
        params.setPageSize(pageSize);
        params.setPageNum(pageIndex);
        params.setId(comment.getId());
        presenter.queryMChildComments(params);
    }

    /**
     * 更新页眉的回复数量
     */
    private void updateReplyCount(int replyCount) {
        // Example: a replyCount of 12 gives "12" followed by the string_reply_count text.
        tvTitle.setText(String.format("%d%s", replyCount, getString(R.string.string_reply_count)));
    }

    @Override
    public void finish() {
        // setResult must run before super.finish for the caller to receive it, so any call to
        // finish, such as the back button in click, returns the updated comment.
        setCommentResult();
        super.finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down refresh restarts at page 1. Load-more uses pageIndex as already advanced by
        // the last success.
        pageIndex = 1;
        loadChildComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadChildComments();
    }

    /**
     * 设置回复结果
     */
    private void setCommentResult() {
        // Nothing is returned when the bean was never read from the intent.
        if (null != commentActionBean) {
            List<MNewsCommentResponse> copyList = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); i++) {

                // Only the first two loaded replies are kept: with five loaded, indices 0 and 1
                // are copied and the loop stops at 2.
                if (i >= 2) {
                    break;
                }

                MNewsCommentResponse source = (MNewsCommentResponse)adapter.getItems().get(i);
                // Each kept reply takes its hasExpand flag from the entry with the same id in the
                // comment's earlier list, so the caller's expanded state survives the swap.
                for (int j = 0; j < comment.getList().size(); j++) {
                    MNewsCommentResponse target = comment.getList().get(j);
                    if (TextUtils.equals(source.getId(), target.getId())) {
                        source.setHasExpand(target.isHasExpand());
                    }
                }
                copyList.add(source);
            }

            comment.setList(copyList);

            commentActionBean.setMNewsCommentResponse(comment);
            Intent intent = new Intent();
            intent.putExtra("comment_article", commentActionBean);
            // The bean goes back under "comment_article", the key initData read it from, with
            // result code 10002.
            setResult(10002, intent);
        }
    }

    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
        // position indexes the inner adapter's items. A reply to a reply uses the child's id as
        // the target but keeps the top comment's id as firstCommentId, so the reply stays in this
        // thread.
        MNewsCommentResponse childComment = (MNewsCommentResponse)this.adapter.getItems().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(childComment.getIsPraise() == 0, childComment.getId(), childComment.getLevel());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentActionBean.getIsComment() == 1) {
                showReplyDialog(childComment.getUserName(), childComment.getId(), comment.getId());
            }
        }
    }

    @Override
    public void praiseSuccess(int praiseNum, int id, String recordId) {
        // recordId picks the target: for the top comment the header is updated directly; otherwise
        // the matching reply is changed and its row rebound.
        if (TextUtils.equals(recordId, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils2.formatCountShort(praiseNum));
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                MNewsCommentResponse childComment = (MNewsCommentResponse)adapter.getItems().get(i);
                if (TextUtils.equals(childComment.getId(), recordId)) {
                    childComment.setIsPraise(1);
                    childComment.setPraiseNum(praiseNum);
                    // getAdapterPosition maps inner index i to the wrapper's row position. Payload
                    // 2 is passed on to the adapter's bind, so only a partial rebind of the row
                    // takes place.
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * isPraise true asks to add a praise and false to remove it; the comment's own level is sent
     * with its id.
     */
    public void doPraise(boolean isPraise, String commentId, int cLevel) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(commentId);
        params.setLevel(cLevel);
        presenter.toggleMCommentPraise(isPraise, params);
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int id, String recordId) {
        // Mirrors praiseSuccess: isPraise goes back to 0 and the server's count replaces the old
        // one.
        if (TextUtils.equals(recordId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils2.formatCountShort(praiseNum));
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
               MNewsCommentResponse childComment = (MNewsCommentResponse)adapter.getItems().get(i);
                if (TextUtils.equals(childComment.getId(), recordId)) {
                    childComment.setIsPraise(0);
                    childComment.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }


    private void showReplyDialog(String userName, String commentId, String firstCommentId) {
        // Any open dialog is dismissed first so only one reply dialog exists at a time.
        if (null != replyDialog) {
            replyDialog.dismiss();
            replyDialog = null;
        }

        // The lambda captures the target ids, so each dialog sends its text to the comment it was
        // opened for; forcePublish is always false from here.
        replyDialog = EmoticonCommentDialog.newInstance(userName).setCommentListener((view, commentText) -> {
            // 如果是“回复评论”选取评论ID为回复目标
            submitChildComment(commentId, commentText, firstCommentId, false);
        }).showIn(getSupportFragmentManager());
    }

	@Override
    public void closePop(){

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter stays null if initData never ran, so it is checked before destroy.
        if (null != presenter) {
            presenter.destroy();
        }
    }
}

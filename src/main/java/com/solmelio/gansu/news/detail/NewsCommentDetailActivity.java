/*
 * Shows one top-level comment with its paged list of replies, and lets the user reply to it, reply
 * to a reply, and praise or un-praise any of them. initData reads a CommentActionBean from the
 * "comment_article" extra, registers this activity as the listener for list results, praise
 * results and callbacks on a CommentDispatcher, draws the header with initView and requests the
 * first page. The dispatcher reports back through handleNormalChildComments,
 * addCommentSuccess/Failure, praiseSuccess/delPraiseSuccess and the error handlers, which update
 * the header, the list and the empty state. On finish, the first two loaded replies are written
 * back into the comment and returned to the caller under result code 10002.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.EmojiParser;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity implements CommentDispatcher.NormalCommentListener,
        BaseItemAdapter.ItemViewClickListener, CommentDispatcher.PraiseListener, CommentDispatcher.CommentCallback, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_user_level)
    ImageView iv_user_level;
    @BindView(R.id.tv_nickname)
    TextView tvUserName;
    @BindView(R.id.tv_pubtime)
    TextView tvCommentDate;
    @BindView(R.id.tv_comment_praise)
    TextView tvPraiseNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.common_recycler_list_layout_multistate)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.lrecyclerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.content_article)
    ShrinkTextView tvCommentContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The bean from the launching intent. It supplies the content id, the isComment flag (0 hides
     * the reply controls), the comment total and the top-level comment, and it is returned in the
     * result on finish.
     */
    private CommentActionBean commentAction;
    @BindView(R.id.left_btn)
    ImageButton backView;
    @BindView(R.id.iv_comment_action)
    ImageView iv_comment_action;
    @BindView(R.id.tv_reply)
    View tv_reply;
    @BindView(R.id.iv_comment_praise)
    ImageView iv_comment_praise;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.logo_border)
    View logo_border;
    @BindView(R.id.iv_emotion)
    AppCompatImageView iv_emotion;
    private NewsCommentAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * The top-level comment shown in the header. Its id is the replyId for list requests and the
     * firstCommentId for every new reply.
     */
    private CommentBean comment;
    private CommentDispatcher commentPresenter;
    /**
     * Holds the last submitted reply so the sensitive-word dialog can resend the same text and
     * reply target with forcePublish set.
     */
    private AddCommentParams addCommentParams;
    private PageInfoBean pageInfo;
    private int position;
    private EmoticonCommentDialog commentInputDialog;

    @Override
    protected int getLayoutId() {
        // The same useSmallText flag also chooses the praise icons and which reply control is
        // shown.
        return PatternConfig.useSmallText ? R.layout.layout_news_single_commet_detail : R.layout.layout_news_single_commet_detail_old;
    }

    @Override
    protected void initData() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        mRecyclerView.setBackgroundResource(R.color.color_bg_f9_262628);
        backView.setVisibility(View.VISIBLE);
        adapter = new NewsCommentAdapter(activity);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setItemType(13);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity));

        mRecyclerView.setAdapter(wrapperAdapter);
        // The list's own pull-refresh and load-more are turned off, because paging is driven by
        // the SmartRefreshLayout through onRefresh and onLoadMore.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until handleNormalChildComments or handleRequestError
        // replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentDispatcher(activity);
        // With no intent, only the empty message is shown and commentAction stays null.
        // syncCommentResult then sets no result.
        if (getIntent() == null) {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
            return;
        }
        commentAction = getIntent().getParcelableExtra("comment_article");
        adapter.setIsComment(commentAction.getIsComment());
        comment = commentAction.getCommentBean();
        position = commentAction.getPosition();
        // pageInfo may be absent; it is used only for statistics in sendComment, which checks for
        // null.
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        // Tapping the empty or error layout restarts loading from page 1.
        mEmptyLayout.setOnLayoutClickListener(v -> {
            pageIndex = 1;
            loadChildComments();
        });
        // The listeners are registered before loadChildComments at the end of initData, so the
        // first page's result reaches this activity.
        commentPresenter.setNormalCommentListener(this);
        commentPresenter.setPraiseListener(this);
        commentPresenter.setCommentCallback(this);

        // When isComment is 0, the comment bar is hidden here, and click and itemViewClick also
        // refuse to open a reply dialog.
        rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        if (PatternConfig.useSmallText) {
            iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
            tv_reply.setVisibility(View.GONE);
        } else {
            tv_reply.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
            iv_comment_action.setVisibility(View.GONE);
        }
        // The level icon is shown only when the comment has a grade icon URL.
        if (TextUtils.isEmpty(comment.getGradeIcon())) {
            iv_user_level.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImage(0, this, iv_user_level, comment.getGradeIcon());
            iv_user_level.setVisibility(View.VISIBLE);
        }
        initView();
        loadChildComments();

    }

    /**
     * Checks login in two steps. Without a user id, one-key login opens. With a user id but not
     * logged in, the bind-phone route opens. Only a logged-in user with non-empty text reaches the
     * submit. For example, replying to the top comment passes its id as both firstCommentId and
     * replyId, while replying to a reply passes that reply's id as replyId.
     */
    private void sendComment(String replyId, String text, boolean isdepict) {
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                    return;
                }
                // A fresh params object is kept in the field, so a later forced resend reuses
                // exactly this text and target.
                addCommentParams = new AddCommentParams();
                addCommentParams.setContentId(commentAction.getId());
                addCommentParams.setFirstCommentId(comment.getId());
                addCommentParams.setTxt(text);
                addCommentParams.setReplyId(replyId);
                addCommentParams.setForcePublish(isdepict);
                commentPresenter.submitNormalComment(addCommentParams);
                // The comment statistic is reported when the submit is sent, not when the server
                // confirms it.
                if (pageInfo != null) {
                    StatisticsUtils.reportComment(pageInfo);
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * Status -10 means sensitive words: the input dialog stays open so the text can be edited, and
     * the confirm dialog offers to publish anyway. Any other status closes the input and shows the
     * message.
     */
    @Override
    public void addCommentFailure(int status, String msg) {
        if (status == -10) {
            showSensitiveWordDialog();
        } else {
            dismissCommentDialog();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * The parameter named comment is the new reply, not the header field. The local comment total
     * goes up by one, and the reply is inserted at index 0 so it appears first.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String replyId) {
        dismissCommentDialog();
        int commentCount = commentAction.getCommentTotal() + 1;
        commentAction.setCommentTotal(commentCount);
        ToastUtils.showShort(msg);
        List<CommentBean> items = adapter.getItems();
        CommentBean item;
        // Finds the reply that was answered among the loaded items to fill in the reply username.
        // A reply to the header comment, or to an item not loaded, matches nothing and gets no
        // reply username.
        for (int k = 0; k < adapter.getItemCount(); k++) {
            item = items.get(k);
            if (TextUtils.equals(replyId, item.getId())) {
                comment.setReplyUsername(item.getUsername());
            }
        }
        adapter.addItem(0, comment);
        adapter.notifyDataSetChanged();
    }


    /**
     * This variant only closes the input and shows the message; the list is not changed.
     */
    @Override
    public void addCommentSuccess(String msg) {
        dismissCommentDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleNormalComments(CommentListResult result) {

    }

    /**
     * Callers must update isPraise before calling, because the colour and icon follow its current
     * value: 0 gives a grey un-praised look, anything else red and praised. In the small-text
     * layout the icon sits left of the count with 4px padding. Otherwise it goes in the separate
     * ImageView and the text's drawables are cleared.
     */
    private void updatePraiseView(String commentCount) {
        tvPraiseNum.setText(commentCount);
        int res;
        Drawable drawable;
        if (comment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.color_aa));
            res = PatternConfig.useSmallText ? R.drawable.ic_comment_un_praise : R.drawable.ic_comment_un_praise_old;
            drawable = ContextCompat.getDrawable(activity, res);
        } else {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.color_f54d42));
            res = PatternConfig.useSmallText ? R.drawable.ic_comment_praise : R.drawable.ic_comment_praise_old;
            drawable = ContextCompat.getDrawable(activity, res);
        }
        if (PatternConfig.useSmallText) {
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvPraiseNum.setCompoundDrawablePadding(4);
        } else {
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            iv_comment_praise.setImageDrawable(drawable);
        }
    }

    private void dismissCommentDialog() {
        if (commentInputDialog != null) {
            commentInputDialog.dismiss();
        }
    }

    /**
     * pageIndex is the 1-based page to fetch next. It only advances after a non-null result, so a
     * failed load retries the same page.
     */
    private void loadChildComments() {
        GetChildCommentListParams childCommentListParams = new GetChildCommentListParams();
        childCommentListParams.setId(commentAction.getId());
        childCommentListParams.setPageNum(pageIndex);
        childCommentListParams.setPageSize(pageSize);
        // Using the header comment's id as replyId limits the request to replies under that
        // comment.
        childCommentListParams.setReplyId(comment.getId());
        commentPresenter.queryNormalChildComments(childCommentListParams);
    }


    /**
     * A null result leaves pageIndex and the loaded items unchanged, but the empty state below is
     * still recomputed from the adapter.
     */
    @Override
    public void handleNormalChildComments(CommentListResult result) {
        if (result != null) {
            // Storing the total as childNum lets the caller see the new reply count through the
            // result set on finish.
            comment.setChildNum(result.getTotal());
            // For a total of 12 the title reads "12" followed by the reply-count string.
            tvTitle.setText(String.format("%d%s", result.getTotal(), getString(com.solmelio.gansu.news.R.string.string_reply_count)));
            // The first argument is true only for page 1, the case where the list starts over.
            adapter.updateItems(pageIndex == 1, result.getList());
            // Passes true while pageIndex < pages. With 3 pages it is true after pages 1 and 2
            // and false after page 3.
            mRefreshLayout.setEnableLoadMore(pageIndex < result.getPages());
            // Closes whichever indicator started this request: refresh for page 1, load-more for
            // any later page.
            if (pageIndex == 1) mRefreshLayout.finishRefresh();
            else mRefreshLayout.finishLoadMore();
            pageIndex++;
        }
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * If the id is the header comment's, the header is updated. Otherwise the matching loaded
     * reply is updated and only its row is redrawn, with payload 1. The inner index k is converted
     * with getAdapterPosition because the LRecyclerViewAdapter wrapper's positions are not the
     * same as the inner list's.
     */
    @Override
    public void praiseSuccess(int praiseNum, int position, String id) {
        if (TextUtils.equals(id, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseNum);
            comment.setIsPraise(1);
            updatePraiseView(StringUtils2.formatCountShort(praiseNum));
        } else {
            List<CommentBean> items = adapter.getItems();
            for (int k = 0; k < items.size(); k++) {
                CommentBean item = items.get(k);
                if (TextUtils.equals(item.getId(), id)) {
                    item.setIsPraise(1);
                    item.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, k), 1);
                }
            }
        }
    }

    /**
     * Mirrors praiseSuccess, but clears isPraise to 0 and stores the server's new count.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int status, String id) {
        if (TextUtils.equals(id, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils2.formatCountShort(praiseNum));
        } else {
            List<CommentBean> items = adapter.getItems();
            for (int k = 0; k < items.size(); k++) {
                CommentBean item = items.get(k);
                if (TextUtils.equals(item.getId(), id)) {
                    item.setIsPraise(0);
                    item.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, k), 1);
                }
            }
        }
    }

    /**
     * Dispatcher callback that closes the input dialog if one is open.
     */
    @Override
    public void closePop() {
        if (commentInputDialog != null) {
            commentInputDialog.dismiss();
        }
    }

    /**
     * Reply controls for the header open a dialog aimed at the header comment, and only when
     * isComment is 1. The praise controls send an add when isPraise is 0 and a removal otherwise.
     * Back calls finish, which also sets the result.
     */
    @OnClick({R.id.iv_comment_action, R.id.tv_comment_praise, R.id.left_btn, R.id.tv_comment, R.id.tv_reply, R.id.iv_comment_praise})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_comment_action || id == R.id.tv_comment || id == R.id.tv_reply) {
            if (commentAction.getIsComment() == 1) {
                showReplyDialog(comment.getUsername(), comment.getId());
            }
        } else if (id == R.id.tv_comment_praise || id == R.id.iv_comment_praise) {
            doPraise(comment.getIsPraise() == 0, comment.getId());
        } else if (id == R.id.left_btn) {
            finish();
        }
    }

    /**
     * position indexes the inner adapter's items. A reply's praise button toggles based on that
     * reply's isPraise, and its reply button targets that reply only when commenting is allowed.
     */
    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
        CommentBean commentBean = (CommentBean) this.adapter.getItems().get(position);
        if (view.getId() == R.id.tv_comment_praise) {
            doPraise(commentBean.getIsPraise() == 0, commentBean.getId());
        } else if (view.getId() == R.id.iv_comment_action && commentAction.getIsComment() == 1) {
            showReplyDialog(commentBean.getUsername(), commentBean.getId());
        }
    }

    /**
     * Only sends the request; the views change when praiseSuccess or delPraiseSuccess reports the
     * new count for the same id.
     */
    public void doPraise(boolean addPraise, String itemId) {
        NormalCommentPraiseParams praiseParams = new NormalCommentPraiseParams();
        praiseParams.setCommentId(itemId);
        commentPresenter.toggleNormalCommentPraise(addPraise, praiseParams);
    }

    /**
     * Both indicators are stopped because this error can answer either a list load or a submit.
     * Status -10 is handled the same way as in addCommentFailure.
     */
    @Override
    public void handleErrorMsg(int status, String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (status == -10) {
            showSensitiveWordDialog();
        } else {
            dismissCommentDialog();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * With nothing loaded, a 404 shows the deleted state and any other status shows the network
     * error. If replies are already loaded, the overlay is hidden so they stay visible.
     */
    @Override
    public void handleRequestError(String msg, int status) {
        ToastUtils.showShort(msg);
        if (adapter.getItems().isEmpty()) {
            if (status == 404) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    /**
     * The result is set before super.finish(), so it reaches the caller on every path that calls
     * finish(), including the back button.
     */
    @Override
    public void finish() {
        syncCommentResult();
        super.finish();
    }

    /**
     * Keeps at most the first two loaded replies as the comment's preview list. With 5 loaded, the
     * list becomes items 0 and 1. Each kept reply takes its hasExpand state from the entry with
     * the same id in the comment's previous list, so the caller's expanded or collapsed state is
     * preserved.
     */
    private void syncCommentResult() {
        if (commentAction != null) {
            List<CommentBean> comments = new ArrayList<>();
            for (int k = 0; k < adapter.getItems().size(); k++) {
                if (k < 2) {
                    CommentBean item = (CommentBean) adapter.getItems().get(k);
                    for (int j = 0; j < comment.getList().size(); j++) {
                        CommentBean commentBean = comment.getList().get(j);
                        if (TextUtils.equals(item.getId(), commentBean.getId())) {
                            item.setHasExpand(commentBean.isHasExpand());
                        }
                    }
                    comments.add(item);
                }
            }
            comment.setList(comments);
            commentAction.setCommentBean(comment);
            Intent intent = new Intent();
            // The updated bean goes back under the same "comment_article" key it arrived with.
            intent.putExtra("comment_article", commentAction);
            setResult(10002, intent);
        }
    }

    /**
     * A refresh restarts from page 1, and handleNormalChildComments then starts the list over.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadChildComments();
    }

    /**
     * No reset here, because pageIndex was already advanced past the last page that loaded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadChildComments();
    }

    /**
     * Any open input dialog is dismissed first, so only one exists at a time. The listener
     * captures replyId, so the text goes to this target, with forcePublish false on the first try.
     */
    private void showReplyDialog(String username, String replyId) {
        if (commentInputDialog != null) {
            commentInputDialog.dismiss();
            commentInputDialog = null;
        }
        commentInputDialog = EmoticonCommentDialog.newInstance(username)
                .setCommentListener((v, text) -> sendComment(replyId, text, false))
                .showIn(getSupportFragmentManager());
    }

    /**
     * Same as showReplyDialog, but the dialog starts with content already filled in.
     */
    private void showCommentDialog(String username, String replyId, String content) {
        if (commentInputDialog != null) {
            commentInputDialog.dismiss();
            commentInputDialog = null;
        }
        commentInputDialog = EmoticonCommentDialog.newInstanceWithText(username, content)
                .setCommentListener((v, text) -> sendComment(replyId, text, false))
                .showIn(getSupportFragmentManager());

        // If the prefilled content contains an emoticon, the emoticon panel is opened 500 ms after
        // showIn rather than straight away. The block reads the field when it runs.
        if (!TextUtils.isEmpty(StringUtils2.extractEmoticon(content))) {
            new Handler().postDelayed(() -> {
                commentInputDialog.showEmoticonPanel();
                commentInputDialog.showEmoticon(content);
            }, 500);
        }
    }

    /**
     * The sensitive-word confirm dialog; any previous one is dismissed before a new one is built.
     */
    private CommonDialogFragment confirmDialog;

    private void showSensitiveWordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // The prompt warns that the comment contains sensitive words. The left button (publish)
        // resends the saved params with forcePublish true. The right button (edit) only closes
        // this dialog, leaving the input dialog open.
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setConvertListener(view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.GONE);
                    TextView textView = view.findViewById(R.id.tv_content);
                    textView.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tvLeftButton = view.findViewById(R.id.tv_left);
                    tvLeftButton.setText("发布");
                    tvLeftButton.setOnClickListener(v -> {
                        // The resend goes back through sendComment, so the login checks and the
                        // empty-text check run again before a new params object is submitted.
                        sendComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), true);
                        confirmDialog.dismiss();
                    });
                    TextView tvRightButton = view.findViewById(R.id.tv_right);
                    tvRightButton.setText("修改");
                    tvRightButton.setOnClickListener(v -> confirmDialog.dismiss());

                }).show(getSupportFragmentManager());
    }

    private void initView() {

        ImageLoader2.loadImageSized(3, ivHead.getContext(), ivHead,
                comment.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        tvUserName.setText(comment.getUsername());
        // A resource id of 0 means no drawable, so the prize icon is shown only when
        // isWinningNotice is 1.
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, comment.getIsWinningNotice() == 1 ? com.solmelio.gansu.core.R.drawable.ic_prize : 0, 0);
        tvCommentDate.setText(DateUtils2.getRelativeTimeOrYear(comment.getCreateTime(), true));
        updatePraiseView(StringUtils2.formatCountShort(comment.getPraiseNum()));
        // The parsed text is what is shown. When it is empty, the text view is hidden.
        final String text = EmojiParser.getInstance().parseEmotion(iv_emotion, comment.getTxt());
        logo_border.setVisibility(comment.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(text)) {
            tvCommentContent.setVisibility(View.GONE);
        } else {
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentContent.setText(text);
            // The same highFlag value of 1 also shows logo_border above.
            tvCommentContent.setShowHeightLight(comment.getHighFlag() == 1);
            // Posting waits until the view has been laid out, so getWidth returns the measured
            // width instead of 0 before the collapsed text is computed.
            tvCommentContent.post(() -> {
                tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
                tvCommentContent.setCloseText(text);
            });
        }
    }

}

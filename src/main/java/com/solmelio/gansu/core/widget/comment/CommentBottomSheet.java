/*
 * A bottom sheet that lists the comments on one piece of content and lets the user post comments,
 * reply, load more replies and toggle praise. newInstance puts the content id, the comment and
 * mute flags and the PageInfoBean into the arguments. onCreateDialog reads them, builds the list
 * and registers with EventBus. Requests go out through a CommentDispatcher. Its results come back
 * through the listener and callback methods here, which edit adapter items in place and notify the
 * affected rows. The shared state is pageNum, the per-parent reply paging in childClickBeans, the
 * replyingToChild flag set just before the reply dialog opens, and commentCount, which is reported
 * when the sheet is dismissed.
 */
package com.solmelio.gansu.core.widget.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.comment.NewsMCommentPopHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.ChildCommentClickBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, CommentDispatcher.MCommentListener,
        CommentDispatcher.MCommentCallback, NewsMCommentPopHolder.ItemActionListener, CommentDispatcher.PraiseListener {

    /**
     * Argument keys, written by newInstance and read by parseBundle; the two must use the same
     * keys.
     */
    public static String KEY_ID = "ID";
    public static String KEY_IS_COMMENT = "isComment";
    public static String KEY_TOTAL = "total";
    public static String KEY_PAGE_INFO = "PageInfoBean";
    public static String KEY_IS_SHIELD = "isShield";

    private LRecyclerView recyclerView;
    protected LRecyclerViewAdapter lRecyclerViewAdapter;
    private EmptyLayout emptyLayout;
    private RelativeLayout commentLayout;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration dividerDecoration;
    /**
     * The next page of top-level comments to request, starting at 1. handleMComments advances it
     * after each non-empty page.
     */
    private int pageNum = 1;
    private NewsCommentAdapter commentAdapter;
    private CommentDispatcher presenter;
    /**
     * Used both as the request page size and as the count passed to refreshComplete.
     */
    private final int pageSize = 10;
    private BottomSheetBehavior behavior;
    private View contentView;
    private ImageView closeButton;
    private String contentId;
    /**
     * At most one reply dialog is held; showReplyDialog and closePop dismiss the previous one
     * before it is dropped.
     */
    private EmoticonCommentDialog replyDialog;
    /**
     * 新闻的父评论数据
     */

    private List<ChildCommentClickBean> childClickBeans = new ArrayList<>();
    /**
     * Taken once in onCreateDialog and sent with every child-comment query, so every reply page
     * fetched during one opening carries the same timestamp.
     */
    private long openTimeMillis;
    /**
     * 是否在回复二级评论
     */
    private boolean replyingToChild;
    /**
     * 新闻的评论数量
     */
    private int commentCount;
    /**
     * Receives commentCount when the sheet is dismissed.
     */
    private CommentCountListener dismissListener;
    /**
     * 记录 pageinfo 用于上报
     */
    private PageInfoBean pageInfo;
    /**
     * When 0, the comment input bar is hidden. The value is also passed to the adapter.
     */
    private int commentFlag;
    // 用户是否被管理后台禁言
    private int shieldFlag;


    /**
     * Only packs the arguments; nothing is read until onCreateDialog calls parseBundle.
     */
    public static CommentBottomSheet newInstance(String id, int commentFlag, int isShield, PageInfoBean pageInfo) {

        CommentBottomSheet bottomSheetDialog = new CommentBottomSheet();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putInt(KEY_IS_COMMENT, commentFlag);
        bundle.putInt(KEY_IS_SHIELD, isShield);
        bundle.putParcelable(KEY_PAGE_INFO, pageInfo);
        bottomSheetDialog.setArguments(bundle);
        return bottomSheetDialog;
    }

    /**
     * Without arguments the fields keep their defaults: contentId null, both flags 0 (input bar
     * hidden, not muted) and pageInfo null, which skips the statistics report in submitComment.
     */
    private void parseBundle() {
        if (getArguments() == null) {
            return;
        }
        final Bundle args = getArguments();
        contentId = args.getString(KEY_ID);
        commentFlag = args.getInt(KEY_IS_COMMENT);
        shieldFlag = args.getInt(KEY_IS_SHIELD);
        pageInfo = args.getParcelable(KEY_PAGE_INFO);
    }

    /**
     * Must run after parseBundle, because it reads commentFlag and shieldFlag to choose the input
     * bar visibility and whether to load.
     */
    private void initView() {
        pageNum = 1;
        dividerDecoration = DividerUtils.createDivider();
        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeButton = contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = contentView.findViewById(R.id.empty_view);
        View tvPublishComment = contentView.findViewById(R.id.tv_comment);
        tvPublishComment.setOnClickListener(this);

        // When the list is already at its top, the parent may intercept the gesture, so a downward
        // drag moves the sheet. Otherwise the list keeps the gesture and scrolls its own content.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (!recyclerView.canScrollVertically(-1)) {
                recyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        recyclerView.addItemDecoration(dividerDecoration);
        commentAdapter = new NewsCommentAdapter(getContext());
        commentAdapter.setItemType(24);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Each load-more request reuses requestComments with whatever pageNum the last response
        // left.
        recyclerView.setOnLoadMoreListener(() -> loadMoreComments());
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(commentFlag == 0 ? View.GONE : View.VISIBLE);
        commentAdapter.setIsComment(commentFlag);
        // A new dispatcher is created per view and released in onDestroyView. All three listener
        // roles are this fragment.
        presenter = new CommentDispatcher(getActivity());
        presenter.setMCommentCallback(this);
        presenter.setMCommentListener(this);
        presenter.setPraiseListener(this);
        // A muted user gets the no-comment state straight away, and no comment request is sent.
        if (shieldFlag == 1) {
            //设置了禁言
            emptyLayout.setErrorType(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestComments();
        }
    }

    /**
     * The sheet must set replyingToChild before calling this. The submitted text goes to
     * submitComment with forcePublish false: id is the comment being replied to and commentId the
     * first-level comment. Both are empty for a new top-level comment.
     */
    private void showReplyDialog(String hintName, String id, String commentId) {
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
        replyDialog = EmoticonCommentDialog.newInstance(hintName);
        replyDialog.show(getChildFragmentManager(), CommentBottomSheet.class.getName());
        replyDialog.setCommentListener((view, content) -> submitComment(id, content, commentId, false));
    }

    /**
     * Order matters here: the content view has to be set on the dialog before its parent can be
     * found for the BottomSheetBehavior, and the arguments must be parsed before initView uses
     * them.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openTimeMillis = System.currentTimeMillis();
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        parseBundle();
        initView();
        EventBus.getDefault().register(this);
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        //默认拉起低于屏幕高度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the sheet to 60% of the screen height; for example, a 2000 px tall display gives
        // 1200 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * Works through three checks in turn. With no user id it starts one-key login. With a user id
     * but not logged in it routes to /me/bindPhone. With empty content it shows a toast. Otherwise
     * replyingToChild chooses between a reply request and a top-level comment request. The
     * statistics report is sent when the request goes out, not when it succeeds.
     */
    public void submitComment(String id, String content, String commentId, boolean forcePublish) {
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    if (replyingToChild) {
                        MAddChildCommentParams params = new MAddChildCommentParams();
                        params.setContent(content);
                        params.setContentId(contentId);
                        params.setReplyId(id);
                        //  一级评论的ID
                        params.setFirstCommentId(commentId);
                        params.setForcePublish(forcePublish);
                        presenter.submitMChildComment(params);
                    } else {
                        MAddFirstCommentParams params = new MAddFirstCommentParams();
                        params.setContent(content);
                        params.setContentId(contentId);
                        params.setForcePublish(forcePublish);
                        presenter.submitMComment(params);
                    }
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
     * For example, a total of 25 with 10 items shown sets the next page to 2. Once the items cover
     * the total, load-more is turned off.
     */
    public void appendComments(MNewsCommentListResponse model) {
        commentAdapter.updateItems(true, model.getList());
        //分页
        if (model.getTotal() > commentAdapter.getItems().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    public void loadMoreComments() {
        requestComments();
    }

    public void requestComments() {
        MQueryCommentsParams params = new MQueryCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(contentId);
        presenter.queryMComments(params);
    }

    public void setDismissListener(CommentCountListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Keeps one ChildCommentClickBean per parent comment id, created at page 1. A repeated tap on
     * the same parent reuses it, so the next request asks for the page that handleMChildComments
     * moved it to. Both branches of the size check end in the same lookup-or-create result.
     */
    @Override
    public void onReplyClick(int position, String commentId) {
        replyingToChild = true;
        ChildCommentClickBean clickBean = null;
        if (childClickBeans.size() > 0) {
            boolean isExits = false;
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, commentId)) {
                    isExits = true;
                    clickBean = childClickBeans.get(i);
                    break;
                }
            }
            if (!isExits) {
                clickBean = new ChildCommentClickBean(commentId, 1, position);
                childClickBeans.add(clickBean);
            }
        } else {
            clickBean = new ChildCommentClickBean(commentId, 1, position);
            childClickBeans.add(clickBean);
        }

        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(clickBean.pageSize);
        params.setPageNum(clickBean.pageNo);
        params.setCurrentTimeMillis(openTimeMillis);
        params.setId(commentId);
        // The reply with its paging bean is matched later by commentId in handleMChildComments.
        presenter.queryMChildComments(params);
    }

    public void showDialog(FragmentManager manager) {
        show(manager, CommentBottomSheet.class.getSimpleName());
    }

    @Override
    public void addMChildCommentSuccess(String msg, String parentId, MNewsCommentResponse responseModel) {
        ToastUtils.showShort(msg);
        commentCount++;
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse couponModel =
                    (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(couponModel.getId(), parentId)) {
                List<MNewsCommentResponse> childComments = couponModel.getList();
                int childCount = couponModel.getChildNum();
                childCount += 1;
                childComments.add(0, responseModel);
                couponModel.setList(childComments);
                couponModel.setChildNum(childCount);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * A muted user only gets the toast. A response with an empty id is not inserted. Otherwise the
     * empty state is hidden if the list was empty, and the new comment goes to the top and is
     * counted.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse responseModel) {
        ToastUtils.showShort(msg);
        if (shieldFlag == 1) {
            return;
        }
        if (TextUtils.isEmpty(responseModel.getId())) {
            return;
        } else {
            if (commentAdapter.getItems().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
            commentCount++;
            commentAdapter.addItem(0, responseModel);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closePop() {
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
    }

    /**
     * A reply to a top-level comment uses the comment's own id as both the reply target and the
     * first-level id.
     */
    @Override
    public void onContentClick(int position, MNewsCommentResponse item) {
        replyingToChild = true;
        showReplyDialog(item.getUserName(), item.getId(), item.getId());
    }

    @Override
    public void delPraiseSuccess(int praiseNumber, int flag, String commentId) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse couponModel =
                    (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(couponModel.getId(), commentId)) {
                couponModel.setPraiseNum(praiseNumber);
                couponModel.setIsPraise(0);
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, i),
                        2);
            }
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse model, String commentId) {
        if (model.getList() == null) {
            return;
        }
        for (int i = 0; i < childClickBeans.size(); i++) {
            ChildCommentClickBean clickBean = childClickBeans.get(i);
            if (TextUtils.equals(clickBean.parentId, commentId)) {
                int position = findCommentPosition(commentId);
                if (position < 0) {
                    break;
                }
                MNewsCommentResponse responseModel =
                        (MNewsCommentResponse) commentAdapter.getItems().get(position);
                List<MNewsCommentResponse> listData = responseModel.getList();
                //展开回复第一次去除占位评论
                if (clickBean.pageNo == 1) {
                    model.getList().remove(0);
                    model.getList().remove(0);
                }
                listData.addAll(listData.size() - 1, model.getList());
                //删除添加的占位评论
                if (listData.size() - 1 >= responseModel.getChildNum()) {
                    listData.remove(listData.size() - 1);
                }
                responseModel.setList(listData);
                commentAdapter.notifyItemChanged(position);
                clickBean.pageNo++;
            }
        }
    }

    /**
     * Returns an index into the adapter's own item list, not the wrapped adapter position, or -1
     * when no item has that id.
     */
    private int findCommentPosition(String commentId) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(item.getId(), commentId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void handleMComments(MNewsCommentListResponse model) {
        recyclerView.refreshComplete(pageSize);
        recyclerView.setLoadMoreEnabled(model.getPages() > pageNum);
        if (null == model.getList() || model.getList().size() <= 0) {
            if (commentAdapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorType(10, getString(R.string.error_no_comment));
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            commentAdapter.updateItems(pageNum == 1, model.getList());
            pageNum++;
        }
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils.showShort(msg);
        recyclerView.refreshComplete(pageSize);
        if (commentAdapter.getItems().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onPraiseClick(int position, MNewsCommentResponse responseModel) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(responseModel.getLevel());
        params.setId(responseModel.getId());
        presenter.toggleMCommentPraise(responseModel.getIsPraise() == 0, params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            // Clearing the flag and passing empty ids makes the next submit post a top-level
            // comment.
            replyingToChild = false;
            showReplyDialog("", "", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onChildItemClick(int position, int childPosition, MNewsCommentResponse responseModel) {
        MNewsCommentResponse parentResponse =
                (MNewsCommentResponse) commentAdapter.getItems().get(position);
        replyingToChild = true;
        showReplyDialog(responseModel.getUserName(), responseModel.getId(),
                parentResponse.getId());
    }

    @Override
    public void praiseSuccess(int praiseNumber, int flag, String commentId) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse couponModel =
                    (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(couponModel.getId(), commentId)) {
                couponModel.setPraiseNum(praiseNumber);
                couponModel.setIsPraise(1);
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, i),
                        2);
            }
        }
    }

    /**
     * Runs on the main thread for any MNewsCommentResponse posted on EventBus, and attaches this
     * sheet as the action listener of the adapter's pop holder when one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse itemBean) {
        //event事件
        if (null != commentAdapter.getMPopHolder()) {
            commentAdapter.getMPopHolder().setItemActionListener(this);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
        if (dismissListener != null) {
            dismissListener.onDismissed(commentCount);
        }
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 评论dialog 关闭回调
     */
    public interface CommentCountListener {
        /**
         * commentCount starts at 0 for each instance and rises by one for each successful comment
         * or reply.
         */
        void onDismissed(int commentCount);
    }
}

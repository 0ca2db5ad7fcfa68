/*
 * Shows the comments of one content item in a bottom sheet, pages through the top-level comments,
 * and lets the user post comments and replies, like comments and expand reply threads.
 * onCreateDialog inflates the layout, reads the arguments from newInstance and builds the view. It
 * then wires a CommentDispatcher and, unless isShield is 1, asks it for the first page. Replies
 * from the dispatcher come back through the listener methods, which change the
 * NewsCommentAdapter's item list in place and then notify the adapter. pageNum and childClickList
 * hold the paging state for top-level comments and for each expanded reply thread. commentCount is
 * reported to a CommentCountListener when the sheet is dismissed or cancelled.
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
import android.widget.TextView;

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
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.holder.comment.NewsCommentPopHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.ChildCommentClickBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dispatcher and holder listener interfaces so one instance receives the results of
 * every request it makes and every item action from the list.
 */
public class CommentBottomSheet2 extends BottomSheetDialogFragment implements View.OnClickListener, CommentDispatcher.NormalCommentListener, CommentDispatcher.CommentCallback, NewsCommentPopHolder.ItemActionListener, CommentDispatcher.PraiseListener {
    /**
     * Bundle keys used by both newInstance and readArguments, so each key must stay the same in
     * both places.
     */
    public static String ARG_ID = "ID";
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_IS_SHIELD = "isShield";
    public static String ARG_PAGE_INFO = "PageInfoBean";
    /**
     * Wraps listAdapter, so a list index has to go through getAdapterPosition before notifying
     * this adapter, as the praise callbacks do.
     */
    protected LRecyclerViewAdapter commentAdapter;
    private LRecyclerView commentList;
    private RelativeLayout commentLayout;
    private ImageView closeButton;
    private NewsCommentAdapter listAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    private View rootView;
    private CommentDispatcher presenter;
    private String contentId;
    private PageInfoBean pageInfo;
    /**
     * An isComment of 0 hides the input bar. An isShield of 1 shows the empty state without
     * loading anything and skips list updates after a post.
     */
    private int isComment, isShield;
    /**
     * Set when the dialog is created and sent as currentTimeMillis with every reply-thread query.
     */
    private long openTime;
    private EmoticonCommentDialog inputDialog;
    private CommonDialogFragment sensitiveWordDialog;
    /**
     * The last comment request that was submitted; the confirmation dialog resends its reply id,
     * text and first comment id with forcePublish set to true.
     */
    private AddCommentParams addCommentParams;
    private EmptyLayout emptyLayout;
    private BottomSheetBehavior behavior;

    /**
     * A null pageInfoBean is allowed; sendComment then skips statistics tracking.
     */
    public static CommentBottomSheet2 newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfoBean) {
        CommentBottomSheet2 instance = new CommentBottomSheet2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, contentId);
        bundle.putInt(ARG_IS_COMMENT, isComment);
        bundle.putInt(ARG_IS_SHIELD, isShield);
        bundle.putParcelable(ARG_PAGE_INFO, pageInfoBean);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * With no arguments the fields keep their defaults: a null content id and flags of 0, so the
     * input bar is hidden and loading still starts.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        contentId = args.getString(ARG_ID);
        isShield = args.getInt(ARG_IS_SHIELD);
        isComment = args.getInt(ARG_IS_COMMENT);
        pageInfo = args.getParcelable(ARG_PAGE_INFO);
    }

    /**
     * Needs rootView inflated and the arguments already read, because it uses isComment, isShield
     * and contentId.
     */
    private void initView() {
        pageNum = 1;
        itemDecoration = DividerUtils.getDivider();
        commentList = (LRecyclerView) rootView.findViewById(R.id.rlv_comment);
        commentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_comment);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.tv_comment).setOnClickListener(this);// 评论框

        commentList.setOnTouchListener((v, event) -> {
            // 列表已在顶部时允许父布局拦截触摸事件，否则由列表自己处理滑动
            if (!commentList.canScrollVertically(-1)) {
                commentList.requestDisallowInterceptTouchEvent(false);
            } else {
                commentList.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false leaves the touch event to the list's own handling; only the parent's
            // interception is switched.
            return false;
        });

        commentList.addItemDecoration(itemDecoration);

        listAdapter = new NewsCommentAdapter(getContext());
        listAdapter.setItemType(14);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new LRecyclerViewAdapter(listAdapter);
        commentList.setAdapter(commentAdapter);
        commentList.setRefreshProgressStyle(23);
        commentList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        commentList.setLoadingMoreProgressStyle(23);
        commentList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Loading more requests the page that pageNum points to. Pull-to-refresh is off, so this
        // is the only way to add pages after the first.
        commentList.setOnLoadMoreListener(() -> loadMore());
        commentList.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);

        // A new dispatcher is made for each dialog and released in onDestroyView.
        presenter = new CommentDispatcher(getActivity());
        listAdapter.setIsComment(isComment);
        presenter.setNormalCommentListener(this);
        presenter.setCommentCallback(this);
        presenter.setPraiseListener(this);
        // 未屏蔽评论，默认显示
        if (isShield == 1) {
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFirstPage("");
        }
    }

    /**
     * Load more stays on only while the server page count is above the page just rendered. With
     * pages 3: after page 1 pageNum is 1 (1 < 3), then 2 (2 < 3), and after page 3 it is 3, which
     * turns loading off.
     */
    private void renderComments(CommentListResult commentData) {
        commentList.refreshComplete(10);
        commentList.setLoadMoreEnabled(commentData.getPages() > pageNum);
        if (commentData.getList() != null && commentData.getList().size() > 0) {
            // 数据展示和设置，刷新和加载
            commentList.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Passes true only for page 1; pageNum moves forward only when a page actually held
            // items.
            listAdapter.updateItems(pageNum == 1, commentData.getList());
            pageNum++;
        } else if (listAdapter.getItems().size() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            commentList.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.GONE);
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * Closes any open input dialog first, so only one exists at a time. The hint argument becomes
     * the reply id and reply becomes the first comment id. The comment box passes empty strings,
     * which makes a top-level comment.
     */
    private void showInputDialog(String nick, String hint, String reply) {
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        inputDialog = EmoticonCommentDialog.newInstance(nick);
        inputDialog.show(getChildFragmentManager(), CommentBottomSheet2.class.getName());
        inputDialog.setCommentListener((view, txt) -> {
            sendComment(hint, txt, reply, false);
        });
    }

    /**
     * The previous dialog is dismissed and a new one is built on every call. The left button
     * resends addCommentParams with forcePublish true; the right button only closes the dialog so
     * the text can be edited.
     */
    private void showSensitiveWordDialog() {
        if (sensitiveWordDialog != null) {
            sensitiveWordDialog.dismiss();
        }
        sensitiveWordDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setOutsideCancelable(true)
                .build(v -> {
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.GONE);
                    TextView tvContent = v.findViewById(R.id.tv_content);
                    tvContent.setText("\u53d1\u8a00\u9700\u8c28\u614e\uff0c\u60a8\u7684\u8bc4\u8bba\u542b\u6709\u654f\u611f\u8bcd");
                    TextView tvCancel = v.findViewById(R.id.tv_left);
                    tvCancel.setText("\u53d1\u5e03");
                    tvCancel.setOnClickListener(v1 -> {
                        sendComment(addCommentParams.getReplyId(),
                                addCommentParams.getTxt(),
                                addCommentParams.getFirstCommentId(), true);
                        sensitiveWordDialog.dismiss();
                    });
                    TextView tvOK = v.findViewById(R.id.tv_right);
                    tvOK.setText("\u4fee\u6539");
                    tvOK.setOnClickListener(v1 -> {
                        sensitiveWordDialog.dismiss();
                    });
                });
        sensitiveWordDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Checks run in this order: not logged in opens one-key login, no bound phone opens the
     * bind-phone route, and empty text shows a toast. Only after all three pass is the request
     * built and submitted.
     */
    public void sendComment(String replyId, String txt, String firstCommentId, boolean forcePublish) {
        if (UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.showShort(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    // A new params object is made on each submit, so addCommentParams always holds
                    // the latest attempt for the confirmation dialog to resend.
                    addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(txt);
                    addCommentParams.setContentId(contentId);
                    addCommentParams.setReplyId(replyId);
                    addCommentParams.setForcePublish(forcePublish);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    presenter.submitNormalComment(addCommentParams);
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

    /**
     * Replaces the list with the given data. pageNum becomes 2 only when total is larger than what
     * is loaded; for example, total 25 with 10 items loads page 2 next.
     */
    public void setComments(CommentListResult commentData) {
        listAdapter.updateItems(true, commentData.getList());
        if (commentData.getTotal() > listAdapter.getItems().size()) {
            pageNum = 2;
        } else {
            commentList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            showInputDialog("", "", "");
        }
    }

    /**
     * The order of these steps matters. rootView must be the dialog content before its parent can
     * give the BottomSheetBehavior and before its layout params exist. The arguments must be read
     * before initView.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openTime = System.currentTimeMillis();
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(rootView);
        //更改dialog背景透明
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        readArguments();
        this.initView();
        // Registered here and unregistered in onDestroyView; setListener receives the events.
        EventBus.getDefault().register(this);
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        // 弹窗高度为屏幕高度的 60%
        int peekHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = peekHeight;
        rootView.setLayoutParams(layoutParams);
        return dialog;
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
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void addCommentFailure(int errno, String msg) {
        if (errno == -10) {
            showSensitiveWordDialog();
        } else {
            if (inputDialog != null) {
                inputDialog.dismiss();
                inputDialog = null;
            }
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String requestId) {
        ToastUtils.showShort(msg);
        if (isShield == 1) {

        } else {
            if (TextUtils.isEmpty(comment.getUsername())) {
                comment.setUsername(UserManager.getInstance().getUserInfo().getUsername());
            }
            if (TextUtils.isEmpty(comment.getHeadImg())) {
                comment.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
            }
            // Counted for every successful post outside shield mode, whether or not the state lets
            // it be shown.
            commentCount++;
            if (TextUtils.isEmpty(comment.getFirstCommentId())) {
                if (comment.getState() == 1) {
                    if (listAdapter.getItems().isEmpty()) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    listAdapter.addItem(0, comment);
                }
            } else {
                for (int i = 0; i < listAdapter.getItems().size(); i++) {
                    CommentBean firstComment = (CommentBean) listAdapter.getItems().get(i);
                    if (TextUtils.equals(firstComment.getId(), comment.getFirstCommentId())) {
                        List<CommentBean> childList = firstComment.getList();
                        for (int j = 0; j < childList.size(); j++) {
                            CommentBean childComment = childList.get(j);
                            if (TextUtils.equals(comment.getReplyId(), comment.getFirstCommentId())) {
                                comment.setReplyUsername(firstComment.getUsername());
                            } else if (TextUtils.equals(comment.getReplyId(), childComment.getId())) {
                                comment.setReplyUsername(childComment.getUsername());
                            }
                        }
                        if (comment.getState() == 1) {
                            int childNum = firstComment.getChildNum();
                            childNum += 1;
                            childList.add(0, comment);
                            firstComment.setChildList(childList);
                            firstComment.setChildNum(childNum);
                            listAdapter.getItems().set(i, firstComment);
                            listAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses loadFirstPage with the pageNum left by the last render, which already points to the
     * next page.
     */
    public void loadMore() {
        loadFirstPage("");
    }

    /**
     * Requests page pageNum with pageSize 10; results arrive in handleNormalComments, errors in
     * handleRequestError.
     */
    public void loadFirstPage(String requestId) {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        presenter.queryNormalComments(params);
    }

    @Override
    public void onPraiseClick(int position, CommentBean data) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(data.getId());
        presenter.toggleNormalCommentPraise(data.getIsPraise() == 0, params);
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void closePop() {
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    @Override
    public void praiseSuccess(int num, int position, String id) {
        for (int i = 0; i < listAdapter.getItems().size(); i++) {
            CommentBean item = (CommentBean) listAdapter.getItems().get(i);
            if (TextUtils.equals(item.getId(), id)) {
                item.setPraiseNum(num);
                item.setIsPraise(1);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int num, int position, String id) {
        for (int i = 0; i < listAdapter.getItems().size(); i++) {
            CommentBean item = (CommentBean) listAdapter.getItems().get(i);
            if (TextUtils.equals(item.getId(), id)) {
                item.setPraiseNum(num);
                item.setIsPraise(0);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void onContentClick(int position, CommentBean data) {
        // Reply id and first comment id are both the tapped top-level comment.
        showInputDialog(data.getUsername(), data.getId(), data.getId());
    }

    @Override
    public void onChildItemClick(int position, int childPosition, CommentBean data) {
        // position indexes the top-level list to find the parent; the child's id becomes the reply
        // id and the parent's id becomes the first comment id.
        CommentBean chiData = (CommentBean) listAdapter.getItems().get(position);
        showInputDialog(data.getUsername(), data.getId(), chiData.getId());
    }

    /**
     * Gets the running commentCount when the sheet is dismissed or cancelled.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(int commentCount);
    }

    /**
     * @param position    展开的一级评论下标
     * @param firstItemId 展开的一级评论id
     */
    @Override
    public void onChildExpandClick(int position, String firstItemId) {
        // Finds the paging entry for this parent, or adds one starting at page 1, then requests
        // that page. For example, the first tap on parent p asks for page 1;
        // handleNormalChildComments then moves its entry to page 2 for the next tap.
        ChildCommentClickBean childClick = null;
        if (childClickList.size() > 0) {
            boolean firstClick = false;
            for (int i = 0; i < childClickList.size(); i++) {
                if (TextUtils.equals(childClickList.get(i).parentId, firstItemId)) {
                    childClick = childClickList.get(i);
                    firstClick = true;
                }
            }
            if (!firstClick) {
                childClick = new ChildCommentClickBean(firstItemId, 1, position);
                childClickList.add(childClick);
            }

        } else {
            childClick = new ChildCommentClickBean(firstItemId, 1, position);
            childClickList.add(childClick);
        }
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(contentId);
        params.setReplyId(firstItemId);
        params.setCurrentTimeMillis(openTime);
        params.setPageSize(childClick.pageSize);
        params.setPageNum(childClick.pageNo);
        presenter.queryNormalChildComments(params);
    }

    @Override
    public void handleErrorMsg(int errno, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void handleNormalComments(CommentListResult commentData) {
        if ((commentData.getList() == null || commentData.getList().isEmpty()) && listAdapter.getItems().isEmpty()) {
            // 评论为空处理
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        } else {
            renderComments(commentData);
        }
    }

    @Override
    public void handleRequestError(String errno, int msg) {
        ToastUtils.showShort(errno);
        commentList.refreshComplete(10);
        if (listAdapter.getItems().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult commentData) {
        if (commentData.getList() == null || commentData.getList().isEmpty()) {
            return;
        }
        CommentBean childItem = (CommentBean) commentData.getList().get(0);
        for (int j = 0; j < childClickList.size(); j++) {
            ChildCommentClickBean clickBean = childClickList.get(j);
            if (TextUtils.equals(clickBean.parentId, childItem.getFirstCommentId())) {
                int pos = clickBean.position;
                for (int k = 0; k < listAdapter.getItems().size(); k++) {
                    if (TextUtils.equals(((CommentBean) listAdapter.getItems().get(k)).getId(), clickBean.parentId)) {
                        pos = k;
                        break;
                    }
                }
                CommentBean firstData = (CommentBean) listAdapter.getItems().get(pos);
                List<CommentBean> newList = firstData.getList();
                if (clickBean.pageNo == 1) {
                    // On page 1 the first two returned children are dropped before the rest are
                    // merged.
                    for (int k = 0; k < 2 && !commentData.getList().isEmpty(); k++) {
                        commentData.getList().remove(0);
                    }
                }
                // New children go in before the last element. Example: childNum 5 and a list of
                // [a,b,X]; page 1 returns [a,b,c,d,e], which becomes [c,d,e]. The list becomes
                // [a,b,c,d,e,X], and since 5 >= 5, X is removed.
                newList.addAll(newList.size() - 1, commentData.getList());
                if ((newList.size() - 1) >= firstData.getChildNum()) {
                    newList.remove(newList.size() - 1);
                }
                firstData.setList(newList);
                listAdapter.getItems().set(pos, firstData);
                listAdapter.notifyItemChanged(pos);
                // Advances this parent's page so the next expand request asks for the following
                // page.
                clickBean.pageNo++;
            }
        }
    }

    private CommentCountListener commentCountListener;
    private int commentCount = 0;
    /**
     * Page size for top-level queries.
     */
    private final int pageSize = 10;
    /**
     * Next top-level page to request, starting at 1.
     */
    private int pageNum = 1;
    /**
     * One paging entry per expanded parent, cleared on dismiss or cancel.
     */
    private List<ChildCommentClickBean> childClickList = new ArrayList<>();

    @Override
    public void dismiss() {
        super.dismiss();
        if (!childClickList.isEmpty()) {
            childClickList.clear();
        }
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(commentCount);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        childClickList.clear();
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(commentCount);
        }
    }

    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean data) {
        if (listAdapter.getPopHolder() != null) {
            listAdapter.getPopHolder().setItemActionListener(this);
        }
    }

    public void showDialog(FragmentManager manager) {
        // Shows the sheet with the class simple name as its fragment tag.
        this.show(manager, CommentBottomSheet2.class.getSimpleName());
    }
}

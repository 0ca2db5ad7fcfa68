/*
 * Shows a full-screen dialog that borrows a video player view from its host and lists the
 * content's comments beneath it, with a bottom bar for praise, collect and writing comments.
 * Creating the view moves the player into this dialog's container, builds the main and hot comment
 * lists plus the comment presenter, then requests the content detail. handleContentDetail stores
 * the MediaBean, fills the bottom bar and queries the first comment page, which handleMComments
 * splits into hot and ordinary comments. Praise, collect and comment results come back through the
 * callback methods, which update the bar and the lists and post EventBus events. On dismiss the
 * player is detached and handed back through PlayerDismissListener together with its position and
 * the loaded media.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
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
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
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
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives results from two presenters: MediaContentDetailPresenter for the content detail, praise
 * and collect, and CommentDispatcher for comment pages, new comments and comment praise.
 */
public class CommentDialogFragment extends DialogFragment implements MediaContentDetailWrapper.View, CommentDispatcher.MCommentCallback, CommentDispatcher.MCommentListener, CommentDispatcher.PraiseListener, OnRefreshLoadMoreListener {

    /**
     * Null until handleContentDetail runs; the praise, collect and send-comment paths read it
     * directly, so they depend on the detail having loaded first.
     */
    private MediaBean media;
    /**
     * Shared with the host, which owns it before and after this dialog; it is reparented into
     * playerContainer here and removed again in onDismiss.
     */
    private PdmiVideoPlayer player;
    private FrameLayout playerContainer;
    private EmoticonCommentDialog commentDialog;
    private TextView dissButton;
    private TextView noCommentView;
    private NewsCommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapper;
    private LRecyclerView commentRecycler;
    private SmartRefreshLayout refreshLayout;
    private NewsCommentAdapter hotAdapter;
    private LRecyclerViewAdapter hotWrapper;
    private LRecyclerView hotRecycler;
    /**
     * Next comment page to request, starting at 1; handleMComments increments it after every
     * response, including empty ones, and only page 1 fills the hot list.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    /**
     * Chooses between a reply and a first-level comment in sendComment; whichever input was opened
     * last decides it.
     */
    private boolean replyMode;
    private PlayerDismissListener dismissListener;
    /**
     * Not used here; it is passed back unchanged to the dismiss listener.
     */
    private int position;
    private CommentDispatcher commentPresenter;
    private MediaContentDetailPresenter presenter;
    private BottomBar bottomBar;
    /**
     * Seeded from the content detail and raised locally when a reply succeeds, so the bar can show
     * a new total without a reload.
     */
    private int commentCount;
    private NewsItemBean newsItem;

    private View hotTitleView;
    private View commentListView;
    private View hotDivider;

    public CommentDialogFragment(PdmiVideoPlayer player, NewsItemBean newsItem, int position) {
        this.player = player;
        this.newsItem = newsItem;
        this.position = position;
    }

    /**
     * Used only when the system restores the dialog (process restore or a configuration change);
     * such a copy has no player or item, so onCreate closes it.
     */
    public CommentDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a system-restored copy lacks newsItem; the state-loss variant is used because
        // dismiss() throws if the fragment's state has already been saved.
        if (newsItem == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflate, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout size from XML is not applied; onStart
        // sizes the window instead.
        View view = inflate.inflate(R.layout.dialog_video_comment, null);
        presenter = new MediaContentDetailPresenter(getActivity(), this);
        presenter.start();

        playerContainer = view.findViewById(R.id.container);
        commentRecycler = view.findViewById(R.id.recyclerview_comment);
        noCommentView = view.findViewById(R.id.tv_no_comment);
        commentListView = view.findViewById(R.id.tv_comment_list);
        hotTitleView = view.findViewById(R.id.tv_comment_hot);
        hotRecycler = view.findViewById(R.id.hot_recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        hotDivider = view.findViewById(R.id.hot_divider);
        dissButton = view.findViewById(R.id.diss_comment);
        dissButton.setOnClickListener(v -> dismiss());
        bottomBar = view.findViewById(R.id.bb_bottom);
        bottomBar.applyBlackTheme();
        // Move the shared player into this dialog
        if (player != null) {
            ViewParent parent = player.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(player);
            }
            playerContainer.addView(player);
        }
        // Looping is switched on while the player is inside the dialog; onDismiss switches it off
        // again before handing the player back.
        player.setShowLoop(true);
        player.hideAllWidget();
        view.findViewById(R.id.ic_back).setOnClickListener(v -> dismiss());

        // Must run before loadContentDetail, because the detail callback queries comments through
        // the CommentDispatcher created at the end of setupLists.
        setupLists();

        bottomBar.setCommentShow(false);
        bottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {

            @Override
            public void onPraiseClick(int isPraise) {
                togglePraise(isPraise);
            }

            @Override
            public void onCollectClick(int isCollect) {
                // isCollect 0 means not yet collected, so the tap adds a collection and tracks it;
                // any other value removes it without tracking.
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setUserId(UserManager.getInstance().getUserId());
                params.setContentId(media.getId());
                params.setMediaId(media.getMediaId());
                if (isCollect == 0) {
                    StatisticsUtils.trackCollect(buildPageInfo());
                    presenter.mediaAddCollect(params);
                } else {
                    presenter.mediaDelCollect(params);
                }
            }

            @Override
            public void onCommentTextClick() {
                // Clearing replyMode makes sendComment post a first-level comment rather than a
                // reply.
                replyMode = false;
                showCommentInput("", "", "");
            }

            @Override
            public void onCommentShownClick() {
            }

            @Override
            public void onCommentHiddenClick() {
                replyMode = false;
                showCommentInput("", "", "");
            }
        });
        // Runs last so that the lists, adapters and comment presenter already exist when the
        // detail arrives.
        loadContentDetail();
        return view;
    }

    /**
     * isPraise 1 means the content is already praised, so the tap removes the praise; otherwise it
     * adds one and posts an AddIntegralEvent. The bar changes only later, in handleAddPraise or
     * handleDelPraise, once the server answers; tracking receives true for an add.
     */
    private void togglePraise(int isPraise) {
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(media.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (isPraise == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(media.getId(), 0, 2));
        }

        StatisticsUtils.trackPraise(isPraise != 1, buildPageInfo());
    }

    /**
     * Checks in order: with no user id it opens one-key login, with an id but isLoggedIn false it
     * routes to /me/bindPhone, and empty text only shows a toast. The first argument carries the
     * reply target id that showCommentInput passes in, not a display name.
     */
    private void sendComment(String replyName, String content, String firstCommentId) {
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    // In reply mode the target id and the first-level comment id are sent with the
                    // text; otherwise only the content id and text.
                    if (replyMode) {
                        MAddChildCommentParams params = new MAddChildCommentParams();
                        params.setContent(content);
                        params.setContentId(media.getId());
                        params.setReplyId(replyName);
                        params.setFirstCommentId(firstCommentId);
                        commentPresenter.submitMChildComment(params);
                    } else {
                        MAddFirstCommentParams params = new MAddFirstCommentParams();
                        params.setContent(content);
                        params.setContentId(media.getId());
                        commentPresenter.submitMComment(params);
                    }
                    StatisticsUtils.trackComment(buildPageInfo());
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * The request carries both ids of the list item: getId as the content id and getContentId as
     * the cId.
     */
    private void loadContentDetail() {
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItem.getId());
        params.setCId(newsItem.getContentId());
        presenter.requestContentDetail(params);
    }

    /**
     * Comments are requested only after the detail has loaded and when getIsShield is 0; in every
     * other case the no-comment label is shown and nothing is requested.
     */
    private void queryComments() {
        if (media != null && media.getIsShield() == 0) {
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setId(media.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.queryMComments(params);
        } else {
            noCommentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both lists use the same adapter type and item type 21 inside an LRecyclerViewAdapter wrapper
     * with its header removed and the list's own refresh and load-more switched off. Paging goes
     * through pageNum and the SmartRefreshLayout instead.
     */
    private void setupLists() {
        commentAdapter = new NewsCommentAdapter(getActivity());
        commentAdapter.setItemType(21);
        commentAdapter.setEnabled(true);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecycler.addItemDecoration(
                new DividerItemDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        commentWrapper = new LRecyclerViewAdapter(commentAdapter);
        commentWrapper.removeHeaderView();
        commentRecycler.setAdapter(commentWrapper);
        commentRecycler.setLoadMoreEnabled(false);
        commentRecycler.setPullRefreshEnabled(false);
        commentRecycler.setOnLoadMoreListener(this::queryComments);

        // pos indexes commentAdapter's items directly. The reply icon opens input in reply mode
        // with the comment's own id as both reply target and first-level id, the child-comment
        // area opens the detail screen with the current total, and the praise view adds a praise
        // when getIsPraise is 0 and removes it otherwise.
        commentAdapter.setItemViewClickListener((vg, v, pos) -> {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(pos);
            if (R.id.iv_comment_action == v.getId()) {
                replyMode = true;
                showCommentInput(response.getUserName(), response.getId(), response.getId());
            } else if (R.id.rlv_child_comment == v.getId()) {
                CommentActionBean bean = new CommentActionBean();
                bean.setPosition(pos);
                bean.setMediaBean(media);
                bean.setCommentTotal(commentCount);
                bean.setMNewsCommentResponse(response);
                NavigationUtils.openCommentsDetailActivity(bean, getActivity(), buildPageInfo());
            } else if (R.id.tv_comment_praise == v.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setLevel(response.getLevel());
                params.setId(response.getId());
                commentPresenter.toggleMCommentPraise((response.getIsPraise() == 0), params);
            }
        });

        hotAdapter = new NewsCommentAdapter(getActivity());
        hotAdapter.setItemType(21);
        hotAdapter.setEnabled(true);
        hotRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotRecycler.addItemDecoration(
                new DividerItemDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        hotWrapper = new LRecyclerViewAdapter(hotAdapter);
        hotRecycler.setAdapter(hotWrapper);
        hotRecycler.setLoadMoreEnabled(false);
        hotRecycler.setPullRefreshEnabled(false);
        hotWrapper.removeHeaderView();

        // Same handling as the main list, but pos indexes the hot adapter's items.
        hotAdapter.setItemViewClickListener((vg, v, pos) -> {
            MNewsCommentResponse response = (MNewsCommentResponse) hotAdapter.getItems().get(pos);
            if (R.id.iv_comment_action == v.getId()) {
                replyMode = true;
                showCommentInput(response.getUserName(), response.getId(), response.getId());
            } else if (R.id.rlv_child_comment == v.getId()) {
                CommentActionBean bean = new CommentActionBean();
                bean.setPosition(pos);
                bean.setMediaBean(media);
                bean.setCommentTotal(commentCount);
                bean.setMNewsCommentResponse(response);
                NavigationUtils.openCommentsDetailActivity(bean, getActivity(), buildPageInfo());
            } else if (R.id.tv_comment_praise == v.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setLevel(response.getLevel());
                params.setId(response.getId());
                commentPresenter.toggleMCommentPraise((response.getIsPraise() == 0), params);
            }
        });
        // Created after both lists so that its callbacks, which touch both adapters, never run
        // before they exist.
        commentPresenter = new CommentDispatcher(getActivity());
        commentPresenter.setMCommentCallback(this);
        commentPresenter.setMCommentListener(this);
        commentPresenter.setPraiseListener(this);
    }

    /**
     * Scans every item and does not stop at the first match, so each copy with the given id is
     * updated. For example, a match at item 3 gets state and count set and is redrawn at that
     * index mapped through the wrapper, with payload 2 so that the row can be partly rebound.
     */
    private void updatePraiseState(String id, int angel,
                                   int state, NewsCommentAdapter adapter,
                                   LRecyclerViewAdapter warper) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MNewsCommentResponse commentResponse = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(commentResponse.getId(), id)) {
                commentResponse.setIsPraise(state);
                commentResponse.setPraiseNum(angel);
                warper.notifyItemChanged(warper.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * Both presenters are released and cleared before the superclass runs, so no callback keeps
     * using them afterwards.
     */
    @Override
    public void onDestroy() {
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }

        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        super.onDestroy();
    }

    public void setDismissListener(PlayerDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * To show the keyboard it forces a toggle when nothing has focus, otherwise it shows it for
     * the focused view; hiding only happens when some view has focus, because the window token
     * comes from that view.
     */
    protected void toggleKeyboard(boolean isShow) {
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getActivity().getCurrentFocus() == null) {
                im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                im.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The player is detached only when a listener is set; without one it stays inside this
     * dialog's container. The listener receives media as loaded, which is still null if the detail
     * never arrived.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Detach the player and hand it back to the listener
        if (dismissListener != null) {
            if (player != null) {
                player.setShowLoop(false);
                ViewParent parent = player.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(player);
                }
            }
            dismissListener.onDismissed(player, position, media);
        }
        super.onDismiss(dialog);
    }

    /**
     * media.addPraise adjusts the stored count before it is read back, so the bar and the
     * StateEvent both carry the new count, which other screens can use to sync this content's
     * praise state.
     */
    private void updatePraiseResult(boolean add, int state) {
        media.addPraise(add);
        media.setIsPraise(state);
        bottomBar.updatePraise(media.getPraiseCount(), state, media.getOpenPraise());

        StateEvent event = new StateEvent();
        event.setPraiseCount(media.getPraiseCount());
        event.setId(media.getId());
        event.setPraiseState(state);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * A new input dialog is created on each tap and shown in the child fragment manager. Its
     * listener forwards the text with replyId and firstCommentId to sendComment, and replyName is
     * only handed to the input dialog.
     */
    private void showCommentInput(String replyName, String replyId, String firstCommentId) {
        commentDialog = EmoticonCommentDialog.newInstance(replyName);
        commentDialog.show(getChildFragmentManager(), CommentDialogFragment.class.getName());
        commentDialog.setCommentListener((view, commentInput) -> {
            sendComment(replyId, commentInput, firstCommentId);
        });
    }

    @Override
    public void handleRelatedContent(NewsContentResult contentResult) {

    }

    /**
     * The bar is set to collected only after the server confirms; the posted event lets other
     * screens refresh.
     */
    @Override
    public void handleAddCollect(CommonResponse mRespon) {
        bottomBar.setIsCollect(1);
        ToastUtils.showShort(getString(R.string.coll_success));
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleDelCollect(CommonResponse mRespon) {
        bottomBar.setIsCollect(0);
        ToastUtils.showShort(getString(R.string.coll_cancel));
        // The cancel event carries the content id so that listeners can tell which item was
        // removed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CancelCollectionEvent(media.getId()));
    }

    @Override
    public void handleFollowMedia(CommonResponse result) {

    }

    @Override
    public void handleDelMedia(CommonResponse result) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        updatePraiseResult(true, 1);
    }

    @Override
    public void handleDelPraise(NewsPraiseBean bean) {
        updatePraiseResult(false, 0);
    }

    /**
     * Seeds the bottom bar from the detail, including shield and comment flags, then queries the
     * first comment page with the current pageNum.
     */
    @Override
    public void handleContentDetail(MediaBean bean) {
        this.media = bean;
        this.commentCount = media.getCommentCount();
        bottomBar.setIsCollect(media.getIsCollect());
        bottomBar.updatePraise(media.getPraiseCount(), media.getIsPraise(), media.getOpenPraise());
        bottomBar.updateComment(commentCount, false, media.getIsShield(), media.getIsComment());
        queryComments();
    }

    /**
     * Updates each first-level comment whose id equals belongId. childNum is the full reply count
     * while the list holds at most two inline replies, so at two or more the older one at index 1
     * is dropped before the new one goes in front. For example, [B, A] with childNum 5 becomes [C,
     * B] with childNum 6.
     */
    private void insertChildComment(String belongId,
                          MNewsCommentResponse commentResponse,
                          NewsCommentAdapter adapter) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MNewsCommentResponse firstLevelResponse = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(firstLevelResponse.getId(), belongId)) {
                List<MNewsCommentResponse> items = firstLevelResponse.getList();
                int childNum = firstLevelResponse.getChildNum();
                // Only the two newest replies are shown inline
                if (childNum >= 2) {
                    items.remove(1);
                }
                items.add(0, commentResponse);
                childNum += 1;
                firstLevelResponse.setList(items);
                firstLevelResponse.setChildNum(childNum);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleErrorMsg(int errCode, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isLoadMore, String netWorkErr, int code, String err) {

    }

    /**
     * When neither list has items, every list section is hidden and only the no-comment label
     * remains; otherwise the label is hidden.
     */
    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        ToastUtils.showShort(errorMsg);
        if (commentAdapter.getItems().size() == 0 && hotAdapter.getItems().size() == 0) {
            noCommentView.setVisibility(View.VISIBLE);
            hotRecycler.setVisibility(View.GONE);
            hotTitleView.setVisibility(View.GONE);
            hotDivider.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
            commentRecycler.setVisibility(View.GONE);
        } else {
            noCommentView.setVisibility(View.GONE);
        }
    }

    /**
     * type carries the praised comment's id and angel its new count. Hot comments are taken out of
     * the main list, so both lists are searched.
     */
    @Override
    public void praiseSuccess(int angel, int degree, String type) {
        updatePraiseState(type, angel, 1, commentAdapter, commentWrapper);
        updatePraiseState(type, angel, 1, hotAdapter, hotWrapper);
    }

    @Override
    public void delPraiseSuccess(int angel, int degree, String type) {
        updatePraiseState(type, angel, 0, commentAdapter, commentWrapper);
        updatePraiseState(type, angel, 0, hotAdapter, hotWrapper);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        // Each adapter receives the comment-permission flag before any rows are bound.
        if (media != null) {
            commentAdapter.setIsComment(media.getIsComment());
            hotAdapter.setIsComment(media.getIsComment());
        }
        List<MNewsCommentResponse> hotList;
        if (response.getList() != null && response.getList().size() > 0) {
            noCommentView.setVisibility(View.GONE);
            // On page 1, up to five comments with a positive getHotSort are moved out of the
            // response into the hot list, which then replaces the hot adapter's items.
            if (pageNum == 1) {
                refreshLayout.finishRefresh();
                // Move up to five hot comments of the first page into the hot list
                hotList = new ArrayList<>();
                // Removing an item shifts the next one into slot i, so i is decremented to check
                // that slot again. With [h1, n, h2], h1 is removed at i 0, n is kept at i 0, and
                // h2 is removed at i 1.
                for (int i = 0; i < response.getList().size(); i++) {
                    if (hotList.size() >= 5) {
                        break;
                    }
                    MNewsCommentResponse tempLevel = response.getList().get(i);
                    if (tempLevel.getHotSort() > 0) {
                        hotList.add(tempLevel);
                        response.getList().remove(tempLevel);
                        i--;
                    }
                }
                if (hotList.size() > 0) {
                    hotRecycler.setVisibility(View.VISIBLE);
                    hotTitleView.setVisibility(View.VISIBLE);
                    hotAdapter.updateItems(true, hotList);
                }
            }
            // Whatever remains after hot extraction goes to the main list; true is passed only for
            // page 1.
            if (response.getList().size() > 0) {
                commentRecycler.setVisibility(View.VISIBLE);
                commentAdapter.updateItems((pageNum == 1), response.getList());
                commentListView.setVisibility(View.VISIBLE);
            }

            // The divider between the two sections appears only when both lists hold items.
            if (commentAdapter.getItems().size() > 0 && hotAdapter.getItems().size() > 0) {
                hotDivider.setVisibility(View.VISIBLE);
            }

            if (commentAdapter.getItems().size() == 0 && hotAdapter.getItems().size() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        } else{
            if (commentAdapter.getItems().size() == 0 && hotAdapter.getItems().size() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
                hotRecycler.setVisibility(View.GONE);
                hotTitleView.setVisibility(View.GONE);
                hotDivider.setVisibility(View.GONE);
                commentListView.setVisibility(View.GONE);
                commentRecycler.setVisibility(View.GONE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        }
        refreshLayout.finishLoadMore();
        // Loading more stays on only when the page came back full: 10 items with pageSize 10 keeps
        // it on, 7 turns it off.
        refreshLayout.setEnableLoadMore(response.getList() != null && response.getList().size() >= pageSize);
        pageNum++;

    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response,  String belongId) {

    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Raises the local total and adds the reply inline in both lists, since its first-level
     * comment may sit in either one.
     */
    @Override
    public void addMChildCommentSuccess(String msg,  String firstCommentId, MNewsCommentResponse childResponse) {
        ToastUtils.showShort(msg);
        commentCount += 1;
        bottomBar.setCommentNum(commentCount);
        insertChildComment(firstCommentId, childResponse, commentAdapter);
        insertChildComment(firstCommentId, childResponse, hotAdapter);
    }

    @Override
    public void closePop() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
    }

    /**
     * A shielded content shows only the toast. Otherwise the new comment is put at the top of the
     * main list, which is made visible first if it was empty.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse response) {
        ToastUtils.showShort(msg);
        if (media.getIsShield() == 1) {
            return;
        }
        if (commentAdapter.getItems().isEmpty()) {
            commentRecycler.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);
        }
        commentAdapter.addItem(0, response);
        commentAdapter.notifyDataSetChanged();
        toggleKeyboard(false);
    }

    @Override
    public void addMCommentFailure(int errorCode, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }

    /**
     * The window is made transparent and full-screen before super.onStart, which shows the dialog.
     */
    @Override
    public void onStart() {
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        super.onStart();
    }

    /**
     * Returns an empty bean when the detail has not loaded, so tracking calls still receive an
     * object.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (media != null) {
            pageInfoBean.setContentId(media.getId());
            pageInfoBean.setUrl(media.getUrl());
            pageInfoBean.setTitle(media.getTitle());
            pageInfoBean.setPubTime(media.getPublishTime());
            pageInfoBean.setMediaId(media.getMediaId());
            pageInfoBean.setContentType(media.getContentType());
        }

        return pageInfoBean;
    }

    /**
     * Receives the player after it has been detached from the dialog, together with the position
     * given to the constructor and the loaded media.
     */
    public interface PlayerDismissListener {
        void onDismissed(PdmiVideoPlayer player, int position, MediaBean mHomeContentBean);
    }
}

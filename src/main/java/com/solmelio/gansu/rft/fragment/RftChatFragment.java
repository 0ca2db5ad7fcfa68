/*
 * Shows the chat comment list for a live channel, loads it page by page through a presenter and
 * lets the user post comments. initData or loadChannel fill the adapter with the first page, a
 * pull-down loads older pages by incrementing pageIndex, and a timer started by an
 * RftStartTimeEvent polls every 15 seconds for messages newer than the last one shown. Presenter
 * results come back through the handle* callbacks, which share the firstLoad, olderPageLoading and
 * activityNotified flags with the request methods. EventBus events append pushed messages, switch
 * channels, start or stop polling and move the comment bar; views are bound in onCreateView and
 * cleared in onDestroyView.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.netty.ActivityStack;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.rtf.RequestNewMessageListLogic;
import com.solmelio.gansu.dao.model.events.RftChatRefreshEvent;
import com.solmelio.gansu.dao.model.events.RftStartTimeEvent;
import com.solmelio.gansu.dao.model.events.RftUpdateCommentHeightEvent;
import com.solmelio.gansu.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.solmelio.gansu.dao.model.events.RtfUpdateActivityEvent;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageBean;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.rtf.RftChatPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChatListWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.adapter.ChatAdapter;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseFragment implements RftChatListWrapper.View {
    /**
     * Both the first delay and the period of the poll timer, 15 * 1000 = 15000 ms.
     */
    public static final Long DELAY_TIME = 15 * 1000L;
    Unbinder unbinder;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.tv_comment)
    TextView tv_comment;
    @BindView(R2.id.icon_vote)
    ImageView iv_vote;
    @BindView(R2.id.iv_vote_close)
    RelativeLayout iv_vote_close;
    @BindView(R2.id.rl_vote)
    RelativeLayout rl_vote;
    @BindView(R2.id.rl_live_detail_bottom_bar)
    RelativeLayout commentView;

    /**
     * Latest vote message (commentType 3) seen in a page response; the first-load branch keeps
     * only the first such item, while a later page keeps the last one in its list.
     */
    private MessageBean activityMessage;
    private RtfChannelBean channelBean;
    private ChatAdapter messageAdapter;
    private EmoticonCommentDialog commentDialog;
    private MessageListParams messageListParams;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private UserInfoBean userInfo;

    /**
     * Time the current channel was opened; sent as the cutoff for paged requests, and used as the
     * poll cutoff while the list is empty.
     */
    private long startTime;
    /**
     * Cutoff sent with each poll; recomputed from the newest shown message before every poll.
     */
    private long lastMessageTime = System.currentTimeMillis();

    private String channelId;
    private String programId;
    private int rtfType;

    private AnimationSet animationSet;
    private Animation animation, animationHide, animationEnter, animationExit;

    private Timer refreshTimer;
    private RftChatListWrapper.Presenter presenter;
    private boolean voteShown;
    /**
     * True while no poll timer has been started by a start event; keeps repeated start events from
     * scheduling a second timer.
     */
    private boolean needStartTimer = true;
    /**
     * Selects the first-page branch of handleMessageList; cleared after the first page response
     * and set again in initData.
     */
    private boolean firstLoad = true;
    /**
     * Lets one response post at most one RtfUpdateActivityEvent, however many vote items it holds;
     * each handler sets it back to true at its end.
     */
    private boolean activityNotified = true;
    /**
     * True between a pull-down request for an older page and its result or error, so that a
     * failure can undo the pageIndex increment.
     */
    private boolean olderPageLoading;

    /**
     * Replaced with a fresh task by startRefreshTimer before each scheduling.
     */
    private TimerTask timerTask = createRefreshTask();

    private TimerTask createRefreshTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Timer runs the task on its own background thread, so the request and the view
                // updates it leads to are moved onto the UI thread.
                activity.runOnUiThread(() -> requestNewMessageList());
            }
        };
    }

    @OnClick({R2.id.tv_comment})
    public void onClick(View view) {
        // Only the comment bar is wired to this handler; an empty hint and reply id open a plain
        // top-level comment.
        if (tv_comment == view) {
            showCommentDialog("", "");
        }
    }

    /**
     * 弹出评论输入框
     */
    private void showCommentDialog(String replyHint, String replyId) {
        // Text and emoticon input both go through sendComment with forcePublish false. The dialog
        // is kept in a field because handleAddRTFComment dismisses it.
        commentDialog = EmoticonCommentDialog.newInstance(replyHint)
                .setCommentListener((type, text) -> {
                    sendComment(replyId, text, false);
                })
                .setEmoticonListener((emoticonBean) -> {
                    sendComment(replyId, emoticonBean, false);
                })
                .showIn(getChildFragmentManager());
    }

    /**
     * 发布评论
     */
    private void sendComment(String replyId, String text, boolean forcePublish) {
        // Three gates in order: without a user id the one-key login opens, with an id but not
        // logged in the bind-phone page opens, and only a logged-in user with non-empty text
        // reaches the request.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(getString(R.string.comment_empty_prompt));
                    return;
                }

                userInfo = UserManager.getInstance().getUserInfo();
                AddRTFCommandParams params = new AddRTFCommandParams();
                params.setTxt(text);
                params.setPhone(userInfo.getPhone());
                // Every comment carries type "0" and the user's phone; programId is set only when
                // present.
                params.setCommentType("0");
                params.setForcePublish(forcePublish);

                if (!TextUtils.isEmpty(programId)) {
                    params.setProgramId(programId);
                }

                params.setChannelId(channelId);
                params.setType(rtfType);

                presenter.addRTFComment(params);

                // buildPageInfo reads channelBean fields, so the statistics upload is skipped when
                // no channel bean came with the arguments.
                if (channelBean != null) {
                    //统计信息
                    StatisticsUtils.uploadPageInfo(buildPageInfo());
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * 添加一条新消息
     */
    private void appendMessage(PdmiMsgBean msgBean) {
        // Copies the pushed message's extend fields into a MessageBean so that it renders like a
        // polled item; activityId takes the extend id, the same value as id.
        PdmiMsgBean.DetailBean.ExtendBean extendBean = msgBean.getDetail().getExtend();
        msgBean.getMsgType();
        MessageBean messageBean = new MessageBean();
        messageBean.setCommentType(extendBean.getCommentType());
        messageBean.setCreatetime(extendBean.getCreatetime());
        messageBean.setId(extendBean.getId());
        messageBean.setIsShield(extendBean.getIsShield());
        messageBean.setPhone(extendBean.getPhone());
        messageBean.setAuditTime(extendBean.getAuditTime());
        messageBean.setActivityId(extendBean.getId());
        messageBean.setReplyId(extendBean.getReplyId());
        messageBean.setReplyUserId(extendBean.getReplyUserId());
        messageBean.setSiteId(extendBean.getSiteId());
        messageBean.setState(extendBean.getState());
        messageBean.setToUserName(extendBean.getToUserName());
        messageBean.setToUserHeadImg(extendBean.getToUserHeadImg());
        messageBean.setTxt(extendBean.getTxt());
        messageBean.setActivityType(extendBean.getActivityType());
        messageBean.setUserId(extendBean.getUserId());
        messageBean.setUserName(extendBean.getUserName());
        messageBean.setUserHeadImg(extendBean.getUserHeadImg());

        // Appended at the end, where the newest messages sit, then scrolled to and the empty state
        // hidden.
        messageAdapter.addItem(messageAdapter.getItemCount(), messageBean);

        recyclerView.scrollToPosition(messageAdapter.getItemCount());

        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * 获取评论列表
     */
    private void requestMessageList() {
        // The params object is reused across pages; page number, size, ids and the startTime
        // cutoff are set on each call.
        if (messageListParams == null) {
            messageListParams = new MessageListParams();
        }
        messageListParams.setPageSize(pageSize);
        messageListParams.setPageNum(pageIndex);
        if (!TextUtils.isEmpty(programId)) {
            messageListParams.setProgramId(programId);
        }
        messageListParams.setChannelId(channelId);
        messageListParams.setCurrentTimeMillis(startTime);

        presenter.requestMessageList(messageListParams);
    }

    /**
     * 获取最新评论列表
     */
    private void requestNewMessageList() {
        // The adapter's last item is the newest, so its audit time, parsed to a timestamp, is the
        // poll cutoff; with an empty list the cutoff falls back to startTime.
        if (messageAdapter != null && messageAdapter.getItems() != null && messageAdapter.getItems().size() > 0) {
            lastMessageTime = DateUtils2.parseTimestamp(messageAdapter.getItems().get(messageAdapter.getItems().size() - 1).getAuditTime());
        } else {
            lastMessageTime = startTime;
        }

        NewMessageListParams params = new NewMessageListParams();
        params.setChannelId(channelId);
        if (!TextUtils.isEmpty(programId)) {
            params.setProgramId(programId);
        }
        params.setCurrentTimeMillis(lastMessageTime);
        presenter.requestNewMessageList(params);
    }

    //统计信息
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setChannelId(channelId);
        pageInfo.setContentId(channelBean.getId());
        pageInfo.setTitle(channelBean.getChannelName());
        pageInfo.setUrl(channelBean.getUrl());
        pageInfo.setPubTime(channelBean.getCreatetime());
        // contentType is 23 when rtfType is 2 and 22 for any other type.
        pageInfo.setContentType(rtfType == 2 ? 23 : 22);
        return pageInfo;
    }

    private void openVoteDetail(MessageBean messageBean) {
        ARouter.getInstance()
                .build("/news/voteDetail")
                .withString("contentId", messageBean.getActivityId())
                .withInt("contentType", messageBean.getActivityType())
                .navigation();
    }

    /**
     * Builds a new ChatAdapter on each call, so a channel switch through loadChannel starts from
     * an empty list. Load-more at the bottom is off; the pull-down at the top is what fetches
     * older pages.
     */
    private void initRecyclerView() {
        messageAdapter = new ChatAdapter(getContext());
        lRecyclerAdapter = new LRecyclerViewAdapter(messageAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);

        //设置下拉刷新Progress的样式
        recyclerView.setRefreshProgressStyle(23);
        //设置下拉刷新箭头
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置加载更多Progress的样式
        recyclerView.setLoadingMoreProgressStyle(23);
        //设置底部加载提示文字
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down asks for the next older page: pageIndex goes from 1 to 2 on the first
                // pull, and handleError steps it back if that request fails.
                pageIndex++;
                olderPageLoading = true;
                requestMessageList();
            }
        });

        messageAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                MessageBean messageBean = (MessageBean) item;
                // Only vote items (commentType 3) react to taps, by opening the vote detail page
                // with the item's activity id and type.
                if (messageBean.getCommentType() == 3) {
                    //投票
                    openVoteDetail(messageBean);
                }
            }
        });
    }

    /**
     * Each start builds a new Timer and task; the caller's needStartTimer check keeps this from
     * running while a timer is already scheduled.
     */
    private void startRefreshTimer() {//启动15秒定时刷新聊天数据
        // 已取消的TimerTask不能再次调度，每次启动都新建
        timerTask = createRefreshTask();
        refreshTimer = new Timer();
        refreshTimer.schedule(timerTask, DELAY_TIME, DELAY_TIME);
    }

    /**
     * Stops the 15-second poll, if one runs, and re-arms needStartTimer so that the next start event
     * starts a new timer.
     */
    private void stopRefreshTimer() {
        needStartTimer = true;
        if (refreshTimer != null) {
            refreshTimer.cancel();
            timerTask.cancel();
        }
    }

    /**
     * Switches the list to another channel but keeps the current rtfType: resets to page 1,
     * replaces the adapter and takes a new startTime before requesting. firstLoad is not reset
     * here, so once a first page has been handled, this response goes through the later-page
     * branch of handleMessageList and is inserted at the top.
     */
    private void loadChannel(String channelId, String programId, int rtfType) {
        if (presenter == null) {
            presenter = new RftChatPresenter(getContext(), this);
        }
        this.channelId = channelId;
        this.programId = programId;
        this.rtfType = rtfType;
        pageIndex = 1;

        initRecyclerView();

        startTime = System.currentTimeMillis();

        requestMessageList();
    }

    /**
     * Reads the channel setup from the fragment arguments, which must be present; RTFType defaults
     * to 1. Runs from onCreateView after binding, since it touches bound views.
     */
    protected void initData() {
        rl_vote.setVisibility(View.GONE); // 活动
        if (presenter == null) {
            presenter = new RftChatPresenter(getContext(), this);
        }
        channelId = getArguments().getString("channelId");
        programId = getArguments().getString("programId");
        channelBean = getArguments().getParcelable("rtfLiveBean");
        rtfType = getArguments().getInt("RTFType", 1);
        pageIndex = 1;
        firstLoad = true;
        olderPageLoading = false;

        initRecyclerView();

        startTime = System.currentTimeMillis();

        requestMessageList();
    }

    @Override
    public void setPresenter(RftChatListWrapper.Presenter presenter) {
        // Replaces any presenter; initData and loadChannel create one only when none is set.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void handleError(boolean isNetError, String className, int code, String msg) {
        // Poll failures only show the message. A failed older page rolls back pageIndex, for
        // example from 3 to 2, so the next pull-down asks for page 3 again, and it ends the
        // refresh indicator. Other failures change nothing here.
        if (className.equalsIgnoreCase(RequestNewMessageListLogic.class.getName())) {
            ToastUtils.showShort(msg);
        } else if (olderPageLoading && recyclerView != null) {
            olderPageLoading = false;
            pageIndex--;
            recyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void handleMessageList(MessageListResult result) {
        // Whatever branch follows, the pull-down indicator is ended and the empty view hidden
        // first; the empty view is shown again at the end only if the adapter stays empty.
        olderPageLoading = false;
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first page is added as the whole list and scrolled to the bottom; later, older pages
        // go to the top.
        if (firstLoad) {
            List<MessageBean> list = result.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCommentType() == 3 && activityNotified) {
                        //收到投票数据，发送活动更新事件
                        activityMessage = list.get(i);
                        EventBus.getDefault().post(new RtfUpdateActivityEvent());
                        activityNotified = false;
                    }
                }
                // Reversed before adding, so the items land in the opposite of the server's order;
                // the scroll to the end then shows the last of them.
                Collections.reverse(list);
                messageAdapter.addItems(list);
            }

            firstLoad = false;

            if (list != null && list.size() > 0) {
                recyclerView.scrollToPosition(messageAdapter.getItemCount());
            }
        } else if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<MessageBean> list = result.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCommentType() == 3) {
                        //收到投票数据，发送活动更新事件
                        activityMessage = list.get(i);
                        if (activityNotified) {
                            EventBus.getDefault().post(new RtfUpdateActivityEvent());
                            activityNotified = false;
                        }
                    }
                }
            }
            // The older page is reversed and inserted from index 0, above what is already shown.
            Collections.reverse(list);
            messageAdapter.updateItemsAt(false, 0, list);

            // The scroll lands just past the inserted block: with 20 items inserted and 45 in the
            // adapter it goes to position 21, and with 21 items or fewer it goes to position 20.
            if (result.getList().size() + 1 < messageAdapter.getItemCount()) {
                recyclerView.scrollToPosition(result.getList().size() + 1);
            } else {
                recyclerView.scrollToPosition(result.getList().size());
            }
        }

        if (messageAdapter.getItemCount() == 0) {
            emptyView.showError(10, getString(R.string.string_no_comment));
        }

        // Re-arm the one-event-per-response guard for the next response.
        activityNotified = true;
    }

    @Override
    public void handleNewMessageList(MessageListResult result) {
        // Poll results can arrive after onDestroyView has unbound the views.
        if (recyclerView == null) {
            return;
        }
        recyclerView.refreshComplete(1, 1);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // New messages are reversed, appended at the bottom and scrolled to; unlike in
        // handleMessageList, vote items here only post the update event and leave activityMessage
        // unchanged.
        List<MessageBean> list = result.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCommentType() == 3) {
                    //收到投票数据，发送活动更新事件
                    if (activityNotified) {
                        EventBus.getDefault().post(new RtfUpdateActivityEvent());
                        activityNotified = false;
                    }
                }
            }
            Collections.reverse(list);
            messageAdapter.addItems(list);

            recyclerView.scrollToPosition(messageAdapter.getItemCount());
        }
        if (messageAdapter.getItemCount() == 0) {
            emptyView.showError(10, getString(R.string.string_no_comment));
        }

        activityNotified = true;
    }

    @Override
    public void handleAddRTFComment(CommonResponse result) {
        ToastUtils.showShort("评论成功，等待审核");
        // Relies on commentDialog having been set by showCommentDialog. The empty view follows the
        // adapter count, because the posted comment is not added to the list here.
        commentDialog.dismiss();
        toggleSoftInput(false);
        if (messageAdapter.getItemCount() == 0) {
            emptyView.showError(10, getString(R.string.string_no_comment));
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The guard keeps a second register call from throwing when the view is recreated for the
        // same fragment, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initData runs after binding because it uses the bound views and starts the first page
        // request.
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//聊天消息
    public void onChatReceiveMsgEvent(RtfLiveChatReceiveMsgEvent event) {
        // Pushed messages are added only while this fragment's activity is the top of
        // ActivityStack.
        if (this.getActivity().equals(ActivityStack.getInstance().getTop())) {
            appendMessage(event.getMsgBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//更新聊天页数据
    public void onChatRefreshEvent(RftChatRefreshEvent event) {
        // Ignored once the views are unbound.
        if (recyclerView == null) {
            return;
        }
        // Channel and program ids come from the event; rtfType stays the current one.
        loadChannel(event.getChannelId(), event.getmProgramId(), rtfType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimeEvent(RftStartTimeEvent event) {
        // Start events schedule a timer only when none is armed, and stop events cancel it and
        // re-arm needStartTimer; both are ignored unless this fragment's activity is on top.
        if (this.getActivity().equals(ActivityStack.getInstance().getTop())) {
            if (event.isStartTime()) {
                if (needStartTimer) {
                    startRefreshTimer();
                    needStartTimer = false;
                }
            } else {
                stopRefreshTimer();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentHeightEvent(RftUpdateCommentHeightEvent event) {
        if (commentView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentView.getLayoutParams();
        // A positive offset keeps the bar at the toolbar height from the bottom; otherwise the
        // offset is added, for example a toolbar of 120 and an offset of -40 give a bottom margin
        // of 80.
        if (event.getOffset() > 0) {
            layoutParams.setMargins(0, 0, 0, event.getToolbarHeight());
        } else {
            layoutParams.setMargins(0, 0, 0, (event.getToolbarHeight() + event.getOffset()));
        }
        commentView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling stops before the views are unbound, since poll results touch recyclerView and
        // the adapter.
        stopRefreshTimer();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageAdapter != null && !messageAdapter.hasObservers() && recyclerView != null) {
            recyclerView.setAdapter(messageAdapter);
        }
    }


    @Override
    public void onDestroy() {
        // stopRefreshTimer may run here a second time after onDestroyView; cancelling an already
        // cancelled Timer or TimerTask has no effect.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.stop();
        }
        stopRefreshTimer();
    }

}

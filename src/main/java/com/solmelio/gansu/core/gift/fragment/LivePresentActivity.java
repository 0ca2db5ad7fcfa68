/*
 * Base live-room activity that turns incoming chat messages into subclass callbacks and runs the
 * local side of gift sending and recharging. Chat-room attachments and Netty text frames are
 * parsed from JSON into message beans, and dispatchMessage routes each one by msgType to an
 * overridable hook. Gift sending runs checkSendGift, then sentGift, which deducts the local
 * balance, queues a copy for animation through enqueueGift and consumeGiftQueue, and adds an item
 * to rewardLayout. initGiftModules must run after rewardLayout is assigned and before any gift
 * panel, recharge or send call, because those calls use the dialogs and PayController it creates.
 * onDestroy releases the controller, the chat-room observers and the dialogs.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.listener.RechargePresetListener;
import com.solmelio.gansu.core.listener.ValueCallback2;
import com.solmelio.gansu.core.netty.NettyActivity;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.widget.gift.RewardLayout;
import com.solmelio.gansu.core.widget.gift.anim.GiftAnimationLoader;
import com.solmelio.gansu.core.widget.gift.anim.GiftBounceAnimator;
import com.solmelio.gansu.core.widget.gift.bean.SendGiftBean;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.ChatRoomMsgBean;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LivePresentActivity<T extends BasePresenter> extends NettyActivity<T> {

    public final String             TAG           = getClass().getName();
    /**
     * Must be set before any message of type 0, 100, 101 or 102 arrives, because dispatchMessage
     * reads its shield flag for those types.
     */
    protected    NewsLiveBean       liveInfo;
    //礼物面板
    protected AlLiveGiftDialogFragment     giftDialogFragment;
    //充值面板
    protected AlLiveRechargeDialogFragment rechargeDialogFragment;
    //充值面板
    protected AlLivePayDialogFragment      payDialogFragment;
    //个人余额
    protected int                          coinBalance;
    /**
     * Point balance, checked for presentType 2 in checkSendGift and reduced locally by sentGift;
     * coinBalance plays the same role for presentType 3.
     */
    protected int                          pointBalance;
    /**
     * Created once, on the first status change that won't auto-login, and reused for later ones so
     * only one popup exists.
     */
    protected LoadingDialog kickOutPopup;
    //创建一个队列保留即将播放的动画
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();
    //保存礼物列表
    protected GiftListResponse giftList;
    //网易云信相关的
    protected String userName;
    /**
     * Filled from the current user's info by initGiftModules; userAvatar becomes the head image of
     * every locally sent reward item.
     */
    protected String userPhone;
    protected String userAvatar;
    /**
     * Used with token as the NIM login account just before entering the chat room.
     */
    protected String imAccount;
    protected List<String>     extraRoomIds;
    /**
     * While true, consumeGiftQueue plays nothing and queued gifts wait until it is called again
     * after the flag is cleared.
     */
    protected boolean giftPlaybackPaused;
    //充值初始化
    private   PayController    rechargePresenter;
    //连接打赏动画
    protected long    lastSendTime        = 0;
    protected int     hitCount            = 1;
    /**
     * onDestroy calls leaveChatRoom only while this is true; a type 103 message clears it after
     * leaving.
     */
    protected boolean inChatRoom;
    //礼物layut
    protected RewardLayout             rewardLayout;
    /**
     * When true, free gifts (presentType 1) skip the remaining-count check and their count is not
     * reduced on sending; set through setAllFree.
     */
    private   boolean allFreeGifts;

    /**
     * Hooks in this block are empty by default, so a subclass overrides only the events it reacts
     * to.
     */
    protected void onGiftPanelShown() {}

    protected void onGiftPanelPrepared() {}

    protected void onBeforeGiftShow() {}

    protected void onBeforeRechargeShow() {}

    protected void onDialogShown() {}

    public String getContentId() {
        return "";
    }

    /**
     * Called before the gift panel opens and after a successful top-up check.
     */
    protected void refreshBalance() {}

    protected void onSystemMessage(PdmiMsgBean message) {}

    protected void onTextMessage(PdmiMsgBean message) {}

    protected void onRoomGiftMessage(PdmiMsgBean message) {}

    protected void onNoticeMessage(PdmiMsgBean message) {}

    /**
     * Receives each gift removed from the head of giftQueue by consumeGiftQueue.
     */
    protected void playGiftAnimation(GiftListResponse.GiftBean sendGiftBean) {}

    /**
     * Registered only after the chat room has been entered successfully; each message's attachment
     * is serialized to JSON and parsed, and messages with no attachment, empty JSON or a null
     * parse result are skipped.
     */
    Observer<List<ChatRoomMessage>> chatMessageObserver = chatRoomMessages -> {
        if (chatRoomMessages != null) {
            int size = chatRoomMessages.size();
            if (size > 0) {
                for (ChatRoomMessage message : chatRoomMessages) {
                    String msgJson = message.getAttachment() == null ? null : message.getAttachment().toJson(false);
                    Log.d(TAG, "观众" + msgJson);
                    if (!TextUtils.isEmpty(msgJson)) {

                        ChatRoomMsgBean event = JsonUtils.fromJson(msgJson, ChatRoomMsgBean.class);
                        if (event != null) {
                            dispatchMessage(event);
                        }
                    }
                }
            }
        }
    };

    /**
     * Netty text path: the frame is parsed as JSON, and any exception is logged and swallowed so
     * that one malformed message does not reach the caller.
     */
    @Override
    protected void dispatchMessages(String message) {
        try {

            PdmiMsgBean event = JsonUtils.fromJson(message, PdmiMsgBean.class);
            if (event != null) {
                dispatchMessage(event);
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }

    }

    /**
     * The type codes are exclusive, so at most one branch runs. Types 0, 100, 101 and 102 are
     * dropped when liveInfo's shield flag is 1, while 110 and 111 bypass it. For example, a type
     * 101 gift message under shielding never reaches onRoomGiftMessage, but a type 110 message
     * does. Unknown types are ignored.
     */
    protected void dispatchMessage(PdmiMsgBean event) {
        int typeCode = event.getMsgType();
        // Text messages (type 0) with no content are dropped before any hook runs.
        if ((typeCode == 0 || typeCode == 100 || typeCode == 101) && typeCode == 0 &&
                TextUtils.isEmpty(event.getMsg())) {
            return;
        }
        if (typeCode == 0) {
            if (liveInfo.getIsShield() == 1) return;
            onTextMessage(event);
        }
        if (typeCode == 100) {
            if (liveInfo.getIsShield() == 1) return;
            onSystemMessage(event);
        }
        if (typeCode == 101) {
            if (liveInfo.getIsShield() == 1) return;
            onRoomGiftMessage(event);
        }
        if (typeCode == 110) {
            onRoomGiftMessage(event);
        }

        if (typeCode == 111) {
            onNoticeMessage(event);
        }
        if (typeCode == 102) {
            if (liveInfo.getIsShield() == 1) return;
            onNoticeMessage(event);
        }
        //结束直播
        if (typeCode == 103) {
            // Leaving before inChatRoom is cleared means onDestroy will not try to exit the room a
            // second time.
            leaveChatRoom();
            inChatRoom = false;
            onLiveEnded();
        }


        if (typeCode == 911) {
            // Type 911 resets the shared Netty client instance.
            NettyClient.getInstance().reset();
        }
    }

    /**
     * Shows the shortage text for points (type 2) or coins (type 3) and then rebuilds giftQueue
     * without any entry of the failed presentType. For example, a queue of [coin A, point B, coin
     * C] failing for type 3 becomes [point B].
     */
    protected void handleSendGiftFailure(SendGiftResponse send) {

        ToastUtils.showShort(send.getPresentType() == 2 ? "积分不足" :
                send.getPresentType() == 3 ? "金币不足" : "");
        LinkedList<GiftListResponse.GiftBean> temp = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() !=send.getPresentType()) {
                temp.add(giftQueue.get(i));
            }
        }
        giftQueue = temp;

    }

    protected void onLiveEnded() {
        ToastUtils.showShort("本场直播已结束");
    }

    protected void enterChatRoom() {
        // The extension sends type "1" with the user id when one is present, otherwise type "0"
        // with the device id.
        EnterChatRoomData data = new EnterChatRoomData(roomId);

        Map<String, Object> ext = new HashMap<>();
        ext.put("type", UserManager.getInstance().isUserIdPresent() ? "1" : "0");
        ext.put("id", UserManager.getInstance().isUserIdPresent() ? UserManager
                .getInstance().getUserId() : DeviceIdUtils.getDeviceId());
        data.setExtension(ext);
        // The NIM login is fired without waiting for its result, and entering the room follows
        // immediately.
        NIMClient.getService(AuthService.class).login(new LoginInfo(imAccount, token));
        // 进入聊天室
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        // Messages are only observed once entry succeeds, so nothing is dispatched
                        // from a room that could not be entered.
                        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage
                                (chatMessageObserver, true);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Both failure paths post onEnterRoomFailed(true) to the UI thread.
                        activity.runOnUiThread(() -> onEnterRoomFailed(true));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        activity.runOnUiThread(() -> onEnterRoomFailed(true));
                    }
                });
        // The status observer is registered at once, whether or not entry later succeeds, which is
        // why onDestroy unregisters it unconditionally.
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(chatStatusObserver, true);
    }

    protected void onEnterRoomFailed(boolean chatRoom) {}

    Observer<ChatRoomStatusChangeData> chatStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            Log.d("LoginLog", "status:" + data.status.getValue());
            ChatRoomStatusChangeData status = data;
            // Only statuses that won't auto-login show the popup, and the popup's action finishes
            // the activity if one is still attached.
            if (status.status.wontAutoLogin()) {
                if (kickOutPopup == null) {
                    kickOutPopup = new LoadingDialog(context, "您的账户在别处登录", "退出直播间", () -> {
                        if (activity != null) activity.finish();
                    });
                }
                if (!kickOutPopup.isShowing()) kickOutPopup.showPopupWindow();
            }
        }
    };

    protected void leaveChatRoom() {
        // Both observers are removed before exiting, so no message or status callback follows the
        // exit.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatMessageObserver, false);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(chatStatusObserver, false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean isEventBus() {
        return false;
    }

    /**
     * Validates without changing any balance: the total is groupCount times cost, compared with
     * the matching balance. For example, groupCount 10, cost 5 and pointBalance 40 give 50 > 40,
     * so it shows the points toast and returns false. Free gifts compare groupCount with the
     * remaining free count, and any other presentType passes.
     */
    public boolean checkSendGift(GiftListResponse.GiftBean gift) {
        int num = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFreeGifts && num > gift.getFreeGiftCount()) {
                ToastUtils.showShort("礼物不足");
                return false;
            }
        } else if (gift.getPresentType() == 2) {
            if (num * gift.getCost() > pointBalance) {
                ToastUtils.showShort("积分不足");
                return false;
            }
        } else if (gift.getPresentType() == 3) {
            if (num * gift.getCost() > coinBalance) {
                ToastUtils.showShort("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    //连接礼物响应
    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean gift) {
        // setConnect(true) marks the gift as a combo so enqueueGift can merge it with an identical
        // tail entry; onGiftPanelDismissed runs whether or not the check passed.
        if (checkSendGift(gift)) {
            gift.setConnect(true);
            giftDialogFragment.startContinuousHit(gift);
            sentGift(gift);
        }
        onGiftPanelDismissed();
    }

    protected void initGiftModules() {
        // rewardLayout must already be assigned, because initRewardAdapter dereferences it; the
        // order here creates the adapter, then the gift dialog, then the recharge dialog and then
        // the pay controller.
        userName = UserManager.getInstance().getUserInfo().getUsername();
        userPhone = UserManager.getInstance().getUserInfo().getPhone();
        userAvatar = UserManager.getInstance().getUserInfo().getHeadimg();
        initRewardAdapter();
        initGiftDialog();
        initRechargeDialog();
        initRechargePresenter();
    }

    public int getMbalance() {
        return coinBalance;
    }

    //礼物响应效果逻辑是 添加后
    //对 集合的首个元素进行播发
    private void enqueueGift(GiftListResponse.GiftBean gift) {

        GiftListResponse.GiftBean cloneGiftBena = new GiftListResponse.GiftBean();
        try {
            cloneGiftBena = (GiftListResponse.GiftBean) gift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }


        // Starting from an empty queue with playback not paused, each call adds one entry and
        // consumeGiftQueue removes it at once, so merging only happens once entries have built up,
        // for example while giftPlaybackPaused is set.
        if (giftQueue.isEmpty()) {
            // 队列为空，直接加入
            giftQueue.add(cloneGiftBena);
        } else if (cloneGiftBena.isConnect()) {
            // 如果是连击礼物，检查是否可以与队列末尾的礼物合并
            GiftListResponse.GiftBean lastGift = giftQueue.getLast();
            // Example: the tail has id g1, groupCount 10 and count 1; a combo g1 with groupCount
            // 10 raises the tail's count to 2 without adding an entry, while a combo g1 with
            // groupCount 1 is appended as a new entry.
            if (lastGift.getId().equals(cloneGiftBena.getId()) &&
                    lastGift.getGroupCount() == cloneGiftBena.getGroupCount()) {
                // 礼物ID和数量相同，增加连击数
                lastGift.setCount(lastGift.getCount() + 1);
            } else {
                // 礼物不同，加入队列
                giftQueue.addLast(cloneGiftBena);
            }
        } else {
            // 单个礼物，直接加入队列
            giftQueue.addLast(cloneGiftBena);
        }


        consumeGiftQueue(); //  在入队后尝试消费队列
    }

    /**
     * Plays at most one gift per call, removing it from the head, so it has to be called again to
     * advance to the next queued gift.
     */
    protected void consumeGiftQueue() {
        if (giftPlaybackPaused) return;
        if (giftQueue.size() > 0) {
            playGiftAnimation(giftQueue.removeFirst());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay controller, leaves the room if still in it, and destroys and drops both
        // dialog fragments so no reference outlives the activity.
        if (rechargePresenter != null) rechargePresenter.release();
        if (inChatRoom) leaveChatRoom();
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(chatStatusObserver, false);
        if (giftDialogFragment != null) {
            giftDialogFragment.onDestroy();
            giftDialogFragment = null;
        }
        if (rechargeDialogFragment != null) {
            rechargeDialogFragment.onDestroy();
            rechargeDialogFragment = null;
        }
    }

    /**
     * Deducts locally before queuing: free gifts lose groupCount from their free count unless
     * allFreeGifts is set, and coins or points lose groupCount times cost. For example,
     * coinBalance 100, cost 5 and groupCount 10 leave 50. The panel is then refreshed with the
     * coin balance, the gift is queued for animation, and a reward item for the current user is
     * added.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftListResponse.GiftBean gift) {
        int num = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFreeGifts) gift.setFreeGiftCount(gift.getFreeGiftCount() - num);
        } else if (gift.getPresentType() == 3) {
            coinBalance = coinBalance - num * gift.getCost();
        } else if (gift.getPresentType() == 2) {
            pointBalance = pointBalance - num * gift.getCost();
        }
        // Uses giftDialogFragment, so initGiftModules must have run first.
        giftDialogFragment.showCoinCount(coinBalance);
        gift.setGroupCount(num);
        enqueueGift(gift);

        SendGiftBean sendGift = new SendGiftBean(UserManager.getInstance().getUserId(), gift.getId(),
                UserManager.getInstance().getUserInfo().getUsername(), gift.getPresentName(),
                gift.getPresentIcon(), gift.getPresentType(), 2000L);
        // presentNum carries the group size, which the adapter uses for the group label and for
        // matching items in isSameGift.
        sendGift.setPresentNum(gift.getGroupCount());
        sendGift.setHeadImg(userAvatar);
        rewardLayout.addGift(sendGift);
    }


    private void initRechargeDialog() {
        rechargeDialogFragment = new AlLiveRechargeDialogFragment();
        // The pay listener ignores its value, and dismissing the dialog reports through
        // onGiftPanelDismissed like the other panels.
        rechargeDialogFragment.setPayListener(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
            }
        });
        // The hook runs after the fragment exists but before its dismiss listener and live-room
        // flag are set.
        onBeforeRechargeShow();
        rechargeDialogFragment.setDismissListener(dialog -> onGiftPanelDismissed());

        rechargeDialogFragment.setFromLiveRoom(true);
    }

    private void initRewardAdapter() {
        // The adapter tells rewardLayout how to match, bind, update, animate and copy SendGiftBean
        // items.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {

            @Override
            public boolean isSameGift(SendGiftBean last, SendGiftBean current) {
                // Items match only when gift id, sender id and presentNum are all equal, so the
                // same gift sent in a different group size counts as a different item.
                return last.getGiftId().equals(current.getGiftId()) && last.getUserId().equals(current.getUserId()) && last.getPresentNum() == current.getPresentNum();
            }

            @Override
            public void playEnterAnim(View itemView) {
                TextView giftAmoutTextView = itemView.findViewById(R.id.tv_gift_amount);
                ImageView giftIconImageView = itemView.findViewById(R.id.iv_gift_img);
                // The whole item and the icon each get their own gift-in animation; the icon's
                // copy has a start time of 500, and its listener hides the count label while it
                // runs, then shows and bounces the label when it ends.
                Animation inAnimation = GiftAnimationLoader.loadGiftIn(context);
                Animation giftBoxInAnimation = GiftAnimationLoader.loadGiftIn(context);
                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();

                giftBoxInAnimation.setStartTime(500);
                giftBoxInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftAmoutTextView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftAmoutTextView.setVisibility(View.VISIBLE);
                        bounceAnimator.playBounce(giftAmoutTextView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });

                itemView.startAnimation(inAnimation);
                giftIconImageView.startAnimation(giftBoxInAnimation);
            }

            @Override
            public View bindNewGift(View itemView, SendGiftBean itemData) {
                int giftCount = 0;

                //更新 礼物界面

                ImageView giftIconImageView = itemView.findViewById(R.id.iv_gift_img);
                TextView giftAmoutTextView = itemView.findViewById(R.id.tv_gift_amount);
                TextView giftGroupText = itemView.findViewById(R.id.tv_gift_group_num);
                TextView tvUserName = itemView.findViewById(R.id.tv_user_name);
                TextView tvGiftName = itemView.findViewById(R.id.tv_gift_name);
                ImageView ivUserHead = itemView.findViewById(R.id.iv_user_head);
                // 礼物背景
                RelativeLayout rl_bg = itemView.findViewById(R.id.rl_bg);
                // Backgrounds are chosen by presentType 1, 2 and 3; any other type keeps the
                // view's existing background.
                if (itemData.getPresentType() == 1) {
                    rl_bg.setBackgroundResource(R.drawable.gift_black_background);
                } else if (itemData.getPresentType() == 2) {
                    rl_bg.setBackgroundResource(R.drawable.gift_gloden_news_background);
                } else if (itemData.getPresentType() == 3) {
                    rl_bg.setBackgroundResource(R.drawable.gift_orange_news_background);
                } else if (itemData.getPresentType() == 3) {
                    rl_bg.setBackgroundResource(R.drawable.gift_violet_news_background);
                }
                if (itemData.isFromIM()) {
                    if (itemData.getPresentNum() > 1) {
                        if (itemData.getGroupNum() > 0) {
                            giftCount = itemData.getGroupNum();
                        } else {
                            giftCount = 1;
                        }

                    } else {
                        if (itemData.getTotalNum() > 0) {
                            giftCount = itemData.getTotalNum();
                        } else {
                            giftCount = 1;
                        }

                    }
                    giftAmoutTextView.setText("x" + giftCount);
                } else {
                    // Local items show their send size, which is stored as currentCount so
                    // updateGift can accumulate from it.
                    giftAmoutTextView.setText("x" + itemData.getGiftSendSize());
                }
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // between single and group gifts.
                if (itemData.getPresentNum() > 1) {
                    giftGroupText.setVisibility(View.VISIBLE);
                } else
                    giftGroupText.setVisibility(View.INVISIBLE);
                giftGroupText.setText("x" + itemData.getPresentNum());
                itemData.setCurrentCount(itemData.getGiftSendSize());
                ImageLoader2.loadImage(0, AppContext.getContext(),
                        giftIconImageView, itemData.getGiftImg());
                tvUserName.setText(itemData.getUserName());
                tvGiftName.setText("送出 " + itemData.getGiftName());
                ImageLoader2.loadImage(3, AppContext.getContext(),
                        ivUserHead, itemData.getHeadImg());
                return itemView;
            }

            @Override
            public View updateGift(View itemView, SendGiftBean itemData, SendGiftBean moreData) {
                // 更新礼物界面
                int giftCount = 0;
                ImageView giftIconImageView = itemView.findViewById(R.id.iv_gift_img);
                TextView giftAmoutTextView = itemView.findViewById(R.id.tv_gift_amount);
                TextView giftGroupText = itemView.findViewById(R.id.tv_gift_group_num);
                if (moreData.isFromIM()) {

                    if (moreData.getPresentNum() > 1) {
                        if (moreData.getGroupNum() > 0) {
                            giftCount = moreData.getGroupNum();
                        } else {
                            giftCount = 1;
                        }
                    } else {
                        if (moreData.getTotalNum() > 0) {
                            giftCount = moreData.getTotalNum();
                        } else {
                            giftCount = 1;
                        }
                    }
                    giftAmoutTextView.setText("x" + giftCount);
                } else {
                    int sendSize = Integer.valueOf(itemData.getCurrentCount()) + itemData.getGiftSendSize();
                    giftAmoutTextView.setText("x" + sendSize);
                    itemData.setCurrentCount(sendSize);
                }
                if (moreData.getPresentNum() > 1) {
                    giftGroupText.setVisibility(View.VISIBLE);

                } else
                    giftGroupText.setVisibility(View.INVISIBLE);
                giftGroupText.setText("X" + moreData.getPresentNum());
                ImageLoader2.loadImage(0, AppContext.getContext(),
                        giftIconImageView, itemData.getGiftImg());
                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                bounceAnimator.playBounce(giftAmoutTextView);

                return itemView;
            }

            @Override
            public AnimationSet getExitAnim() {
                return GiftAnimationLoader.loadGiftOut(context);
            }

            @Override
            public SendGiftBean copyGift(SendGiftBean gift) {

                try {
                    return (SendGiftBean) gift.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onGiftRemoved(SendGiftBean itemData) {

            }

            @Override
            public void onComboFinished(SendGiftBean lastData) {

            }
        });
    }

    private void initGiftDialog() {
        // The panel is told it was opened from an activity, and its dismissal is reported through
        // onGiftPanelDismissed.
        giftDialogFragment = new AlLiveGiftDialogFragment();
        giftDialogFragment.setFromActivity(true);
        onBeforeGiftShow();
        giftDialogFragment.setDismissListener(dialog -> onGiftPanelDismissed());

    }

    //在礼物面板消失后触发
    protected void onGiftPanelDismissed() {

    }

    private void initRechargePresenter() {
        // A null result shows the failure toast, and a successful one shows success and refreshes
        // the balance; a non-null result that didn't succeed shows nothing here.
        rechargePresenter = new PayController(
                activity, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse data, boolean isTopup) {
                if (data != null) {
                    if (data._success) {
                        ToastUtils.showShort("充值成功");

                        refreshBalance();
                    }
                } else
                    ToastUtils.showShort("充值失败");


            }

            @Override
            public void onMessage(String msg, boolean success) {

                // Server messages from the controller are shown as they are, whatever the success
                // flag.
                ToastUtils.showShort(msg);

            }

        }, true);
    }


    /**
     * Repeated fast taps are ignored. Without a user id, one-key login opens; with an id but not
     * logged in, the bind-phone route opens. Only a logged-in user gets the balance refresh, the
     * ready hook and then the panel.
     */
    protected void showGiftPanel() {
        if (ClickUtils.isFastClick()) return;
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                // 礼物展示之前刷新
                refreshBalance();
                onGiftPanelReady();
                giftDialogFragment.show(getSupportFragmentManager(), giftDialogFragment.getClass()
                        .getSimpleName());
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    protected void onGiftPanelReady() {

    }

    public void showRecharge() {
        if (ClickUtils.isFastClick()) return;
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                // commitAllowingStateLoss lets the dialog be added even after the activity's state
                // has been saved, instead of throwing.
                getSupportFragmentManager().beginTransaction()
                        .add(rechargeDialogFragment, rechargeDialogFragment.getClass()
                                .getSimpleName())
                        .commitAllowingStateLoss();

                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    public void showPayDialog(RechargePresetBean presetBean) {
        if (ClickUtils.isFastClick()) return;
        // The pay dialog is created once and reused; only its preset is replaced on each call.
        if (payDialogFragment == null) {
            payDialogFragment = new AlLivePayDialogFragment();
            payDialogFragment.setPayCallback(new RechargePresetListener() {
                @Override
                public void onRechargeSelected(RechargePresetBean presentBean) {
                    // Selecting submits on the "zfb" channel, and confirming submits on the "wx"
                    // channel.
                    submitRecharge("zfb", presentBean);
                }

                @Override
                public void onRechargeConfirmed(RechargePresetBean presentBean) {
                    submitRecharge("wx", presentBean);
                }
            });
            payDialogFragment.setDismissListener(dialog -> onGiftPanelDismissed());
        }
        payDialogFragment.setPresetBean(presetBean);
        payDialogFragment.show(
                getSupportFragmentManager(), payDialogFragment.getClass().getSimpleName());
        onDialogShown();
    }

    public void setAllFree(boolean all) {
        this.allFreeGifts = all;
    }

    /**
     * 提交充值
     */
    private void submitRecharge(String pay, RechargePresetBean presentBean) {
        // Only the "wx" channel maps to WXPAY_APP, and every other channel is sent as ALIPAY_APP.
        // rechargePresenter must already exist, which initGiftModules ensures.
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(pay);
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        params.setRechargeSetId(presentBean.getId());
        if (TextUtils.equals(pay, "wx")) {
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }
        rechargePresenter.topUpLive(params, presentBean);
    }
}

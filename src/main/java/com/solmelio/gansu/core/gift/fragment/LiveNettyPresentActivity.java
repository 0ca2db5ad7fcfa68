/*
 * Base live-room activity that handles sending gifts, showing gift banners, recharging and
 * incoming socket messages, leaving most visible behaviour to protected hooks that subclasses
 * override. initUserInfo must run after rewardLayout is assigned, because it installs the banner
 * adapter on it and builds the gift and recharge dialogs and the payment controller. A gift sent
 * locally is first checked against the cached balances by checkSendGift. sentGift then deducts the
 * cost, queues a copy in giftQueue and pushes a SendGiftBean banner into rewardLayout;
 * sendNextGift drains the queue into the showGiftAnimation hook. Messages posted as PdmiMsgEvent
 * on the main thread are routed by msgType to the chat, system, notice, present and close hooks.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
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
import com.solmelio.gansu.dao.model.events.PdmiMsgEvent;
import com.solmelio.gansu.dao.model.others.PdmiMsgBean;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播共同的——礼物页面
 */
public class LiveNettyPresentActivity extends NettyActivity {
    public final String TAG = LiveNettyPresentActivity.class.getName();

    /**
     * Cached point and coin balances, checked by checkSendGift and reduced by sentGift. This class
     * only reads and decreases them; it never raises them.
     */
    protected int scoreBalance;
    protected int coinBalance;
    //用户名字
    protected String userName;
    //用户手机号
    protected String userPhone;

    protected String anchorName;
    protected String roomTitle;
    protected String userHeadImg;
    protected String liveCode;
    protected List<String> tags;
    /**
     * Created on the first showPayDialog call and reused afterwards, so its listeners are attached
     * once.
     */
    protected AlLivePayDialogFragment payDialog;
    /**
     * Built in initPayManager and released in onDestroy; startRecharge assumes initUserInfo has
     * already run.
     */
    private PayController payManager;

    //================================礼物相关=====================================
    protected GiftListResponse giftList;
    protected LoadingDialog loadingDialog;
    protected AlLiveRechargeDialogFragment rechargeDialog;
    protected AlLiveGiftDialogFragment giftDialog;

    //礼物队列
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();
    protected int sendCount = 1;
    //是否正在发送
    protected boolean sending;
    //是否免费
    private boolean allFree;
    protected long lastTime = 0L;

    /**
     * Must be non-null before initUserInfo, because initGiftAdapter calls setGiftAdapter on it
     * directly.
     */
    protected RewardLayout rewardLayout;

    /**
     * handleMessage reads its isShield flag for chat, system, notice and present messages, so it
     * must be set before such messages arrive.
     */
    protected NewsLiveBean liveBean;

    /**
     * Cleared when a message of type 103 reports that the live stream has closed.
     */
    protected boolean liveRunning;

    /**
     * 初始化用户信息和礼物相关组件
     */
    protected void initUserInfo() {
        // Each line fetches the user info again and assumes the user manager already holds a
        // profile.
        userName = UserManager.getInstance().getUserInfo().getUsername();
        userPhone = UserManager.getInstance().getUserInfo().getPhone();
        userHeadImg = UserManager.getInstance().getUserInfo().getHeadimg();
        //初始化礼物
        initGiftAdapter();
        //礼物对话框
        initGiftDialog();
        //充值对话框
        initRechargeDialog();
        //充值回调
        initPayManager();
    }

    /**
     * 充值回调
     */
    private void initPayManager() {
        // The callback only shows toasts and forwards a successful check to the onPaySuccess hook,
        // which subclasses can use to refresh balances.
        payManager = new PayController(activity,
                new PayController.PayCallback() {
                    @Override
                    public void onMessage(String msg, boolean loadingShow) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onCheckResult(CommonResponse check, boolean success) {
                        // A null check result is reported as a failure. A result with _success set
                        // shows the success toast and triggers onPaySuccess.
                        if (check != null) {
                            if (check._success) {
                                ToastUtils.showShort("充值成功");
                                onPaySuccess();
                            }

                        } else {

                            ToastUtils.showShort("充值失败");
                        }
                    }
                }, true);
    }

    /**
     * 充值成功回调
     */
    protected void onPaySuccess() {

    }

    /**
     * 初始化rechargeDialog
     */
    private void initRechargeDialog() {
        // The pay listener set here does nothing; the onRechargeDialogCreated hook runs right
        // after, so subclasses can configure the new dialog before its dismiss listener is
        // attached.
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPayListener(new ValueCallback2() {
            @Override
            public void onValue(Object bean) {
            }
        });
        onRechargeDialogCreated();

        rechargeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
        rechargeDialog.setFromLiveRoom(true);
    }

    /**
     * 充值对话框创建后调用
     */
    protected void onRechargeDialogCreated() {

    }

    /**
     * 初始化giftAdapter
     */
    private void initGiftAdapter() {
        // RewardLayout calls these callbacks to fill, merge, copy and animate banner views; which
        // callback runs for a given gift is decided inside RewardLayout.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public View updateGift(View convertView, SendGiftBean oldBean, SendGiftBean newBean) {
                ImageView ivGiftImg = convertView.findViewById(R.id.iv_gift_img);
                TextView tvGiftNum = convertView.findViewById(R.id.tv_gift_amount);
                TextView tvGiftGroupNum = convertView.findViewById(R.id.tv_gift_group_num);
                // The shown count defaults to 1. For gifts from IM it is groupNum when presentNum
                // > 1, and totalNum otherwise, each used only when positive. Example: presentNum
                // 10, groupNum 3 shows "x3" with a "X10" group label.
                int totalNum = 1;
                if (newBean.isFromIM()) {
                    if (newBean.getPresentNum() > 1) {
                        //如果连击大于1
                        if (newBean.getGroupNum() > 0) {
                            totalNum = newBean.getGroupNum();
                        }
                    } else {
                        if (newBean.getTotalNum() > 0) {
                            totalNum = newBean.getTotalNum();
                        }

                    }
                    tvGiftNum.setText("x" + totalNum);
                } else {
                    // Local combos accumulate on the banner's stored bean. With currentCount 2 and
                    // giftSendSize 1 the label becomes "x3" and currentCount is saved as 3, so the
                    // next hit shows "x4".
                    totalNum = Integer.valueOf(oldBean.getCurrentCount()) + oldBean.getGiftSendSize();

                    tvGiftNum.setText("x" + totalNum);
                    oldBean.setCurrentCount(totalNum);
                }
                tvGiftGroupNum.setVisibility(newBean.getPresentNum() > 1 ? View.VISIBLE : View.INVISIBLE);
                // Gone he invisible 区别为invisible 还会占位 gone 不会
                tvGiftGroupNum.setText("X" + newBean.getPresentNum());
                // The image comes from oldBean, the bean already bound to this banner, while
                // counts come from newBean.
                ImageLoader2.loadImage(0, AppContext.getContext(), ivGiftImg, oldBean.getGiftImg());

                //礼物数量跳动动画
                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                // The number bounces on every update, so each combo hit is visible.
                bounceAnimator.playBounce(tvGiftNum);
                return convertView;
            }

            @Override
            public View bindNewGift(View convertView, SendGiftBean t) {
                ImageView ivGiftImg = convertView.findViewById(R.id.iv_gift_img);
                TextView tvGiftNum = convertView.findViewById(R.id.tv_gift_amount);
                TextView tvGiftGroupNum = convertView.findViewById(R.id.tv_gift_group_num);
                TextView tvUserName = convertView.findViewById(R.id.tv_user_name);
                TextView tvGiftName = convertView.findViewById(R.id.tv_gift_name);
                ImageView ivUserHead = convertView.findViewById(R.id.iv_user_head);
                RelativeLayout layoutBg = convertView.findViewById(R.id.rl_bg);

                // Present types 1 to 3 pick a background drawable. A view with another type keeps
                // whatever background it already had.
                if (t.getPresentType() == 1) {
                    layoutBg.setBackgroundResource(R.drawable.gift_black_background);
                } else if (t.getPresentType() == 2) {
                    layoutBg.setBackgroundResource(R.drawable.gift_gloden_news_background);
                } else if (t.getPresentType() == 3) {
                    layoutBg.setBackgroundResource(R.drawable.gift_orange_news_background);
                } else if (t.getPresentType() == 3) {
                    layoutBg.setBackgroundResource(R.drawable.gift_violet_news_background);
                }

                int totalNum = 1;

                // Same counting rule as in updateGift. Local gifts instead show their giftSendSize
                // directly.
                if (t.isFromIM()) {
                    // 计算出总数
                    if (t.getPresentNum() > 1) {
                        // 如果连击大于1
                        if (t.getGroupNum() > 0) {
                            totalNum = t.getGroupNum();
                        }
                    } else {
                        if (t.getTotalNum() > 0) {
                            totalNum = t.getTotalNum();
                        }
                    }
                    tvGiftNum.setText("x" + totalNum);

                } else {
                    tvGiftNum.setText("x" + t.getGiftSendSize());
                }
                tvGiftGroupNum.setVisibility(t.getPresentNum() > 1 ? View.VISIBLE : View.INVISIBLE);
                // Gone he invisible 区别为invisible 还会占位 gone 不会
                tvGiftGroupNum.setText("x" + t.getPresentNum());
                // Seeds currentCount so that updateGift can add later hits onto it.
                t.setCurrentCount(t.getGiftSendSize());
                ImageLoader2.loadImage(0, AppContext.getContext(), ivGiftImg, t.getGiftImg());

                tvUserName.setText(t.getUserName());
                tvGiftName.setText("送出 " + t.getGiftName());
                ImageLoader2.loadImage(3, AppContext.getContext(), ivUserHead, t.getHeadImg());
                return convertView;
            }

            @Override
            public SendGiftBean copyGift(SendGiftBean t) {
                try {
                    // Returns null if cloning is refused; callers in RewardLayout then receive no
                    // copy.
                    return (SendGiftBean) t.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }


            //加入礼物队列进行判断
            @Override
            public boolean isSameGift(SendGiftBean gift, SendGiftBean newGift) {
                // A new gift merges into an existing banner only when gift id, sender id and
                // presentNum all match. The same gift sent in a different group size gets its own
                // banner.
                return gift.getGiftId().equals(newGift.getGiftId())
                        && gift.getUserId().equals(newGift.getUserId())
                        && gift.getPresentNum() == newGift.getPresentNum();
            }

            @Override
            public AnimationSet getExitAnim() {
                return GiftAnimationLoader.loadGiftOut(context);
            }

            @Override
            public void onComboFinished(SendGiftBean t) {
            }

            @Override
            public void playEnterAnim(View itemView) {
                TextView tvGiftNum = itemView.findViewById(R.id.tv_gift_amount);
                ImageView ivGiftImg = itemView.findViewById(R.id.iv_gift_img);
                // Two separate Animation instances are loaded because one is started on the whole
                // item and the other on the gift image.
                Animation itemInAnim = GiftAnimationLoader.loadGiftIn(context);
                Animation imgInAnim = GiftAnimationLoader.loadGiftIn(context);

                final GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();

                imgInAnim.setStartTime(500);
                // The amount label is hidden while the image flies in, then shown and bounced when
                // the image animation ends.
                imgInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvGiftNum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvGiftNum.setVisibility(View.VISIBLE);
                        bounceAnimator.playBounce(tvGiftNum);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                itemView.startAnimation(itemInAnim);
                ivGiftImg.startAnimation(imgInAnim);

            }

            @Override
            public void onGiftAdded(SendGiftBean gift) {

            }
        });
    }

    /**
     * 初始化gift Dialog
     */
    private void initGiftDialog() {
        // setFromActivity(true) and the onGiftDialogCreated hook run before the dismiss listener
        // is attached, mirroring initRechargeDialog.
        giftDialog = new AlLiveGiftDialogFragment();
        giftDialog.setFromActivity(true);
        onGiftDialogCreated();
        giftDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    /**
     * 显示礼物动画
     *
     * @param gift
     */
    protected void showGiftAnimation(GiftListResponse.GiftBean gift) {

    }

    protected void onDialogDismissed() {

    }

    protected void onDialogShown() {

    }

    protected void onRewardReady() {

    }

    protected void onGiftDialogCreated() {

    }

    /**
     * 礼物
     *
     * @param gift
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftListResponse.GiftBean gift) {
        // Deducts from the local cache before any server result. Type 1 uses free counts unless
        // allFree is set, type 2 uses points and type 3 uses coins. Example: a type 3 gift costing
        // 10 sent in a group of 5 lowers coinBalance by 50.
        int cout = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFree) {
                gift.setFreeGiftCount(gift.getFreeGiftCount() - cout);
            }
        } else if (gift.getPresentType() == 3) {
            coinBalance -= gift.getCost() * cout;
        } else if (gift.getPresentType() == 2) {
            scoreBalance -= gift.getCost() * cout;
        }
        // The dialog is always given the coin balance, whatever the gift type.
        giftDialog.showCoinCount(coinBalance);
        gift.setGroupCount(cout);
        //礼物进来的时候加到队列
        enqueueGift(gift);

        SendGiftBean sendGiftBean = new SendGiftBean(
                UserManager.getInstance().getUserId(),
                gift.getId(),
                UserManager.getInstance().getUserInfo().getUsername(),
                gift.getPresentName(),
                gift.getPresentIcon(),
                gift.getPresentType(),
                2000L
                );
        // presentNum carries the group count, which isSameGift compares when deciding whether to
        // merge banners.
        sendGiftBean.setPresentNum(gift.getGroupCount());
        sendGiftBean.setHeadImg(userHeadImg);
        rewardLayout.addGift(sendGiftBean);
    }

    /**
     * 查看礼物是否可以发送
     */
    public boolean checkSendGift(GiftListResponse.GiftBean gift) {
        // Only checks and never deducts; sentGift does the deduction. Example: cost 20 in a group
        // of 3 needs 60, so a point balance of 50 fails with a toast. Types other than 1, 2 and 3
        // always pass.
        int groupCount = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            //如果不是all_free页面 并且数量大于可赠送数量的判断
            if (!allFree && groupCount > gift.getFreeGiftCount()) {
                ToastUtils.showShort("礼物不足");
                return false;
            }

        } else if (gift.getPresentType() == 2) {
            if ((groupCount * gift.getCost()) > scoreBalance) {
                ToastUtils.showShort("积分不足");
                return false;
            }
        } else if (gift.getPresentType() == 3) {
            if ((groupCount * gift.getCost()) > coinBalance) {
                ToastUtils.showShort("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    /**
     * 直接调用连击事件
     *
     * @param gift
     */
    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean gift) {
        // setConnect(true) marks the hit as part of a combo, which lets enqueueGift fold it into
        // the queue tail.
        if (checkSendGift(gift)) {
            //连击信号
            gift.setConnect(true);
            giftDialog.startContinuousHit(gift);
            sentGift(gift);
        }
        // Runs whether or not the gift passed the check.
        onDialogDismissed();

    }

    /**
     * 加入礼物队列
     *
     * @param gift 要加入到队列的礼物
     */
    private void enqueueGift(GiftListResponse.GiftBean gift) {
        // A clone is queued so that later changes to the dialog's bean, such as free counts or the
        // combo flag, do not alter queued entries. If cloning fails, an empty new bean is queued
        // instead.
        GiftListResponse.GiftBean xx = new GiftListResponse.GiftBean();
        try {
            xx = (GiftListResponse.GiftBean) gift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Combo hits merge only with the current tail, and only while it is still queued. Example:
        // tail {id A, group 1, count 2} plus a combo hit of A in group 1 gives count 3 with no new
        // entry. A non-combo hit or a different id or group is appended.
        if (giftQueue.isEmpty()) {
            giftQueue.add(xx);
            //如果是连续点击的
        } else if (xx.isConnect()) {
            GiftListResponse.GiftBean last = giftQueue.getLast();
            //如果礼物的id一样 并且groupCount相同 进入队列的最后一个加一
            if (last.getId().equals(xx.getId()) && last.getGroupCount() == xx.getGroupCount()) {
                giftQueue.getLast().setCount(last.getCount() + 1);
            } else {
                giftQueue.addLast(xx);
            }
        } else {
            giftQueue.addLast(xx);
        }
        // Tries to dispatch right away, so a queued gift waits only while sending is true.
        sendNextGift();
    }

    /**
     * 当前行为后 进行下一个礼物动画载入
     */
    protected void sendNextGift() {
        //如果正在发送或队列为空则不处理
        if (sending || giftQueue.size() <= 0) {
            // This class never sets sending, so while it stays false each call hands the head of
            // the queue straight to showGiftAnimation.
            return;
        }
        //取出下一个礼物
        GiftListResponse.GiftBean newGift = giftQueue.removeFirst();
        showGiftAnimation(newGift);
    }

    /**
     * 打开礼物对话框前调用
     */
    protected void onBeforeGiftShow() {

    }

    /**
     * 进行充值的判断
     *
     * @param presetBean
     */
    public void showPayDialog(RechargePresetBean presetBean) {
        // The fast-click guard drops repeated taps, so double taps cannot stack two pay dialogs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            // Each pay-dialog callback maps to one channel string, and startRecharge turns that
            // string into the pay type.
            payDialog.setPayCallback(new RechargePresetListener() {
                @Override
                public void onRechargeSelected(RechargePresetBean bean) {
                    startRecharge("zfb", bean);

                }

                @Override
                public void onRechargeConfirmed(RechargePresetBean bean) {
                    startRecharge("wx", bean);
                }

            });
            payDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismissed();
                }
            });
        }
        // The preset is replaced on every call, so a reused dialog shows the latest choice.
        payDialog.setPresetBean(presetBean);
        payDialog.show(getSupportFragmentManager(), payDialog.getClass().getSimpleName());

        onDialogShown();
    }

    /**
     * 开始充值
     *
     * @param channel
     * @param presetBean
     */
    private void startRecharge(String channel, RechargePresetBean presetBean) {
        LiveTopUpParams liveTopUpParams = new LiveTopUpParams();
        liveTopUpParams.setChannel(channel);
        liveTopUpParams.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        liveTopUpParams.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        liveTopUpParams.setRechargeSetId(presetBean.getId());
        // "wx" selects WXPAY_APP. Any other channel string falls through to ALIPAY_APP.
        if (TextUtils.equals(channel, "wx")) {
            liveTopUpParams.setPayType("WXPAY_APP");
        } else {
            liveTopUpParams.setPayType("ALIPAY_APP");
        }
        payManager.topUpLive(liveTopUpParams, presetBean);
    }


    //============================================================

    protected void onCreateViews() {
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取余额
     */
    public int getMbalance() {
        return coinBalance;
    }

    /**
     * 开启礼物展示
     */
    protected void openGiftDialog() {
        // Opening requires a user id and a logged-in state. With an id but no login the user is
        // routed to bind a phone; with no id the one-key login starts.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                // onPaySuccess runs before each opening, so any refresh a subclass does after
                // payment also runs here.
                onPaySuccess();
                onBeforeGiftShow();
                giftDialog.show(getSupportFragmentManager(), giftDialog.getClass().getSimpleName());
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * 展示充值图层
     */
    public void showRecharge() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                // commitAllowingStateLoss lets the dialog be added even after state was saved, at
                // the cost that the addition may not be restored after a process restart.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(rechargeDialog, rechargeDialog.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }

    }

    /**
     * EventBus delivers this on the main thread, so the message hooks may update views directly.
     * isEventBus returning true opts this activity into events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(PdmiMsgEvent event) {
        PdmiMsgBean msgBean = event.getMsgBean();
        handleMessage(msgBean);
    }

    /**
     * @param bean 消息对象
     */
    protected void handleMessage(PdmiMsgBean bean) {
        // Chat messages with empty text are dropped before the shield check. When liveBean's
        // isShield is 1, types 0, 100, 101 and 102 return without any hook. Type 103 marks the
        // live stream as stopped and calls onLiveClosed, and type 911 resets the shared
        // NettyClient.
        int msgType = bean.getMsgType();

        // 空的聊天消息不处理
        if (msgType == 0 && TextUtils.isEmpty(bean.getMsg())) {
            return;
        }

        // 1.聊天消息
        if (msgType == 0) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onChatMessage(bean);
        }
        // 3.系統公告
        if (msgType == 100) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onSystemMessage(bean);
        }
        // 4.礼物
        if (msgType == 102) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onPresentMessage(bean);
        }
        // Only this chain is if/else-if, but msgType holds a single value, so at most one branch
        // of the whole method runs.
        if (msgType == 101) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onNoticeMessage(bean);

        } else if (msgType == 103) {
            liveRunning = false;
            onLiveClosed();
        } else if (msgType == 911) {
            NettyClient.getInstance().reset();
        }
    }

    protected void onPresentMessage(PdmiMsgBean bean) {

    }

    protected void onNoticeMessage(PdmiMsgBean bean) {
    }

    protected void onSystemMessage(PdmiMsgBean bean) {
    }

    protected void onChatMessage(PdmiMsgBean bean) {
    }

    /**
     * The default only shows a toast; overrides replace it unless they call super.
     */
    protected void onLiveClosed() {
        ToastUtils.showShort("本场直播已结束");
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    public String getContentId() {
        return "";
    }

    protected void onSendGiftFailed(SendGiftResponse response) {
        // Type 1 failures show an empty toast text, since only types 2 and 3 set a message.
        String txt = "";
        if (response.getPresentType() == 2) {
            txt = "积分不足";
        } else if (response.getPresentType() == 3) {
            txt = "金币不足";
        }
        ToastUtils.showShort(txt);
        // Rebuilds the queue without any pending gifts of the failed type. Example: queue [coin,
        // point, coin] after a type 3 failure becomes [point].
        LinkedList<GiftListResponse.GiftBean> arr = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != response.getPresentType()) {
                arr.add(giftQueue.get(i));
            }
        }
        giftQueue = arr;
    }

    @Override
    protected void onDestroy() {
        // Releases the pay controller, disconnects the shared Netty client and destroys both
        // dialogs, nulling them so that later calls cannot reuse them.
        super.onDestroy();
        if (payManager != null) {
            payManager.release();
        }
        NettyClient.getInstance().disconnect();
        if (giftDialog != null) {
            giftDialog.onDestroy();
            giftDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    protected void onStartLive() {

    }

}

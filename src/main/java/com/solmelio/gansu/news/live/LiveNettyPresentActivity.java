/*
 * Live-room activity that handles socket chat messages and gift sending, with empty protected
 * hooks that subclasses can fill in. Messages arrive as PdmiMsgEvent on the main thread and pass
 * through dispatchMsg, which routes each message type to its hook. Sending a gift checks the local
 * points, balance or free count, deducts the cost locally, queues a clone in giftQueue and adds a
 * SendGiftBean to rewardLayout for the on-screen banner. initUserInfo needs rewardLayout already
 * assigned, because it installs the banner adapter before it creates the gift dialog, recharge
 * dialog and pay controller. dispatchMsg reads liveInfo for message types 0 to 102, so liveInfo
 * must be set before those messages arrive.
 */
package com.solmelio.gansu.news.live;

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
import androidx.fragment.app.FragmentTransaction;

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
import com.solmelio.gansu.core.gift.fragment.AlLiveGiftDialogFragment;
import com.solmelio.gansu.core.gift.fragment.AlLivePayDialogFragment;
import com.solmelio.gansu.core.gift.fragment.AlLiveRechargeDialogFragment;
import com.solmelio.gansu.core.netty.NettyActivity;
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

public class LiveNettyPresentActivity extends NettyActivity {
    public final String TAG = LiveNettyPresentActivity.class.getName();
    protected List<String> channelList;
    protected String liveId;
    /**
     * Local points total. checkSendGift compares it against group count × cost for presentType 2
     * gifts, and sentGift subtracts that amount.
     */
    protected int points;
    /**
     * Local coin balance for presentType 3 gifts, checked and deducted the same way as points.
     * sentGift pushes it to the gift dialog after every send.
     */
    protected int balance;
    protected String username;
    protected String phone;
    protected String headImg;
    protected String nickName;
    protected String avatarUrl;
    protected GiftListResponse giftList;
    protected AlLiveGiftDialogFragment giftDialog;
    protected NewsLiveBean liveInfo;
    /**
     * Set to true by message type 103. Nothing in this class resets it.
     */
    protected boolean liveEnded;
    /**
     * While true, showNextGift leaves giftQueue untouched, so gifts build up and combo entries can
     * merge.
     */
    protected boolean paused;
    protected LoadingDialog loadingDialog;
    protected RewardLayout rewardLayout;
    protected AlLiveRechargeDialogFragment rechargeDialog;
    protected AlLivePayDialogFragment payDialog;
    /**
     * FIFO of cloned gifts waiting for onGiftQueued. onSendGiftFailed swaps in a new list, so do
     * not hold a reference to the old one.
     */
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();
    private PayController payPresenter;
    protected long lastGiftTime = 0;
    /**
     * When true, presentType 1 gifts skip the free-count check in checkSendGift and are not
     * deducted in sentGift.
     */
    private boolean allFree;
    protected int giftMultiple = 1;

    @Override
    protected void initData() {
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Empty hook that runs inside initGiftDialog after the dialog is created, before its dismiss
     * listener is attached.
     */
    protected void onGiftDialogReady() {
    }

    protected void onGiftSent() {
    }

    protected void onGiftDialogShow() {
    }

    protected void onDialogDismiss() {
    }

    protected void onDialogShown() {
    }

    protected void onDialogHidden() {
    }

    protected void onRewardShow() {
    }

    /**
     * Receives each gift that showNextGift removes from the head of giftQueue.
     */
    protected void onGiftQueued(GiftListResponse.GiftBean gift) {
    }

    /**
     * Called after a successful recharge result, and also in onGiftClick just before the gift
     * dialog is shown.
     */
    protected void onPayDone() {
    }

    /**
     * Runs inside initRechargeDialog after the pay listener is set and before the dismiss listener
     * is set.
     */
    protected void onRechargeReady() {
    }

    /**
     * The four onMsgType hooks receive only messages whose type matches, and only while
     * liveInfo.getIsShield() is not 1.
     */
    protected void onMsgType101(PdmiMsgBean pdmiMsgBean) {
    }

    protected void onMsgType100(PdmiMsgBean pdmiMsgBean) {
    }

    protected void onMsgType0(PdmiMsgBean pdmiMsgBean) {
    }

    protected void onMsgType102(PdmiMsgBean pdmiMsgBean) {
    }

    public String getContentId() {
        return "";
    }

    /**
     * A message carries a single type, so at most one branch below runs. Types other than 0 and
     * 100–103 fall through and are ignored. A type 0 message with empty text returns before the
     * shield flag is read.
     */
    protected void dispatchMsg(PdmiMsgBean pdmiMsgBean) {
        int msgType = pdmiMsgBean.getMsgType();
        // plain chat messages without text are ignored
        if (msgType == 0 && TextUtils.isEmpty(pdmiMsgBean.getMsg())) {
            return;
        }
        if (msgType == 0) {
            if (liveInfo.getIsShield() == 1) {
                return;
            }
            onMsgType0(pdmiMsgBean);
        }
        if (msgType == 100) {
            if (liveInfo.getIsShield() == 1) {
                return;
            }
            onMsgType100(pdmiMsgBean);
        }
        if (msgType == 101) {
            if (liveInfo.getIsShield() == 1) {
                return;
            }
            onMsgType101(pdmiMsgBean);
        }
        if (msgType == 102) {
            if (liveInfo.getIsShield() == 1) {
                return;
            }
            onMsgType102(pdmiMsgBean);
        }
        // Type 103 has no shield check, so the end of the live is handled even when the room is
        // shielded.
        if (msgType == 103) {
            liveEnded = true;
            onLiveEnded();
        }
    }

    /**
     * The toast text depends on presentType: 2 shows the points text, 3 the coins text, and any
     * other type an empty string. Every queued gift of the failing type is then dropped and the
     * rest keep their order. For example, a queue [type2, type3, type2] with a failing type 2
     * becomes [type3].
     */
    protected void onSendGiftFailed(SendGiftResponse pdmiMsgBean) {
        String tips = "";
        if (pdmiMsgBean.getPresentType() == 2) {
            tips = "积分不足";
        } else if (pdmiMsgBean.getPresentType() == 3) {
            tips = "金币不足";
        }
        ToastUtils.show(tips);
        //清理队列里发送失败的礼物
        LinkedList tempNews = new LinkedList();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != pdmiMsgBean.getPresentType()) {
                tempNews.add(giftQueue.get(i));
            }
        }
        giftQueue = tempNews;
    }

    /**
     * The headImg copied here becomes the avatar on every banner this user sends. The dialogs and
     * the pay controller are created here, so methods that use them need this to have run first.
     */
    protected void initUserInfo() {
        username = UserManager.getInstance().getUserInfo().getUsername();
        phone = UserManager.getInstance().getUserInfo().getPhone();
        headImg = UserManager.getInstance().getUserInfo().getHeadimg();
        initRewardAdapter();
        initGiftDialog();
        initRechargeDialog();
        initPayPresenter();
    }

    /**
     * 礼物layout adapter设置
     */
    private void initRewardAdapter() {
        // Tells RewardLayout how to animate, compare, copy and draw gift banners.
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public void onComboEnd(SendGiftBean model) {
            }

            @Override
            public void onGiftRemoved(SendGiftBean model) {
            }

            // The whole banner plays one copy of the gift-in animation. The gift image plays a
            // second copy whose start time is set to 500. The count text stays hidden while the
            // image animation runs, then reappears with a bounce.
            @Override
            public void addAnim(View view) {
                final TextView numView = view.findViewById(R.id.tv_gift_amount);
                ImageView giftImage = view.findViewById(R.id.iv_gift_img);
                Animation loadGiftIn = GiftAnimationLoader.loadGiftIn(context);
                Animation loadGiftIn2 = GiftAnimationLoader.loadGiftIn(context);
                final GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                loadGiftIn2.setStartTime(500L);
                loadGiftIn2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        numView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        numView.setVisibility(View.VISIBLE);
                        bounceAnimator.playBounce(numView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(loadGiftIn);
                giftImage.startAnimation(loadGiftIn2);
            }

            @Override
            public AnimationSet outAnim() {
                return GiftAnimationLoader.loadGiftOut(context);
            }

            // Two beans share a banner only when sender id, gift id and group count all match. For
            // example, gift A in groups of 1 and then in groups of 10 from the same user gives two
            // banners. The first bean's user id and gift id must be non-null.
            @Override
            public boolean isSameGift(SendGiftBean first, SendGiftBean second) {
                return first.getUserId().equals(second.getUserId())
                        && first.getGiftId().equals(second.getGiftId())
                        && first.getGroupCount() == second.getGroupCount();
            }

            // The layout keeps its own clone. If cloning is refused, the result is null.
            @Override
            public SendGiftBean generateBean(SendGiftBean data) {
                try {
                    return (SendGiftBean) data.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            // The background follows giftType: 1 is black, 2 golden, 3 orange, and any other value
            // keeps the view's current background. A continuous banner shows the group hit count
            // when groupCount > 1, otherwise the single hit count, and falls back to 1 when the
            // chosen count is not positive. For example, groupCount 10 and groupHit 3 show "x3". A
            // non-continuous banner shows giftCount.
            @Override
            public View onInit(View convertView, SendGiftBean data) {
                ImageView giftImage = convertView.findViewById(R.id.iv_gift_img);
                TextView numView = convertView.findViewById(R.id.tv_gift_amount);
                TextView numGroupView = convertView.findViewById(R.id.tv_gift_group_num);
                TextView nameView = convertView.findViewById(R.id.tv_user_name);
                TextView giftNameView = convertView.findViewById(R.id.tv_gift_name);
                ImageView face = convertView.findViewById(R.id.iv_user_head);
                RelativeLayout layout = convertView.findViewById(R.id.rl_bg);
                if (data.getGiftType() == 1) {
                    layout.setBackgroundResource(R.drawable.gift_black_background);
                } else if (data.getGiftType() == 2) {
                    layout.setBackgroundResource(R.drawable.gift_gloden_news_background);
                } else if (data.getGiftType() == 3) {
                    layout.setBackgroundResource(R.drawable.gift_orange_news_background);
                } else if (data.getGiftType() == 3) {
                    layout.setBackgroundResource(R.drawable.gift_violet_news_background);
                }
                if (data.isContinuous()) {
                    int tempNum = 1;
                    if (data.getGroupCount() > 1) {
                        if (data.getGroupHit() > 0) {
                            tempNum = data.getGroupHit();
                        }
                    } else {
                        if (data.getSingleHit() > 0) {
                            tempNum = data.getSingleHit();
                        }
                    }
                    numView.setText("x" + tempNum);
                } else {
                    numView.setText("x" + data.getGiftCount());
                }
                // INVISIBLE rather than GONE keeps the layout width stable when the group label is
                // hidden.
                numGroupView.setVisibility(data.getGroupCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                numGroupView.setText("x" + data.getGroupCount());
                // Seeds totalCount with giftCount so that onUpdate can add to it on each repeat.
                data.setTotalCount(data.getGiftCount());
                ImageLoader2.loadImage(0, AppContext.getContext(), giftImage, data.getGiftImg());
                nameView.setText(data.getUserName());
                giftNameView.setText("送出 " + data.getGiftName());
                ImageLoader2.loadImage(3, AppContext.getContext(), face, data.getUserAvatar());
                return convertView;
            }

            // Continuous updates use the same hit-count rule as onInit. Otherwise oldData's
            // giftCount is added to oldData's stored totalCount and written back. For example,
            // giftCount 1 shows x2 on the first repeat and x3 on the next. Each update replays the
            // count bounce.
            @Override
            public View onUpdate(View convertView, SendGiftBean oldData, SendGiftBean newData) {
                ImageView giftImage = convertView.findViewById(R.id.iv_gift_img);
                TextView numView = convertView.findViewById(R.id.tv_gift_amount);
                TextView numGroupView = convertView.findViewById(R.id.tv_gift_group_num);
                if (newData.isContinuous()) {
                    int tempNum = 1;
                    if (newData.getGroupCount() > 1) {
                        if (newData.getGroupHit() > 0) {
                            tempNum = newData.getGroupHit();
                        }
                    } else {
                        if (newData.getSingleHit() > 0) {
                            tempNum = newData.getSingleHit();
                        }
                    }
                    numView.setText("x" + tempNum);
                } else {
                    Integer tempInt = Integer.valueOf(oldData.getTotalCount());
                    tempInt = tempInt + oldData.getGiftCount();
                    numView.setText("x" + tempInt);
                    oldData.setTotalCount(tempInt);
                }

                numGroupView.setVisibility(newData.getGroupCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                numGroupView.setText("X" + newData.getGroupCount());
                ImageLoader2.loadImage(0, AppContext.getContext(), giftImage, oldData.getGiftImg());
                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                bounceAnimator.playBounce(numView);
                return convertView;
            }
        });
    }

    /**
     * Takes at most one gift per call. enqueueGift calls this right after each insert, so while
     * not paused a gift is passed on at once and entries build up only while paused is true.
     */
    protected void showNextGift() {
        if (!paused && giftQueue.size() > 0) {
            GiftListResponse.GiftBean gift = giftQueue.removeFirst();
            onGiftQueued(gift);
        }
    }

    /**
     * The needed amount is group count × unit cost, and an amount equal to the available total
     * passes. For example, group 10 at cost 5 needs 50: a balance of 40 fails with the recharge
     * toast, a balance of 50 passes. Gift types other than 1, 2 and 3 always pass.
     */
    public boolean checkSendGift(GiftListResponse.GiftBean gift) {
        int currentNum = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFree && currentNum > gift.getFreeGiftCount()) {
                ToastUtils.show("礼物不足");
                return false;
            }
        } else if (gift.getPresentType() == 2) {
            if (currentNum * gift.getCost() > points) {
                ToastUtils.show("积分不足");
                return false;
            }
        } else if (gift.getPresentType() == 3) {
            if (currentNum * gift.getCost() > balance) {
                ToastUtils.show("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }


    /**
     * Deducts the gift cost, queues the gift and shows it in the reward layout.
     *
     * @param gift
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftListResponse.GiftBean gift) {
        // Deducts with the same group-count × cost formula that checkSendGift checks, so call that
        // first. The numbers here are local values only. For example, group 10 at cost 5 takes a
        // balance of 50 down to 0.
        int currentNum = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFree) {
                gift.setFreeGiftCount(gift.getFreeGiftCount() - currentNum);
            }
        } else if (gift.getPresentType() == 3) {
            balance -= currentNum * gift.getCost();
        } else if (gift.getPresentType() == 2) {
            points -= currentNum * gift.getCost();
        }
        // The coin count is refreshed for every gift type, including points and free gifts.
        giftDialog.showCoinCount(balance);
        gift.setGroupCount(currentNum);
        enqueueGift(gift);
        // The banner names the current user as sender and uses headImg as avatar, so initUserInfo
        // must have run.
        SendGiftBean giftBean = new SendGiftBean(UserManager.getInstance().getUserId(), gift.getId(), UserManager.getInstance().getUserInfo().getUsername(), gift.getPresentName(), gift.getPresentIcon(), gift.getPresentType(), 2000L);
        giftBean.setGroupCount(gift.getGroupCount());
        giftBean.setUserAvatar(headImg);
        rewardLayout.addGift(giftBean);
    }

    /**
     * A clone is queued so that later changes to the caller's gift object, such as free count
     * deductions on the next hit, do not alter queued entries. If cloning fails, a blank GiftBean
     * is queued instead. A combo gift that matches the last entry's id and group count raises that
     * entry's count; for example, an entry of A×10 with count 2 goes to count 3.
     */
    private void enqueueGift(GiftListResponse.GiftBean gift) {
        GiftListResponse.GiftBean cloneGift = new GiftListResponse.GiftBean();
        try {
            cloneGift = (GiftListResponse.GiftBean) gift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (giftQueue.isEmpty()) {
            giftQueue.add(cloneGift);
        } else {
            if (cloneGift.isConnect()) {
                GiftListResponse.GiftBean lastGift = giftQueue.getLast();
                if (lastGift.getId().equals(cloneGift.getId()) && lastGift.getGroupCount() == cloneGift.getGroupCount()) {
                    int lastGiftCount = lastGift.getCount();
                    giftQueue.getLast().setCount(lastGiftCount + 1);
                } else {
                    giftQueue.addLast(cloneGift);
                }
            } else {
                giftQueue.addLast(cloneGift);
            }
        }
        showNextGift();
    }

    /**
     * Default reaction to message type 103; subclasses may override it.
     */
    protected void onLiveEnded() {
        ToastUtils.show("本场直播已结束");
    }

    /**
     * Debounced by ClickUtils. A user who is not logged in is sent to one-key login. A user
     * without a bound phone is routed to the bind-phone page. Otherwise the onPayDone and
     * onGiftSent hooks run before the gift dialog is shown.
     */
    protected void onGiftClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                onPayDone();
                onGiftSent();
                giftDialog.show(getSupportFragmentManager(), giftDialog.getClass().getSimpleName());
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    /**
     * sentGift is limited to API N. The lint suppression lets this method call it without a
     * version check. When the check passes, the gift is flagged as a combo so enqueueGift can
     * merge it. onDialogDismiss runs whether or not the check passed.
     */
    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean gift) {
        if (checkSendGift(gift)) {
            gift.setConnect(true);
            giftDialog.startContinuousHit(gift);
            sentGift(gift);
        }
        onDialogDismiss();
    }

    /**
     * Runs on the main thread, so dispatchMsg and the hooks it calls can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(PdmiMsgEvent event) {
        dispatchMsg(event.getMsgBean());
    }

    public int getMbalance() {
        return balance;
    }

    /**
     * Releases the pay controller and tells both dialogs to clean up, then drops the dialog
     * references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payPresenter != null) {
            payPresenter.release();
        }
        if (giftDialog != null) {
            this.giftDialog.onDestroy();
            giftDialog = null;
        }
        if (rechargeDialog != null) {
            this.rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
    }

    /**
     * The pay listener ignores its value. Dismissal is forwarded to onDialogDismiss, like the gift
     * and pay dialogs.
     */
    private void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPayListener(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
            }
        });
        onRechargeReady();
        rechargeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss();
            }
        });
        rechargeDialog.setFromLiveRoom(true);
    }

    /**
     * Uses the same login and bound-phone gate as onGiftClick. commitAllowingStateLoss lets the
     * add go ahead without throwing after the activity state has been saved.
     */
    public void showRecharge() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    private void initGiftDialog() {
        giftDialog = new AlLiveGiftDialogFragment();
        giftDialog.setFromActivity(true);
        onGiftDialogReady();
        giftDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss();
            }
        });
    }

    /**
     * A successful non-null response shows the success toast and runs onPayDone. A non-null
     * unsuccessful response does nothing here. A null response shows the failure toast.
     */
    private void initPayPresenter() {
        payPresenter = new PayController(activity, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse response, boolean isWX) {
                if (response != null) {
                    if (response._success) {
                        ToastUtils.show("充值成功");
                        onPayDone();
                    }
                } else {
                    ToastUtils.show("充值失败");
                }
            }

            @Override
            public void onMessage(String msg, boolean isWX) {
                ToastUtils.show(msg);
            }
        }, true);
    }

    /**
     * A channel id of exactly "wx" selects WXPAY_APP. Any other id, such as "zfb", selects
     * ALIPAY_APP.
     */
    private void startRecharge(String id, RechargePresetBean rechargeSet) {
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(id);
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        params.setRechargeSetId(rechargeSet.getId());
        if (TextUtils.equals(id, "wx")) {
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }
        payPresenter.topUpLive(params, rechargeSet);
    }

    /**
     * The pay dialog is built once and then reused, with the preset replaced on each show.
     * onRechargeSelected pays through "zfb" and onRechargeConfirmed through "wx".
     */
    public void showPayDialog(RechargePresetBean rechargeSet) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new RechargePresetListener() {
                @Override
                public void onRechargeSelected(RechargePresetBean data) {
                    startRecharge("zfb", data);
                }

                @Override
                public void onRechargeConfirmed(RechargePresetBean data) {
                    startRecharge("wx", data);
                }
            });
            payDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismiss();
                }
            });
        }
        payDialog.setPresetBean(rechargeSet);
        payDialog.show(getSupportFragmentManager(), payDialog.getClass().getSimpleName());
        onDialogShown();
    }
}

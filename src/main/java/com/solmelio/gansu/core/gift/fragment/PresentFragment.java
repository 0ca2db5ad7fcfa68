/*
 * Drives the gift, recharge, shop and rank dialogs of a live room and the on-screen gift banners,
 * leaving server calls and view details to subclass hooks. initData reads the live detail and
 * content id from the arguments and caches the user's identity. It then builds the dialogs that
 * fit liveType (5, 6 or 7) and whether the live belongs to the user's own media account, and
 * finally sets up paying. A gift travels through checkSendGift, sentGift (local deduction plus a
 * banner), addGiftToQueue and sendNextGift, and ends in the sendGiftToServer hook. The show
 * methods ignore fast clicks, send users who are not logged in to login routes, then add a dialog
 * through the child fragment manager.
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
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.listener.RechargePresetListener;
import com.solmelio.gansu.core.listener.ShopActionListener;
import com.solmelio.gansu.core.listener.ValueCallback2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.widget.gift.RewardLayout;
import com.solmelio.gansu.core.widget.gift.anim.GiftAnimationLoader;
import com.solmelio.gansu.core.widget.gift.anim.GiftBounceAnimator;
import com.solmelio.gansu.core.widget.gift.bean.SendGiftBean;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PresentFragment extends BaseFragment implements ShopActionListener {

    /**
     * Argument keys: initData reads CONTENT_ID for every type and LIVE_DETAIL, a parcelable, for
     * every type except 5.
     */
    public static final String LIVE_DETAIL = "live_detail";
    public static final String CONTENT_ID = "content_id";
    public static final String ROOM_ID = "roomId";

    protected AlLiveRechargeDialogFragment rechargeDialog;
    protected AlLivePayDialogFragment payDialog;
    protected FansRankDialogFragment fansRankDialog;
    protected AlLiveGiftDialogFragment giftDialog;
    protected LiveShopDialog shopDialog;
    protected GiftRecordTabDialog ownLiveDialog;
    protected GiftRecordDialog liveInfoDialog;
    protected GiftListResponse giftList;

    protected QueryFansRankResponse fansRank;
    protected AlLiveDetailResponse liveDetail;

    protected int pageNum = 1;

    protected long lastTime = 0;

    protected List<ShopBean> shopList = new ArrayList<>();
    /**
     * Gifts waiting for the server, oldest first. Combo hits that match the last entry's id and
     * group count are merged into that entry's count instead of being added again.
     */
    protected LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();

    /**
     * sendNextGift dequeues only while this is false, so queued gifts wait here while it stays
     * true.
     */
    protected boolean isSending;
    protected int praiseCount;
    /**
     * Local balances that checkSendGift compares costs against. In this class only sentGift
     * changes them, lowering them as soon as a gift is sent locally.
     */
    protected int coinBalance;
    protected int pointBalance;
    protected RewardLayout rewardLayout;

    protected String contentId;
    protected String mediaId;
    protected View contentView;
    /**
     * When true, free gifts (present type 1) are neither checked against nor subtracted from the
     * gift's free count.
     */
    private boolean allFree;

    protected int isLiveShop;
    private boolean hasLoadedLive;
    private PayController payHelper;
    /**
     * Must be set before initData. The values 5, 6 and 7 choose which dialogs initData builds and
     * how showGift and initShopDialog behave.
     */
    protected  int liveType;
    protected long sendTime;
    protected int getContentView(){
        return 0;
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected void onLoadData() {
    }

    protected void onLiveDetailLoaded() {
    }

    /**
     * Needs liveType and rewardLayout to be set beforehand, and needs liveDetail to be non-null
     * once the arguments are read, because it is dereferenced without a check from this point on.
     */
    protected void initData() {
        if (getArguments() != null) {
            contentId = getArguments().getString(PresentFragment.CONTENT_ID);
            // For type 5 the live detail is not taken from the arguments, so the field must
            // already hold it.
            if(liveType != 5){
                liveDetail = getArguments().getParcelable(PresentFragment.LIVE_DETAIL);
                if (liveDetail != null) {
                           // The hook runs before praiseCount is copied from the detail, so it
                           // still sees the old praiseCount.
                           onLiveDetailLoaded();
                    praiseCount = liveDetail.getSumPraiseCount();
                }
            }

        }
        // token holds the user id; sentGift passes it as the first constructor argument of each
        // banner bean.
        token = UserManager.getInstance().getUserId();
        headImg = UserManager.getInstance().getUserInfo().getHeadimg();
        userName =  UserManager.getInstance().getUserInfo().getUsername();
        phone = UserManager.getInstance().getUserInfo().getPhone();
        isLiveShop = liveDetail.getIsLiveShop();

        // Installs the banner adapter on rewardLayout, so rewardLayout cannot be null here.
        initGiftAdapter();
        mediaId = liveDetail.getMediaId();
        // Type 5 gets only the gift-record tab, and type 6 gets the gift and fans-rank dialogs (and
        // the gift-record tab when the live belongs to this user's media). For type 7 the choice
        // depends on whether the live belongs to this user's media.
        if (liveType == 5) {
            initOwnLiveDialog();
        } else if (liveType == 6) {
            prepareLiveType();
            initGiftDialog();
            initFansRankDialog();
            // showGift gives the live's own media account its gift record, as for type 7
            if (mediaId.equals(UserManager.getInstance().getMediaId())) {
                initOwnLiveDialog();
            }
        } else if (liveType == 7) {
            prepareLiveType();
            if (mediaId.equals(UserManager.getInstance().getMediaId())) {
                initOwnLiveDialog();
                onPostInit();
            } else {
                initGiftDialog();
                initFansRankDialog();
                onPostInit();
            }
        }

        // The shop dialog is built for any live type when the live's shop flag is 1, but only type
        // 6 shows the shop entry here.
        if (liveDetail.getIsLiveShop() == 1) {
            initShopDialog();
            if (liveType == 6) {
                showShopEntry();
            }
        }
        // The pay helper and the recharge dialog are built for every live type, after the
        // type-specific dialogs.
        initPayHelper();
        initRechargeDialog();

    }
    protected void prepareLiveType(){
    };

    protected void onPostInit() {
    }
    /**
     * setupRechargeDialog is the subclass hook that runs after the dialog is created and before
     * its dismiss listener is attached.
     */
    private void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPayListener(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
            }
        });
        setupRechargeDialog();
        rechargeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss();
            }
        });
    }
    protected void setupRechargeDialog(){
    };

    /**
     * Built only on the type 6 path and the type 7 path for someone other than the owner.
     * showFansRank uses the field without a null check.
     */
    private void initFansRankDialog() {
        fansRankDialog = new FansRankDialogFragment();
        fansRankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss();
            }
        });
    }

    /**
     * Installs the adapter that tells RewardLayout how to animate banners in and out, when a new
     * send counts as a repeat of a banner already shown, and how to fill in or raise that banner's
     * count.
     */
    private void initGiftAdapter() {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {
            @Override
            public void playEnterAnim(View view) {
                final TextView giftNum = (TextView) view.findViewById(R.id.tv_gift_amount);
                final ImageView ivGift = (ImageView) view.findViewById(R.id.iv_gift_img);

                // Two separate instances are loaded so the banner and the gift icon each run their
                // own copy of the entry animation.
                final Animation giftIn = GiftAnimationLoader.loadGiftIn(getContext());

                final Animation showAnim = GiftAnimationLoader.loadGiftIn(getContext());

                final GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                showAnim.setStartTime(500);
                // The amount is hidden while the icon animates in, then shown with a bounce when
                // the icon's animation ends.
                showAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftNum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        giftNum.setVisibility(View.VISIBLE);
                        bounceAnimator.playBounce(giftNum);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                view.startAnimation(giftIn);
                ivGift.startAnimation(showAnim);
            }

            @Override
            public AnimationSet getExitAnim() {
                return GiftAnimationLoader.loadGiftOut(getContext());
            }

            @Override
            public boolean isSameGift(SendGiftBean oldBean, SendGiftBean newBean) {
                return oldBean.getGiftId().equals(newBean.getGiftId()) && oldBean.getUserId().equals(newBean.getUserId())
                        && oldBean.getPresentNum() == newBean.getPresentNum();
            }

            @Override
            public SendGiftBean copyGift(SendGiftBean oldBean) {
                SendGiftBean bean = null;
                try {
                    bean = (SendGiftBean) oldBean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return bean;
            }

            @Override
            public View bindNewGift(View bgView, SendGiftBean gift) {
                ImageView ivGift = (ImageView) bgView.findViewById(R.id.iv_gift_img);
                TextView giftNum = (TextView) bgView.findViewById(R.id.tv_gift_amount);
                TextView tvGroups = (TextView) bgView.findViewById(R.id.tv_gift_group_num);
                TextView tvUserName = (TextView) bgView.findViewById(R.id.tv_user_name);
                TextView tvGiftName = (TextView) bgView.findViewById(R.id.tv_gift_name);
                ImageView ivUserHead = (ImageView) bgView.findViewById(R.id.iv_user_head);
                RelativeLayout rlBg = (RelativeLayout) bgView.findViewById(R.id.rl_bg);

                // The background follows present types 1, 2 and 3; any other type keeps the
                // layout's background.
                if (gift.getPresentType() == 1) {
                    rlBg.setBackgroundResource(R.drawable.gift_black_background);
                } else if (gift.getPresentType() == 2) {
                    rlBg.setBackgroundResource(R.drawable.gift_gloden_background);
                } else if (gift.getPresentType() == 3) {
                    rlBg.setBackgroundResource(R.drawable.gift_orange_background);
                } else  if (gift.getPresentType() == 3) {
                    rlBg.setBackgroundResource(R.drawable.gift_violet_background);
                }
                // For gifts from IM, group sends (presentNum > 1) show groupNum and single sends
                // show totalNum, each falling back to 1 when the value is not positive. For
                // example, presentNum 5 with groupNum 3 shows "x3", and presentNum 1 with totalNum
                // 0 shows "x1". Local sends show their send size.
                if (gift.isFromIM()) {
                    int count = 1;
                    if (gift.getPresentNum() > 1) {
                        if (gift.getGroupNum() > 0) {
                            count = gift.getGroupNum();
                        }
                    } else {
                        if (gift.getTotalNum() > 0) {
                            count = gift.getTotalNum();
                        }
                    }
                    giftNum.setText("x" + (count));
                } else {
                    giftNum.setText("x" + gift.getGiftSendSize());
                }
                // INVISIBLE rather than GONE, so the group badge keeps its space even when the
                // group size is 1.
                tvGroups.setVisibility(gift.getPresentNum() > 1 ? View.VISIBLE : View.INVISIBLE);
                tvGroups.setText("x" + (gift.getPresentNum()));
                // Seeds the running count that updateGift adds onto for local sends.
                gift.setCurrentCount(gift.getGiftSendSize());
                /** 加载礼物图片*/
                ImageLoader2.loadImage(0, AppContext.getContext(), ivGift, (gift.getGiftImg()));
                /** 设置礼物信息*/
                tvUserName.setText((gift.getUserName()));
                tvGiftName.setText("送出 " + gift.getGiftName());
                /** 设置用户头像*/
                ImageLoader2.loadImage(3, AppContext.getContext(), ivUserHead, gift.getHeadImg());
                return bgView;
            }

            @Override
            public View updateGift(View bgView, SendGiftBean oldBean, SendGiftBean newBean) {
                ImageView ivGift = (ImageView) bgView.findViewById(R.id.iv_gift_img);
                TextView giftNum = (TextView) bgView.findViewById(R.id.tv_gift_amount);
                TextView tvGroups = (TextView) bgView.findViewById(R.id.tv_gift_group_num);

                if (newBean.isFromIM()) {
                    int count = 1;
                    if (newBean.getPresentNum() > 1) {
                        if (newBean.getGroupNum() > 0) {
                            count = newBean.getGroupNum();
                        }
                    } else {
                        if (newBean.getTotalNum() > 0) {
                            count = newBean.getTotalNum();
                        }
                    }
                    giftNum.setText("x" + (count));
                } else {
                    int length = Integer.valueOf(oldBean.getCurrentCount()).intValue();
                    int num = length + oldBean.getGiftSendSize();
                    giftNum.setText("x" + (num));
                    oldBean.setCurrentCount(num);
                }
                tvGroups.setVisibility(newBean.getPresentNum() > 1 ? View.VISIBLE : View.INVISIBLE);

                tvGroups.setText("X" + (newBean.getPresentNum()));

                /** 加载礼物图片*/
                ImageLoader2.loadImage(0, AppContext.getContext(), ivGift, oldBean.getGiftImg());

                /** 礼物数量增加时的动画*/
                GiftBounceAnimator bounceAnimator = new GiftBounceAnimator();
                bounceAnimator.playBounce(giftNum);
                return bgView;
            }

            @Override
            public void onGiftRemoved(SendGiftBean bean) {

            }

            @Override
            public void onComboFinished(SendGiftBean bean) {

            }

        });
    }

    /**
     * Order: create the dialog, run the setup hook, refresh the balances, run the view-setup hook,
     * then attach the dismiss listener.
     */
    private void initGiftDialog() {
        giftDialog = new AlLiveGiftDialogFragment();
        setupGiftDialog();
        refreshBalance();
        setupGiftDialogViews();

        giftDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss();
            }
        });
    }
    /**
     * No-op here. initGiftDialog and a successful top-up call it. checkSendGift reads coinBalance
     * and pointBalance, which this class only ever lowers.
     */
    protected void refreshBalance(){};

    /**
     * Gift-record tab for the live's own media account; showGift supplies its live info just
     * before adding it.
     */
    private void initOwnLiveDialog() {
        ownLiveDialog = new GiftRecordTabDialog();
        ownLiveDialog.setOnDismissListener(di -> {
            onDialogDismiss();
        });
    }

    private void initLiveInfoDialog() {
        liveInfoDialog = new GiftRecordDialog();
        liveInfoDialog.setLiveInfo(contentId, UserManager.getInstance().getMediaId());
        liveInfoDialog.setOnDismissListener(di -> {
            onDialogDismiss();
        });
    }

    protected void setupGiftDialog(){};
    protected void setupGiftDialogViews(){};
    /**
     * Hooks with empty bodies. The dismiss listeners of the recharge, fans-rank, gift, pay and
     * gift-record dialogs call onDialogDismiss, and so does continuousHit. Each show method calls
     * onDialogShown after adding its dialog.
     */
    protected void onDialogDismiss() {
    }
    protected void onDialogShown() {
    }
    /**
     * A non-null response with _success set shows a success toast and refreshes the balances. A
     * null response shows a failure toast. A non-null response without success gets no toast from
     * this branch. onMessage shows any message the helper passes as a toast.
     */
    private void initPayHelper() {
        payHelper = new PayController(getActivity(), new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse response, boolean success) {
                if (response != null) {
                    if (response._success) {
                        ToastUtils.showShort("充值成功");
                        refreshBalance();
                    }
                } else {
                    ToastUtils.showShort("充值失败");
                }

            }

            @Override
            public void onMessage(String msg, boolean isError) {
                ToastUtils.showShort(msg);

            }
        }, true);
    }

    /**
     * liveType must be 5, 6 or 7 here, because the next step dereferences shopDialog. Item actions
     * come back to this fragment through the ShopActionListener methods, and dismissal goes to
     * onShopDismiss instead of onDialogDismiss.
     */
    protected void initShopDialog() {
        if (liveType == 7) {
            shopDialog = LiveShopDialog.newInstance(7);
        } else if (liveType == 6) {
            shopDialog = LiveShopDialog.newInstance(6);
        } else if (liveType == 5) {
            shopDialog = LiveShopDialog.newInstance(5);
        }
        shopDialog.setLiveInfo(contentId, liveDetail.getMediaId());
        shopDialog.setOnDismissListener(di -> {
            onShopDismiss();
        });
        shopDialog.setItemListener(this);
        shopDialog.setShopId(liveDetail.getShopJsonUrl());
        onShopReady();
    }

    protected  void onShopReady(){

    }
    protected  void showShopEntry(){

    }
    private void onShopDismiss() {
    }

    @Override
    public void onBuyClick(String link) {

    }

    @Override
    public void onShowBackClick(ShopBean shop) {

    }

    @Override
    public void onExplainClick(ShopBean shop, int position) {

    }

    /**
     * Queues what clone() returns, or a fresh empty GiftBean if cloning throws. A combo hit whose
     * id and group count match the queue's last entry adds one to that entry's count. For example,
     * while a send is in flight, three taps on the same gift leave one entry whose count grew by
     * two. Then it tries to send at once.
     */
    private void addGiftToQueue(GiftListResponse.GiftBean t) {
        GiftListResponse.GiftBean gift = new GiftListResponse.GiftBean();
        try {
            gift = (GiftListResponse.GiftBean) t.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (giftQueue.isEmpty()) {
            giftQueue.add(gift);
        } else {
            if (gift.isConnect()) {
                GiftListResponse.GiftBean giftBean = giftQueue.getLast();
                if (giftBean.getId().equals(gift.getId()) && giftBean.getGroupCount() == gift.getGroupCount()) {
                    giftBean.setCount(giftBean.getCount() + 1);
                } else {
                    giftQueue.addLast(gift);
                }
            } else {
                giftQueue.addLast(gift);
            }

        }
        sendNextGift();
    }

    /**
     * Hands at most one gift per call to sendGiftToServer, which is an empty hook here.
     */
    protected void sendNextGift() {
        if (!isSending && giftQueue.size() > 0) {
            sendGiftToServer(giftQueue.removeFirst());
        }
    }

    protected void sendGiftToServer(GiftListResponse.GiftBean gift) {

    }

    /**
     * The channel "wx" selects pay type WXPAY_APP; any other channel, including "zfb" from the pay
     * dialog, selects ALIPAY_APP.
     */
    private void startRecharge(String paymentType, RechargePresetBean presetBean) {
        LiveTopUpParams liveTopUpParams = new LiveTopUpParams();
        liveTopUpParams.setChannel(paymentType);
        liveTopUpParams.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        liveTopUpParams.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        liveTopUpParams.setRechargeSetId(presetBean.getId());
        if (TextUtils.equals(paymentType, "wx")) {
            liveTopUpParams.setPayType("WXPAY_APP");
        } else {
            liveTopUpParams.setPayType("ALIPAY_APP");
        }
        payHelper.topUpLive(liveTopUpParams, presetBean);
    }

    /**
     * Type 1 passes when allFree is set or the group count fits the free count. Types 2 and 3
     * compare cost × group count with points or coins: with cost 20 and 10 groups, 200 is needed,
     * so a coin balance of 150 fails with a toast. Other types always pass.
     */
    public boolean checkSendGift(GiftListResponse.GiftBean gift) {
        int giftCount = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (allFree || giftCount <= gift.getFreeGiftCount()) {
                //没问题
            } else {
                ToastUtils.showShort("礼物不足");
                return false;
            }
        } else if (gift.getPresentType() == 2) {
            if (giftCount * gift.getCost() > pointBalance) {
                ToastUtils.showShort("积分不足");
                return false;
            }
        } else if (gift.getPresentType() == 3) {
            if (giftCount * gift.getCost() > coinBalance) {
                ToastUtils.showShort("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    protected String  headImg;  //头像
    protected String phone;// phone
    protected String  userName;  //用户
    protected String token;
    /**
     * Shows a toast chosen by the refused gift's present type, then keeps only queued gifts of
     * other types, in their order. giftQueue is replaced by a new list rather than edited in
     * place.
     */
    protected void removeGiftsByType(SendGiftResponse response) {
        String txt = "";
        if (response.getPresentType() == 2) {
            txt = "积分不足";
        } else if (response.getPresentType() == 3) {
            txt = "金币不足";
        }
        ToastUtils.showShort(txt);
        LinkedList<GiftListResponse.GiftBean> newQueue = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != response.getPresentType()) {
                newQueue.add(giftQueue.get(i));
            }
        }
        giftQueue = newQueue;
    }
    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean presentBean) {
        boolean b = checkSendGift(presentBean);
        if (b) {
            presentBean.setConnect(true);
            giftDialog.startContinuousHit(presentBean);
            sentGift(presentBean);
        }
        onDialogDismiss();
    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftListResponse.GiftBean gift) {
        int giftCount = gift.getGroupCount();
        if (gift.getPresentType() == 1) {
            if (!allFree) {
                gift.setFreeGiftCount(gift.getFreeGiftCount() - giftCount);
            }
        } else if (gift.getPresentType() == 3) {
            coinBalance -= gift.getCost() * giftCount;
        } else if (gift.getPresentType() == 2) {
            pointBalance -= gift.getCost() * giftCount;
        }
        /** 更新M币数量*/
        giftDialog.showCoinCount(coinBalance);

        gift.setGroupCount(giftCount);
        addGiftToQueue(gift);

        SendGiftBean bean = new SendGiftBean(token, gift.getId(), UserManager.getInstance().getUserInfo().getUsername(),
                gift.getPresentName(), gift.getPresentIcon(),gift.getPresentType(), 2000l);
        bean.setPresentNum(gift.getGroupCount());
        bean.setHeadImg(headImg);
        rewardLayout.addGift(bean);
    }

    /**
     * Fast clicks are ignored. If isUserIdPresent is false the one-key login starts; if it is true
     * but isLoggedIn is false the bind-phone route opens. Otherwise the dialog receives the
     * content id and live type before it is added.
     */
    protected void showFansRank() {
        if (ClickUtils.isFastClick()) return;
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                fansRankDialog.setRankParams(contentId, liveType);
                getChildFragmentManager().beginTransaction().add(fansRankDialog, fansRankDialog.getClass().getSimpleName()).commit();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * The account that owns the live's media always gets the gift-record tab, whatever the type.
     * Others pass the same login gates as showFansRank. Type 7 then opens the gift dialog, type 6
     * refuses with a toast when the user id equals the live's user id, and any other type does
     * nothing.
     */
    protected void showGift() {
        if (ClickUtils.isFastClick()) return;
        if (liveDetail.getMediaId().equals(UserManager.getInstance().getMediaId())) {
            ownLiveDialog.setLiveInfo(contentId, UserManager.getInstance().getMediaId(), liveType);
            getChildFragmentManager().beginTransaction().add(ownLiveDialog, ownLiveDialog.getClass().getSimpleName()).commit();
            onDialogShown();
        } else {
            if (UserManager.getInstance().isUserIdPresent()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (liveType == 7) {
                        getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commit();
                        onDialogShown();
                    } else if (liveType == 6) {
                        if (TextUtils.equals(UserManager.getInstance().getUserId(),liveDetail.getUserId())){
                            ToastUtils.showShort("当前账号正在直播，不能送礼物");
                        }else {
                            getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commit();
                            onDialogShown();
                        }

                    }

                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        }
    }

    public int getMbalance() {
        return coinBalance;
    }

    /**
     * Calls each dialog's onDestroy directly and clears its field; the two gift-record dialogs
     * lose their dismiss listeners first. payHelper is released but its field is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (giftDialog != null) {
            giftDialog.onDestroy();
            giftDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
        if (shopDialog != null) {
            shopDialog.onDestroy();
            shopDialog = null;
        }
        if (ownLiveDialog != null) {
            ownLiveDialog.setOnDismissListener(null);
            ownLiveDialog.onDestroy();
            ownLiveDialog = null;
        }
        if (liveInfoDialog != null) {
            liveInfoDialog.setOnDismissListener(null);
            liveInfoDialog.onDestroy();
            liveInfoDialog = null;
        }
        if (fansRankDialog != null) {
            fansRankDialog.onDestroy();
            fansRankDialog = null;
        }
        if (payDialog != null) {
            payDialog.onDestroy();
            payDialog = null;
        }
        if (payHelper != null) {
            payHelper.release();
        }
        // Unregisters only when this fragment is registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    /**
     * The pay dialog is created on the first call and reused afterwards. Its callbacks start a
     * recharge with "zfb" on select and "wx" on confirm. The preset is replaced on every call
     * before the dialog is added.
     */
    public void showPayDialog(RechargePresetBean presetBean) {
        if (ClickUtils.isFastClick()) return;
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new RechargePresetListener() {
                @Override
                public void onRechargeSelected(RechargePresetBean presetBean) {
                    startRecharge("zfb", presetBean);
                }

                @Override
                public void onRechargeConfirmed(RechargePresetBean presetBean) {
                    startRecharge("wx", presetBean);
                }
            });
            payDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismiss();
                }
            });
        }
        payDialog.setPresetBean(presetBean);
        getChildFragmentManager().beginTransaction().add(payDialog, payDialog.getClass().getSimpleName()).commit();
        onDialogShown();
    }

    /**
     * Uses the same fast-click and login gates as showFansRank; rechargeDialog is built in
     * initData for every live type.
     */
    public void showRecharge() {
        if (ClickUtils.isFastClick()) return;
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                getChildFragmentManager().beginTransaction().add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commit();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * Appends liveId and mediaId with "&" when "?" appears after the first character, otherwise
     * with "?". For example, "page?a=1" becomes "page?a=1&liveId=…&mediaId=…" and "page" becomes
     * "page?liveId=…&mediaId=…". An empty or null link goes to the web route unchanged.
     */
    public void startShopAction(String link) {
        if (!TextUtils.isEmpty(link)) {
            if(link.indexOf("?") > 0){
                link = link + "&liveId=" + contentId + "&mediaId=" + mediaId;
            }else{
                link = link + "?liveId=" + contentId + "&mediaId=" + mediaId;
            }

        }

        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(9, "", link))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }
}

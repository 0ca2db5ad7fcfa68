/*
 * Drives paid actions: reading content, rewards, question fees, question watching and live
 * top-ups. A PayDialogHelper shows the pay dialogs and a NewsPayUtilsPresenter sends the requests.
 * A dialog choice returns through onNormalPayConfirm or onPayWaySelected, which build the order
 * request. Each order response handler stores orderNo and hands the order to the helper. When the
 * helper reports success, checkPayResult queries the result with that orderNo and payType. Results
 * and errors reach the caller through PayCallback, with isFinish from the helper's latest
 * callback.
 */
package com.solmelio.gansu.core.utils.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.ConfirmAwardPopup;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.params.user.PayRewardParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.model.response.user.CoinRecordBean;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.presenter.user.NewsPayUtilsPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.user.NewsPayWrapper;
import com.solmelio.gansu.dao.logic.user.QueryRechargeLogic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayController implements NewsPayWrapper.View, PayDialogHelper.PayDialogListener {


    private Activity activity;
    /**
     * Sent as the cash type of reward requests; changeable through setRewardType.
     */
    private String rewardType = "CONTENT_REWARD";
    private PayDialogHelper payHelper;

    /**
     * Starts as TYPE_CONTENT (1). Only payQuestionFee and payQuestionWatch change it and nothing
     * sets it back, so onNormalPayConfirm follows the last of those calls.
     */
    private int payMode = 1;//支付模式

    /**
     * When true, checkPayResult queries a recharge instead of a content or reward payment.
     */
    private boolean recharge = false;
    /**
     * Order number from the latest order response; read by checkPayResult and by the local coin
     * record in handleError.
     */
    private String orderNo;
    /**
     * Channel kept from onPaySuccess or onPayWaySelected and sent with the result query.
     */
    private String payType;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_WATCH = 2;
    private static final int TYPE_QUESTION = 3;

    /**
     * Picks news or media endpoints through isMediaType; the three-argument constructor passes 0,
     * a news type.
     */
    private int contentType;
    private String objectId;

    /**
     * Set by topUpLive; handleError builds a local coin record from it.
     */
    private RechargePresetBean rechargePreset;

    private NewsPayUtilsPresenter presenter;

    private PayCallback payListener;


    private QuestionWatchPayParams watchPayParams;
    private CreateQuestionFeeParams questionFeeParams;

    /**
     * Last isFinish from the dialog helper, forwarded with every later PayCallback call.
     */
    private boolean isFinish;

    public PayController(Activity activity, PayCallback listener, boolean recharge) {
        this(activity, listener, 0, "", recharge);
    }

    private boolean pending = false;
    /**
     * Becomes true only after a non-null reward list arrives; until then each showRewardPay
     * requests it again.
     */
    private boolean rewardListLoaded = false;

    public PayController(Activity activity, PayCallback listener, int contentType, String objectId, boolean recharge) {
        this.activity = activity;
        this.payListener = listener;

        // The presenter gets this object as its view, so its results arrive in the handle methods
        // below; start() is called only after every field is set.
        presenter = new NewsPayUtilsPresenter(activity, this);
        payHelper = new PayDialogHelper(this.activity, this);
        this.contentType = contentType;
        this.objectId = objectId;
        this.recharge = recharge;
        presenter.start();
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void showRewardPay() {
        if (payHelper == null) {
            return;
        }
        // Without a user id, one-key login opens. With an id but isLoggedIn() false, the
        // /me/bindPhone route opens. Only a logged-in user reaches the dialog.
        if (!UserManager.getInstance().isUserIdPresent()) {
            NavigationUtils.startOneKeyLogin();
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/me/bindPhone")
                    .navigation();
            return;
        }

        // The dialog opens at once; the amounts arrive later through handlePayRewardList, which
        // fills it.
        if (!rewardListLoaded) {
            //获取打赏金额列表
            PayRewardParams payRewardListParams = new PayRewardParams();
            presenter.mediaPayRewardList(payRewardListParams);
        }

        payHelper.showAppreciateDialog();
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void payQuestionFee(CreateQuestionFeeParams p, String amount) {

        // Mode and params are stored before the dialog shows because onNormalPayConfirm reads them
        // once a channel is chosen.
        payMode = TYPE_QUESTION;

        this.questionFeeParams = p;

        startPayment(amount);
    }

    public void payQuestionWatch(QuestionWatchPayParams p) {

        payMode = TYPE_WATCH;

        this.watchPayParams = p;

        startPayment(watchPayParams.getPrice());
    }

    /**
     * 支付窗
     *
     * @param price 支付金额
     */
    public void startPayment(String price) {

        if (payHelper == null)
            return;

        // Unlike showRewardPay, only a user id is required here; isLoggedIn() is not checked.
        if (!UserManager.getInstance().isUserIdPresent()) {

            NavigationUtils.startOneKeyLogin();
            return;
        }

        payHelper.showNormalPayDialog(price);
    }

    @Override
    public void onPaySuccess(String payTypeEnum, boolean isFinish) {

        this.isFinish = isFinish;
        this.payType = payTypeEnum;

        // The result query needs payType set first and orderNo from the earlier order response.
        checkPayResult();
    }

    @Override
    public void onPayFailed(String message, boolean isFinish) {

        this.isFinish = isFinish;

        // Failures skip the server check and go straight to the caller.
        payListener.onMessage(message, isFinish);
    }

    @Override
    public void onNormalPayConfirm(String channel) {

        // TYPE_CONTENT, and any mode not listed, falls to the default branch, which pays for
        // objectId as content. Watch and question modes send nothing if their params are null.
        switch (payMode) {

            case TYPE_WATCH://提问知道围观支付
                if (watchPayParams != null) {
                    watchPayParams.setChannel(channel);
                    presenter.mediaQuestionWatchPay(watchPayParams);
                }
                break;
            case TYPE_QUESTION://提问知道回答支付
                if (questionFeeParams != null) {
                    questionFeeParams.setChannel(channel);
                    presenter.createQuestionFee(questionFeeParams);
                }
                break;
            default:
                //阅读支付
                ContentPayParams contentPayParams = new ContentPayParams();
                contentPayParams.setUserId(UserManager.getInstance().getUserId());
                contentPayParams.setContentId(objectId);
                contentPayParams.setChannel(channel);
                payContent(contentPayParams);
                break;
        }
    }

    @Override
    public void onPayWaySelected(String channel, String price) {
        // Rewards skip onNormalPayConfirm: the appreciate dialog returns channel and amount
        // together, and the channel is kept for checkPayResult.
        this.payType = channel;
        RewardPayParams payParams = new RewardPayParams();
        payParams.setUserId(UserManager.getInstance().getUserId());
        payParams.setObjectId(objectId);
        payParams.setCashType(getRewardType());
        payParams.setPrice(price);
        payParams.setPayTypeEnum(channel);
        payReward(payParams);
    }

    private void checkPayResult() {

        CheckPayResultParams params = new CheckPayResultParams();
        params.orderNo = orderNo;
        params.payTypeEnum = payType;
        // The recharge flag wins over contentType; otherwise isMediaType picks the news or media
        // check.
        if (recharge) {
            presenter.requestQueryRecharge(params);
        } else {
            if (!isMediaType(contentType)) {
                presenter.newsCheckPayResult(params);
            } else {
                presenter.mediaCheckPayResult(params);
            }
        }
    }

    private void payContent(ContentPayParams params) {
        if (!isMediaType(contentType)) {
            presenter.newsContentPay(params);
        } else {
            presenter.mediaContentPay(params);
        }
    }


    private void payReward(RewardPayParams params) {
        if (!isMediaType(contentType)) {
            presenter.newsRewardPay(params);
        } else {
            presenter.mediaRewardPay(params);
        }
    }


    /**
     * Types 11, 13, 14, 15 and 17 fall through to isMedia = true; every other value, 0 included,
     * stays false.
     */
    private boolean isMediaType(int contentType) {
        boolean isMedia = false;
        switch (contentType) {
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
                isMedia = true;
        }
        return isMedia;
    }

    public void topUpLive(LiveTopUpParams params, RechargePresetBean rechargePreset) {
        // The preset is kept for handleError; the order itself comes back in handleLiveTopUp.
        this.rechargePreset = rechargePreset;
        presenter.requestLiveTopUp(params);
    }

    /**
     * Stops the presenter and destroys the helper; presenter is null afterwards.
     */
    public void release() {
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        if (payHelper != null) {
            payHelper.destroy();
        }
    }

    public String getRewardType() {
        return rewardType;
    }

    /*
     *回调接口
     */
    public interface PayCallback {
        /**
         * finish carries isFinish from the helper's latest success or failure callback.
         */
        void onMessage(String message, boolean finish);

        void onCheckResult(CommonResponse response, boolean finish);
    }


    @Override
    public void handleCreateQuestionFee(PayResponse response) {

        // orderNo must be stored before pay(), since a successful payment leads to checkPayResult,
        // which reads it.
        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handleError(boolean isNet, String logicName, int code, String message) {

        // A failed recharge status query is still shown as a finished recharge with a fixed
        // message. When preset, order number, channel and activity are all known, a coin record is
        // also appended to the local cache.
        if (QueryRechargeLogic.class.getName().equals(logicName)) {
            if (payListener != null) {
                payListener.onMessage("充值完成，请您在“个人中心-我的账户”中查询到账情况", isFinish);
            }
            if (rechargePreset != null &&
                    !TextUtils.isEmpty(orderNo) &&
                    !TextUtils.isEmpty(payType) && activity != null) {
                CoinRecordBean record = new CoinRecordBean();
                record.setCreateTime(DateUtils2.getCurrentDateTime());
                record.setOrderSn(orderNo);
                record.setObjValue(0);
                record.setMoney(rechargePreset.getPresetMoney());
                record.setMoney(rechargePreset.getPresetMoney());
                record.setPayTypeEnum(payType);
                // The bonus counts only when isGive is 1: 100 coins plus a 20-coin bonus record
                // 120, otherwise 100.
                record.setCoinNumber(rechargePreset.getIsGive() == 1 ? rechargePreset.getPresetGiveNumber() + rechargePreset.getPresetNumber() : rechargePreset.getPresetNumber());

                LocalCacheRepository repository = new LocalCacheRepository(activity);
                List<CoinRecordBean> records = repository.getCoinRecords();
                // With no cached list yet, a new one is started so the first record is kept.
                if (records == null) {
                    records = new ArrayList<>();
                }
                records.add(record);
                repository.saveCoinRecords(records);
            }
        } else {
            if (payListener != null) {
                payListener.onMessage(message, isFinish);
            }
        }

        // Code 415 also opens a popup, on top of the message above. Its button clears saved user
        // info, posts LoginSuccessEvent(2) and starts one-key login.
        if (code == 415) {
            //登录失效
            loginDialog = new ConfirmAwardPopup(activity, "您的账户已在别处登录，请重新登录", "退出登录", () -> {
                loginDialog.dismiss();
                UserManager.getInstance().saveUserInfo(null);
                EventBus.getDefault().post(new LoginSuccessEvent(2));
                NavigationUtils.startOneKeyLogin();
            });
            loginDialog.showPopupWindow();
        }
    }

    private ConfirmAwardPopup loginDialog;

    @Override
    public void setPresenter(NewsPayWrapper.Presenter presenter) {
        // Replaces the presenter built in the constructor; the cast requires a
        // NewsPayUtilsPresenter.
        this.presenter = (NewsPayUtilsPresenter) presenter;
    }

    /**
     * 展示直播充值支付
     *
     * @param price
     * @param orderBean
     */
    public void showLiveTopUp(String price, PayResponse orderBean) {
        // Pays an order the caller already holds; unlike handleLiveTopUp it leaves orderNo
        // unchanged, so a later check uses the previous order number.
        if (payHelper != null) {
            payHelper.payWithType(price, orderBean);
        }
    }

    @Override
    public void handleLiveTopUp(String price, PayResponse orderBean) {

        // Live top-ups use payWithType with the price instead of pay.
        this.orderNo = orderBean.getOrderSn();

        payHelper.payWithType(price, orderBean);
    }

    @Override
    public void handleMediaCheckPayResult(CommonResponse response) {

        // Check and recharge-query results all end in onCheckResult with the stored isFinish.
        payListener.onCheckResult(response, isFinish);
    }

    @Override
    public void handleMediaContentPay(PayResponse response) {

        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handleMediaQuestionWatchPay(PayResponse response) {

        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handleMediaRewardPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handleNewsCheckPayResult(CommonResponse response) {
        payListener.onCheckResult(response, isFinish);
    }

    @Override
    public void handleNewsContentPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handleNewsRewardPay(PayResponse response) {
        orderNo = response.getOrderSn();
        payHelper.pay(response);
    }

    @Override
    public void handlePayRewardList(ApperciateBean appreciate) {
        // A null response leaves rewardListLoaded false so the next showRewardPay asks again.
        if (appreciate != null) {
            rewardListLoaded = true;
            List<ApperciateBean> list = appreciate.getList();

            payHelper.setAppreciateItems(list);

        }
    }

    @Override
    public void handleQueryRecharge(CommonResponse response) {
        payListener.onCheckResult(response, isFinish);
    }
}

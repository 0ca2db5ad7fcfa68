/*
 * Presenter for paid content and payments. Content purchase, rewards, paid question watching and
 * creation, live top-up, and payment and recharge checks each send params through the inherited
 * request with a dedicated logic class. handleSuccessReply matches the reply tag against those
 * class names and casts the result to the type each callback takes. That is PayResponse for
 * starting payments, CommonResponse for result checks and recharge queries, and ApperciateBean for
 * the reward list. News and media variants share params types, so the same params object yields a
 * different reply depending on which method sends it.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.CreateQuestionFeeLogic;
import com.solmelio.gansu.dao.logic.user.LiveTopUpLogic;
import com.solmelio.gansu.dao.logic.user.MediaCheckPayResultLogic;
import com.solmelio.gansu.dao.logic.user.MediaContentPayLogic;
import com.solmelio.gansu.dao.logic.user.MediaPayRewardLogic;
import com.solmelio.gansu.dao.logic.user.MediaRewardPayLogic;
import com.solmelio.gansu.dao.logic.user.NewsCheckPayResultLogic;
import com.solmelio.gansu.dao.logic.user.NewsContentPayLogic;
import com.solmelio.gansu.dao.logic.user.NewsRewardPayLogic;
import com.solmelio.gansu.dao.logic.user.QueryRechargeLogic;
import com.solmelio.gansu.dao.logic.user.QuestionWatchPayLogic;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.params.user.PayRewardParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.NewsPayWrapper;

public class NewsPayUtilsPresenter extends BasePresenter implements NewsPayWrapper.Presenter {

    /**
     * View receiving every payment result and error; it is set only in the constructor.
     */
    private NewsPayWrapper.View mView;

    public NewsPayUtilsPresenter(Context context, NewsPayWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void createQuestionFee(CreateQuestionFeeParams params) {
        this.request(params, CreateQuestionFeeLogic.class);
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int recode, String message) {
        mView.handleError(isFromDB, tag, recode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // TextUtils.equals is used with the arguments in either order, and it gives false for a
        // null tag; a tag that matches no branch is ignored.
        if (TextUtils.equals(tag, NewsContentPayLogic.class.getName())) {
            mView.handleNewsContentPay((PayResponse) result);
        } else if (TextUtils.equals(tag, MediaContentPayLogic.class.getName())) {
            mView.handleMediaContentPay((PayResponse) result);
        } else if (TextUtils.equals(tag, MediaRewardPayLogic.class.getName())) {
            mView.handleMediaRewardPay((PayResponse) result);
        } else if (TextUtils.equals(tag, NewsRewardPayLogic.class.getName())) {
            mView.handleNewsRewardPay((PayResponse) result);
        } else if (TextUtils.equals(NewsCheckPayResultLogic.class.getName(), tag)) {
            mView.handleNewsCheckPayResult((CommonResponse) result);
        } else if (TextUtils.equals(MediaCheckPayResultLogic.class.getName(), tag)) {
            mView.handleMediaCheckPayResult((CommonResponse) result);
        } else if (TextUtils.equals(QuestionWatchPayLogic.class.getName(), tag)) {
            mView.handleMediaQuestionWatchPay((PayResponse) result);
        } else if (TextUtils.equals(CreateQuestionFeeLogic.class.getName(), tag)) {
            mView.handleCreateQuestionFee((PayResponse) result);
        } else if (TextUtils.equals(MediaPayRewardLogic.class.getName(), tag)) {
            mView.handlePayRewardList((ApperciateBean) result);
        } else if (TextUtils.equals(LiveTopUpLogic.class.getName(), tag)) {
            // The channel comes from the params sent with requestLiveTopUp, not from the response,
            // so the view learns which channel the top-up used.
            LiveTopUpParams topUpParams = (LiveTopUpParams) params;
            mView.handleLiveTopUp(topUpParams.getChannel(), (PayResponse) result);
        } else if (TextUtils.equals(QueryRechargeLogic.class.getName(), tag)) {
            mView.handleQueryRecharge((CommonResponse) result);
        }
    }

    @Override
    public void mediaCheckPayResult(CheckPayResultParams params) {
        // mediaCheckPayResult and newsCheckPayResult take the same CheckPayResultParams; only the
        // logic class differs, and with it the callback that receives the reply.
        this.request(params, MediaCheckPayResultLogic.class);
    }

    @Override
    public void mediaContentPay(ContentPayParams params) {
        this.request(params, MediaContentPayLogic.class);
    }

    @Override
    public void mediaPayRewardList(PayRewardParams params) {
        this.request(params, MediaPayRewardLogic.class);
    }

    @Override
    public void mediaQuestionWatchPay(QuestionWatchPayParams params) {
        this.request(params, QuestionWatchPayLogic.class);
    }

    @Override
    public void mediaRewardPay(RewardPayParams params) {
        this.request(params, MediaRewardPayLogic.class);
    }

    @Override
    public void newsCheckPayResult(CheckPayResultParams params) {
        this.request(params, NewsCheckPayResultLogic.class);
    }

    @Override
    public void newsContentPay(ContentPayParams params) {
        this.request(params, NewsContentPayLogic.class);
    }

    @Override
    public void newsRewardPay(RewardPayParams params) {
        this.request(params, NewsRewardPayLogic.class);
    }

    @Override
    public void requestLiveTopUp(LiveTopUpParams params) {
        this.request(params, LiveTopUpLogic.class);
    }

    @Override
    public void requestQueryRecharge(CheckPayResultParams params) {
        // Recharge queries reuse CheckPayResultParams, but their reply arrives through
        // handleQueryRecharge rather than a check-result callback.
        this.request(params, QueryRechargeLogic.class);
    }


    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}

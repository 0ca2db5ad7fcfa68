/*
 * Contract for content payments: the Presenter starts content payments, rewards, live top-ups,
 * paid-question records and payment status checks, and the View receives each result in its own
 * callback. Most calls come in a news and a media pair that take the same parameter type, so the
 * method called, not the argument, selects the variant. Payment starts answer with PayResponse,
 * while status and recharge checks answer with a plain CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.params.user.PayRewardParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsPayWrapper {
    interface View extends IBaseView<Presenter>{
        void handleMediaContentPay(PayResponse result);
        void handleNewsContentPay(PayResponse result);

        void handleNewsRewardPay(PayResponse result);//统一打赏

        void handleMediaRewardPay(PayResponse result);//统一打赏

        /**
         * The reward list is the only result here typed as ApperciateBean rather than a payment or
         * common response.
         */
        void handlePayRewardList(ApperciateBean result);//获取打赏列表

        /**
         * Gets a String together with the PayResponse; the interface puts no rule on that String.
         */
        void handleLiveTopUp(String content, PayResponse response);

        void handleMediaQuestionWatchPay(PayResponse result);//记录媒体付费问题

        void handleCreateQuestionFee(PayResponse response);//创建问答的付费信息

        void handleNewsCheckPayResult(CommonResponse response);//检查支付状态

        void handleMediaCheckPayResult(CommonResponse response);//检查支付状态

        void handleQueryRecharge(CommonResponse response);//查询充值接口
    }

    interface Presenter extends  IBasePresenter{
        void mediaContentPay(ContentPayParams params);
        void newsContentPay(ContentPayParams params);

        void newsRewardPay(RewardPayParams params);

        void mediaRewardPay(RewardPayParams params);

        void mediaPayRewardList(PayRewardParams params);

        void requestLiveTopUp(LiveTopUpParams params);

        void mediaQuestionWatchPay(QuestionWatchPayParams params);

        void createQuestionFee(CreateQuestionFeeParams params);//创建问答的付费信息

        void newsCheckPayResult(CheckPayResultParams params);//检查支付状态

        void mediaCheckPayResult(CheckPayResultParams params);//检查支付状态

        /**
         * Shares CheckPayResultParams with both status checks, so one parameter object type serves
         * all three requests.
         */
        void requestQueryRecharge(CheckPayResultParams params);//查询充值接口
    }
}

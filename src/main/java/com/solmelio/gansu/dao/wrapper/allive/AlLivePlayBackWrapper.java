/*
 * Declares the contract for replaying a finished live stream, with the View receiving results and
 * the Presenter starting requests. It repeats the appraise, subscribe, gift, praise,
 * recharge-preset, fans-rank and gift-list pairs of the live detail contract, and adds view
 * counting, comment listing and a shop list. Each Presenter request returns void, and its result
 * comes back through the View callback of matching name, for example getCommentList into
 * handleCommentList.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PlayBackCommentParams;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlLivePlayBackWrapper {
    /**
     * Callbacks here take the response types that the Presenter requests produce; three of them
     * take only CommonResponse.
     */
    interface View extends IBaseView<AlLivePlayBackWrapper.Presenter> {
        void handleMyAccount(QueryMyAccountResponse response);

        void handlePersonalIntegral(PersonalIntegralResponse response);

        /**
         * Receives the outcome of addViewCount as a plain CommonResponse.
         */
        void handleAddViewCount(CommonResponse response);

        void handleCommentList(CommentListResponse commentList);

        void handleAppraise(CommonResponse response);

        void handleCancelAppraise(CommonResponse response);

        void handleIsSubscribe(IsSubscribeResponse response);

        void handleSendGift(SendGiftResponse response);

        void handleAddShowLivePraise(CommonResponse response);

        void handleRechargePreset(RechargePresetResponse response);

        void handleQueryFansRank(QueryFansRankResponse response);

        void handleGetGiftList(GiftListResponse response);

        /**
         * Pairs with getShopList even though the parameter is named selectShopResponse.
         */
        void handleShopList(ShopListResponse selectShopResponse);
    }

    interface Presenter extends IBasePresenter {

        void queryMyAccount();

        void queryIntegral();

        /**
         * Reuses AddReadCountParams from the news package, so changing that type affects this
         * request as well.
         */
        void addViewCount(AddReadCountParams addReadCountParams);

        /**
         * Results arrive as the txlive CommentListResponse, not as a type from the allive package.
         */
        void getCommentList(PlayBackCommentParams commentParams);

        void appraise(AlLiveAppraiseParams alLiveAppraiseParams);

        void cancelAppraise(AlLiveAppraiseParams alLiveAppraiseParams);

        void isSubscribe(IsSubscribeParams isSubscribeParams);

        void sendGift(LiveSendGiftParams liveSendGiftParams);

        void addShowLivePraise(AddShowLivePraiseParams addShowLivePraiseParams);

        void getRechargePreset();

        void queryFansRank(QueryFansRankParams queryFansRankParams);

        void getGiftList(GetGiftListParams giftListParams);

        /**
         * Takes a bare live id string instead of a params object; the list comes back through
         * handleShopList.
         */
        void getShopList(String liveId);
    }
}

/*
 * Declares the contract between the screen showing a live room and the object that performs its
 * requests. The View side receives results and the Presenter side starts them, with IBaseView
 * typed on this Presenter so the two can be wired together. Most Presenter requests take one
 * params object, and their results come back through a View callback with a matching name and
 * response type, such as getGiftList with handleGetGiftList. The contract sets no order of calls,
 * so any sequencing, such as entering the room before sending gifts, belongs to the
 * implementations.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.model.params.allive.EnterIMRoomParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.IsInShutupListParams;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.model.params.allive.LinkSignOutParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PKLiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.params.allive.RoomLiveINfoParams;
import com.solmelio.gansu.dao.model.params.allive.SelectingShopParams;
import com.solmelio.gansu.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.solmelio.gansu.dao.model.response.allive.EnterIMRoomResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsInShutupListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.model.response.allive.SelectShopResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AlLiveDetailFragmentWrapper {

    /**
     * Results arrive here one callback per request kind; several take only CommonResponse, so the
     * View has to read the generic response to tell success from failure.
     */
    interface View extends IBaseView<AlLiveDetailFragmentWrapper.Presenter> {

        void handleGetAvRoomLivingInfo(AvRoomLivingInfoResponse response);

        void handleIsInShutUp(IsInShutupListResponse response);

        void handleEnterIMRoom(EnterIMRoomResponse response);

        /**
         * Takes no response object, unlike the other callbacks, so only the fact that the request
         * ended reaches the View.
         */
        void handleLinkSignOut();

        void handleMyAccount(QueryMyAccountResponse response);

        void handleAppraise(CommonResponse response);

        /**
         * Separate from handleAppraise even though both requests share AlLiveAppraiseParams, which
         * lets the View tell adding and cancelling apart by which callback fires.
         */
        void handleCancelAppraise(CommonResponse response);

        void handleIsSubscribe(IsSubscribeResponse response);

        void handleSendGift(SendGiftResponse response);

        void handleAddShowLivePraise(CommonResponse response);

        void handlePersonalIntegral(PersonalIntegralResponse response);

        void handleCancelKickMember(CommonResponse response);

        void handleRechargePreset(RechargePresetResponse response);

        void handleQueryFansRank(QueryFansRankResponse response);

        void handleGetGiftList(GiftListResponse response);

        /**
         * Pairs with selectingShop; its name is spelled as it stands and an implementation must
         * match it exactly.
         */
        void handlSelectingShop(SelectShopResponse response);
    }

    /**
     * Every request here returns void; outcomes reach the caller only through the View callbacks
     * above.
     */
    interface Presenter extends IBasePresenter {

        void getAvRoomLivingInfo(RoomLiveINfoParams roomLiveINfoParams);

        void isShutUp(IsInShutupListParams isInShutupListParams);

        void enterIMRoom(EnterIMRoomParams imRoomParams);

        void linkSignOut(LinkSignOutParams linkSignOutParams);

        /**
         * Needs no params, so the account to query is not chosen by the caller; the result arrives
         * in handleMyAccount.
         */
        void queryMyAccount();

        void appraise(AlLiveAppraiseParams alLiveAppraiseParams);

        void cancelAppraise(AlLiveAppraiseParams alLiveAppraiseParams);

        void isSubscribe(IsSubscribeParams isSubscribeParams);

        /**
         * The final modifier is not part of an interface method's signature in Java, so
         * implementations may drop it.
         */
        void sendGift(final LiveSendGiftParams sendGiftParams);

        void addShowLivePraise(AddShowLivePraiseParams addShowLivePraiseParams);

        /**
         * The result comes back as PersonalIntegralResponse through handlePersonalIntegral.
         */
        void queryIntegral();

        void cancelKickMember(KickMemberParams kickMemberParams);

        /**
         * No View callback in this contract takes a response for this request.
         */
        void PKLiveSendGift(PKLiveSendGiftParams pkLiveSendGiftParams);

        void getRechargePreset();

        void queryFansRank(QueryFansRankParams queryFansRankParams);

        void getGiftList(GetGiftListParams giftListParams);

        void selectingShop(SelectingShopParams selectingShopParams);
    }

}

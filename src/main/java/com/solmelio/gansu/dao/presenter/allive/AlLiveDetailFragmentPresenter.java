/*
 * Presenter for a live-room detail screen. Each public request method hands its params and a logic
 * class to the inherited request call. Replies come back through handleReply, which screens out
 * failures before handleSuccessReply routes each model to a typed callback on the view. A reply's
 * logic string is matched against the getName() of the logic classes used in the requests, so that
 * class is the only thing pairing a request with its callback. The view is kept for the
 * presenter's whole life, and start registers this presenter on it before onStart runs.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.allive.AVRoomLivingInfoLogic;
import com.solmelio.gansu.dao.logic.allive.AddShowLivePraiseLogic;
import com.solmelio.gansu.dao.logic.allive.AlLiveAppraiseLogic;
import com.solmelio.gansu.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.solmelio.gansu.dao.logic.allive.CancelKickMemberLogic;
import com.solmelio.gansu.dao.logic.allive.EnterIMRoomLogic;
import com.solmelio.gansu.dao.logic.allive.GetRechargePresetLogic;
import com.solmelio.gansu.dao.logic.allive.IsInShutupListLogic;
import com.solmelio.gansu.dao.logic.allive.IsSubscribeLogic;
import com.solmelio.gansu.dao.logic.allive.LinkSignOutLogic;
import com.solmelio.gansu.dao.logic.allive.LiveGiftListLogic;
import com.solmelio.gansu.dao.logic.allive.PKLiveSendGiftLogic;
import com.solmelio.gansu.dao.logic.allive.QueryFansRankLogic;
import com.solmelio.gansu.dao.logic.allive.QueryMyAccountLogic;
import com.solmelio.gansu.dao.logic.allive.SelectingShopLogic;
import com.solmelio.gansu.dao.logic.allive.SendGiftLogic;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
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
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.params.allive.RoomLiveINfoParams;
import com.solmelio.gansu.dao.model.params.allive.SelectingShopParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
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
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLiveDetailFragmentWrapper;

public class AlLiveDetailFragmentPresenter extends BasePresenter implements AlLiveDetailFragmentWrapper.Presenter {

    /**
     * Receives every callback and error from this presenter. It is set once in the constructor and
     * used with no null check, so a null view makes start or the first reply throw.
     */
    private AlLiveDetailFragmentWrapper.View mView;

    /**
     * The context goes to the base class, and start and stop read it back as the inherited context
     * field.
     */
    public AlLiveDetailFragmentPresenter(Context context, AlLiveDetailFragmentWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void addShowLivePraise(AddShowLivePraiseParams addShowLivePraiseParams) {
        request(addShowLivePraiseParams, AddShowLivePraiseLogic.class);
    }

    @Override
    public void appraise(AlLiveAppraiseParams alLiveAppraiseParams) {
        // Appraise and cancelAppraise take the same params type and differ only in the logic
        // class, which decides whether handleAppraise or handleCancelAppraise gets the reply.
        request(alLiveAppraiseParams, AlLiveAppraiseLogic.class);
    }

    @Override
    public void cancelAppraise(AlLiveAppraiseParams alLiveAppraiseParams) {
        request(alLiveAppraiseParams, AlLiveCancelAppraiseLogic.class);
    }

    @Override
    public void cancelKickMember(KickMemberParams kickMemberParams) {
        request(kickMemberParams, CancelKickMemberLogic.class);
    }

    @Override
    public void enterIMRoom(EnterIMRoomParams enterIMRoomParams) {
        // The reply is cast to EnterIMRoomResponse before it reaches handleEnterIMRoom, so this
        // logic must produce that type.
        request(enterIMRoomParams, EnterIMRoomLogic.class);
    }

    @Override
    public void getAvRoomLivingInfo(RoomLiveINfoParams roomLiveINfoParams) {
        request(roomLiveINfoParams, AVRoomLivingInfoLogic.class);
    }


    @Override
    public void handleError(boolean isStatusError, String logic, int errorCode, String errorMsg) {
        // Forwarded unchanged. handleReply sets isStatusError to false when the _success flag
        // failed and to true when the server answered with a status other than 200, so the view
        // tells the two cases apart by this flag.
        mView.handleError(isStatusError, logic, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logic, T model, P extra) {
        // Gift-send replies skip both checks below and go straight to handleSuccessReply.
        // handleSendGift therefore receives the model even when _success is false or status is not
        // 200, and the view must inspect it itself. PK gift replies do not take this shortcut.
        if (SendGiftLogic.class.getName().equalsIgnoreCase(logic)) {
            handleSuccessReply(logic, model, extra);
        } else if (!model._success) {
            handleError(false, logic, model._responseCode, model._response);
        } else if (model.status != 200) {
            handleError(true, logic, model.status, model.msg);
        } else {
            handleSuccessReply(logic, model, extra);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T model, P extra) {
        // Each branch compares the logic name with one class name and casts the model to that
        // logic's response type. A model of another type throws ClassCastException, and a name
        // that matches no branch is dropped with no callback. A null logic matches nothing here
        // and does not throw.
        if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            mView.handleAppraise((CommonResponse) model);
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            mView.handleCancelAppraise((CommonResponse) model);
        } else if (EnterIMRoomLogic.class.getName().equalsIgnoreCase(logic)) {
            mView.handleEnterIMRoom((EnterIMRoomResponse) model);
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            mView.handleAddShowLivePraise((CommonResponse) model);
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(logic)) {
            // In the branches that follow, LinkSignOut passes no model to the view.
            // PersonalIntegral and QueryMyAccount are matched with case-sensitive
            // TextUtils.equals. Both gift logics end at handleSendGift.
            mView.handleIsSubscribe((IsSubscribeResponse) model);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleGetGiftList((GiftListResponse) model);
        else if (AVRoomLivingInfoLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleGetAvRoomLivingInfo((AvRoomLivingInfoResponse) model);
        else if (LinkSignOutLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleLinkSignOut();
        else if (SelectingShopLogic.class.getName().equalsIgnoreCase(logic))
            mView.handlSelectingShop((SelectShopResponse) model);
        else if (IsInShutupListLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleIsInShutUp((IsInShutupListResponse) model);
        else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleCancelKickMember((CommonResponse) model);
        else if (TextUtils.equals(logic, PersonalIntegralLogic.class.getName()))
            mView.handlePersonalIntegral((PersonalIntegralResponse) model);
        else if (TextUtils.equals(logic, QueryMyAccountLogic.class.getName()))
            mView.handleMyAccount((QueryMyAccountResponse) model);
        else if (PKLiveSendGiftLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleSendGift((SendGiftResponse) model);
        else if (SendGiftLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleSendGift((SendGiftResponse) model);
        else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleRechargePreset((RechargePresetResponse) model);
        else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(logic))
            mView.handleQueryFansRank((QueryFansRankResponse) model);


    }

    @Override
    public void getGiftList(GetGiftListParams getGiftListParams) {
        request(getGiftListParams, LiveGiftListLogic.class);
    }

    @Override
    public void isSubscribe(IsSubscribeParams isSubscribeParams) {
        request(isSubscribeParams, IsSubscribeLogic.class);
    }

    @Override
    public void linkSignOut(LinkSignOutParams linkSignOutParams) {
        // The sign-out reply triggers handleLinkSignOut with no data, so the view learns only that
        // the call succeeded.
        request(linkSignOutParams, LinkSignOutLogic.class);
    }

    @Override
    public void selectingShop(SelectingShopParams selectingShopParams) {
        request(selectingShopParams, SelectingShopLogic.class);
    }

    @Override
    public void isShutUp(IsInShutupListParams isInShutupListParams) {
        request(isInShutupListParams, IsInShutupListLogic.class);
    }

    @Override
    public void queryIntegral() {
        // Sent only when UserManager reports a user id. Otherwise nothing is requested, and the
        // view gets neither a reply nor an error.
        if (UserManager.getInstance().isUserIdPresent()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {

    }


    @Override
    public void PKLiveSendGift(PKLiveSendGiftParams sendGiftParams) {
        // PK gift replies pass through the normal _success and status checks in handleReply,
        // unlike sendGift, yet end at the same handleSendGift callback.
        request(sendGiftParams, PKLiveSendGiftLogic.class);

    }

    @Override
    public void sendGift(LiveSendGiftParams sendGiftParams) {
        request(sendGiftParams, SendGiftLogic.class);

    }

    @Override
    public void getRechargePreset() {
        // Same user-id gate as queryIntegral: without an id there is no request and no callback.
        if (UserManager.getInstance().isUserIdPresent()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void queryFansRank(QueryFansRankParams queryFansRankParams) {
        request(queryFansRankParams, QueryFansRankLogic.class);

    }

    @Override
    public void start() {
        // The view is given this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Calls the base onStop with the same context as start; the view reference is kept.
        onStop(context);
    }


}

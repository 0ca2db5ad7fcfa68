/*
 * Drives the live-room screen. Each public method hands its params and one Logic class to the
 * inherited request. Together they cover room creation and entry, gifts, praise, comments, kicking
 * members, explaining, invitations and PK, push URLs, fans rank and sign-out. Successful replies
 * come back through handleSuccessReply, which walks an else-if chain comparing the tag with class
 * names and calls the matching view method with a cast response. Errors from any request go to the
 * view's handleError. mView is set once in the constructor and is the only receiver of callbacks.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.AVRoomLivingInfoLogic;
import com.solmelio.gansu.dao.logic.allive.AddShowLivePraiseLogic;
import com.solmelio.gansu.dao.logic.allive.CanCommentLogic;
import com.solmelio.gansu.dao.logic.allive.CancelKickMemberLogic;
import com.solmelio.gansu.dao.logic.allive.CreateAVRoomInfoLogic;
import com.solmelio.gansu.dao.logic.allive.EnterIMRoomLogic;
import com.solmelio.gansu.dao.logic.allive.FansJoinAVRoomInfoLogic;
import com.solmelio.gansu.dao.logic.allive.FinishLivelLogic;
import com.solmelio.gansu.dao.logic.allive.GetLiveInfoLogic;
import com.solmelio.gansu.dao.logic.allive.GetLivePushUrlLogic;
import com.solmelio.gansu.dao.logic.allive.InviteConfirmLogic;
import com.solmelio.gansu.dao.logic.allive.InvitePKCancelLogic;
import com.solmelio.gansu.dao.logic.allive.KickMemberLogic;
import com.solmelio.gansu.dao.logic.allive.LinkSignOutLogic;
import com.solmelio.gansu.dao.logic.allive.LiveDetailLogic;
import com.solmelio.gansu.dao.logic.allive.LiveGiftListLogic;
import com.solmelio.gansu.dao.logic.allive.PKCloseLogic;
import com.solmelio.gansu.dao.logic.allive.PKEndLogic;
import com.solmelio.gansu.dao.logic.allive.PKLiveSendGiftLogic;
import com.solmelio.gansu.dao.logic.allive.QueryFansRankLogic;
import com.solmelio.gansu.dao.logic.allive.SendGiftLogic;
import com.solmelio.gansu.dao.logic.allive.SendInvitedLiveLogic;
import com.solmelio.gansu.dao.logic.allive.SignOutLiveLogic;
import com.solmelio.gansu.dao.logic.allive.StartExplainLogic;
import com.solmelio.gansu.dao.logic.allive.StopExplainLogic;
import com.solmelio.gansu.dao.logic.allive.WhoIsLivingLogic;
import com.solmelio.gansu.dao.model.params.allive.AcceptInviteParams;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.CanCommentParams;
import com.solmelio.gansu.dao.model.params.allive.CreateAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.EnterIMRoomParams;
import com.solmelio.gansu.dao.model.params.allive.FansJoinAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.model.params.allive.LinkSignOutParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PKCancelParams;
import com.solmelio.gansu.dao.model.params.allive.PKEndParams;
import com.solmelio.gansu.dao.model.params.allive.PKLiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.params.allive.RoomLiveINfoParams;
import com.solmelio.gansu.dao.model.params.allive.SendInviteParams;
import com.solmelio.gansu.dao.model.params.allive.SignOutParams;
import com.solmelio.gansu.dao.model.params.allive.StartExplainParams;
import com.solmelio.gansu.dao.model.params.allive.WhoIsLivingParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.CreateAVRoomResponse;
import com.solmelio.gansu.dao.model.response.allive.InvitationResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLiveChatWrapper;

public class AlLiveChatPresenter extends BasePresenter implements AlLiveChatWrapper.Presenter {
    /**
     * Nothing here checks the view for null, so a null view fails in start or on the first
     * callback.
     */
    private AlLiveChatWrapper.View mView;

    public AlLiveChatPresenter(Context context, AlLiveChatWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void PKLiveSendGift(PKLiveSendGiftParams params) {
        // PK gifts use their own logic class, but their replies reach the same handleSendGift as
        // ordinary gifts.
        request(params,PKLiveSendGiftLogic.class);
    }

    @Override
    public void addShowLivePraise(AddShowLivePraiseParams params) {
        request(params, AddShowLivePraiseLogic.class);
    }

    @Override
    public void canComment(CanCommentParams params) {
        request(params, CanCommentLogic.class);
    }

    @Override
    public void cancelKickMember(KickMemberParams params) {
        // cancelKickMember takes the same KickMemberParams as kickMember. Only the logic class
        // differs, and the replies reach separate view callbacks: handleCancelKickMember and
        // handleKickMember.
        request(params,CancelKickMemberLogic.class);
    }

    @Override
    public void createAVRoom(CreateAVRoomParams params) {
        request(params,CreateAVRoomInfoLogic.class);
    }

    @Override
    public void enterIMRoom(EnterIMRoomParams params) {
        request(params,EnterIMRoomLogic.class);
    }

    @Override
    public void fansJoinAVRoom(FansJoinAVRoomParams params) {
        request(params, FansJoinAVRoomInfoLogic.class);
    }

    @Override
    public void finishLive(FinishLiveParams params) {
        request(params, FinishLivelLogic.class);
    }

    @Override
    public void getAlLiveInfo(LiveDetailParams params) {
        // getAlLiveInfo goes through LiveDetailLogic, so its reply reaches handleLiveDetail.
        request(params, LiveDetailLogic.class);
    }

    @Override
    public void getAvRoomLivingInfo(RoomLiveINfoParams params) {
        request(params, AVRoomLivingInfoLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    @Override
    public void getLiveInfo(FinishLiveParams params) {
        // finishLive and getLiveInfo both take FinishLiveParams, and both replies are cast to
        // ALLiveFinishResponse. Only the tag decides whether a reply reaches handleFinishLive or
        // handlGetLiveInfo.
        request(params, GetLiveInfoLogic.class);
    }

    @Override
    public void getPushUrl(LiveDetailParams params) {
        // Reuses LiveDetailParams but sends it with GetLivePushUrlLogic instead of
        // LiveDetailLogic.
        request(params, GetLivePushUrlLogic.class);
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError(isServerDataError, codeOrUrl, errNo, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {

        // Each tag equals at most one class name, so the order of branches does not change the
        // result. Each branch casts to the type its view method expects, so a reply of another
        // type under a matching tag throws ClassCastException.
        if (FinishLivelLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleFinishLive((ALLiveFinishResponse) resultCode);
        } else if (LiveDetailLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleLiveDetail((AlLiveDetailResponse) resultCode);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) resultCode);
        } else if (GetLiveInfoLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handlGetLiveInfo((ALLiveFinishResponse) resultCode);
        }else if(SendInvitedLiveLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleSendInvite((InvitationResponse) resultCode);
        }else if (CreateAVRoomInfoLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleCreateAVRoom((CreateAVRoomResponse) resultCode);
        }else if (StartExplainLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleStartExplain((CommonResponse) resultCode);
        }else if (StopExplainLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleStopExplain((CommonResponse) resultCode);
        }else if (KickMemberLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleKickMember((CommonResponse) resultCode);
        }else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleCancelKickMember((CommonResponse) resultCode);
        }else if (WhoIsLivingLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleWhoIsLiving((CommonResponse) resultCode);
        } else if (PKLiveSendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) resultCode);
        } else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleQueryFansRank((QueryFansRankResponse) resultCode);
        }
    }

    @Override
    public void inviteConfirm(AcceptInviteParams params) {
        request(params,InviteConfirmLogic.class);
    }

    @Override
    public void invitePKCancel(PKCancelParams params) {
        request(params,InvitePKCancelLogic.class);
    }

    @Override
    public void kickMember(KickMemberParams params) {
        request(params,KickMemberLogic.class);
    }

    @Override
    public void linkSignOut(LinkSignOutParams params) {
        request(params,LinkSignOutLogic.class);
    }

    @Override
    public void pkClose(PKEndParams params) {
        // pkClose and pkEnd send the same PKEndParams and differ only in their logic class.
        request(params,PKCloseLogic.class);
    }

    @Override
    public void pkEnd(PKEndParams params) {
        request(params,PKEndLogic.class);
    }

    @Override
    public void queryFansRank(QueryFansRankParams params) {
        // Uses the same logic class and view callback as ALFansRankPresenter. Here the reply is
        // routed by the last branch of the chain.
        request(params,QueryFansRankLogic.class);
    }

    @Override
    public void sendGift(LiveSendGiftParams params) {
        request(params, SendGiftLogic.class);
    }

    @Override
    public void sendInvite(SendInviteParams params) {
        // The reply carries the SendInvitedLiveLogic tag and is cast to InvitationResponse for
        // handleSendInvite.
        request(params,SendInvitedLiveLogic.class);
    }

    @Override
    public void signOut(SignOutParams params) {
        request(params, SignOutLiveLogic.class);
    }

    @Override
    public void start() {
        // setPresenter runs before onStart, so the view holds this presenter before the base
        // start-up runs.
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void startExplain(StartExplainParams params) {
        request(params, StartExplainLogic.class);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }

    @Override
    public void stopExplain(StartExplainParams params) {
        // stopExplain reuses StartExplainParams. Starting and stopping differ only in the logic
        // class and in which view callback receives the CommonResponse.
        request(params, StopExplainLogic.class);
    }

    @Override
    public void whoIsLiving(WhoIsLivingParams params) {
        request(params, WhoIsLivingLogic.class);
    }
}

/*
 * Contract between a live room screen and its presenter, covering room setup, viewer join and
 * exit, gifts and fan ranking, kicking members, co-host linking, product explanation and PK.
 * Presenter holds the requests, each taking at most one params object; View, as
 * IBaseView<Presenter>, gets the Presenter through setPresenter and receives typed responses. Both
 * sides also inherit handleError, which carries an api name so that failures of different requests
 * can be told apart. The interfaces fix no call order; any sequencing lives in the classes that
 * implement them.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * Outer holder only: its nested Presenter and View are meant to be implemented as a pair, since
 * View's setPresenter is typed to this Presenter and no other.
 */
public interface AlLiveChatWrapper {
    /**
     * Twenty-six requests, several sharing one params type, so a change to that class affects each
     * of them: LiveDetailParams serves getAlLiveInfo and getPushUrl, FinishLiveParams serves
     * getLiveInfo and finishLive, KickMemberParams serves kickMember and cancelKickMember,
     * StartExplainParams serves startExplain and stopExplain, and PKEndParams serves pkEnd and
     * pkClose. queryFansRank takes the same QueryFansRankParams as ALFansRankWrapper.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 创建互动直播间
         *
         * @param params
         */
        void createAVRoom(CreateAVRoomParams params);

        /**
         * 获取直播详情
         *
         * @param params
         */
        void getAlLiveInfo(LiveDetailParams params);

        /**
         * 获取直播视频流地址
         *
         * @param params
         */
        void getPushUrl(LiveDetailParams params);

        /**
         * 进入im互动直播间
         *
         * @param params
         */
        void enterIMRoom(EnterIMRoomParams params);

        /**
         * 粉丝加入直播间
         *
         * @param params
         */
        void fansJoinAVRoom(FansJoinAVRoomParams params);

        /**
         * 主播或粉丝退出直播
         *
         * @param params
         */
        void signOut(SignOutParams params);

        /**
         * 查询粉丝贡献排行榜
         *
         * @param params
         */
        void queryFansRank(QueryFansRankParams params);

        /**
         * 获取打赏礼物列表
         *
         * @param params
         */
        void getGiftList(GetGiftListParams params);

        /**
         * 赠送礼物
         *
         * @param params
         */
        void sendGift(LiveSendGiftParams params);

        /**
         * pk赠送礼物
         *
         * @param params
         */
        void PKLiveSendGift(PKLiveSendGiftParams params);

        /**
         * 再次获取直播间信息
         *
         * @param params
         */
        void getLiveInfo(FinishLiveParams params);

        /**
         * 获取直播间信息
         *
         * @param params
         */
        void getAvRoomLivingInfo(RoomLiveINfoParams params);

        /**
         * cdn断开、主播关闭直播
         *
         * @param params
         */
        void canComment(CanCommentParams params);

        /**
         * 增加直播人气
         *
         * @param params
         */
        void addShowLivePraise(AddShowLivePraiseParams params);

        /**
         * 结束直播
         *
         * @param params
         */
        void finishLive(FinishLiveParams params);

        /**
         * 主播踢人
         *
         * @param params
         */
        void kickMember(KickMemberParams params);

        /**
         * 取消踢人
         *
         * @param params
         */
        void cancelKickMember(KickMemberParams params);

        /**
         * 开通连麦互动
         *
         * @param params
         */
        void whoIsLiving(WhoIsLivingParams params);

        /**
         * 连麦退出
         *
         * @param params
         */
        void linkSignOut(LinkSignOutParams params);

        /**
         * 开通连麦
         */
        void sendInvite(SendInviteParams params);

        /**
         * 接受邀请连麦
         *
         * @param params
         */
        void inviteConfirm(AcceptInviteParams params);

        /**
         * 开始讲解
         *
         * @param params
         */
        void startExplain(StartExplainParams params);

        /**
         * 停止讲解
         */
        void stopExplain(StartExplainParams params);

        /**
         * 结束pk
         */
        void pkEnd(PKEndParams params);

        /**
         * 取消pk
         */
        void invitePKCancel(PKCancelParams params);

        /**
         * 关闭pk
         */
        void pkClose(PKEndParams params);
    }

    /**
     * Twelve callbacks, each typed by the response it receives. handleFinishLive and
     * handlGetLiveInfo both take ALLiveFinishResponse, so an implementation tells those two apart
     * only by which method was called. Five callbacks take a plain CommonResponse: start and stop
     * explaining, kick and cancel kick, and handleWhoIsLiving. handleQueryFansRank has the same
     * signature as the one in ALFansRankWrapper's View.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * 开始讲解
         *
         * @param response
         */
        void handleStartExplain(CommonResponse response);

        /**
         * 停止讲解
         *
         * @param response
         */
        void handleStopExplain(CommonResponse response);

        /**
         * 查询粉丝排行榜
         *
         * @param response
         */
        void handleQueryFansRank(QueryFansRankResponse response);

        /**
         * 创建互动直播间
         *
         * @param response
         */
        void handleCreateAVRoom(CreateAVRoomResponse response);

        /**
         * 获取直播详情
         *
         * @param response
         */
        void handleLiveDetail(AlLiveDetailResponse response);

        /**
         * 赠送礼物
         *
         * @param response
         */
        void handleSendGift(SendGiftResponse response);

        /**
         * 结束直播
         *
         * @param response
         */
        void handleFinishLive(ALLiveFinishResponse response);

        /**
         * cdn断开、主播关闭直播
         *
         * @param response
         */
        void handlGetLiveInfo(ALLiveFinishResponse response);

        /**
         * 主播踢人
         *
         * @param response
         */
        void handleKickMember(CommonResponse response);

        /**
         * 取消踢人
         *
         * @param response
         */
        void handleCancelKickMember(CommonResponse response);

        /**
         * 发送邀请连麦
         *
         * @param response
         */
        void handleSendInvite(InvitationResponse response);

        /**
         * 开通连麦互动
         *
         * @param response
         */
        void handleWhoIsLiving(CommonResponse response);
    }
}

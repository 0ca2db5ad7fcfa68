/*
 * Repository for live streaming: most methods turn their params into a map of non-null values,
 * call the matching method on the service proxy built in the constructor, and return what
 * FileDownloader.executeForResponse yields for the named response class. A few methods instead
 * fetch a JSON document by URL with Call.execute, parse it through ResponseParser2 and fall back
 * to an empty response on IOException. The subscription calls also update the shared
 * SubscriptionCache, but only after a successful reply, and two upload methods build multipart
 * bodies from params plus files.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.AcceptInviteParams;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.model.params.allive.AlLiveGetUserSigParams;
import com.solmelio.gansu.dao.model.params.allive.CanCommentParams;
import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.params.allive.CreateAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.DeleteLiveParams;
import com.solmelio.gansu.dao.model.params.allive.EnterIMRoomParams;
import com.solmelio.gansu.dao.model.params.allive.FansJoinAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetALLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.ALMediaLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.GetAlMyLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.GetImAddrParams;
import com.solmelio.gansu.dao.model.params.allive.IsInShutupListParams;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.model.params.allive.LinkSignOutParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.allive.LiveGiftRecordParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.LiveShopListParams;
import com.solmelio.gansu.dao.model.params.allive.OnlineFansParams;
import com.solmelio.gansu.dao.model.params.allive.PKCancelParams;
import com.solmelio.gansu.dao.model.params.allive.PKEndParams;
import com.solmelio.gansu.dao.model.params.allive.PKIntoParams;
import com.solmelio.gansu.dao.model.params.allive.PKLiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PlayBackCommentParams;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.params.allive.RoomLiveINfoParams;
import com.solmelio.gansu.dao.model.params.allive.SelectingShopParams;
import com.solmelio.gansu.dao.model.params.allive.SendCommentParams;
import com.solmelio.gansu.dao.model.params.allive.SendInviteParams;
import com.solmelio.gansu.dao.model.params.allive.ShopJsonParams;
import com.solmelio.gansu.dao.model.params.allive.SignOutParams;
import com.solmelio.gansu.dao.model.params.allive.StartExplainParams;
import com.solmelio.gansu.dao.model.params.allive.SubscribeMediaParams;
import com.solmelio.gansu.dao.model.params.allive.WhoIsLivingParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.solmelio.gansu.dao.model.response.allive.CreateAVRoomResponse;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.allive.EnterIMRoomResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftRecordResponse;
import com.solmelio.gansu.dao.model.response.allive.InvitationResponse;
import com.solmelio.gansu.dao.model.response.allive.IsInShutupListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.allive.OnlineFansResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.model.response.allive.SelectShopResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.model.response.allive.SubscribeMediaListResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 直播相关接口
 */
public class LiveApi extends BaseApi<com.solmelio.gansu.dao.api.LiveApi> {

    /**
     * Binds to the service interface in dao.api, which shares this class's simple name, so it is
     * referenced fully qualified.
     */
    public LiveApi(Context context) {
        super(context, com.solmelio.gansu.dao.api.LiveApi.class);
    }

    /**
     * Reads the shop list from the JSON document at params.getJsonUrl() through
     * service.fetchRootPageBackup, not from the parameter map. Call.execute runs synchronously on
     * the calling thread; an IOException is logged and an empty ShopListResponse returned, while
     * exceptions thrown while parsing propagate.
     */
    public ShopListResponse getShopListFromJson(ShopJsonParams params) {
        ShopListResponse result;
        Call<ResponseBody> shopListFuture = service.fetchRootPageBackup(params.getJsonUrl());
        try {
            result = ResponseParser2.parseShopListResponse(shopListFuture.execute());
        } catch (IOException e) {
            e.printStackTrace();
            result = new ShopListResponse();
        }
        return result;
    }

    /**
     * Posts the acceptance to service.confirmLive with the non-null parameter map.
     */
    public CommonResponse acceptInvite(AcceptInviteParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.confirmLive(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Calls service.signOut; linkSignOut below goes to service.signOutAvRoom instead.
     */
    public CommonResponse signOut(SignOutParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.signOut(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Calls service.isMuted; reading the returned flag is left to IsInShutupListResponse and its
     * callers.
     */
    public IsInShutupListResponse getInShutupList(IsInShutupListParams params) {
        IsInShutupListResponse response;
        response = FileDownloader.executeForResponse(IsInShutupListResponse.class, service.isMuted(params.getMapNotNull()));
        return response;
    }

    /**
     * Mirrors the server's answer into SubscriptionCache for params.getMediaId(), but only when
     * _success is set: an isSubscribe value of 1 adds the media id to the followed entries and any
     * other value removes it. A failed request leaves the cache as it was, e.g. _success false
     * with isSubscribe 0 changes nothing.
     */
    public IsSubscribeResponse checkSubscribe(IsSubscribeParams params) {
        IsSubscribeResponse response;
        response = FileDownloader.executeForResponse(IsSubscribeResponse.class, service.isSubscribed(params.getMapNotNull()));
        if (response._success) {
            if (response.getIsSubscribe() == 1) {
                SubscriptionCache.getInstance().addFollowedSub(params.getMediaId());
            } else {
                SubscriptionCache.getInstance().removeFollowed(params.getMediaId());
            }
        }
        return response;
    }

    /**
     * Calls service.kickMember; kickMemberFromChat takes the same KickMemberParams but calls
     * service.cancelKickMember.
     */
    public CommonResponse kickMember(KickMemberParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.kickMember(params.getMapNotNull()));

        return commonResponse;
    }

    public CommonResponse kickMemberFromChat(KickMemberParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.cancelKickMember(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Leaves through service.signOutAvRoom.
     */
    public CommonResponse linkSignOut(LinkSignOutParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.signOutAvRoom(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Subscribes through service.addSubscribe and, only on _success, adds the media id under
     * SubscriptionCache.followedSubsKey; cancelAppraiseLive reverses both steps.
     */
    public CommonResponse appraiseLive(AlLiveAppraiseParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.addSubscribe(params.getMapNotNull()));
        if (commonResponse._success) {
            SubscriptionCache.getInstance().addItem(SubscriptionCache.followedSubsKey, params.getMediaId());
        }
        return commonResponse;
    }

    /**
     * Calls service.closePk, whereas endPkBattle below calls service.endPk; both take PKEndParams,
     * so the method chosen decides which endpoint is hit.
     */
    public CommonResponse endPk(PKEndParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.closePk(params.getMapNotNull()));

        return commonResponse;
    }

    public CommonResponse endPkBattle(PKEndParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.endPk(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Calls service.enterPk.
     */
    public CommonResponse enterPk(PKIntoParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.enterPk(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Chooses its source by the JSON URL: a non-empty params.getJsonUrl() is fetched with
     * service.fetchRootPageAlt, parsed by ResponseParser2 and returned early; a null or empty URL
     * falls through to service.queryFansRank with the parameter map.
     */
    public QueryFansRankResponse getFansRank(QueryFansRankParams params) {
        QueryFansRankResponse response;

        if (!TextUtils.isEmpty(params.getJsonUrl())) {
            Call<ResponseBody> shopListFuture = service.fetchRootPageAlt(params.getJsonUrl());
            try {
                response = ResponseParser2.parseFansRankResponse(shopListFuture.execute());
            } catch (IOException e) {
                e.printStackTrace();
                response = new QueryFansRankResponse();
            }
            return response;
        }

        response = FileDownloader.executeForResponse(QueryFansRankResponse.class, service.queryFansRank(params.getMapNotNull()));

        return response;
    }

    /**
     * Takes RechargePresetParams as its argument and calls service.queryMyAccount.
     */
    public QueryMyAccountResponse queryMyAccount(RechargePresetParams params) {
        QueryMyAccountResponse response;
        response = FileDownloader.executeForResponse(QueryMyAccountResponse.class, service.queryMyAccount(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.selectShop with the parameter map.
     */
    public SelectShopResponse selectShop(SelectingShopParams params) {
        SelectShopResponse selectShopResponse;
        selectShopResponse = FileDownloader.executeForResponse(SelectShopResponse.class, service.selectShop(params.getMapNotNull()));

        return selectShopResponse;
    }

    /**
     * Posts the comment through service.addComment.
     */
    public CommonResponse sendComment(SendCommentParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.addComment(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Ordinary gifts go to service.giveGift; sendPkGift below sends PKLiveSendGiftParams to
     * service.sendPkGift, and both parse into SendGiftResponse.
     */
    public SendGiftResponse sendGift(LiveSendGiftParams params) {
        SendGiftResponse sendGiftResponse;
        sendGiftResponse = FileDownloader.executeForResponse(SendGiftResponse.class, service.giveGift(params.getMapNotNull()));

        return sendGiftResponse;
    }

    /**
     * Calls service.getContentGifts and parses the reply as GiftRecordResponse.
     */
    public GiftRecordResponse getGiftRecord(LiveGiftRecordParams params) {
        GiftRecordResponse giftRecordResponse;
        giftRecordResponse = FileDownloader.executeForResponse(GiftRecordResponse.class, service.getContentGifts(params.getMapNotNull()));

        return giftRecordResponse;
    }

    /**
     * Calls service.sendInvitation; the invitee's side goes through acceptInvite.
     */
    public InvitationResponse sendInvite(SendInviteParams params) {
        InvitationResponse response;
        response = FileDownloader.executeForResponse(InvitationResponse.class, service.sendInvitation(params.getMapNotNull()));

        return response;
    }

    public SendGiftResponse sendPkGift(PKLiveSendGiftParams params) {
        SendGiftResponse response;
        response = FileDownloader.executeForResponse(SendGiftResponse.class, service.sendPkGift(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.startShopLive; stopExplain takes the same StartExplainParams type and calls
     * service.stopShopLive.
     */
    public CommonResponse startExplain(StartExplainParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.startShopLive(params.getMapNotNull()));

        return commonResponse;
    }

    public CommonResponse stopExplain(StartExplainParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.stopShopLive(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Puts the single file under the part key "file" (singular, unlike the "files" key in
     * addInform) and builds a plain multipart body with no progress listener before posting it via
     * service.uploadFile.
     */
    public InputFileResponse uploadFile(UploadFileParams params) {
        InputFileResponse inputFileResponse;
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", params.file);
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(params.getMapNotNull(), files);
        inputFileResponse = FileDownloader.executeForResponse(InputFileResponse.class, service.uploadFile(requestBody));
        return inputFileResponse;
    }

    /**
     * Calls service.getSubscribeMedia with the parameter map.
     */
    public SubscribeMediaListResponse getSubscribeMediaList(SubscribeMediaParams params) {
        SubscribeMediaListResponse result;

        result = FileDownloader.executeForResponse(SubscribeMediaListResponse.class, service.getSubscribeMedia( params.getMapNotNull()));

        return result;
    }

    /**
     * Calls service.getUserSig and parses the reply as AlLiveUserSigBean.
     */
    public AlLiveUserSigBean getUserSig(AlLiveGetUserSigParams params) {
        AlLiveUserSigBean result ;

        result = FileDownloader.executeForResponse(AlLiveUserSigBean.class, service.getUserSig(params.getMapNotNull()));

        return result;
    }

    /**
     * finishLive calls service.closeLive, while finishLiveSession below calls
     * service.getFinishedLiveInfo; both take FinishLiveParams and return ALLiveFinishResponse.
     */
    public ALLiveFinishResponse finishLive(FinishLiveParams params) {
        ALLiveFinishResponse result ;

        result = FileDownloader.executeForResponse(ALLiveFinishResponse.class, service.closeLive(params.getMapNotNull()));

        return result;
    }

    /**
     * Sends PKCancelParams to service.cancelLive.
     */
    public CommonResponse cancelPk(PKCancelParams params) {
        CommonResponse result ;

        result = FileDownloader.executeForResponse(CommonResponse.class, service.cancelLive(params.getMapNotNull()));

        return result;
    }

    public ALLiveFinishResponse finishLiveSession(FinishLiveParams params) {
        ALLiveFinishResponse result ;

        result = FileDownloader.executeForResponse(ALLiveFinishResponse.class, service.getFinishedLiveInfo(params.getMapNotNull()));

        return result;
    }

    /**
     * Takes no arguments: a new CommonParams supplies the map for service.reportPhone, so only the
     * fields CommonParams fills by itself are sent.
     */
    public ReportPhoneBean getReportPhone( ) {
        ReportPhoneBean result ;
        CommonParams commonParams = new CommonParams();
        result = FileDownloader.executeForResponse(ReportPhoneBean.class, service.reportPhone(commonParams.getMapNotNull()));

        return result;
    }

    /**
     * getLiveList, getMediaLiveList and getMyLiveList all parse into ALLiveListResponse but call
     * service.getLiveList, getMediaLives and getMyLives respectively.
     */
    public ALLiveListResponse getLiveList(GetALLiveListParams params) {
        ALLiveListResponse result ;

        result = FileDownloader.executeForResponse(ALLiveListResponse.class, service.getLiveList(params.getMapNotNull()));

        return result;
    }

    public ALLiveListResponse getMediaLiveList(ALMediaLiveListParams params) {
        ALLiveListResponse result ;

        result = FileDownloader.executeForResponse(ALLiveListResponse.class, service.getMediaLives(params.getMapNotNull()));

        return result;
    }

    public ALLiveListResponse getMyLiveList(GetAlMyLiveListParams params) {
        ALLiveListResponse result ;

        result = FileDownloader.executeForResponse(ALLiveListResponse.class, service.getMyLives(params.getMapNotNull()));

        return result;
    }

    /**
     * Calls service.getLiveDetail and parses the reply as AlLiveDetailResponse.
     */
    public AlLiveDetailResponse getLiveDetail(LiveDetailParams params) {
        AlLiveDetailResponse result ;

        result = FileDownloader.executeForResponse(AlLiveDetailResponse.class, service.getLiveDetail(params.getMapNotNull()));

        return result;
    }

    /**
     * getLiveShopList and getLiveShopProducts share LiveShopListParams and ShopListResponse; this
     * one calls service.queryAllShops, the other service.queryUserShops.
     */
    public ShopListResponse getLiveShopList(LiveShopListParams params) {
        ShopListResponse result ;
        result = FileDownloader.executeForResponse(ShopListResponse.class, service.queryAllShops(params.getMapNotNull()));

        return result;
    }

    /**
     * Calls service.getAvRoomInfo.
     */
    public AvRoomLivingInfoResponse getAvRoomLivingInfo(RoomLiveINfoParams params) {
        AvRoomLivingInfoResponse result ;
        result = FileDownloader.executeForResponse(AvRoomLivingInfoResponse.class, service.getAvRoomInfo(params.getMapNotNull()));

        return result;
    }

    public ShopListResponse getLiveShopProducts(LiveShopListParams params) {
        ShopListResponse result ;
        result = FileDownloader.executeForResponse(ShopListResponse.class, service.queryUserShops(params.getMapNotNull()));

        return result;
    }

    /**
     * Like getShopListFromJson, reads from the JSON document at params.getJsonUrl(), here through
     * service.fetchRootPage, and returns an empty GiftListResponse when execute throws
     * IOException.
     */
    public GiftListResponse getGiftList(GetGiftListParams params) {
        GiftListResponse result ;

        Call<ResponseBody> giftListCall;
        giftListCall = service.fetchRootPage(params.getJsonUrl());
        try {
            result = ResponseParser2.parseGiftListResponse(giftListCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
            result = new GiftListResponse();
        }
        return result;
    }

    /**
     * Calls service.getImAddress and parses the reply as ALImAddrResponse.
     */
    public ALImAddrResponse getImAddr(GetImAddrParams params) {
        ALImAddrResponse result ;

        result = FileDownloader.executeForResponse(ALImAddrResponse.class, service.getImAddress(params.getMapNotNull()));

        return result;
    }

    /**
     * Calls service.getOnlineFans.
     */
    public OnlineFansResponse getOnlineFans(OnlineFansParams params) {
        OnlineFansResponse result ;

        result = FileDownloader.executeForResponse(OnlineFansResponse.class, service.getOnlineFans(params.getMapNotNull()));

        return result;
    }

    /**
     * Calls service.getPlaybackComments and parses the reply as CommentListResponse.
     */
    public CommentListResponse getPlaybackComments(PlayBackCommentParams params) {
        CommentListResponse response ;

        response = FileDownloader.executeForResponse(CommentListResponse.class, service.getPlaybackComments(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.refreshPushUrl and parses the reply as CreateLiveResponse, the same type
     * createLive returns.
     */
    public CreateLiveResponse getLiveStatus(LiveDetailParams params) {
        CreateLiveResponse response ;

        response = FileDownloader.executeForResponse(CreateLiveResponse.class, service.refreshPushUrl(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.getRechargePresets.
     */
    public RechargePresetResponse getRechargePreset(RechargePresetParams params) {
        RechargePresetResponse response ;

        response = FileDownloader.executeForResponse(RechargePresetResponse.class, service.getRechargePresets(params.getMapNotNull()));

        return response;
    }

    /**
     * Only the endpoint path depends on params.isMedia(); in both cases the same multipart
     * request, holding the file list under "files" and the caller's listener, is sent through
     * service.postDynamicUrl with the chosen path.
     */
    public CommonResponse addInform(ALAddInformParams params, HttpClient.UploadProgressListener listener) {
        CommonResponse response ;
        String imageUrl;
        if (params.isMedia()) {
            imageUrl = "mpapi/api/mp/inform/addInform";
        } else {
            imageUrl = "contentapi/inform/addAccusation";
        }
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());

        MultipartRequest requestBody = MultipartBodyUtils.createUploadRequest(params.getMapNotNull(), files, listener);
        response = FileDownloader.executeForResponse(CommonResponse.class, service.postDynamicUrl(imageUrl, requestBody));

        return response;
    }

    /**
     * Calls service.addLivePraise.
     */
    public CommonResponse addLivePraise(AddShowLivePraiseParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.addLivePraise(params.getMapNotNull()));
        return commonResponse;
    }

    /**
     * Calls service.queryLivingUsers; the reply is read only as a CommonResponse.
     */
    public CommonResponse getWhoIsLiving(WhoIsLivingParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.queryLivingUsers(params.getMapNotNull()));
        return commonResponse;
    }

    /**
     * Calls service.canLive.
     */
    public CommonResponse checkCanLive(ALCanLiveParams params) {
        CommonResponse commonResponse ;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.canLive(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Sends CanCommentParams to service.muteUsers.
     */
    public CommonResponse checkCanComment(CanCommentParams params) {
        CommonResponse commonResponse ;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.muteUsers(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Reverses appraiseLive: calls service.deleteSubscribe, then removes the media id under
     * SubscriptionCache.followedSubsKey, but only if _success is set.
     */
    public CommonResponse cancelAppraiseLive(AlLiveAppraiseParams params) {
        CommonResponse commonResponse ;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.deleteSubscribe(params.getMapNotNull()));
        if (commonResponse._success) {
            SubscriptionCache.getInstance().removeItem(SubscriptionCache.followedSubsKey, params.getMediaId());
        }
        return commonResponse;
    }

    /**
     * Calls service.createLive and parses the reply as CreateLiveResponse.
     */
    public CreateLiveResponse createLive(CreatLiveParams params) {
        CreateLiveResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CreateLiveResponse.class, service.createLive(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Calls service.createAvRoom.
     */
    public CreateAVRoomResponse createAvRoom(CreateAVRoomParams params) {
        CreateAVRoomResponse response;
        response = FileDownloader.executeForResponse(CreateAVRoomResponse.class, service.createAvRoom(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.deleteLive.
     */
    public CommonResponse deleteLive(DeleteLiveParams params) {
        CommonResponse commonResponse;
        commonResponse = FileDownloader.executeForResponse(CommonResponse.class, service.deleteLive(params.getMapNotNull()));

        return commonResponse;
    }

    /**
     * Calls service.enterImRoom and parses the reply as EnterIMRoomResponse.
     */
    public EnterIMRoomResponse enterImRoom(EnterIMRoomParams params) {
        EnterIMRoomResponse response;
        response = FileDownloader.executeForResponse(EnterIMRoomResponse.class, service.enterImRoom(params.getMapNotNull()));

        return response;
    }

    /**
     * Calls service.fansJoinAvRoom.
     */
    public CommonResponse joinAvRoomAsFan(FansJoinAVRoomParams params) {
        CommonResponse response;
        response = FileDownloader.executeForResponse(CommonResponse.class, service.fansJoinAvRoom(params.getMapNotNull()));

        return response;
    }
}

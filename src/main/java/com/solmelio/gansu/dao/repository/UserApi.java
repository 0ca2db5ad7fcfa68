/*
 * Wraps the GansuApiService endpoints for login, registration, profile, payments, collections,
 * comments and account records. Nearly every public method turns its params object into a string
 * map with getMapNotNull, passes that map to one service method to build a Retrofit Call, and
 * returns whatever FileDownloader.executeForResponse yields for the given response class. Login,
 * code login, third-party login, registration, user info and profile changes first pass the map
 * through encodeParams. The two collection queries and the two collection cancels also update the
 * shared SubscriptionCache singleton after the call returns. The two upload methods build a
 * multipart RequestBody instead of sending a map.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.util.Base64Utils;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.GansuApiService;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.AccountSettingParams;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.params.user.CancelMediaCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelNewsCollectionParams;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.DrawOutParams;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.model.params.user.IsNeedMergeParams;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.params.user.LoginOutParams;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.params.user.MediaPaySetParams;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.params.user.OrderSnParams;
import com.solmelio.gansu.dao.model.params.user.PayRewardParams;
import com.solmelio.gansu.dao.model.params.user.PaySettingPasswordParams;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.params.user.PushMsgListParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.AccountSettingResponse;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.model.response.user.AuthorityUrlResponse;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.BindWxStatusResponse;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;
import com.solmelio.gansu.dao.model.response.user.CashRecordResponse;
import com.solmelio.gansu.dao.model.response.user.CashRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;
import com.solmelio.gansu.dao.model.response.user.DrawListResponse;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.model.response.user.PaySettingPasswordResponse;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;

import okhttp3.RequestBody;

/**
 * 用户相关接口
 */

public class UserApi extends BaseApi<GansuApiService> {

    /**
     * Hands the context and the Retrofit interface class to BaseApi; every method below calls
     * endpoints on the inherited service field, which the generic argument types as
     * GansuApiService.
     */
    public UserApi(Context context) {
        super(context, GansuApiService.class);
    }

    /**
     * 加密参数
     */
    private HashMap<String, String> encodeParams(BaseParam baseParam) {
        // The map returned by getMapNotNull is the one rewritten below and handed back, so no
        // second map is built.
        HashMap<String, String> params = baseParam.getMapNotNull();
        // Calling put while iterating keySet does not break the loop, because each put only
        // replaces the value of a key already present, which is not a structural change to a
        // HashMap.
        for (String key : params.keySet()) {
            // apiSign is the only key whose value is left as it is, so a map holding phone and
            // apiSign comes back with phone passed through Base64Utils.encodeString and apiSign
            // unchanged.
            if (!TextUtils.equals("apiSign", key)) {
                params.put(key, Base64Utils.encodeString(params.get(key)));
            }
        }
        return params;
    }

    /**
     * 获取用户信息
     */
    public UserInfoBean getUserInfo(UserInfoParams params) {
        // Sends the Base64-encoded map to the V3 user info endpoint and gives executeForResponse
        // UserInfoBean.class as the type to produce.
        return FileDownloader.executeForResponse(UserInfoBean.class, service.getUserInfoV3(encodeParams(params)));
    }

    /**
     * 登录
     */
    public LoginResult login(LoginParams params) {
       Call<LoginResult> call;

       // The map is encoded once, before an endpoint is chosen, so both login variants receive the
       // same encoded values.
       HashMap<String,String> encodeParam = encodeParams(params);

        // TextUtils.isEmpty treats both null and "" as empty, so oneLoginV3 is used only when a
        // token is present; a request with no token, for example a password login, goes to
        // loginV3.
        if (!TextUtils.isEmpty(params.getToken())) {
            call = service.oneLoginV3(encodeParam);
        } else {
            call = service.loginV3(encodeParam);
        }
        return FileDownloader.executeForResponse(LoginResult.class, call);
    }

    /**
     * 校验验证码登录
     */
    public LoginResult loginByCode(LoginByCodeParams params) {
        // Code-based login sends the encoded map to loginOrRegisterV3 and reads the reply as the
        // same LoginResult type that login returns.
        return FileDownloader.executeForResponse(LoginResult.class, service.loginOrRegisterV3(encodeParams(params)));
    }

    /**
     * 三方登录
     */
    public ThirdLoginResult thirdLogin(ThirdLoginParams params) {
        Call<ThirdLoginResult> call;

        HashMap<String,String> encodeParam = encodeParams(params);

        // The encoded third-party login map is sent to logoutThirdV3, and the reply is read as a
        // ThirdLoginResult.
        call = service.logoutThirdV3(encodeParam);

        return FileDownloader.executeForResponse(ThirdLoginResult.class, call);
    }

    /**
     * 注册用户
     */
    public RegisterResult register(RegisterParams params) {
        // Registration encodes its map with encodeParams, as the other V3 calls in this class do.
        return FileDownloader.executeForResponse(RegisterResult.class, service.registerMemberV3(encodeParams(params)));
    }

    /**
     * 修改密码
     */
    public CommonResponse modifyPwd(ModifyPwdParams params) {

        // Unlike the V3 calls above, this method and most of those below send the getMapNotNull
        // map as it is, with no Base64 step.
        return FileDownloader.executeForResponse(CommonResponse.class, service.changePassword
                (params.getMapNotNull()));
    }

    /**
     * 找回密码
     */
    public CommonResponse retrievePwd(RetrievePwdParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.findBackPasswordByNotice(params.getMapNotNull()));
    }

    /**
     * 注销登录
     */
    public CommonResponse logout(LoginOutParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.signOut(params.getMapNotNull()));
    }

    /**
     * 修改用户信息
     */
    public CommonResponse modifyUserInfo(ModifyUserInfoParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.updateMemberInfoV3(encodeParams(params)));
    }

    /**
     * 问读提问收费
     */
    public PayResponse payQuestionWatch(QuestionWatchPayParams params) {
        return FileDownloader.executeForResponse(PayResponse.class, service.questionWatchPay(params.getMapNotNull()));
    }

    /**
     * 获取系统消息界面点击已读标识
     */
    public CommonResponse fetchCommon() {
        // Takes no input: a new CommonParams is built here, and its map is the whole request sent
        // to readMsg.
        return FileDownloader.executeForResponse(CommonResponse.class, service.readMsg(new CommonParams().getMapNotNull()));
    }

    /**
     * 绑定手机号
     */
    public BindPhoneResult bindPhone(BindPhoneParams params) {
        // Calls mergeBindPhone and reads the reply as a BindPhoneResult rather than the plain
        // CommonResponse.
        return FileDownloader.executeForResponse(BindPhoneResult.class, service.mergeBindPhone(params.getMapNotNull()));
    }

    /**
     * 收费内容支付
     */
    public PayResponse payContent(ContentPayParams params) {
        // Sent to payContent; createContentPay below takes the same ContentPayParams but calls
        // payMediaContent, and both return a PayResponse.
        return FileDownloader.executeForResponse(PayResponse.class, service.payContent(params.getMapNotNull()));
    }

    /**
     * 收费内容支付
     */
    public PayResponse createContentPay(ContentPayParams params) {
        return FileDownloader.executeForResponse(PayResponse.class, service.payMediaContent(params.getMapNotNull()));
    }

    /**
     * 打赏支付
     */
    public PayResponse payReward(RewardPayParams params) {
        // Sent to rewardPay; createRewardPay below sends the same RewardPayParams to
        // mediaRewardPay instead.
        return FileDownloader.executeForResponse(PayResponse.class, service.rewardPay(params.getMapNotNull()));
    }

    /**
     * 打赏支付
     */
    public PayResponse createRewardPay(RewardPayParams params) {
        return FileDownloader.executeForResponse(PayResponse.class, service.mediaRewardPay(params.getMapNotNull()));
    }

    /**
     * 校验结果
     */
    public CommonResponse checkPayResult(CheckPayResultParams params) {
        // checkPayResult, verifyPayResult and checkPayResultWithCode all take CheckPayResultParams
        // and return CommonResponse, but they call checkPayResult, queryTradeResult and
        // queryRechargeResult respectively.
        return FileDownloader.executeForResponse(CommonResponse.class, service.checkPayResult(params.getMapNotNull()));
    }

    /**
     * 查询直播充值结果
     */
    public CommonResponse verifyPayResult(CheckPayResultParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.queryTradeResult(params.getMapNotNull()));
    }

    /**
     * 校验结果
     */
    public CommonResponse checkPayResultWithCode(CheckPayResultParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.queryRechargeResult(params.getMapNotNull()));
    }

    /**
     * 修改手机号
     */
    public CommonResponse changePhone(ChangePhoneParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.changePhone(params.getMapNotNull()));
    }

    /**
     * 设置收费 - 得到收费账户
     */
    public AccountSettingResponse getAccountSetting(AccountSettingParams params) {
        // AccountSettingParams is shared by this method, getAuthorityUrl and getBindWxStatus,
        // which call getMediaPaySettingInfo, getAuthorityUrl and queryAuthorStatus in turn.
        return FileDownloader.executeForResponse(AccountSettingResponse.class, service.getMediaPaySettingInfo(params.getMapNotNull()));
    }

    /**
     * 获取服务频道信息
     */
    public AppServiceResult getAppService(ServiceParams channelListParms) {
        // Sends the ServiceParams map to getLevelAndServiceList.
        return FileDownloader.executeForResponse(AppServiceResult.class, service.getLevelAndServiceList(channelListParms.getMapNotNull()));
    }

    /**
     * 获取二级目录
     */
    public ServiceNoChildResult getServiceNoChild(ServiceNoChildParams serviceNoChildParams) {
        // Sends the ServiceNoChildParams map to getServiceListByGroupId.
        return FileDownloader.executeForResponse(ServiceNoChildResult.class, service.getServiceListByGroupId(serviceNoChildParams.getMapNotNull()));
    }


    /**
     * 获取授权地址
     */
    public AuthorityUrlResponse getAuthorityUrl(AccountSettingParams params) {
        return FileDownloader.executeForResponse(AuthorityUrlResponse.class, service.getAuthorityUrl(params.getMapNotNull()));
    }

    /**
     * 查询微信绑定状态
     */
    public BindWxStatusResponse getBindWxStatus(AccountSettingParams params) {
        return FileDownloader.executeForResponse(BindWxStatusResponse.class, service.queryAuthorStatus(params.getMapNotNull()));
    }

    /**
     * 取消媒体收藏栏目列表
     */
    public CommonResponse cancelMediaCollection(CancelMediaCollectionParams params) {
        // The delete request runs first, and the local cache is only touched afterwards, once the
        // server's reply is in hand.
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.deleteMediaCollect(params.getMapNotNull()));
        // A null response, or one whose _success is false, leaves SubscriptionCache unchanged and
        // is returned to the caller as received.
        if (response != null && response._success) {
            // contentId may hold several comma-joined ids: "12,34" removes 12 and then 34 from the
            // collectedSubNewsKey entry, with one removeItem call for each; TextUtils.split
            // returns an empty array for an empty string, so an empty contentId removes nothing.
            for (String id : TextUtils.split(params.getContentId(), ",")) {
                SubscriptionCache.getInstance().removeItem(SubscriptionCache.collectedSubNewsKey, id);
            }
        }
        return response;
    }

    /**
     * 取消新闻收藏栏目列表
     */
    public CommonResponse cancelNewsCollection(CancelNewsCollectionParams params) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.deleteCollect(params.getMapNotNull()));
        if (response != null && response._success) {
            String[] ids = TextUtils.split(params.getContentIds(), ",");
            // Here the ids come from getContentIds and leave the collectedNewsKey entry through a
            // single removeItems call, not one call per id.
            SubscriptionCache.getInstance().removeItems(SubscriptionCache.collectedNewsKey, Arrays.asList(ids));
        }
        return response;
    }

    /**
     * 查询个人收藏文稿信息
     */
    public CollectionResponse getMineCollection(MineCollectionParams params) {
        CollectionResponse response = FileDownloader.executeForResponse(CollectionResponse.class, service.getCollectList(params.getMapNotNull()));
        // A null response, a null list or an empty list skips the cache step, and the response is
        // returned unchanged in every case.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionBean collectionBean : response.getList()) {
                // Each returned id is recorded under praisedNewsKey, and addItem runs only when
                // containsItem returns 0 for that id; for ids 5 and 7, where 5 returns 1, only 7
                // is added.
                if (SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedNewsKey, collectionBean.getId()) == 0) {
                    SubscriptionCache.getInstance().addItem(SubscriptionCache.praisedNewsKey, collectionBean.getId());
                }
            }
        }
        return response;
    }

    /**
     * 查询个人收藏信息列表
     */
    public CollectionMediaResponse getMineMediaCollection(MineCollectionParams params) {
        CollectionMediaResponse response = FileDownloader.executeForResponse(CollectionMediaResponse.class, service.getMyCollectContentList(params.getMapNotNull()));
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            for (CollectionMediaBean collectionBean : response.getList()) {
                // Same rule as getMineCollection, but it reads CollectionMediaBean ids and records
                // them under praisedSubNewsKey.
                if (SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedSubNewsKey, collectionBean.getId()) == 0) {
                    SubscriptionCache.getInstance().addItem(SubscriptionCache.praisedSubNewsKey, collectionBean.getId());
                }
            }
        }

        return response;
    }

    /**
     * 获取媒体评论列表
     */
    public MediaCommentListResponse getMediaCommentList(MyCommentsParams params) {
        // MyCommentsParams is shared by this method and the two below, which call getCommentForMe,
        // getMyCommentList and getAtMeCommentList; only this one returns MediaCommentListResponse.
        return FileDownloader.executeForResponse(MediaCommentListResponse.class, service.getCommentForMe(params.getMapNotNull()));
    }

    /**
     * 我的评论
     */
    public CommentListResult getCommentList(MyCommentsParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class, service.getMyCommentList(params.getMapNotNull()));
    }

    /**
     * 用户间@评论查询
     */
    public CommentListResult getUserCommentList(MyCommentsParams params) {
        return FileDownloader.executeForResponse(CommentListResult.class, service.getAtMeCommentList(params.getMapNotNull()));
    }


    /**
     * 获取部门列表
     */
    public DepartmentListResponse getDepartmentList(CommonParams params) {
        // Sends the CommonParams map to getDeptList; addDepartment below sends its own params to
        // joinDept.
        return FileDownloader.executeForResponse(DepartmentListResponse.class, service.getDeptList(params.getMapNotNull()));
    }

    /**
     * 媒体资讯列表
     */
    public MsgListResponse getPushMsgList(PushMsgListParams params) {
        // Calls pushContentList and reads the reply as a MsgListResponse.
        return FileDownloader.executeForResponse(MsgListResponse.class, service.pushContentList(params.getMapNotNull()));
    }

    /**
     * 加入部门
     */
    public AddDeptResponse addDepartment(AddDepartmentParams params) {
        return FileDownloader.executeForResponse(AddDeptResponse.class, service.joinDept(params.getMapNotNull()));
    }


    /**
     * 获取反馈列表
     */
    public FeedBackResult getFeedBack(BaseListParam params) {
        // Takes a plain BaseListParam and sends its map to getFeedbackList.
        return FileDownloader.executeForResponse(FeedBackResult.class, service.getFeedbackList(params.getMapNotNull()));
    }

    /**
     * 发送验证码
     */
    public CommonResponse sendCode(SendCodeParams params) {
        // Sends the SendCodeParams map to sendAuthCode and returns only a CommonResponse.
        return FileDownloader.executeForResponse(CommonResponse.class, service.sendAuthCode(params.getMapNotNull()));
    }

    /**
     * 根据第三方平台唯一登录标识查询用户是否已绑定登录账号
     */
    public IsNeedMergeResult checkNeedMerge(IsNeedMergeParams params) {
        // Calls checkMergeBind with the IsNeedMergeParams map.
        return FileDownloader.executeForResponse(IsNeedMergeResult.class, service.checkMergeBind(params.getMapNotNull()));
    }

    /**
     * 手机号注册查询
     */
    public PhoneRegisterResult registerByPhone(PhoneRegisterParams params) {
        // Only calls isRegistered, so this method queries the registration state and sends no
        // registration request.
        return FileDownloader.executeForResponse(PhoneRegisterResult.class, service.isRegistered(params.getMapNotNull()));
    }


    /**
     * 给个人打赏
     */
    public ApperciateBean appreciate(PayRewardParams payRewardParams) {
        // Sends the PayRewardParams map to getRewardPreset and reads the reply as an
        // ApperciateBean.
        return FileDownloader.executeForResponse(ApperciateBean.class, service.getRewardPreset(payRewardParams.getMapNotNull()));
    }

    /**
     * 设置媒体收费账号
     */
    public CommonResponse setMediaPay(MediaPaySetParams payParam) {
        // Sends the MediaPaySetParams map to setMediaPaySet.
        return FileDownloader.executeForResponse(CommonResponse.class, service.setMediaPaySet(payParam.getMapNotNull()));

    }

    /**
     * 获取充值记录详情接口
     */
    public CashRecordResponse getCashRecord(OrderSnParams orderSnParams) {
        // Looks up a single record by the map from OrderSnParams through getRefundByOrderSn.
        return FileDownloader.executeForResponse(CashRecordResponse.class, service.getRefundByOrderSn(orderSnParams.getMapNotNull()));

    }


    /**
     * 提现记录列表
     */
    public CashRecordListResponse getCashRecordList(MyAccountListParams myAccountListParams) {
        // MyAccountListParams drives this method and the list methods below, each calling a
        // different endpoint: getCashRecordList, getRewardCashRecordList, getCoinRecordList,
        // getPresentRecordList, queryCashOutList and getContentPresentList.
        return FileDownloader.executeForResponse(CashRecordListResponse.class, service.getCashRecordList(myAccountListParams.getMapNotNull()));

    }

    /**
     * 打赏记录
     */
    public CashRewardListResponse getCashRewardList(MyAccountListParams myAccountListParams) {
        return FileDownloader.executeForResponse(CashRewardListResponse.class, service.getRewardCashRecordList(myAccountListParams.getMapNotNull()));

    }

    /**
     * 收益记录
     */
    public CoinRecordListResponse getCoinRecordList(MyAccountListParams myAccountListParams) {
        return FileDownloader.executeForResponse(CoinRecordListResponse.class, service.getCoinRecordList(myAccountListParams.getMapNotNull()));

    }

    /**
     * 赠送记录
     */
    public CoinRewardListResponse getCoinRewardList(MyAccountListParams myAccountListParams) {
        return FileDownloader.executeForResponse(CoinRewardListResponse.class, service.getPresentRecordList(myAccountListParams.getMapNotNull()));
    }

    /**
     * 提现列表
     */
    public DrawListResponse getDrawList(MyAccountListParams myAccountListParams) {
        return FileDownloader.executeForResponse(DrawListResponse.class, service.queryCashOutList(myAccountListParams.getMapNotNull()));
    }

    /**
     * 头像上传
     */
    public UploadHeadImgResult uploadHeadImg(UploadHeadImgParams uploadHeadImgParams) {
        // Exactly one file goes in, under the part name "file", taken from getFile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", uploadHeadImgParams.getFile());
        // The remaining params become plain fields in the same multipart body, and uploadFile
        // receives only this RequestBody, with no separate map.
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(
                uploadHeadImgParams.getMapNotNull(),
                params);
        return FileDownloader.executeForResponse(UploadHeadImgResult.class, service.uploadFile(requestBody));
    }

    /**
     * 提币记录
     */
    public PresentListResponse getPresentList(MyAccountListParams myAccountListParams) {
        // Calls getContentPresentList with the shared MyAccountListParams map.
        return FileDownloader.executeForResponse(PresentListResponse.class, service.getContentPresentList(myAccountListParams.getMapNotNull()));

    }

    /**
     * Sends the RequestUserRankParams map to getLeaderboard and returns the reply as a
     * UserRankResult.
     */
    public UserRankResult getUserRank(RequestUserRankParams mBean) {
        return FileDownloader.executeForResponse(UserRankResult.class, service.getLeaderboard
                (mBean.getMapNotNull()));
    }

    /**
     * 获取帮助反馈文件地址
     */
    public GetDownloadPageResult getDownloadPage(PromotionParams helpFileParams){
        // Sends the PromotionParams map to getDownloadPage.
        return FileDownloader.executeForResponse(GetDownloadPageResult.class, service.getDownloadPage(helpFileParams.getMapNotNull()));
    }

    /**
     * Calls queryMediaAccount; getMyAccount and getPaySet below take the same MyAccountParams but
     * call queryMyAccount and getMediaPaySet.
     */
    public AccountDetailResponse getAccountDetail(MyAccountParams myAccountParams) {
        return FileDownloader.executeForResponse(AccountDetailResponse.class, service.queryMediaAccount(myAccountParams.getMapNotNull()));
    }

    /**
     * 我的账户
     */
    public MyAccountResponse getMyAccount(MyAccountParams myAccountParams) {
        return FileDownloader.executeForResponse(MyAccountResponse.class, service.queryMyAccount(myAccountParams.getMapNotNull()));
    }

    /**
     * 得到支付设置
     */
    public PaySetResponse getPaySet(MyAccountParams myAccountParams) {
        return FileDownloader.executeForResponse(PaySetResponse.class, service.getMediaPaySet(myAccountParams.getMapNotNull()));
    }

    /**
     * 问读提问收费创建订单
     */
    public PayResponse payQuestionFee(CreateQuestionFeeParams params) {
        // Calls createQuestionByCharge; payQuestionWatch above calls questionWatchPay, and both
        // return a PayResponse.
        return FileDownloader.executeForResponse(PayResponse.class, service.createQuestionByCharge(params.getMapNotNull()));
    }

    /**
     * 设置邀请码
     */
    public CommonResponse setInviteCode(SetInviteCodeParams params) {
        // Sends the SetInviteCodeParams map to setInviteCode.
        return FileDownloader.executeForResponse(CommonResponse.class, service.setInviteCode(params.getMapNotNull()));
    }

    /**
     * 提币
     */
    public CommonResponse drawOut(DrawOutParams params) {
        // Sends the DrawOutParams map to applyCashOut and returns only a CommonResponse.
        return FileDownloader.executeForResponse(CommonResponse.class, service.applyCashOut(params.getMapNotNull()));
    }

    /**
     * 结束直播
     */
    public CommonResponse finishCast(FinishCastParams params) {
        // Sends the FinishCastParams map to stopLive.
        return FileDownloader.executeForResponse(CommonResponse.class, service.stopLive(params.getMapNotNull()));
    }

    /**
     * 设置密码
     */
    public CommonResponse setPwd(SetPwdParams params){
        // setPwd calls resetPassword, while modifyPwd and retrievePwd above call changePassword
        // and findBackPasswordByNotice.
        return FileDownloader.executeForResponse(CommonResponse.class, service.resetPassword(params.getMapNotNull()));
    }

    /**
     * 设置收费 - 设置支付密码
     */
    public PaySettingPasswordResponse getPaySettingPassword(PaySettingPasswordParams params) {
        // Calls setMediaPwd; resetPaySettingPassword below takes the same params and response
        // types but calls checkMediaPwd.
        return FileDownloader.executeForResponse(PaySettingPasswordResponse.class, service.setMediaPwd(params.getMapNotNull()));
    }

    /**
     * 修改支付密码
     */
    public PaySettingPasswordResponse resetPaySettingPassword(PaySettingPasswordParams params) {
        return FileDownloader.executeForResponse(PaySettingPasswordResponse.class, service.checkMediaPwd(params.getMapNotNull()));
    }

    /**
     * 直播充值
     */
    public PayResponse liveTopUp(LiveTopUpParams params) {
        // Sends the LiveTopUpParams map to createRechargeInfo and reads the reply as a
        // PayResponse.
        return FileDownloader.executeForResponse(PayResponse.class, service.createRechargeInfo(params.getMapNotNull()));
    }

    /**
     * 提交反馈
     */
    public CommonResponse submitFeedBack(FeedBackParams params, HttpClient.UploadProgressListener uploadProgressListener) {
        // Attachments go under the part name "files", taken from getFiles, which differs from the
        // "file" part used by uploadHeadImg.
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());
        // The caller's progress listener is passed to createUploadRequest together with the fields
        // and files, whereas uploadHeadImg builds its body with createMultipartBodyWithFiles and
        // passes no listener.
        RequestBody requestBody = MultipartBodyUtils.createUploadRequest(
                params.getMapNotNull(),
                files,
                uploadProgressListener);
        return FileDownloader.executeForResponse(CommonResponse.class, service.submitFeedback(requestBody));
    }
}

package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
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

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * description: 服务总接口
 */
public interface GansuApiService {

    /**
     * 删除收藏接口
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> params);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectionResponse> getCollectList(@FieldMap HashMap<String, String> params);

    //-------------------------会员体系相关接口----------------------------------
    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMRegis")
    Call<RegisterResult> registerMember(@FieldMap HashMap<String, String> params);

    /**
     * 登陆接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLogin")
    Call<LoginResult> login(@FieldMap HashMap<String, String> params);

    /**
     * 登陆的其他接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLoginOrRegis")
    Call<LoginResult> loginOrRegister(@FieldMap HashMap<String, String> params);

    /**
     * 一键登陆
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/oneLogin")
    Call<LoginResult> oneLogin(@FieldMap HashMap<String, String> params);

    /**
     * 注册 V3 接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/doMRegis")
    Call<RegisterResult> registerMemberV3(@FieldMap HashMap<String, String> params);


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doChangePass")
    Call<CommonResponse> changePassword(@FieldMap HashMap<String, String> params);

    /**
     * 设置邀请码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String, String> params);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/updateInfo")
    Call<CommonResponse> updateMemberInfo(@FieldMap HashMap<String, String> params);

    /**
     * 修改用户信息 V3
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/updateInfo")
    Call<CommonResponse> updateMemberInfoV3(@FieldMap HashMap<String, String> params);

    /**
     * 上传头像
     */
    @POST("memberapi/api/member/uploadFile")
    Call<UploadHeadImgResult> uploadFile(@Body RequestBody body);

    /**
     * getInfo 接口获取用户信息
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Call<UserInfoBean> getMemberInfo(@FieldMap HashMap<String, String> params);

    /**
     * getInfo 接口获取用户信息 V3
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/getInfo")
    Call<UserInfoBean> getUserInfoV3(@FieldMap HashMap<String, String> params);

    /**
     * 判断是否已经注册
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/isRegister")
    Call<PhoneRegisterResult> isRegistered(@FieldMap HashMap<String, String> params);

    /**
     * 用户登出
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/userSignOut")
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> params);

    /**
     * 第三方账号接口 V3
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/doMThirdLoginout")
    Call<ThirdLoginResult> logoutThirdV3(@FieldMap HashMap<String, String> params);

    /**
     * 第三方账号接口 V2
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Call<ThirdLoginResult> logoutThirdV2(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户排行榜
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/Leaderboard")
    Call<UserRankResult> getLeaderboard(@FieldMap HashMap<String, String> params);

    /**
     * 获取部门列表
     */
    @GET("memberapi/api/dept/list")
    Call<DepartmentListResponse> getDeptList(@QueryMap HashMap<String, String> params);

    /**
     * 加入部门
     */
    @GET("memberapi/api/dept/joinDept")
    Call<AddDeptResponse> joinDept(@QueryMap HashMap<String, String> params);

    /**
     * 判断账号合并
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindCheck")
    Call<IsNeedMergeResult> checkMergeBind(@FieldMap HashMap<String, String> params);

    /**
     * 合并账号，绑定手机号
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindPhone")
    Call<BindPhoneResult> mergeBindPhone(@FieldMap HashMap<String, String> params);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String, String> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doResetPass")
    Call<CommonResponse> resetPassword(@FieldMap HashMap<String, String> params);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/findBackPasswordByNoice")
    Call<CommonResponse> findBackPasswordByNotice(@FieldMap HashMap<String, String> params);

    /**
     * 登录或注册 V3 接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/doMLoginOrRegis")
    Call<LoginResult> loginOrRegisterV3(@FieldMap HashMap<String, String> params);

    /**
     * login V3 接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/doMLogin")
    Call<LoginResult> loginV3(@FieldMap HashMap<String, String> params);

    /**
     * 一键登陆 V3 接口
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v3/oneLogin")
    Call<LoginResult> oneLoginV3(@FieldMap HashMap<String, String> params);

    //-------------------------会员体系相关接口-------------------------------------

    //-------------------------订阅体系相关接口-------------------------------------
    /**
     * 订阅号删除收藏
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> deleteMediaCollect(@FieldMap HashMap<String, String> params);

    /**
     * 获取订阅号收藏内容列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getMyCollectContentList")
    Call<CollectionMediaResponse> getMyCollectContentList(@FieldMap HashMap<String, String> params);
    //------------------------订阅体系相关接口-------------------------------------

    //------------------------直播相关接口-------------------------------------
    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/stopLive")
    Call<CommonResponse> stopLive(@FieldMap HashMap<String, String> params);
    //------------------------直播相关接口-------------------------------------

    /**
     * 获取消息列表接口
     */
    @GET("operationapi/api/operation/push/pushContentList")
    Call<MsgListResponse> pushContentList(@QueryMap HashMap<String, String> params);

    /**
     * 修改消息已读状态
     */
    @GET("memberapi/api/msg/readMsg")
    Call<CommonResponse> readMsg(@QueryMap HashMap<String, String> params);

    /**
     * 查询微信绑定状态
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryAuthorStatus")
    Call<BindWxStatusResponse> queryAuthorStatus(@FieldMap HashMap<String, String> params);

    /**
     * 获取授权地址
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getAuthorityUrl")
    Call<AuthorityUrlResponse> getAuthorityUrl(@FieldMap HashMap<String, String> params);

    /**
     * 获取我的账户信息
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryMyAccount")
    Call<MyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> params);

    /**
     * 创建充值订单
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/createRechargeInfo")
    Call<PayResponse> createRechargeInfo(@FieldMap HashMap<String, String> params);

    /**
     * 订单问询
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryRechargeResult")
    Call<CommonResponse> queryRechargeResult(@FieldMap HashMap<String, String> params);

    /**
     * 根据订单号获取提现记录详情
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getRefundByOrderSn")
    Call<CashRecordResponse> getRefundByOrderSn(@FieldMap HashMap<String, String> params);

    /**
     * 获取充值列表
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCoinRecordList")
    Call<CoinRecordListResponse> getCoinRecordList(@FieldMap HashMap<String, String> params);

    /**
     * 获取提现列表
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCashRecordList")
    Call<CashRecordListResponse> getCashRecordList(@FieldMap HashMap<String, String> params);

    /**
     * 查询订单状态
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/checkPayResult")
    Call<CommonResponse> checkPayResult(@FieldMap HashMap<String, String> params);

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/rewardPay")
    Call<PayResponse> rewardPay(@FieldMap HashMap<String, String> params);

    /**
     * 订阅号打赏
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/rewardPay")
    Call<PayResponse> mediaRewardPay(@FieldMap HashMap<String, String> params);

    /**
     * 订阅号内容查看二次付费
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/questionWatchPay")
    Call<PayResponse> questionWatchPay(@FieldMap HashMap<String, String> params);

    /**
     * 订阅号内部问答二次付费收费
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestionByCharge")
    Call<PayResponse> createQuestionByCharge(@FieldMap HashMap<String, String> params);

    /**
     * 直播频道 ，内容频道支付
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/contentpay")
    Call<PayResponse> payContent(@FieldMap HashMap<String, String> params);

    /**
     * 获取频道设置信息接口
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<AccountSettingResponse> getMediaPaySettingInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取频道设置信息接口
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<PaySetResponse> getMediaPaySet(@FieldMap HashMap<String, String> params);

    /**
     * 保存频道设置信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPaySet")
    Call<CommonResponse> setMediaPaySet(@FieldMap HashMap<String, String> params);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPwd")
    Call<PaySettingPasswordResponse> setMediaPwd(@FieldMap HashMap<String, String> params);

    /**
     * 校验支付密码
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/checkPwd")
    Call<PaySettingPasswordResponse> checkMediaPwd(@FieldMap HashMap<String, String> params);

    /**
     * 查询订阅号账户信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryMediaAccount")
    Call<AccountDetailResponse> queryMediaAccount(@FieldMap HashMap<String, String> params);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/applyCashOut")
    Call<CommonResponse> applyCashOut(@FieldMap HashMap<String, String> params);

    /**
     * 获取提现申请列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryCashOutList")
    Call<DrawListResponse> queryCashOutList(@FieldMap HashMap<String, String> params);

    /**
     * 获取打赏收入记录列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getCashRecordList")
    Call<CashRewardListResponse> getRewardCashRecordList(@FieldMap HashMap<String, String> params);

    /**
     * 获取礼物记录列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentRecordList")
    Call<CoinRewardListResponse> getPresentRecordList(@FieldMap HashMap<String, String> params);

    /**
     * 实现打赏功能时，每次点击获取支付列表接口
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getRewardPreset")
    Call<ApperciateBean> getRewardPreset(@FieldMap HashMap<String, String> params);

    /**
     * 订阅号内容支付
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/contentpay")
    Call<PayResponse> payMediaContent(@FieldMap HashMap<String, String> params);

//--------------------------apk的下载地址------------------------------------------------------------------------------

    /**
     * 获取下载页面的模块信息以及apk地址
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@FieldMap HashMap<String, String> params);

    /**
     * 获取下载页面的模块信息以及apk地址 使用内容接口
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPageInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取反馈列表
     */
    @GET("operationapi/api/operation/feedback/getList")
    Call<FeedBackResult> getFeedbackList(@QueryMap HashMap<String, String> params);

    /**
     * 移动端提交反馈信息
     */
    @POST("operationapi/api/operation/feedback/doFeedback")
    Call<CommonResponse> submitFeedback(@Body RequestBody body);

    //---------------------------三级服务--------------------------------------------------------------------

    /**
     * 获取服务分级及服务列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Call<AppServiceResult> getLevelAndServiceList(@FieldMap HashMap<String, String> params);

    /**
     * 根据二级分类ID获取 二级服务地址 该服务调用接口无三级节点
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceListByGroupId")
    Call<ServiceNoChildResult> getServiceListByGroupId(@FieldMap HashMap<String, String> params);

    //----------------------------------------聊天室弹幕-------------------------------------------------------

    /**
     * 查询交易结果
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryTradeResult")
    Call<CommonResponse> queryTradeResult(@FieldMap HashMap<String, String> params);

    /**
     * 获取内容礼物列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getContentPresentList")
    Call<PresentListResponse> getContentPresentList(@FieldMap HashMap<String, String> params);

    /**
     * 新闻评论中@我的列表
     */
    @GET("contentapi/api/content/getAtMeCommentList")
    Call<CommentListResult> getAtMeCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 订阅号中给我的评论列表
     */
    @GET("mpapi/api/mp/comment/getCommentForMe")
    Call<MediaCommentListResponse> getCommentForMe(@QueryMap HashMap<String, String> params);

    /**
     * 个人中心我的评论列表
     */
    @GET("contentapi/api/content/getMyCommentList")
    Call<CommentListResult> getMyCommentList(@QueryMap HashMap<String, String> params);

}

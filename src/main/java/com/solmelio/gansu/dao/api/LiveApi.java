package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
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

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 直播相关接口
 */
public interface LiveApi {
    /**
     * 根据直播类型获取直播列表
     *
     * @param map lastId 最后一个id,返回lastId对应的数据之前的数据
     *            pageSize 页数
     *            type 0-全部（包含媒体）、1-推荐、2-最热、3-媒体直播、4-个人直播
     * @return
     */
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    @FormUrlEncoded
    Call<ALLiveListResponse> getLiveList(@FieldMap HashMap<String, String> map);

    /**
     * 获取当前媒体的集合
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/getMediaShowLiveListe")
    @FormUrlEncoded
    Call<ALLiveListResponse> getMediaLives(@FieldMap HashMap<String, String> map);

    /**
     * 获取之前发起的直播
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/getMyShowLive")
    @FormUrlEncoded
    Call<ALLiveListResponse> getMyLives(@FieldMap HashMap<String, String> map);

    /**
     * 文件上传接口
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody file);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPageAlt(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取显示列表，占位用
     *
     * @param baseUrl
     * @return
     */
    @GET("/")
    Call<ResponseBody> fetchRootPageBackup(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取商品与优惠券列表
     *
     * @param maps showLiveId ID
     * @return
     */
    @POST("mpapi/api/liveShop/queryUserShopList")
    @FormUrlEncoded
    Call<ShopListResponse> queryUserShops(@FieldMap HashMap<String, String> maps);

    /**
     * 根据直播ID获取直播详情
     *
     * @param maps showLiveId 直播ID
     * @return
     */
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    @FormUrlEncoded
    Call<AlLiveDetailResponse> getLiveDetail(@FieldMap HashMap<String, String> maps);

    /**
     * IM进入直播间
     *
     * @param maps showLiveId ID
     *             type 1、观众 3、主播
     * @return
     */
    @POST("mpapi/api/mp/showlive/intoImRoom")
    @FormUrlEncoded
    Call<EnterIMRoomResponse> enterImRoom(@FieldMap HashMap<String, String> maps);

    /**
     * 获取在线直播间人
     *
     * @param maps showLiveId 直播ID
     * @return
     */
    @POST("mpapi/api/mp/showlive/getOnlineFans")
    @FormUrlEncoded
    Call<OnlineFansResponse> getOnlineFans(@FieldMap HashMap<String, String> maps);

    /**
     * 退出直播间
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/signOut")
    @FormUrlEncoded
    Call<CommonResponse> signOut(@FieldMap HashMap<String, String> maps);

    /**
     * 创建直播间
     * title：题目
     * city：城市
     * content：内容
     * longitude：经度
     * latitude：纬度
     * address：地址
     * fileId：视频ID
     * fileName：文件名
     * mediaId：媒体号ID
     * total：直播时长
     * playBackType：回看截至日期
     * startTime：开始时间
     * categoryId：子分类id
     * presentType：打赏类型 1、微米 2、金币
     */
    @POST("mpapi/api/mp/showlive/createShowLive")
    @FormUrlEncoded
    Call<CreateLiveResponse> createLive(@FieldMap HashMap<String, String> map);

    /**
     * 直播点赞
     *
     * @param map showLiveId 直播ID
     * @return
     */
    @POST("mpapi/api/mp/showlive/addShowLivePrise")
    @FormUrlEncoded
    Call<CommonResponse> addLivePraise(@FieldMap HashMap<String, String> map);

    /**
     * 直播间活动发起加入pk / 聊天  IM也会推送
     *
     * @param map showLiveId 直播ID
     *            type 0：发起PK 2：聊天
     * @return
     */
    @POST("mpapi/api/mp/showlive/sendInvite")
    @FormUrlEncoded
    Call<InvitationResponse> sendInvitation(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播用户签名
     *
     * @param map entId 企业id(copyright)
     *            wherefrom 1取普通直播流 2取连麦直播流  -不传 取普通直播流
     * @return
     */
    @POST("mpapi/api/mp/showlive/getUserConfig")
    @FormUrlEncoded
    Call<AlLiveUserSigBean> getUserSig(@FieldMap HashMap<String, String> map);

    /**
     * 赠送礼物
     *
     * @param map presentId 礼物ID
     *            showLiveId 直播ID/主播ID
     *            type 0：普通赠送 1：pk赠送
     * @return
     */
    @POST("mpapi/api/mp/present/givePresent")
    @FormUrlEncoded
    Call<SendGiftResponse> giveGift(@FieldMap HashMap<String, String> map);

    /**
     * 取消直播
     * showLiveId：直播ID
     * cancel原因
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/cancel")
    @FormUrlEncoded
    Call<CommonResponse> cancelLive(@FieldMap HashMap<String, String> map);

    /**
     * 关闭直播
     * showLiveId：直播ID
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/closeShowLive")
    @FormUrlEncoded
    Call<ALLiveFinishResponse> closeLive(@FieldMap HashMap<String, String> map);

    /**
     * 删除直播
     * showLiveId：直播ID
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/deleteShowLive")
    @FormUrlEncoded
    Call<CommonResponse> deleteLive(@FieldMap HashMap<String, String> map);

    /**
     * 确认直播
     * showLiveId：直播ID
     * confirm：0 不通过 1 通过
     * cancel：拒绝原因
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/confirm")
    @FormUrlEncoded
    Call<CommonResponse> confirmLive(@FieldMap HashMap<String, String> map);

    /**
     * 是否允许直播
     * showLiveId：直播ID
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/canLive")
    @FormUrlEncoded
    Call<CommonResponse> canLive(@FieldMap HashMap<String, String> map);

    /**
     * 禁言
     * showLiveId 直播ID
     * userIds 用户ID
     * type 禁言类型 0:普通禁言 1：转用禁言
     * ISPlayBack  String(true)  是否回放
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/shutUpUsers")
    @FormUrlEncoded
    Call<CommonResponse> muteUsers(@FieldMap HashMap<String, String> map);

    /**
     * 获取所有商品
     * showlive 设置商品
     *
     * @return
     */
    @POST("mpapi/api/liveShop/queryAll")
    @FormUrlEncoded
    Call<ShopListResponse> queryAllShops(@FieldMap HashMap<String, String> map);

    /**
     * 选择商品
     * showLiveId：直播ID
     * shopIds：商品ID
     *
     * @return
     */
    @POST("mpapi/api/liveShop/selectingShop")
    @FormUrlEncoded
    Call<SelectShopResponse> selectShop(@FieldMap HashMap<String, String> map);

    /**
     * 开始直播
     * showLiveId：直播ID
     *
     * @return
     */
    @POST("mpapi/api/liveShop/startLive")
    @FormUrlEncoded
    Call<CommonResponse> startShopLive(@FieldMap HashMap<String, String> map);

    /**
     * 结束直播
     * showLiveId：直播ID
     *
     * @return
     */
    @POST("mpapi/api/liveShop/stopLive")
    @FormUrlEncoded
    Call<CommonResponse> stopShopLive(@FieldMap HashMap<String, String> map);

    /**
     * 获取已订阅的媒体列表
     *
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/getSubscribeMedia")
    @FormUrlEncoded
    Call<SubscribeMediaListResponse> getSubscribeMedia(@FieldMap HashMap<String, String> map);

    /**
     * 订阅
     *
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/addSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> map);

    /**
     * 取消订阅
     *
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/delSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> deleteSubscribe(@FieldMap HashMap<String, String> map);

    /**
     * 获取礼物列表
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/present/getPresentList")
    @FormUrlEncoded
    Call<GiftListResponse> getGiftList(@FieldMap HashMap<String, String> maps);

    /**
     * 直播间打赏记录列表
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/present/getContentPresentList")
    @FormUrlEncoded
    Call<GiftRecordResponse> getContentGifts(@FieldMap HashMap<String, String> maps);

    /**
     * 获取直播间的回放评论
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    @FormUrlEncoded
    Call<CommentListResponse> getPlaybackComments(@FieldMap HashMap<String, String> map);

    /**
     * 增加评论
     * mpmid：媒体号
     * type：lm:连麦直播、show:非连麦直播
     * content：评论
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/addCommentV2")
    @FormUrlEncoded
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> map);


    /**
     * 是否在禁言列表中
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/isInShutupList")
    @FormUrlEncoded
    Call<IsInShutupListResponse> isMuted(@FieldMap HashMap<String, String> maps);

    /**
     * 是否已订阅媒体
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/media/isSubscribe")
    @FormUrlEncoded
    Call<IsSubscribeResponse> isSubscribed(@FieldMap HashMap<String, String> maps);

    /**
     * 当前在线粉丝排名
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/reward/queryFansRank")
    @FormUrlEncoded
    Call<QueryFansRankResponse> queryFansRank(@FieldMap HashMap<String, String> maps);

    /**
     * 重新获取推流地址
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/reGetPushUrl")
    @FormUrlEncoded
    Call<CreateLiveResponse> refreshPushUrl(@FieldMap HashMap<String, String> map);

    /**
     * 创建连麦房间
     *
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/createAvRoom")
    @FormUrlEncoded
    Call<CreateAVRoomResponse> createAvRoom(@FieldMap HashMap<String, String> map);

    /**
     * 直播间推流中直播 默认页面
     */
    @POST("mpapi/api/mp/showlive/getAvRoomLivingInfo")
    @FormUrlEncoded
    Call<AvRoomLivingInfoResponse> getAvRoomInfo(@FieldMap HashMap<String, String> map);

    /**
     * 直播间结束后默认页面
     */
    @POST("mpapi/api/mp/showlive/getStopShowliveInfo")
    @FormUrlEncoded
    Call<ALLiveFinishResponse> getFinishedLiveInfo(@FieldMap HashMap<String, String> map);


    /**
     * 邀请连麦
     *
     * @param map
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/sendInvite")
    @FormUrlEncoded
    Call<CommonResponse> sendAvInvite(@FieldMap HashMap<String, String> map);

    /**
     * 退出连麦房间
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/signOut")
    @FormUrlEncoded
    Call<CommonResponse> signOutAvRoom(@FieldMap HashMap<String, String> maps);

    /**
     * 踢出直播间
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/kickMember")
    @FormUrlEncoded
    Call<CommonResponse> kickMember(@FieldMap HashMap<String, String> maps);


    /**
     * 取消踢出直播间
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/kickMemberCancel")
    @FormUrlEncoded
    Call<CommonResponse> cancelKickMember(@FieldMap HashMap<String, String> maps);

    /**
     * 粉丝加入连麦房间
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/lm/fansJoinAvRoom")
    @FormUrlEncoded
    Call<CommonResponse> fansJoinAvRoom(@FieldMap HashMap<String, String> maps);

    /**
     * 开始pk
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/pkinto")
    @FormUrlEncoded
    Call<CommonResponse> enterPk(@FieldMap HashMap<String, String> maps);

    /**
     * 结束pk
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/pkend")
    @FormUrlEncoded
    Call<CommonResponse> endPk(@FieldMap HashMap<String, String> maps);

    /**
     * 单个pk取消
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/pkClose")
    @FormUrlEncoded
    Call<CommonResponse> closePk(@FieldMap HashMap<String, String> maps);

    /**
     * 赠送pk礼物
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/sendPkPresent")
    @FormUrlEncoded
    Call<SendGiftResponse> sendPkGift(@FieldMap HashMap<String, String> maps);

    /**
     * 查询谁在直播
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/whoIsLiving")
    @FormUrlEncoded
    Call<CommonResponse> queryLivingUsers(@FieldMap HashMap<String, String> maps);

    /**
     * 充值中心配置信息
     *
     * @param maps
     * @return
     */
    @POST("memberapi/api/recharge/getRechargePreset")
    @FormUrlEncoded
    Call<RechargePresetResponse> getRechargePresets(@FieldMap HashMap<String, String> maps);


    /**
     * im链接地址
     *
     * @param maps
     * @return
     */
    @POST("mpapi/api/mp/showlive/getIMRequestAddr")
    @FormUrlEncoded
    Call<ALImAddrResponse> getImAddress(@FieldMap HashMap<String, String> maps);

    /**
     * 举报手机号
     *
     * @param map
     */
    @POST("contentapi/inform/informPhone")
    @FormUrlEncoded
    Call<ReportPhoneBean> reportPhone(@FieldMap HashMap<String, String> map);

    /**
     * 向指定地址提交请求体
     */
    @POST
    Call<CommonResponse> postDynamicUrl(@Url String url,
                                        @Body RequestBody body);

    /**
     * 微米账户
     *
     * @param maps
     * @return
     */
    @POST("memberapi/api/recharge/queryMyAccount")
    @FormUrlEncoded
    Call<QueryMyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> maps);
}

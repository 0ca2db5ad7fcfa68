/*
 * Declares the Retrofit endpoints for news content, comments, praise, collections, read and share
 * counting, topics, search, entry orders, votes, surveys, live scenes, recommendations and points
 * events. Most methods take a HashMap the caller builds: @QueryMap methods put it in the query
 * string of a GET, and @FormUrlEncoded methods with @FieldMap send it as a url-encoded POST body.
 * Many calls also pass a BaseUrlName header. The timestamp, vote-item and doVote calls use
 * absolute URLs, and fetchByUrl and fetchRecommendByUrl take a full @Url, so these ignore the base
 * URL. Many list calls return a raw ResponseBody and leave parsing to the caller.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Return types fall into three groups. Typed results are parsed by the Retrofit converter. A raw
 * ResponseBody must be read and closed by the caller so the connection is released. Call<Void>,
 * used by addReadCount and addReadCountByLog, discards the body. For example, with a base of
 * host/app/, getContentList targets host/app/contentapi/api/content/getContentList. A full URL
 * given to fetchByUrl replaces both host and path. A map with a null key or value makes Retrofit
 * throw when it builds the request.
 */
public interface NewsApi {

    /**********************************
     * 新闻接口
     ***************************************/
    //内容列表
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentList(@QueryMap HashMap<String, String> params);

    //按时间获取内容列表
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> params);

    //直播搜索
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> params);

    //写入阅读记录
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCount(@QueryMap HashMap<String, String> params);

    //推荐内容列表
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> params);

    //轮播图内容列表
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselContentList(@QueryMap HashMap<String, String> params);

    //快讯内容列表
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> params);

    //内容详情
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> params);

    //添加点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> params);

    //取消点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> delContentPraise(@FieldMap HashMap<String, String> params);

    //添加评论点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> params);

    //删除评论点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> delCommentPraise(@FieldMap HashMap<String, String> params);

    //评论列表
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getCommentList(@QueryMap HashMap<String, String> params);

    //一级评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> params);

    //获取二级评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> params);

    //添加评论
    @FormUrlEncoded()
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> params);

    //添加分享量
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> params);

    //添加点赞量
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> params);

    //收藏内容
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<CommonResponse> collectContent(@FieldMap HashMap<String, String> params);

    //取消收藏
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> params);

    //获取文章文本信息
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> params);

    //共享栏目轮播列表
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> params);

    //共享栏目微件列表
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getStyleCardList(@QueryMap HashMap<String, String> params);

    //视频列表
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getNewsVideoList(@QueryMap HashMap<String, String> params);

    //内容视频列表
    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getContentVideoList(@QueryMap HashMap<String, String> params);

    //获取置顶内容列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(@FieldMap HashMap<String, String> params);

    //获取栏目全部内容
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> params);

    //收藏列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> params);

    //获取专题信息
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(@QueryMap HashMap<String, String> params);

    //专题音频内容
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> params);

    //专题列表信息
    @GET(" contentapi/api/styleCard/getListTopicsInfo")
    Call<ResponseBody> getListTopicsInfo(@QueryMap HashMap<String, String> params);

    //内容搜索
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(@QueryMap HashMap<String, String> params);

    //微件内容列表
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(@QueryMap HashMap<String, String> params);

    //热门搜索词
    @FormUrlEncoded
    @POST("contentapi/api/content/getHotWordList")
    Call<GetHotSearchListResponse> getHotWordList(@FieldMap HashMap<String, String> params);

    //根据站点编码获取栏目列表接口
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelListByCode(@QueryMap HashMap<String, String> params);

    //音频列表查询接口
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> params);

    //其他站点内容
    @GET
    Call<OtherSiteResult> fetchByUrl(@Url String url);

    //推荐内容（完整地址，参数在查询串中）
    @GET
    Call<ResponseBody> fetchRecommendByUrl(@Url String url);

    //阅读次数上报
    @GET("addReadCountByLog")
    Call<Void> addReadCountByLog(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //报名前置获取时间戳
    @GET("https://campaign.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> params);

    //获取报名详情
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntryDetail(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //获取我的报名列表
    @GET("entryapi/api/entry/v2/myEntry")
    Call<EntryListResult> getMyEntryList(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //获取原因详情
    @GET("entryapi/api/order/reasonDetail")
    Call<EntryReasonDetail> getReasonDetail(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //取消订单记录
    @GET("entryapi/api/order/cancelRecord")
    Call<CommonResponse> cancelOrderRecord(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //申请退款
    @GET("entryapi/api/order/applyRefund")
    Call<CommonResponse> applyRefund(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //申请退款取消
    @GET("entryapi/api/order/cancelApplyRefund")
    Call<CommonResponse> cancelApplyRefund(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //操作统计记录
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> params);

    //添加积分事件
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> params);

    /**
     * 获取新闻版本信息
     *
     * @param url BaseUrlName 请求头的值
     */
    @GET("/")
    Call<NewsVersionResponse> getNewsVersion(@Header("BaseUrlName") String url);

    /**
     * 投票接口
     **/

    //投票前置获取时间戳
    @GET("https://campaign.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> params);

    //查询投票详情
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVote(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //查询投票选项列表
    @GET("https://campaign.example/voteapi/api/vote/getItemRows")
    Call<VoteDetailListBean> getVoteItemRows(@QueryMap HashMap<String, String> params);

    //投票
    @FormUrlEncoded
    @POST("https://campaign.example/voteapi/api/vote/doVote")
    Call<CommonResponse> doVote(@FieldMap HashMap<String, String> params);

    /**
     * 直播接口
     */

    //获取IM 请求地址
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getIMRequestAddr(@FieldMap HashMap<String, String> params);

    //直播评论列表
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> params);

    //直播评论
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> params);

    //打赏
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> givePresent(@FieldMap HashMap<String, String> params);

    //点赞
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> params);

    //预约
    @FormUrlEncoded()
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> params);

    //取消预约
    @FormUrlEncoded()
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> params);

    //所有直播
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> params);

    //取消点赞
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> delLivePraise(@FieldMap HashMap<String, String> params);

    //获取直播报料列表
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> params);

    //获取非直播期间报料
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> params);

    //获取该直播统计数据
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> params);

    //获取预约人数
    @FormUrlEncoded()
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> params);

    //根据直播状态获取直播列表
    @FormUrlEncoded()
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Call<LiveNoticeListResponse> getLiveListByState(@FieldMap HashMap<String, String> params);

    //获取直播用户配置
    @FormUrlEncoded()
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getUserConfig(@FieldMap HashMap<String, String> params);

    //获取点赞及收藏信息
    @FormUrlEncoded()
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> params);

    //获取频道直播节目
    @FormUrlEncoded()
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> params);

    /**
     * 推荐内容
     */
    //相关内容推荐列表
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelateContentList(@Header("BaseUrlName") String url, @FieldMap HashMap<String, String> params);

    //个性化推荐内容列表
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getPersonalizedContentList(@Header("BaseUrlName") String url, @FieldMap HashMap<String, String> params);

    //根据栏目获取微件列表
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelId(@QueryMap HashMap<String, String> params);

    /**
     * 按 BaseUrlName 请求头访问根路径
     **/

    //获取运行时json
    @GET("/")
    Call<RunTypeJsonResponse> fetchRootPage10(@Header("BaseUrlName") String url);

    /**
     * Same request as fetchRootPage10: a GET of the host root with the url argument in the
     * BaseUrlName header. It returns the raw ResponseBody instead of a typed result, so the caller
     * parses the payload and must close the body afterwards.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage2(@Header("BaseUrlName") String url);

    /**
     * On the wire this always sends GET / with the same path and query. The only per-call input is
     * the BaseUrlName header value, so two calls with different url arguments differ only in that
     * header.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage3(@Header("BaseUrlName") String url);

    /**
     * If url is null, Retrofit omits the BaseUrlName header instead of failing. The request then
     * goes to the root of the base URL's host with no such header.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage4(@Header("BaseUrlName") String url);

    /**
     * Because the path starts with a slash, path segments in the base URL are dropped. A base of
     * host/api/v1/ still produces a request for exactly host/, with nothing appended.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage5(@Header("BaseUrlName") String url);

    /**
     * Each invocation creates a new Call, but that Call can be executed or enqueued only once. A
     * second attempt on the same object throws IllegalStateException, so repeated fetches need a
     * fresh call or clone().
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage6(@Header("BaseUrlName") String url);

    /**
     * Retrofit parses this method's annotations the first time it is invoked and caches the
     * result. Later invocations reuse that parsing, while still creating a separate Call each
     * time.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage7(@Header("BaseUrlName") String url);

    /**
     * OkHttp rejects header values that contain control characters such as line breaks, and throws
     * IllegalArgumentException while the request is being built. The url argument must therefore
     * be a plain single-line string.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage8(@Header("BaseUrlName") String url);

    /**
     * With Retrofit's Android platform defaults, enqueue runs the request on a background thread
     * and delivers onResponse and onFailure on the main thread. The callbacks can then touch views
     * directly.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage9(@Header("BaseUrlName") String url);

    /**
     * ResponseBody.string() reads the whole payload into memory and closes the body. For large
     * root pages, byteStream() lets the caller stream the data, but the stream must then be closed
     * by the caller.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage11(@Header("BaseUrlName") String url);

    /**
     * A reply with a non-2xx status still reaches onResponse rather than onFailure. In that case
     * body() returns null and errorBody() holds the payload, so isSuccessful() must be checked
     * first.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage12(@Header("BaseUrlName") String url);

    /**
     * Network errors go to onFailure, or execute() throws IOException. Calling cancel() on the
     * Call aborts it, and a cancelled enqueued call also reports through onFailure.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage13(@Header("BaseUrlName") String url);

    /**
     * execute() blocks until the response arrives. On Android's main thread this fails with
     * NetworkOnMainThreadException, so synchronous use belongs on a worker thread.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage14(@Header("BaseUrlName") String url);

    /**
     * This method has the same signature and annotations as its numbered siblings, so choosing
     * among them changes nothing in the request. Only the header argument does.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage15(@Header("BaseUrlName") String url);

    /**
     * When decoding text, string() uses the charset from the response's Content-Type and falls
     * back to UTF-8 if none is declared.
     */
    @GET("/")
    Call<ResponseBody> fetchRootPage16(@Header("BaseUrlName") String url);

    //调查前置获取时间戳
    @GET("https://campaign.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> fetchRootPage4Timestamp(@QueryMap HashMap<String, String> params);

    //查询调查详情
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurvey(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> params);

    //内容属性
    @GET("contentapi/api/content/getContentProperties")
    Call<NewsPropertiesResult> getContentProperties(@QueryMap HashMap<String, String> params);

    /**
     * 推荐系统
     */
    //获取标签列表
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> getLabelList(@Header("BaseUrlName") String url, @FieldMap HashMap<String, String> params);

    //相关内容接口
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> params);
}

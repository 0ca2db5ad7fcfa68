/*
 * Declares the Retrofit endpoints for the media platform backend: media info and lists,
 * subscriptions, comments and praise, collections, questions and messages, media applications,
 * uploads and content feeds. Retrofit generates the implementation from these annotations, and
 * each method only returns an unexecuted Call that the caller runs with execute or enqueue. Each
 * Call runs once, so a retry needs clone. Most methods send their HashMap as URL-encoded form
 * fields in a POST. A few send query parameters in a GET, and a few send a RequestBody the caller
 * builds. Methods typed Call<ResponseBody> return the raw body, which the caller must parse and
 * close.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AuditStatusBean;
import com.solmelio.gansu.dao.model.response.subscribe.AuthGroupListBean;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;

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
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash resolve against the base URL of the Retrofit instance that creates
 * this interface, so they keep that URL's path prefix. A path of "/" resolves from the host root
 * instead.
 */
public interface MpApi {

    /**
     * 查询媒体基本信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfo")
    Call<MediaDetailBean> getMediaDetail(@FieldMap HashMap<String, String> map);

    /**
     * The map becomes form fields in the POST body. Retrofit rejects a null key or value in a
     * FieldMap with an IllegalArgumentException when it builds the request, so callers must leave
     * out empty entries rather than store null.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryCommentList")
    Call<MediaCommentResult> queryCommentList(@FieldMap HashMap<String, String> map);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addComment")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> map);

    /**
     * Paging and filter fields come only from the caller's map, because the method adds none of
     * its own.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaContentList")
    Call<MediaContentListGatherResult> getMediaContentList(@FieldMap HashMap<String, String> map);

    /**
     * Lists show-live entries through the media module and parses them as XcLiveBean. ShowLiveApi
     * declares the other showlive endpoints.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMediaShowLiveList")
    Call<XcLiveBean> getMediaShowLiveList(@FieldMap HashMap<String, String> map);

    /**
     * Parses into the same MediaBean type as getMediaByCode, so callers can handle the results of
     * both lookups alike.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfoV3")
    Call<MediaBean> getMediaInfoV3(@FieldMap HashMap<String, String> params);

    /**
     * Shares MediaGroupListResult with getGroupListByCode. Only the path and the caller's fields
     * differ.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupList")
    Call<MediaGroupListResult> getMediaGroupList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupListByCode")
    Call<MediaGroupListResult> getGroupListByCode(@FieldMap HashMap<String, String> map);

    /**
     * Keyword search returns SubscribeRecommendListResult, the type shared by the recommended,
     * group and per-user media lists, so one list adapter can render all of them.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaListByKeyword")
    Call<SubscribeRecommendListResult> getMediaListByKeyword(@FieldMap HashMap<String, String> map);

    /**
     * 获取推荐媒体列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getRecommendMediaList")
    Call<SubscribeRecommendListResult> getRecommendMediaList(@FieldMap HashMap<String, String> map);

    /**
     * Looks up a single media by the code the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaByCode")
    Call<MediaBean> getMediaByCode(@FieldMap HashMap<String, String> map);

    /**
     * Pairs with delSubscribe. Both return only a CommonResponse, so the caller learns success or
     * failure but receives no updated subscription list.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/addSubscribe")
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> map);

    /**
     * 取消订阅
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/delSubscribe")
    Call<CommonResponse> delSubscribe(@FieldMap HashMap<String, String> map);

    /**
     * Posts a top-level comment. Replies go through addChildComment, and both return
     * AddMCommentResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addFirstComment")
    Call<AddMCommentResponse> addFirstComment(@FieldMap HashMap<String, String> map);

    /**
     * 提交子评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addChildComment")
    Call<AddMCommentResponse> addChildComment(@FieldMap HashMap<String, String> map);

    /**
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * Pairs with delCollect. Both return only a CommonResponse, so the caller has to track the
     * collected state itself.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addCollect")
    Call<CommonResponse> addCollect(@FieldMap HashMap<String, String> map);

    /**
     * Returns the current user's comments, built from whatever fields the caller supplies.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/getMyComment")
    Call<MyMediaComment> getMyComment(@FieldMap HashMap<String, String> map);

    /**
     * 取消点赞评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/delPraise")
    Call<CommentPraiseBean> delCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * Undoes addCollect for the content identified in the map.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> delCollect(@FieldMap HashMap<String, String> map);

    /**
     * 新闻点赞
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addPraise")
    Call<NewsPraiseBean> addNewsPraise(@FieldMap HashMap<String, String> map);

    /**
     * 删除新闻点赞
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delPraise")
    Call<NewsPraiseBean> delContentPraise(@FieldMap HashMap<String, String> map);

    /**
     * Returns the raw body, so the caller parses the search result itself and must close the body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/searchPaiPai")
    Call<ResponseBody> searchPaiPai(@FieldMap HashMap<String, String> map);

    /**
     * 获取我的订阅列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getUserSubScribeMediaList")
    Call<UserFollowListResponse> getUserSubscribeMediaList(@FieldMap HashMap<String, String> map);

    /**
     * Fetches the services listed for a media as a MediaServiceListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaService")
    Call<MediaServiceListResponse> getMediaServiceList(@FieldMap HashMap<String, String> map);

    /**
     * Sends a GET to the host root with a BaseUrlName header holding the given name. If the name
     * is null, Retrofit leaves the header out.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrlRoot(@Header("BaseUrlName") String baseUrlName);

    /**
     * Declares the same root request and header as fetchBaseUrlRoot. TopicApi declares this method
     * as well.
     */
    @GET("/")
    Call<ResponseBody> fetchBaseUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 重新获取推流地址
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/reGetPushUrl")
    Call<GetPushUrlResult> reGetPushUrl(@FieldMap HashMap<String, String> map);

    /**
     * 提问上传媒体
     */
    @POST("mpapi/api/mp/question/uploadMedia")
    Call<InputQuestionResponse> uploadMedia(@Body RequestBody body);

    /**
     * 提问
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestion")
    Call<InputQuestionResponse> createQuestion(@FieldMap HashMap<String, String> map);

    /**
     * 点赞问题或回复
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/addPraise")
    Call<QuestionPraiseResponse> addQuestionPraise(@FieldMap HashMap<String, String> map);

    /**
     * 取消点赞问题或回复
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/delPraise")
    Call<CommonResponse> delQuestionPraise(@FieldMap HashMap<String, String> map);

    /**
     * 我的问题列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMyQuestion")
    Call<AnswerResponse> queryMyQuestion(@FieldMap HashMap<String, String> map);

    /**
     * 记者发给用户
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionByMedia")
    Call<QueryQuestionByCodeBean> queryQuestionByMedia(@FieldMap HashMap<String, String> map);

    /**
     * 用户发给记者
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionByCode")
    Call<QueryQuestionByCodeBean> queryQuestionByCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取问题详情
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionDetail")
    Call<QueryQuestionDetailResponse> queryQuestionDetail(@FieldMap HashMap<String, String> map);

    /**
     * 获取留言详情
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMessageDetail")
    Call<QueryQuestionDetailResponse> queryMessageDetail(@FieldMap HashMap<String, String> map);

    /**
     * 我的留言列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMyMessage")
    Call<LeaveMessageResponse> queryMyMessage(@FieldMap HashMap<String, String> map);

    /**
     * 按媒体查询留言
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMessageByMedia")
    Call<QueryMessageByMediaBean> queryMessageByMedia(@FieldMap HashMap<String, String> map);

    /**
     * 回复留言
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerMessage")
    Call<InputQuestionResponse> answerMessage(@FieldMap HashMap<String, String> map);

    /**
     * 回复上传文件
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputQuestionResponse> uploadFile(@Body RequestBody body);

    /**
     * Answers to questions and messages return InputQuestionResponse. Their edit counterparts
     * return only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerQuestion")
    Call<InputQuestionResponse> answerQuestion(@FieldMap HashMap<String, String> map);

    /**
     * Edits an answer already posted to a question. The answer and the new text come from the map.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerQuestion")
    Call<CommonResponse> editAnswerQuestion(@FieldMap HashMap<String, String> map);

    /**
     * Edits an answer already posted to a message.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerMessage")
    Call<CommonResponse> editAnswerMessage(@FieldMap HashMap<String, String> map);

    /**
     * Creating a message returns only a CommonResponse, while createQuestion returns
     * InputQuestionResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createMessage")
    Call<CommonResponse> createMessage(@FieldMap HashMap<String, String> map);

    /**
     * Checks a code that the user received through sendAuthCode.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/checkAuthCode")
    Call<CommonResponse> checkAuthCode(@FieldMap HashMap<String, String> map);

    /**
     * Sends the caller's RequestBody as the raw request body with its own content type, so the
     * caller chooses JSON, multipart or another encoding.
     */
    @POST("mpapi/api/mp/media/applyMedia")
    Call<CommonResponse> applyMedia(@Body RequestBody body);

    /**
     * Handles its body the same way as applyMedia.
     */
    @POST("mpapi/api/mp/media/modifyApplyMedia")
    Call<CommonResponse> modifyApplyMedia(@Body RequestBody body);

    /**
     * Posts to the same endpoint as getUserMediaList with the same result type, so for the same
     * map the two methods issue the same request.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media//getMediaListByUserId")
    Call<SubscribeRecommendListResult> getMediaListByUserId(@FieldMap HashMap<String, String> map);

    /**
     * Alternate name for the getMediaListByUserId request.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media//getMediaListByUserId")
    Call<SubscribeRecommendListResult> getUserMediaList(@FieldMap HashMap<String, String> map);

    /**
     * Returns the user's application results as AuthInfoResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getApplyResultList")
    Call<AuthInfoResponse> getApplyResultList(@FieldMap HashMap<String, String> map);

    /**
     * Returns the audit status as an AuditStatusBean. readAudit below posts to its own endpoint.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getAuditStatus")
    Call<AuditStatusBean> getAuditStatus(@FieldMap HashMap<String, String> map);

    /**
     * Fetches upload settings under the paipai path and parses them into OSSConfigBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    Call<OSSConfigBean> getUploadInfo(@FieldMap HashMap<String, String> map);

    /**
     * Checks a phone number and reports the result as a CheckRegisterResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/verifyPhone")
    Call<CheckRegisterResponse> verifyPhone(@FieldMap HashMap<String, String> map);

    /**
     * Reads comments from the cast path. New cast comments go through addCastComment.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/queryCastCommentList")
    Call<ReporterLiveCommentListResponse> queryCastCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Top-level and child comment lists share MNewsCommentListResponse. The caller chooses the
     * level by calling this method or queryChildCommentList.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryFirstCommentList")
    Call<MNewsCommentListResponse> queryFirstCommentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryChildCommentList")
    Call<MNewsCommentListResponse> queryChildCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Returns the raw body because no model class is bound. The caller parses it and must close
     * it.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getContentListByType")
    Call<ResponseBody> getContentListByType(@FieldMap HashMap<String, String> params);

    /**
     * Returns the content detail as a raw body, and the caller must close it.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getContentDetailV2")
    Call<ResponseBody> getContentDetailV2(@FieldMap HashMap<String, String> params);

    /**
     * Posts a comment on the cast path and returns only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/addCastComment")
    Call<CommonResponse> addCastComment(@FieldMap HashMap<String, String> params);

    /**
     * Requests an auth code that checkAuthCode later verifies.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String, String> params);

    /**
     * getMissiveUrl and uploadMissive both parse into GetMissiveUrlResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMissiveUrl")
    Call<GetMissiveUrlResponse> getMissiveUrl(@FieldMap HashMap<String, String> params);

    /**
     * Deletes an item under the paipai path and returns only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/deletePaiPai")
    Call<CommonResponse> deletePaiPai(@FieldMap HashMap<String, String> params);

    /**
     * Uses the contentapi prefix instead of mpapi, while still resolving against this interface's
     * base URL.
     */
    @FormUrlEncoded
    @POST("contentapi/api/calendar/subscribeActivity")
    Call<CommonResponse> subscribeActivity(@FieldMap HashMap<String, String> params);

    /**
     * Reverses subscribeActivity on the same contentapi path.
     */
    @FormUrlEncoded
    @POST("contentapi/api/calendar/unsubscribeActivity")
    Call<CommonResponse> unsubscribeActivity(@FieldMap HashMap<String, String> params);

    /**
     * Sends a RequestBody the caller builds, not form fields, so the caller sets the encoding.
     */
    @POST("mpapi/api/mp/media/uploadMissive")
    Call<GetMissiveUrlResponse> uploadMissive(@Body RequestBody params);

    //获取分组媒体列表
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupMediaList")
    Call<SubscribeRecommendListResult> getGroupMediaList(@FieldMap HashMap<String, String> params);

    /**
     * The by-code variant of getGroupMediaList, with the same result type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupMediaListByCode")
    Call<SubscribeRecommendListResult> getGroupMediaListByCode(@FieldMap HashMap<String, String> params);

    /**
     * Returns a raw body that the caller parses and closes.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getEditContentList")
    Call<ResponseBody> getEditContentList(@FieldMap HashMap<String, String> params);

    /**
     * Returns groups as an AuthGroupListBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroup")
    Call<AuthGroupListBean> getGroup(@FieldMap HashMap<String, String> map);

    /**
     * Returns a hot rank of media as a MediaListBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaHotRankList")
    Call<MediaListBean> getMediaHotRankList(@FieldMap HashMap<String, String> map);

    //热门排行拍拍
    @GET("mpapi/api/mp/content/getHotContentList")
    Call<ResponseBody> getHotContentList(@QueryMap HashMap<String, String> map);

    //获取周边大拍的数据
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getAudioAround")
    Call<ResponseBody> getAudioAround(@FieldMap HashMap<String, String> map);

    //关注拍拍
    @GET("mpapi/api/mp/content/getAudioAroundByAttention")
    Call<ResponseBody> getAudioAroundByAttention(@QueryMap HashMap<String, String> map);

    //关注（我的）
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getUserAttentionContentList")
    Call<ResponseBody> getUserAttentionContentList(@FieldMap HashMap<String, String> map);

    /**
     * Takes no parameters and fetches a fixed JSON path, returned raw for the caller to parse.
     */
    @GET("ugc/mp/media/area/area.json")
    Call<ResponseBody> getArea();

    /**
     * Posts to the same endpoint as getMediaDetail but converts the reply into MediaInfoResult, so
     * one server response is read through two model classes.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfo")
    Call<MediaInfoResult> getMediaInfo(@FieldMap HashMap<String, String> map);

    /**
     * Posts to readAudit and parses the reply as ReadAuditResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/readAudit")
    Call<ReadAuditResponse> readAudit(@FieldMap HashMap<String, String> map);

    /**
     * A GET whose map entries are URL-encoded into the query string. A null key or value makes
     * Retrofit throw.
     */
    @GET("contentapi/api/styleCard/getMpInfo")
    Call<ResponseBody> getMpInfo(@QueryMap HashMap<String, String> map);

    /**
     * Sends its map as GET query parameters and parses the reply into CanPaiPaiResponse.
     */
    @GET("mpapi/api/mp/paipai/canPaiPai")
    Call<CanPaiPaiResponse> canPaiPai(@QueryMap HashMap<String, String> map);

    /**
     * Sends the caller's RequestBody unchanged and parses the reply as UploadMediaIconUrlResponse.
     */
    @POST("mpapi/api/mp/media/uploadMediaIconUrl")
    Call<UploadMediaIconUrlResponse> uploadMediaIconUrl(@Body RequestBody params);

    /**
     * Uses a GET with query parameters even though the name describes registering, and parses the
     * reply into MediaIdCreateResponse.
     */
    @GET("mpapi/api/mp/media/registerMedia")
    Call<MediaIdCreateResponse> registerMedia(@QueryMap HashMap<String, String> map);

    //搜索接口
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/search")
    Call<ResponseBody> searchContent(@FieldMap HashMap<String, String> map);
}

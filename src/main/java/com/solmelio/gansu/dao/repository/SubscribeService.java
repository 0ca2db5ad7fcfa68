/*
 * Turns subscription, self-media, comment, Q&A and upload requests into calls on the inherited
 * MpApi `service` and returns typed response objects to the caller. Most methods reduce their
 * params object with getMapNotNull() and hand the resulting Call to
 * FileDownloader.executeForResponse. Feed-style methods instead run Call.execute() themselves and
 * parse the raw body with ResponseParser or ResponseParser2. Follow, collect and praise actions
 * write to the shared store returned by SubscriptionCache.getInstance(), and detail and list
 * methods later read that store to set those flags on fresh server data.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.MpApi;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.MediaRankParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddMediaCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGroupListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.ReadAuditParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.params.user.AddReporterCommentParams;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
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
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.dao.utils.ResponseParser;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 订阅相关接口
 */

public class SubscribeService extends BaseApi<MpApi> {
    /**
     * Passes the MpApi interface type to BaseApi; every method below calls endpoints through the
     * inherited `service` field rather than building its own client.
     */
    public SubscribeService(Context context) {
        super(context, MpApi.class);
    }

    /**
     * Shows the pattern used by each one-line method in this class: flatten the params with
     * getMapNotNull(), pick one MpApi endpoint, and let FileDownloader.executeForResponse produce
     * an object of the given class.
     */
    public MediaServiceListResponse getMediaServiceList(CommonParams mediaServiceListParams) {
        return FileDownloader.executeForResponse(MediaServiceListResponse.class, service.getMediaServiceList(mediaServiceListParams.getMapNotNull()));
    }

    /**
     * Calls the same sendAuthCode endpoint as sendAuthCode further down; the two methods send
     * identical requests and differ only in name and parameter name.
     */
    public CommonResponse requestAuthCode(MediaSendAuthCodeParams sendAuthCodeParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.sendAuthCode(sendAuthCodeParams.getMapNotNull()));
    }

    /**
     * Returns the same response type that uploadMissive produces after a file upload, but sends
     * only the text fields and no multipart body.
     */
    public GetMissiveUrlResponse getMissiveUrl(CommonParams mediaListByTypeParams) {
        return FileDownloader.executeForResponse(GetMissiveUrlResponse.class, service.getMissiveUrl(mediaListByTypeParams.getMapNotNull()));
    }

    /**
     * Unlike followMedia, neither this method nor unsubscribeActivity writes anything to
     * SubscriptionCache, whatever the server answers.
     */
    public CommonResponse subscribeActivity(SubscribeActivityParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.subscribeActivity(params.getMapNotNull()));
    }

    /**
     * Calls the reGetPushUrl endpoint.
     */
    public GetPushUrlResult getPushUrl(RequestPushUrlParams params) {
        return FileDownloader.executeForResponse(GetPushUrlResult.class, service.reGetPushUrl(params.getMapNotNull()));
    }

    public CommonResponse unsubscribeActivity(UnsubscribeActivityParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.unsubscribeActivity(params.getMapNotNull()));
    }

    /**
     * Executes the Call synchronously on the calling thread, so it must not run on the Android
     * main thread. ResponseParser2 then reads the whole Retrofit Response, including non-2xx ones.
     */
    public NewsContentResult getSubscribeAudioAround(GetSubscribeAudioAroundParams params) {
        Call<ResponseBody> call = service.getAudioAround(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            // Only IOException is caught here. Runtime exceptions thrown by the parser still reach
            // the caller.
            e.printStackTrace();
            // Returns a newly built result instead of null, so callers get a non-null object after
            // a network failure. The same fallback is used by every raw-parse method in this
            // class.
            return new NewsContentResult();
        }
    }

    /**
     * Builds a multipart body: getMapNotNull() supplies the text parts, and the second map holds
     * the file under the part name "file".
     */
    public UploadMediaIconUrlResponse uploadMediaIcon(UploadMissiveParams uploadMediaIconParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", uploadMediaIconParams.getFile());
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(uploadMediaIconParams.getMapNotNull(), params);
        return FileDownloader.executeForResponse(UploadMediaIconUrlResponse.class, service.uploadMediaIconUrl(requestBody));
    }

    /**
     * Fetches the followed-media list from the getUserSubscribeMediaList endpoint and uses it to
     * reset the followed entries in the cache.
     */
    public UserFollowListResponse getUserFollowList(CommonParams subscribeIsCollectParams) {
        UserFollowListResponse response = FileDownloader.executeForResponse(UserFollowListResponse.class, service.getUserSubscribeMediaList(subscribeIsCollectParams.getMapNotNull()));
        // The cache is only touched when both _success is set and status equals 200. A failed or
        // non-200 response leaves the followed entries as they were. The server's list goes to
        // replaceItems under followedSubsKey.
        if (response._success && response.status == 200) {
            SubscriptionCache.getInstance().replaceItems(SubscriptionCache.followedSubsKey, response.getList());
        }
        return response;
    }

    /**
     * Reads the public `file` field directly. The body is built the same way as in
     * uploadInputQuestionImage, but this method posts to the uploadMedia endpoint instead of
     * uploadFile.
     */
    public InputQuestionResponse uploadInputQuestionFile(InputQuestionUploadFileParams filePathParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", filePathParams.file);
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(filePathParams.getMapNotNull(), params);
        return FileDownloader.executeForResponse(InputQuestionResponse.class, service.uploadMedia(requestBody));
    }

    /**
     * Adds the content to the user's collection on the server.
     */
    public CommonResponse addMediaCollect(MediaAddCollectParams mediaCollectParams) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.addCollect(mediaCollectParams.getMapNotNull()));
        // Records the contentId under collectedSubNewsKey only after a non-null, successful
        // response. getMediaContentDetail later reads that key to set isCollect.
        if (response != null && response._success) {
            SubscriptionCache.getInstance().addItem(SubscriptionCache.collectedSubNewsKey, mediaCollectParams.getContentId());
        }
        return response;
    }

    /**
     * Same multipart layout as uploadMediaIcon (file under "file", text fields from the params),
     * sent to the uploadMissive endpoint.
     */
    public GetMissiveUrlResponse uploadMissive(UploadMissiveParams missiveParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", missiveParams.getFile());
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(missiveParams.getMapNotNull(), params);
        return FileDownloader.executeForResponse(GetMissiveUrlResponse.class, service.uploadMissive(requestBody));
    }

    /**
     * On success, stores the contentId under praisedSubNewsKey. getMediaContentDetail later reads
     * that key, instead of the server's value, to decide isPraise.
     */
    public NewsPraiseBean addNewsPraise(AddPraiseParams mediaPraiseParams) {
        NewsPraiseBean response = FileDownloader.executeForResponse(NewsPraiseBean.class, service.addNewsPraise(mediaPraiseParams.getMapNotNull()));
        if (response != null && response._success) {
            SubscriptionCache.getInstance().addItem(SubscriptionCache.praisedSubNewsKey, mediaPraiseParams.getContentId());
        }
        return response;
    }

    /**
     * Takes the same params type as addMediaCollect and undoes it: it calls delCollect and, only
     * on a non-null successful response, removes the contentId from collectedSubNewsKey.
     */
    public CommonResponse removeMediaCollect(MediaAddCollectParams mediaCancelCollectParams) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.delCollect(mediaCancelCollectParams.getMapNotNull()));
        if (response != null && response._success) {
            SubscriptionCache.getInstance().removeItem(SubscriptionCache.collectedSubNewsKey, mediaCancelCollectParams.getContentId());
        }
        return response;
    }

    /**
     * Mirror of addNewsPraise: calls delContentPraise and, on success, removes the contentId from
     * praisedSubNewsKey.
     */
    public NewsPraiseBean removeNewsPraise(AddPraiseParams params) {
        NewsPraiseBean response = FileDownloader.executeForResponse(NewsPraiseBean.class, service.delContentPraise(params.getMapNotNull()));
        if (response != null && response._success) {
            SubscriptionCache.getInstance().removeItem(SubscriptionCache.praisedSubNewsKey, params.getContentId());
        }
        return response;
    }

    /**
     * Calls the registerMedia endpoint.
     */
    public MediaIdCreateResponse getMediaIdCreate(CommonParams params) {
        return FileDownloader.executeForResponse(MediaIdCreateResponse.class, service.registerMedia(params.getMapNotNull()));
    }

    /**
     * Calls the getApplyResultList endpoint.
     */
    public AuthInfoResponse getAuthInfo(AuthInfoParams mediaAuthInfoParams) {
        return FileDownloader.executeForResponse(AuthInfoResponse.class, service.getApplyResultList(mediaAuthInfoParams.getMapNotNull()));
    }

    /**
     * Same body construction as uploadInputQuestionFile, posted to the uploadFile endpoint.
     */
    public InputQuestionResponse uploadInputQuestionImage(InputQuestionUploadFileParams imagePathParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", imagePathParams.file);
        RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(imagePathParams.getMapNotNull(), params);
        return FileDownloader.executeForResponse(InputQuestionResponse.class, service.uploadFile(requestBody));
    }

    /**
     * Submits a changed media application to modifyApplyMedia, uploading only the files that are
     * local paths.
     */
    public CommonResponse applyMediaWithLocalFiles(ApplyMediaParams applyMediaParams, HttpClient.UploadProgressListener uploadProgressListener) {
        HashMap<String, Object> params = new HashMap<>();
        // When the files list is empty, no "files" entry is put, so the request carries text
        // fields only.
        if (!applyMediaParams.getFiles().isEmpty() && applyMediaParams.getFiles().size() > 0) {
            List<String> localFilePaths = new ArrayList<>();
            for (int i = 0; i < applyMediaParams.getFiles().size(); i++) {
                if (!TextUtils.isEmpty(applyMediaParams.getFiles().get(i)) && !applyMediaParams.getFiles().get(i).startsWith("http")) {
                    localFilePaths.add(applyMediaParams.getFiles().get(i));
                }
            }
            params.put("files", localFilePaths);
        }

        // The listener is passed into the MultipartRequest so upload progress can be reported
        // while the body is written.
        MultipartRequest multipartRequest = MultipartBodyUtils.createUploadRequest(applyMediaParams.getMapNotNull(), params,
                uploadProgressListener);
        return FileDownloader.executeForResponse(CommonResponse.class, service.modifyApplyMedia(multipartRequest));
    }

    /**
     * Calls searchPaiPai and parses the raw body with parseNewsContent, falling back to an empty
     * result on IOException.
     */
    public NewsContentResult getAllPaiPai(ObtainAllPaiParams obtainAllPaiParams) {
        Call<ResponseBody> call = service.searchPaiPai(obtainAllPaiParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls the getMediaDetail endpoint; no cache flags are applied to the result.
     */
    public MediaDetailBean getMediaDetail(RegisterMediaDetailParams registerMediaDetailParams) {
        return FileDownloader.executeForResponse(MediaDetailBean.class, service.getMediaDetail(registerMediaDetailParams.getMapNotNull()));
    }

    /**
     * Fetches replies under one comment from queryChildCommentList. The three comment queries here
     * all return MNewsCommentListResponse and differ only in endpoint and params type.
     */
    public MNewsCommentListResponse queryChildComments(MQueryChildCommentsParams params) {
        return FileDownloader.executeForResponse(MNewsCommentListResponse.class, service.queryChildCommentList(params.getMapNotNull()));
    }

    /**
     * Calls queryCommentList.
     */
    public MNewsCommentListResponse queryMediaComments(RequestMCommentListParams params) {
        return FileDownloader.executeForResponse(MNewsCommentListResponse.class, service.queryCommentList(params.getMapNotNull()));
    }

    /**
     * Calls queryFirstCommentList.
     */
    public MNewsCommentListResponse queryFirstComments(MQueryCommentsParams params) {
        return FileDownloader.executeForResponse(MNewsCommentListResponse.class, service.queryFirstCommentList(params.getMapNotNull()));
    }

    /**
     * Calls queryMessageByMedia.
     */
    public QueryMessageByMediaBean queryMessageByMedia(QueryMessageByMediaParams mediaWallByMediaParams) {
        return FileDownloader.executeForResponse(QueryMessageByMediaBean.class, service.queryMessageByMedia(mediaWallByMediaParams.getMapNotNull()));
    }

    /**
     * Fetches one message's detail, then adjusts its praise fields from local state.
     */
    public QueryQuestionDetailResponse getMessageDetail(MediaMessageDetailParams mediaWallDetailParams) {
        QueryQuestionDetailResponse response = FileDownloader.executeForResponse(QueryQuestionDetailResponse.class, service.queryMessageDetail(mediaWallDetailParams.getMapNotNull()));
        if (response != null) {
            // This must run before setIsPraise, because the ternary reads the server's isPraise.
            // If the server says isPraise is 1 but the count is 0, the count becomes 1; a count of
            // 5 stays 5.
            response.setPraiseCount(response.getIsPraise() == 1 && response.getPraiseCount() == 0 ? 1 : response.getPraiseCount());
            // Replaces the server's isPraise with the cache lookup under praisedSubQaKey for the
            // requested id. The server value only affects the count adjustment above.
            response.setIsPraise(SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedSubQaKey, mediaWallDetailParams.getId()));
        }
        return response;
    }

    /**
     * Returns the same bean type as queryQuestionByMedia; only the endpoint and params type
     * differ.
     */
    public QueryQuestionByCodeBean queryQuestionByCode(QueryQuestionByCodeParams params) {
        return FileDownloader.executeForResponse(QueryQuestionByCodeBean.class, service.queryQuestionByCode(params.getMapNotNull()));
    }

    public QueryQuestionByCodeBean queryQuestionByMedia(QueryQuestionByMediaParams mediaWallByCodeVerifyParams) {
        return FileDownloader.executeForResponse(QueryQuestionByCodeBean.class, service.queryQuestionByMedia(mediaWallByCodeVerifyParams.getMapNotNull()));
    }

    /**
     * Same praise handling as getMessageDetail, but reads the id from the params' public `id`
     * field and calls queryQuestionDetail.
     */
    public QueryQuestionDetailResponse getQuestionDetail(QueryQuestionDetailParams detailParams) {
        QueryQuestionDetailResponse response = FileDownloader.executeForResponse(QueryQuestionDetailResponse.class, service.queryQuestionDetail(detailParams.getMapNotNull()));
        if (response != null) {
            response.setPraiseCount(response.getIsPraise() == 1 && response.getPraiseCount() == 0 ? 1 : response.getPraiseCount());
            response.setIsPraise(SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedSubQaKey, detailParams.id));
        }
        return response;
    }

    /**
     * Praises a question and records it under praisedSubQaKey.
     */
    public QuestionPraiseResponse praiseQuestion(QuestionPraiseParams params) {
        QuestionPraiseResponse response = FileDownloader.executeForResponse(QuestionPraiseResponse.class, service.addQuestionPraise(params.getMapNotNull()));
        if (response != null && response._success) {
            // Makes sure a successful praise never shows fewer than one. A returned count of 0
            // becomes 1, and a count of 3 stays 3.
            response.setPraiseCount(response.getPraiseCount() > 0 ? response.getPraiseCount() : 1);
            SubscriptionCache.getInstance().addItem(SubscriptionCache.praisedSubQaKey, params.getId());
        }
        return response;
    }

    /**
     * Removes the praise on the server.
     */
    public CommonResponse cancelQuestionPraise(QuestionPraiseParams params) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.delQuestionPraise(params.getMapNotNull()));
        // The cache entry is removed for any non-null response; unlike praiseQuestion, _success is
        // not checked here.
        if (response != null) {
            SubscriptionCache.getInstance().removeItem(SubscriptionCache.praisedSubQaKey, params.getId());
        }
        return response;
    }

    /**
     * Calls the readAudit endpoint.
     */
    public ReadAuditResponse getReadAudit(ReadAuditParams readAuditParams) {
        return FileDownloader.executeForResponse(ReadAuditResponse.class, service.readAudit(readAuditParams.getMapNotNull()));
    }

    /**
     * Fetches the carousel as a JSON file rather than through a query endpoint.
     */
    public NewsContentResult getCarouselList(CarouseListParams carouselListParams) {
        // Passes the carousel JSON path from the params, not a field map, to fetchBaseUrl.
        Call<ResponseBody> call = service.fetchBaseUrl(carouselListParams.getCarouselJsonPath());
        try {
            // Uses parseNewsItemArray, which is a different parser from the parseNewsContent used
            // by the other feed methods.
            return ResponseParser2.parseNewsItemArray(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Posts a reply to an existing comment.
     */
    public AddMCommentResponse addChildComment(MAddChildCommentParams mNewsAddCommentParams) {
        return FileDownloader.executeForResponse(AddMCommentResponse.class, service.addChildComment(mNewsAddCommentParams.getMapNotNull()));
    }

    /**
     * Loads one content item and prepares it for display: it swaps in a decrypted page for priced
     * content and sets collect, praise and follow flags from the cache.
     */
    public MediaBean getMediaContentDetail(MediaContentDetailParams mediaContentDetailParams) {
        Call<ResponseBody> call = service.getContentDetailV2(mediaContentDetailParams.getMapNotNull());
        try {
            MediaBean mediaBean = ResponseParser2.parseMediaBean(call.execute());
            // Post-processing only runs for a non-null bean with _success set. Anything else is
            // returned exactly as the parser produced it.
            if (mediaBean != null && mediaBean._success) {
                // Priced content (price above 0) gets its page text downloaded and handed to
                // DesUtils.saveDecryptedHtml together with the content id.
                if (mediaBean.getPrice() > 0) {
                    // downloadText returns null on a non-2xx reply or an IOException, and that
                    // null is passed straight into saveDecryptedHtml.
                    String decryptUrl = DesUtils.saveDecryptedHtml(mediaBean.getId(), downloadText(mediaBean.getUrl()));
                    // The url is only replaced when a non-empty value comes back; otherwise the
                    // server's url stays.
                    if (!TextUtils.isEmpty(decryptUrl)) {
                        mediaBean.setUrl(decryptUrl);
                    }
                }
                // Same count adjustment as in the question details. It runs before setIsPraise for
                // the same reason: it must read the server's isPraise.
                mediaBean.setPraiseCount(mediaBean.getIsPraise() == 1 && mediaBean.getPraiseCount() == 0 ? 1 : mediaBean.getPraiseCount());
                // Collect and praise are looked up by the contentId from the request, but the
                // follow flag two lines down uses the bean's mediaId, because following applies to
                // the publisher rather than the item.
                mediaBean.setIsCollect(SubscriptionCache.getInstance().containsItem(SubscriptionCache.collectedSubNewsKey, mediaContentDetailParams.getContentId()));
                mediaBean.setIsPraise(SubscriptionCache.getInstance().containsItem(SubscriptionCache.praisedSubNewsKey, mediaContentDetailParams.getContentId()));
                mediaBean.setIsSubScribe(SubscriptionCache.getInstance().containsItem(SubscriptionCache.followedSubsKey, mediaBean.getMediaId()));

            }
            // A null from parseMediaBean reaches the caller as null. Only the IOException path
            // below returns an empty bean.
            return mediaBean;
        } catch (IOException e) {
            e.printStackTrace();
            return new MediaBean();
        }
    }

    /**
     * Calls the addComment endpoint; nothing is cached.
     */
    public CommonResponse addMediaComment(AddMediaCommentParams mediaSendAuthCodeParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.addComment(mediaSendAuthCodeParams.getMapNotNull()));
    }

    /**
     * Follows a media account and, on a non-null successful response, records it through
     * addFollowedSub rather than addItem.
     */
    public CommonResponse followMedia(FollowMediaParams followMediaParams) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.addSubscribe(followMediaParams.getMapNotNull()));
        if (response != null && response._success) {
            SubscriptionCache.getInstance().addFollowedSub(followMediaParams.getMediaId());
        }
        return response;
    }

    /**
     * Unlike the content and question praise methods, comment praise is not recorded in
     * SubscriptionCache.
     */
    public CommentPraiseBean praiseComment(MCommentPraiseParams mNewsCommentPraiseParams) {
        return FileDownloader.executeForResponse(CommentPraiseBean.class, service.addCommentPraise(mNewsCommentPraiseParams.getMapNotNull()));
    }

    /**
     * Undoes followMedia: calls delSubscribe and, on success, calls removeFollowed with the same
     * mediaId.
     */
    public CommonResponse unfollowMedia(FollowMediaParams followMediaParams) {
        CommonResponse response = FileDownloader.executeForResponse(CommonResponse.class, service.delSubscribe(followMediaParams.getMapNotNull()));
        if (response != null && response._success) {
            SubscriptionCache.getInstance().removeFollowed(followMediaParams.getMediaId());
        }
        return response;
    }

    /**
     * Posts a top-level comment; addChildComment handles replies.
     */
    public AddMCommentResponse addFirstComment(MAddFirstCommentParams mediaFirstAddCommentParams) {
        return FileDownloader.executeForResponse(AddMCommentResponse.class, service.addFirstComment(mediaFirstAddCommentParams.getMapNotNull()));
    }

    /**
     * Fetches the user's media list from getUserMediaList and marks every returned id as followed
     * in the cache. The beans themselves are not changed.
     */
    public SubscribeRecommendListResult getRecommendedFollowList(FollowMediaListParams followMediaListParams) {
        SubscribeRecommendListResult result = FileDownloader
                .executeForResponse(SubscribeRecommendListResult.class, service.getUserMediaList(followMediaListParams.getMapNotNull()));
        // A null result, a null list or an empty list skips the loop and is returned as received.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            for (SubscribeBean bean : result.getList()) {
                // An id is only added when containsItem reports 0, so an id already under
                // followedSubsKey is not added a second time.
                if (SubscriptionCache.getInstance().containsItem(SubscriptionCache.followedSubsKey, bean.getId()) == 0) {
                    SubscriptionCache.getInstance().addItem(SubscriptionCache.followedSubsKey, bean.getId());
                }
            }
        }
        return result;

    }

    /**
     * Calls the addCastComment endpoint.
     */
    public CommonResponse addReporterComment(AddReporterCommentParams addReporterCommentParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.addCastComment(addReporterCommentParams.getMapNotNull()));
    }

    /**
     * Calls getGroupListByCode.
     */
    public MediaGroupListResult getMediaGroupListByCode(GetGroupListByCodeParams mediaListByCodeParams) {
        return FileDownloader.executeForResponse(MediaGroupListResult.class, service.getGroupListByCode(mediaListByCodeParams.getMapNotNull()));
    }

    /**
     * Calls answerMessage and returns an InputQuestionResponse, the same type used by the uploads
     * and by createQuestion.
     */
    public InputQuestionResponse answerMessage(AnswerMessageParams answerMessageParams) {
        return FileDownloader.executeForResponse(InputQuestionResponse.class, service.answerMessage(answerMessageParams.getMapNotNull()));
    }

    /**
     * Lists the media in a group via getGroupMediaListByCode and sets each entry's subscribe flag
     * from the cache.
     */
    public SubscribeRecommendListResult getMediaItemList(MediaItemListParams mediaItemListParams) {
        SubscribeRecommendListResult result = FileDownloader.executeForResponse(SubscribeRecommendListResult.class, service.getGroupMediaListByCode(mediaItemListParams.getMapNotNull()));

        if (result != null) {
            List<SubscribeBean> lists = result.getList();
            if (lists != null && !lists.isEmpty()) {
                for (SubscribeBean bean : lists) {
                    // Null entries in the list are skipped rather than failing the whole loop.
                    if (bean != null) {
                        // The server's subscribe flag is overwritten with isFollowed for the
                        // bean's id. getSubscribeItemList, getRecommendedSubscribes and
                        // searchSubscribeItems repeat this loop.
                        bean.setIsSubscribe(SubscriptionCache.getInstance().isFollowed(bean.getId()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Calls answerQuestion.
     */
    public InputQuestionResponse answerQuestion(AnswerQuestionParams answerQuestionParams) {
        return FileDownloader.executeForResponse(InputQuestionResponse.class, service.answerQuestion(answerQuestionParams.getMapNotNull()));
    }

    /**
     * Calls the queryMyMessage endpoint and returns its result as a LeaveMessageResponse.
     */
    public LeaveMessageResponse leaveMessage(LeaveMessageParams leaveMessageParams) {
        return FileDownloader.executeForResponse(LeaveMessageResponse.class, service.queryMyMessage(leaveMessageParams.getMapNotNull()));
    }

    /**
     * Submits a new application to the applyMedia endpoint.
     */
    public CommonResponse applyMedia(ApplyMediaParams applyMediaWithUrlParams, HttpClient.UploadProgressListener uploadProgressListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike applyMediaWithLocalFiles, the files list is sent unfiltered, including any
        // entries starting with "http" or empty ones.
        params.put("files", applyMediaWithUrlParams.getFiles());
        MultipartRequest multipartRequest = MultipartBodyUtils.createUploadRequest(applyMediaWithUrlParams.getMapNotNull(), params,
                uploadProgressListener);
        return FileDownloader.executeForResponse(CommonResponse.class, service.applyMedia(multipartRequest));
    }

    /**
     * Calls getMediaContentList.
     */
    public MediaContentListGatherResult getMediaContentGather(MediaGatherListParams mediaGatherListParams) {
        return FileDownloader.executeForResponse(MediaContentListGatherResult.class, service.getMediaContentList(mediaGatherListParams.getMapNotNull()));
    }

    /**
     * Calls the canPaiPai endpoint.
     */
    public CanPaiPaiResponse getCanPaiPai(CommonParams mediaAuditParams) {
        return FileDownloader.executeForResponse(CanPaiPaiResponse.class, service.canPaiPai(mediaAuditParams.getMapNotNull()));
    }

    /**
     * Calls getEditContentList and parses the raw body; on IOException it returns an empty result.
     */
    public NewsContentResult getGatherContent(MediaGatherListParams mediaGatherListParams) {
        Call<ResponseBody> call = service.getEditContentList(mediaGatherListParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls the verifyPhone endpoint.
     */
    public CheckRegisterResponse checkRegister(MediaCheckRegisterParams mediaCheckRegisterParams) {
        return FileDownloader.executeForResponse(CheckRegisterResponse.class, service.verifyPhone(mediaCheckRegisterParams.getMapNotNull()));
    }

    /**
     * Calls getMediaGroupList; compare getMediaGroupListByCode, which returns the same type.
     */
    public MediaGroupListResult getMediaGroupList(MediaGroupListParams mediaGroupListParams) {
        return FileDownloader.executeForResponse(MediaGroupListResult.class, service.getMediaGroupList(mediaGroupListParams.getMapNotNull()));
    }

    /**
     * Calls createMessage.
     */
    public CommonResponse createMessage(CreateMessageParams createMessageParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.createMessage(createMessageParams.getMapNotNull()));
    }

    /**
     * Calls getMediaInfo. Unlike getMediaInfoBean, it applies no follow flag.
     */
    public MediaInfoResult getMediaInfo(MediaInfoParams mediaInfoParams) {
        return FileDownloader.executeForResponse(MediaInfoResult.class, service.getMediaInfo(mediaInfoParams.getMapNotNull()));
    }

    /**
     * Calls createQuestion.
     */
    public InputQuestionResponse createQuestion(CreateQuestionParams createQuestionParams) {
        return FileDownloader.executeForResponse(InputQuestionResponse.class, service.createQuestion(createQuestionParams.getMapNotNull()));
    }

    /**
     * Same as getMediaItemList but calls getGroupMediaList. Null results, null or empty lists and
     * null entries pass through untouched.
     */
    public SubscribeRecommendListResult getSubscribeItemList(MediaItemListParams mediaItemListParams) {
        SubscribeRecommendListResult result = FileDownloader.executeForResponse(SubscribeRecommendListResult.class, service.getGroupMediaList(mediaItemListParams.getMapNotNull()));
        if (result != null) {
            List<SubscribeBean> lists = result.getList();
            if (lists != null && !lists.isEmpty()) {
                for (SubscribeBean bean : lists) {
                    if (bean != null) {
                        bean.setIsSubscribe(SubscriptionCache.getInstance().isFollowed(bean.getId()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Calls delCommentPraise; no cache entry is removed, matching praiseComment.
     */
    public CommentPraiseBean cancelCommentPraise(MCommentPraiseParams mNewsCommentPraiseParams) {
        return FileDownloader.executeForResponse(CommentPraiseBean.class, service.delCommentPraise(mNewsCommentPraiseParams.getMapNotNull()));
    }

    /**
     * Calls getMediaHotRankList.
     */
    public MediaListBean getMediaRank(MediaRankParams mNewsTypeByMediaParams) {
        return FileDownloader.executeForResponse(MediaListBean.class, service.getMediaHotRankList(mNewsTypeByMediaParams.getMapNotNull()));
    }

    /**
     * Calls deletePaiPai.
     */
    public CommonResponse deletePaiPai(DeletePaiPaiParams deletePaiPaiParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.deletePaiPai(deletePaiPaiParams.getMapNotNull()));
    }

    /**
     * Calls the getUploadInfo endpoint.
     */
    public OSSConfigBean getOssConfig(OSSConfigParams ossConfigParams) {
        return FileDownloader.executeForResponse(OSSConfigBean.class, service.getUploadInfo(ossConfigParams.getMapNotNull()));
    }

    /**
     * Calls editAnswerMessage.
     */
    public CommonResponse editAnswerMessage(EditAnswerMessageParams editAnswerMessageParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.editAnswerMessage(editAnswerMessageParams.getMapNotNull()));
    }

    /**
     * Sends an SMS code to the phone (sendAuthCode); the code is checked when the application is submitted.
     */
    public CommonResponse sendAuthCode(MediaSendAuthCodeParams mediaCheckAuthCodeParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.sendAuthCode(mediaCheckAuthCodeParams.getMapNotNull()));
    }

    /**
     * Calls editAnswerQuestion.
     */
    public CommonResponse editAnswerQuestion(EditAnswerQuestionParams publishQuestionParams) {
        return FileDownloader.executeForResponse(CommonResponse.class, service.editAnswerQuestion(publishQuestionParams.getMapNotNull()));
    }

    /**
     * Calls the queryCastCommentList endpoint.
     */
    public ReporterLiveCommentListResponse getReporterLiveComments(ReporterLiveCommentListParams reporterLiveCommentListParams) {
        return FileDownloader.executeForResponse(ReporterLiveCommentListResponse.class, service.queryCastCommentList(reporterLiveCommentListParams.getMapNotNull()));
    }

    /**
     * Takes no params and calls getArea with no arguments.
     */
    public AreaListBean getAreaList() {
        Call<ResponseBody> call = service.getArea();
        try {
            // Uses ResponseParser rather than ResponseParser2. On IOException the fallback is a
            // fresh AreaListBean.
            return ResponseParser.parseAreaList(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new AreaListBean();
        }
    }

    /**
     * Calls getMpInfo and parses a news-content result; searchSubscribeItems searches media
     * accounts through a different endpoint.
     */
    public NewsContentResult searchMediaItems(SearchMediaItemParams searchMediaItemParams) {
        Call<ResponseBody> call = service.getMpInfo(searchMediaItemParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls getAudioAroundByAttention and uses the same parse-or-empty handling as
     * getSubscribeAudioAround.
     */
    public NewsContentResult getAudiosByAttention(GetAudiosByAttentionParams getAudiosByAttentionParams) {
        Call<ResponseBody> call = service.getAudioAroundByAttention(getAudiosByAttentionParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls getUserAttentionContentList and parses it as news content.
     */
    public NewsContentResult getFollowList(FollowListParams followListParams) {
        Call<ResponseBody> call = service.getUserAttentionContentList(followListParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls getAuditStatus.
     */
    public AuditStatusBean getAuditStatus(CommonParams mediaAuditParams) {
        return FileDownloader.executeForResponse(AuditStatusBean.class, service.getAuditStatus(mediaAuditParams.getMapNotNull()));
    }

    /**
     * Calls getHotContentList.
     */
    public NewsContentResult getHotList(HotListParams hotListParams) {
        Call<ResponseBody> call = service.getHotContentList(hotListParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls the getGroup endpoint.
     */
    public AuthGroupListBean getAuthGroupList(CommonParams mediaGroupByCodeParams) {
        return FileDownloader.executeForResponse(AuthGroupListBean.class, service.getGroup(mediaGroupByCodeParams.getMapNotNull()));
    }

    /**
     * Takes the same params type as getHotList but calls the searchContent endpoint.
     */
    public NewsContentResult getHotNewsList(HotListParams mNewsTypeByMediaParams) {
        Call<ResponseBody> call = service.searchContent(mNewsTypeByMediaParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Calls getMyComment.
     */
    public MyMediaComment getMyMediaComments(CommentListParams mediaCommentListParams) {
        return FileDownloader.executeForResponse(MyMediaComment.class, service.getMyComment(mediaCommentListParams.getMapNotNull()));
    }

    /**
     * Sends an empty CommonParams map, so the request carries only whatever that map holds by
     * default. Each returned bean's subscribe flag is then set from the cache.
     */
    public SubscribeRecommendListResult getRecommendedSubscribes() {
        SubscribeRecommendListResult result = FileDownloader
                .executeForResponse(SubscribeRecommendListResult.class, service.getRecommendMediaList(new CommonParams().getMapNotNull()));
        if (result != null) {
            List<SubscribeBean> lists = result.getList();
            if (lists != null && !lists.isEmpty()) {
                for (SubscribeBean bean : lists) {
                    if (bean != null) {
                        bean.setIsSubscribe(SubscriptionCache.getInstance().isFollowed(bean.getId()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Calls getMediaInfoV3. The follow flag is set only on a non-null successful bean and is
     * looked up by the bean's own id.
     */
    public MediaBean getMediaInfoBean(GetMediaInfoParams getMediaInfoParams) {
        MediaBean mediaBean = FileDownloader.executeForResponse(MediaBean.class, service.getMediaInfoV3(getMediaInfoParams.getMapNotNull()));
        if (mediaBean != null && mediaBean._success) {
            mediaBean.setIsSubScribe(SubscriptionCache.getInstance().isFollowed(mediaBean.getId()));
        }
        return mediaBean;
    }

    /**
     * Calls the queryMyQuestion endpoint.
     */
    public AnswerResponse getAnswer(AnswerParams questionListParams) {
        return FileDownloader.executeForResponse(AnswerResponse.class, service.queryMyQuestion(questionListParams.getMapNotNull()));
    }

    /**
     * Returns the bean as received; unlike getMediaInfoBean, no follow flag is set.
     */
    public MediaBean getMediaByCode(GetMediaInfoByCodeParams getMediaInfoParams) {
        return FileDownloader.executeForResponse(MediaBean.class, service.getMediaByCode(getMediaInfoParams.getMapNotNull()));
    }

    /**
     * Calls getMediaShowLiveList.
     */
    public XcLiveBean getXcLive(XcLiveListParams xcLiveListParams) {
        return FileDownloader.executeForResponse(XcLiveBean.class, service.getMediaShowLiveList(xcLiveListParams.getMapNotNull()));

    }

    /**
     * Calls getContentListByType and returns an empty result on IOException.
     */
    public NewsContentResult getContentListByType(GetContentListByTypeParams getContentListByTypeParams) {
        Call<ResponseBody> call = service.getContentListByType(getContentListByTypeParams.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    /**
     * Searches media accounts by keyword via getMediaListByKeyword, then sets each non-null bean's
     * subscribe flag from the cache.
     */
    public SubscribeRecommendListResult searchSubscribeItems(SearchMediaItemParams searchMediaItemParams) {
        SubscribeRecommendListResult result = FileDownloader.executeForResponse(SubscribeRecommendListResult.class, service.getMediaListByKeyword(searchMediaItemParams.getMapNotNull()));
        if (result != null) {
            List<SubscribeBean> lists = result.getList();
            if (lists != null && !lists.isEmpty()) {
                for (SubscribeBean bean : lists) {
                    if (bean != null) {
                        bean.setIsSubscribe(SubscriptionCache.getInstance().isFollowed(bean.getId()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Downloads a page as text for getMediaContentDetail. It returns the whole body as a string
     * when the response is 2xx, and null when the status is not 2xx or the request throws
     * IOException.
     */
    private String downloadText(final String url) {
        Call<ResponseBody> callDetail = service.fetchBaseUrlRoot(url);
        try {
            Response<ResponseBody> rep = callDetail.execute();
            if (rep.isSuccessful()) {
                ResponseBody responseBody = rep.body();
                // string() reads the whole body into memory and closes it.
                return responseBody.string();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}

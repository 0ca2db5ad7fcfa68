/*
 * Declares the Retrofit calls for show-live: the list, the detail, playback comments, posting a
 * comment, and fetching a user signature for instant messaging. Each method posts its HashMap as
 * URL-encoded form fields and returns an unexecuted Call whose reply is parsed into the named
 * response type.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShowLiveApi {
    /**
     * Playback comments come back as CommentListResponse. New comments go through
     * addShowLiveComment, which returns only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackComments(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<TxLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> map);

    /**
     * 获取直播详情
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<LiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> map);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addComment")
    Call<CommonResponse> addShowLiveComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取腾讯im的token
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserSig")
    Call<UserImInfoResponse> getUserSig(@FieldMap HashMap<String, String> map);

}

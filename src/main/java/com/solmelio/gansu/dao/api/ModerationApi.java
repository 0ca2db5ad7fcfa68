package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.user.IAMTokenResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 华为审核接口Api
 */
public interface ModerationApi {

    /**
     * @title iam获取token
     * @param:
     * @return
     */
    @GET("memberapi/api/member/getIAMToken")
    Call<IAMTokenResponse>getIamToken(@QueryMap HashMap<String, String> map);

    /**
     * 文本审核
     * DETAILSTATUS:6  status:1
     * @param moderationBean
     * @return
     */
    @POST("v2/{projectId}/moderation/text")
    Call<ModerationResponse> moderateText(
            @Header("BaseUrlName") String baseUrl,
            @Path("projectId") String projectId,
            @Header("X-Auth-Token") String token,
            @Body RequestBody moderationBean);

    /**
     * 图片审核
     * DETAILSTATUS:6  status:1
     * @param moderationBean
     * @return
     */
    @POST("v2/{projectId}/moderation/image")
    Call<ModerationResponse>  moderateImage(
                  @Header("BaseUrlName") String baseUrl,
                  @Path("projectId")String projectId,
                  @Header("X-Auth-Token") String token,
                  @Body RequestBody moderationBean);

}

/*
 * Declares the Retrofit endpoints of the shoot service under shootapi: adding a shot, listing all
 * shots or the user's own, fetching one shot, and adding or listing comments.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * addShoot posts a caller-built RequestBody unchanged, so its content type and encoding come from
 * that body; the rest are form-encoded POSTs taking a HashMap of fields. Both shot lists share
 * ShotListResoponse, and both comment lists share CommentResponse, so one response class serves
 * each pair.
 */
public interface ShootApi {
    /**
     * 添加新摄
     */
    @POST("shootapi/api/shoot/addShoot")
    Call<CommonResponse> addShoot(@Body RequestBody body);

    /**
     * 我的新摄列表
     */
    @POST("shootapi/api/shoot/getMyShootList")
    @FormUrlEncoded()
    Call<ShotListResoponse> getMyShootList(@FieldMap HashMap<String, String> params);

    /**
     * 新摄列表
     */
    @POST("shootapi/api/shoot/getShootList")
    @FormUrlEncoded()
    Call<ShotListResoponse> getShootList(@FieldMap HashMap<String, String> params);

    /**
     * 新摄详情
     */
    @POST("shootapi/api/shoot/getShootDetail")
    @FormUrlEncoded()
    Call<ShotBean> getShootDetail(@FieldMap HashMap<String, String> params);

    /**
     * 新摄评论
     */
    @POST("shootapi/api/shoot/addShootComment")
    @FormUrlEncoded()
    Call<CommonResponse> addShootComment(@FieldMap HashMap<String, String> params);


    /**
     * 摄评论列表
     */
    @POST("shootapi/api/shoot/getShootCommentList")
    @FormUrlEncoded()
    Call<CommentResponse> getShootCommentList(@FieldMap HashMap<String, String> params);


    /**
     * 我的摄评论列表
     */
    @POST("shootapi/api/shoot/getMyShootCommentList")
    @FormUrlEncoded()
    Call<CommentResponse> getMyShootCommentList(@FieldMap HashMap<String, String> params);
}

/*
 * Declares Retrofit calls for the public inquiry service: department and code lookups, carousel,
 * question, content, open-answer and index lists, details, satisfaction marking and visit
 * counting. Most calls post a HashMap the caller builds as a url-encoded form. getCarouselList
 * sends its map as GET query parameters and returns a raw ResponseBody. addQuestion and addQa send
 * a RequestBody that the caller builds in full.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * addQuestion and addQa are not form-encoded, so Retrofit writes their RequestBody unchanged,
 * using that body's own media type. Any fields, files or JSON must already be encoded in it. In
 * the form methods, a null key or value in the map makes Retrofit throw while building the
 * request. The ResponseBody from getCarouselList must be closed after it is read.
 */
public interface PoliticsApi {
    //获取部门列表
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getUnitList")
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> params);

    //获取轮播列表
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> params);

    //获取提问列表
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getQaList")
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> params);

    //获取问政列表
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getContentList")
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> params);

    //获取公开问答列表
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getOpenQaList")
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> params);

    //提问
    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody body);

    //回答
    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody body);

    //已解决，未解决
    @FormUrlEncoded()
    @POST("politicapi/api/politic/setSatisfy")
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> params);

    //获取索引列表
    @FormUrlEncoded()
    @POST("politicapi/api/qaIndex/getQaIndexList")
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> params);

    //获取详情
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getQaDetail")
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> params);

    //增加内容访问次数
    @FormUrlEncoded()
    @POST("politicapi/api/politic/addContentVisit")
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> params);

    //代码列表查询接口
    @FormUrlEncoded()
    @POST("politicapi/api/politic/getCodeList")
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> params);
}

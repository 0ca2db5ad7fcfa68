/*
 * Declares the Retrofit calls for topics: a form-POST topic list, GET queries for topic channels
 * and contents, and a root GET that carries a BaseUrlName header. Every call returns the raw
 * ResponseBody, which the caller must parse and close.
 */
package com.solmelio.gansu.dao.api;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TopicApi {
    @FormUrlEncoded
    @POST("contentapi/api/topic/getTopicList")
    Call<ResponseBody> getTopicList(@FieldMap HashMap<String, String> map);

    @GET("contentapi/api/topic/getTopicChannels")
    Call<ResponseBody> getTopicChannels(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/topic/getTopicContents")
    Call<ResponseBody> getTopicContents(@QueryMap HashMap<String, String> map);

    /**
     * The leading slash resolves this path from the host root and drops any path prefix of the
     * base URL, unlike the relative paths above.
     */
    @GET("/contentapi/api/topic/getTopicChannelContentList")
    Call<ResponseBody> getTopicChannelContentList(@QueryMap HashMap<String, String> map);


    @GET("/")
    Call<ResponseBody> fetchBaseUrl(@Header("BaseUrlName") String baseUrlName);
}

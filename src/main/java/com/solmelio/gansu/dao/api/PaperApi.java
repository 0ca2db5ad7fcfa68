/*
 * Declares three form-encoded POST calls to the newspaper service, covering issue lists, the
 * latest issues and article content. Each sends a HashMap the caller builds as a url-encoded body
 * and returns a typed Call.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths are relative, so they are appended to the base URL's path, and Retrofit accepts only a
 * base URL that ends in "/". Each Call runs at most once.
 */
public interface PaperApi {
    //获取期数列表
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getPeriodInfo")
    Call<PaperPeriodResult> getPeriodInfo(@FieldMap HashMap<String, String> params);

    //获取报纸文章
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getArticleInfo")
    Call<PaperArticleResult> getArticleInfo(@FieldMap HashMap<String, String> params);

    //获取最新的几期列表
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Call<PaperLastPeriodResult> getLastPeriodList(@FieldMap HashMap<String, String> params);
}

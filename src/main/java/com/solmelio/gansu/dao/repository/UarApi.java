/*
 * Hot-search and recommendation repository that bypasses the HTTP service proxy: it uses the
 * single-argument base constructor, so service stays null, and each method calls a static method
 * of the UAR SDK's UarApi instead. Building an instance runs UarManager.init with the application
 * context and writes StatisticConfig before any request can be made. Each method converts the SDK
 * reply into an app response class and replaces a null parse result with a new empty instance.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import app.uar.sdk.core.UarManager;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.solmelio.module_uar.bean.param.GetHotSearchListParams;
import com.solmelio.module_uar.bean.param.GetLabelListParams;
import com.solmelio.module_uar.bean.param.GetNewsRecommmentDataParams;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.response.GetHotSearchListResponse;
import com.solmelio.module_uar.statistic.StatisticConfig;

/**
 * Extends the raw BaseApi type because it has no service interface of its own.
 */
public class UarApi extends BaseApi {

    public UarApi(Context context) {
        super(context);
        // 初始化uar
        UarManager.init(context.getApplicationContext());
        // These are static fields, so every new UarApi writes the same values again, for all users
        // of StatisticConfig.
        StatisticConfig.platformId = "YOUR_UAR_PLATFORM_ID";
        StatisticConfig.sdkVersion = ApiConstants.RECOMMEND_BASE_PATH;


    }

    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams params) {
        GetHotSearchListResponse response;
        // The SDK reply body is parsed as JSON; a null from JsonUtils.fromJson is turned into an
        // empty response just below.
        response = JsonUtils.fromJson(app.uar.sdk.api.UarApi.getHotSearchList(params).getBody(), GetHotSearchListResponse.class);
        if (response == null) {
            return new GetHotSearchListResponse();
        }
        return response;
    }

    public NewsContentResult getHotSearchArticles(GetArticleListByHotSearchParams params) {
        NewsContentResult response;
        // The news methods hand the whole SDK reply to ResponseParser2.parseUarNewsResult, not
        // just its body, and turn a null result into an empty NewsContentResult.
        response = ResponseParser2.parseUarNewsResult(app.uar.sdk.api.UarApi.getArticleListByHotSearch(params));

        if (response == null) {
            return new NewsContentResult();
        }
        return response;
    }

    public GetLabelListResponse getLabelList(GetLabelListParams params) {
        GetLabelListResponse response;
        // Same body-to-JSON step as getHotSearchList, here for label lists.
        response = JsonUtils.fromJson(app.uar.sdk.api.UarApi.getLabelList(params).getBody(), GetLabelListResponse.class);
        if (response == null) {
            return new GetLabelListResponse();
        }
        return response;
    }

    public NewsContentResult getRecommendNews(GetNewsRecommmentDataParams params) {
        NewsContentResult response;
        response = ResponseParser2.parseUarNewsResult(app.uar.sdk.api.UarApi.getNewsRecommendData(params));

        if (response == null) {
            return new NewsContentResult();
        }
        return response;
    }

    public NewsContentResult getRelatedNews(GetRelatedRecomListParams params) {
        NewsContentResult response;
        // Parsed the same way as the other two news methods.
        response = ResponseParser2.parseUarNewsResult(app.uar.sdk.api.UarApi.getRelatedRecomList(params));
        if (response == null) {
            return new NewsContentResult();
        }
        return response;
    }
}

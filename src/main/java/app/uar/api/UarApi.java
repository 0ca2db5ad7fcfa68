/*
 * Static wrappers for the module's HTTP endpoints. Each method serializes its parameter object
 * with Gson, logs the JSON, encodes it (InitBodyEncoder for SDK init, BodyEncoder for the rest)
 * and posts it through the HttpManager singleton to a path under one of three StatisticConfig
 * hosts. Some methods hand back the reply string untouched, others parse it with JsonUtils into
 * UarBaseResponse, and the two list calls parse that envelope's result a second time. All parsed
 * replies except getLabelList's fall back to an empty object rather than null. The only state
 * written is statisticBehavior's running record of events, kept through SpUtils.
 */
package app.uar.api;

import android.text.TextUtils;

import app.uar.util.AppContextHolder;
import app.uar.util.BodyEncoder;
import app.uar.util.InitBodyEncoder;
import app.uar.util.LogUtils;
import app.uar.util.SpUtils;

import com.google.gson.Gson;
import com.solmelio.module_uar.bean.param.CustomEventParams;
import com.solmelio.module_uar.bean.param.FristUpLoadInfoParams;
import com.solmelio.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.solmelio.module_uar.bean.param.GetHotSearchListParams;
import com.solmelio.module_uar.bean.param.GetLabelListParams;
import com.solmelio.module_uar.bean.param.GetMediaListParams;
import com.solmelio.module_uar.bean.param.GetNewsRecommmentDataParams;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.KeepAliveParams;
import com.solmelio.module_uar.bean.param.PushNewsParams;
import com.solmelio.module_uar.bean.param.StatisticInitParams;
import com.solmelio.module_uar.bean.param.UpdateUserInfo;
import com.solmelio.module_uar.bean.param.UserBehaviorInfo;
import com.solmelio.module_uar.bean.response.GetHotSearchListResponse;
import com.solmelio.module_uar.bean.response.GetMediaListResponse;
import com.solmelio.module_uar.bean.response.UarBaseResponse;
import com.solmelio.module_uar.statistic.StatisticConfig;

public class UarApi {

    /**
     * This is the only call that targets StatisticConfig.initHost and uses InitBodyEncoder instead
     * of BodyEncoder; the reply string is returned unparsed, so the caller does its own decoding.
     */
    public static String initSdk(StatisticInitParams fristUpLoadInfoParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(fristUpLoadInfoParamsBuilder);
        // Logging happens before encoding, so debug output shows readable parameters while the
        // request carries the encoded form.
        LogUtils.debug("SDK init: " + param);
        param = InitBodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.initHost + "oasappapi/sdk/init");
        return HttpManager.getInstance().post(param, builder.build());
    }

    /**
     * Posts to the v2 recommend list path on recommendHost and returns the reply string as is,
     * leaving any JSON handling to the caller.
     */
    public static String getNewsRecommendData(GetNewsRecommmentDataParams newsRecommendListParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(newsRecommendListParamsBuilder);
        LogUtils.debug("getNewsRecommendData: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/v2/getRecommendList");
        return HttpManager.getInstance().post(param, builder.build());
    }

    /**
     * Same request shape as getNewsRecommendData but against the unversioned
     * related-recommendation path; the reply string is returned without parsing.
     */
    public static String getRelatedRecomList(GetRelatedRecomListParams relatedRecomListParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(relatedRecomListParamsBuilder);
        LogUtils.debug("getRelatedRecomList: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/getRelatedRecommendList");
        return HttpManager.getInstance().post(param, builder.build());
    }

    /**
     * Heartbeat report to behaviorHost; when JsonUtils yields null for the reply, an empty
     * UarBaseResponse is returned instead, so the result is never null.
     */
    public static UarBaseResponse keepAlive(KeepAliveParams keepAliveParam) {
        Gson gson = new Gson();
        String param = gson.toJson(keepAliveParam);
        LogUtils.debug("keepAlive: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/heartbeatInfo");
        String result = HttpManager.getInstance().post(param, builder.build());
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        return response != null ? response : new UarBaseResponse();
    }

    /**
     * Returns the raw reply string, unlike getHotSearchList and getMediaList on the same host,
     * which parse theirs.
     */
    public static String getArticleListByHotSearch(GetArticleListByHotSearchParams articleListByHotSearchParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(articleListByHotSearchParamsBuilder);
        LogUtils.debug("requestArticleListByHotSearch: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/getArticleListByHotSearch");
        return HttpManager.getInstance().post(param, builder.build());
    }

    /**
     * Install info goes to behaviorHost, yet unlike the other behaviorHost calls its reply is
     * returned as a string rather than parsed into UarBaseResponse.
     */
    public static String requestFirstUploadInfo(FristUpLoadInfoParams fristUpLoadInfoParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(fristUpLoadInfoParamsBuilder);
        LogUtils.debug("requestFirstUpLoadInfo: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/appInstallInfo");
        return HttpManager.getInstance().post(param, builder.build());
    }

    public static GetHotSearchListResponse getHotSearchList(GetHotSearchListParams hotSearchListParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(hotSearchListParamsBuilder);
        LogUtils.debug("requestHotSearch: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/getHotSearchList");
        String result = HttpManager.getInstance().post(param, builder.build());
        // The reply is unwrapped twice: first the UarBaseResponse envelope, then its data string
        // parsed as the list. The empty-object fallback below covers a null from either
        // parse.
        UarBaseResponse hotSearchBase = JsonUtils.fromJson(result, UarBaseResponse.class);
        GetHotSearchListResponse hotSearchListReponse = hotSearchBase == null ? null : JsonUtils.fromJson(hotSearchBase.getResult(), GetHotSearchListResponse.class);
        return hotSearchListReponse != null ? hotSearchListReponse : new GetHotSearchListResponse();
    }

    public static UarBaseResponse getLabelList(GetLabelListParams labelListParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(labelListParamsBuilder);
        LogUtils.debug("requestLabelList: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/v1/getLabelList");
        String result = HttpManager.getInstance().post(param, builder.build());
        // There is no fallback here, so when JsonUtils gives null for the reply, null reaches the
        // caller, who must check for it.
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        return response;
    }

    public static GetMediaListResponse getMediaList(GetMediaListParams mediaListParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(mediaListParamsBuilder);
        LogUtils.debug("requestMedia: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.recommendHost + "recommend/getMediaList");
        String result = HttpManager.getInstance().post(param, builder.build());
        // Same two-step unwrapping as getHotSearchList. The fallback applies to a null result
        // from either parse.
        UarBaseResponse mediaBase = JsonUtils.fromJson(result, UarBaseResponse.class);
        GetMediaListResponse mediaListResponse = mediaBase == null ? null : JsonUtils.fromJson(mediaBase.getResult(), GetMediaListResponse.class);
        return mediaListResponse != null ? mediaListResponse : new GetMediaListResponse();
    }

    public static UarBaseResponse statisticBehavior(UserBehaviorInfo userBehaviorInfoParams) {
        Gson gson = new Gson();
        String param = gson.toJson(userBehaviorInfoParams);
        // The encoded body is what gets posted while the plain JSON is logged; both come from the
        // same param string, so the log matches what was encoded.
        String body = BodyEncoder.encode(param);
        LogUtils.debug("statisticBehavior: body=" + param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/updateUserBehaviorInfo");
        String result = HttpManager.getInstance().post(body, builder.build());
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        if (response == null) {
            response = new UarBaseResponse();
        }
        // Keep a local record of every reported behavior event.
        String oldData = SpUtils.getString(AppContextHolder.getContext(), "statisticBehavior");
        // Worked case: actType 3, callType 1 and appId "a" give "actType=3,callType=1,appId = a"
        // followed by two newlines; note the spaces around the appId equals sign, unlike the other
        // keys.
        String newData = "actType=" + userBehaviorInfoParams.getActType() + ",callType=" + userBehaviorInfoParams.getCallType() + ",appId = " + userBehaviorInfoParams.getAppId() + "\n\n";
        // On the first event nothing is stored yet, so the entry becomes the whole value; later
        // entries are joined after one extra newline, which leaves three newlines between records.
        if (TextUtils.isEmpty(oldData)) {
            oldData = newData;
        } else {
            oldData += "\n" + newData;
        }
        // The record is written even when the request failed and the fallback response is
        // returned, because this step never looks at the response.
        SpUtils.putString(AppContextHolder.getContext(), "statisticBehavior", oldData);
        return response;
    }

    /**
     * Custom events go to behaviorHost; a null parse becomes an empty UarBaseResponse, as in
     * keepAlive.
     */
    public static UarBaseResponse statisticCustomEvent(CustomEventParams customEventParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(customEventParamsBuilder);
        LogUtils.debug("statisticCustomEvent: " + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/updateCustomEventInfo");
        String result = HttpManager.getInstance().post(param, builder.build());
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        return response != null ? response : new UarBaseResponse();
    }

    /**
     * Push-message report, with the same parse-and-fallback handling as statisticCustomEvent.
     */
    public static UarBaseResponse statisticPush(PushNewsParams pushNewsParamsBuilder) {
        Gson gson = new Gson();
        String param = gson.toJson(pushNewsParamsBuilder);
        LogUtils.debug("statisticPush: body=" + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/messagePushInfo");
        String result = HttpManager.getInstance().post(param, builder.build());
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        return response != null ? response : new UarBaseResponse();
    }

    /**
     * Unlike statisticBehavior, nothing is stored locally; the only effect beyond the request is a
     * debug log of actType and the response.
     */
    public static UarBaseResponse statisticUserInfo(UpdateUserInfo updateUserInfo) {
        Gson gson = new Gson();
        String param = gson.toJson(updateUserInfo);
        LogUtils.debug("statisticUserInfo: body=" + param);
        param = BodyEncoder.encode(param);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(StatisticConfig.behaviorHost + "recommend/v1/userInfo");
        String result = HttpManager.getInstance().post(param, builder.build());
        UarBaseResponse response = JsonUtils.fromJson(result, UarBaseResponse.class);
        if (response == null) {
            response = new UarBaseResponse();
        }
        // This log runs after the fallback, so toString is called on a non-null response even when
        // the parse gave null.
        LogUtils.debug("statisticUserInfo: actType=" + updateUserInfo.getActType() + ",baseResponse=" + response.toString());
        return response;
    }
}

/*
 * Serves the recommendation endpoints. The hot-search and label-list calls turn their params into
 * JSON with Gson, Base64-encode it through BodyEncoder and POST it through the shared HttpManager
 * to StatisticConfig.recommendHost plus a fixed path. They wrap the answer text in a UarResponse,
 * whose body is null when the request failed. The other three calls pass their params to
 * app.uar.api.UarApi and return its string unchanged.
 */
package app.uar.sdk.api;

import com.google.gson.Gson;
import com.solmelio.module_uar.bean.param.GetArticleListByHotSearchParams;
import com.solmelio.module_uar.bean.param.GetHotSearchListParams;
import com.solmelio.module_uar.bean.param.GetLabelListParams;
import com.solmelio.module_uar.bean.param.GetNewsRecommmentDataParams;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.statistic.StatisticConfig;

import app.uar.api.HttpManager;
import app.uar.util.BodyEncoder;
import app.uar.util.LogUtils;

/**
 * Recommendation calls of the uar SDK that hand back the raw answer. The list calls go through
 * {@link app.uar.api.UarApi}.
 */
public class UarApi {

    public static UarResponse getHotSearchList(GetHotSearchListParams params) {
        // The host is joined directly to "recommend/...", so recommendHost has to end with a slash
        // to give a valid path.
        return new UarResponse(post(params, StatisticConfig.recommendHost + "recommend/getHotSearchList"));
    }

    public static UarResponse getLabelList(GetLabelListParams params) {
        return new UarResponse(post(params, StatisticConfig.recommendHost + "recommend/v1/getLabelList"));
    }

    public static String getArticleListByHotSearch(GetArticleListByHotSearchParams params) {
        return app.uar.api.UarApi.getArticleListByHotSearch(params);
    }

    public static String getNewsRecommendData(GetNewsRecommmentDataParams params) {
        return app.uar.api.UarApi.getNewsRecommendData(params);
    }

    public static String getRelatedRecomList(GetRelatedRecomListParams params) {
        return app.uar.api.UarApi.getRelatedRecomList(params);
    }

    /**
     * The debug log shows the plain JSON, while the body sent is the Base64 form. Gson turns a
     * null params object into the text "null" rather than returning null.
     */
    private static String post(Object params, String url) {
        String json = new Gson().toJson(params);
        LogUtils.debug(url + ": " + json);
        HttpManager.Builder builder = new HttpManager.Builder();
        builder.url(url);
        return HttpManager.getInstance().post(BodyEncoder.encode(json), builder.build());
    }
}

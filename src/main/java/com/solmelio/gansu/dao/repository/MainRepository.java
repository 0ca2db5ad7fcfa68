/*
 * Fetches the app's main-screen data (site config, channel lists, splash ads, version info, exams,
 * points, text moderation and downloads) through the inherited ConfigApi `service`, parsing
 * replies with FileDownloader or ResponseParser2. Channel lists follow a set path: getSiteInfo
 * fills siteChannels with each channel's current version and JSON path, getCachedChannelList
 * copies those into the params and compares them with subscribedChannels to choose the stored list
 * or mergeChannelList, and mergeChannelList fetches from the network, reconciles with the local
 * order and persists through LocalCacheRepository. Calling getSiteInfo before cached channel
 * lookups is what gives the version check real numbers. The moderation token is cached in memory
 * and in the store, and moderateText reads it after getIamToken refreshes it.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.api.ConfigApi;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.ModerationApi;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;
import com.solmelio.gansu.dao.model.response.main.MeItemResult;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResult;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.model.response.user.IAMTokenResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 主页相关数据查询
 */
public class MainRepository extends BaseApi<ConfigApi> {

    /**
     * Separate moderation client, created on first use by getIamService.
     */
    private ModerationApi iamService;
    /**
     * Set by getSiteInfo and null until then; while null, getCachedChannelList skips copying
     * versions and JSON paths into the params.
     */
    private List<ChannelJson> siteChannels;
    /**
     * Memory copy of the moderation token, loaded from the store on first use and replaced only by
     * a successful refresh in getIamToken.
     */
    private IAMTokenResponse iamToken;

    // 华为云Moderation端点映射
    private static Map<String, String> moderationEndpoints = new ConcurrentHashMap<>();

    static {
        // Keys are region codes matched against the token's getUrl() in moderateText; a region not
        // listed here yields a null endpoint.
        moderationEndpoints.put("cn-north-1", "https://moderation.cn-north-1.myhuaweicloud.com/");
        moderationEndpoints.put("cn-north-4", "https://moderation.cn-north-4.myhuaweicloud.com/");
        moderationEndpoints.put("ap-southeast-1", "https://moderation.ap-southeast-1.myhuaweicloud.com/");
        moderationEndpoints.put("cn-east-3", "https://moderation.cn-east-3.myhuaweicloud.com/");
        moderationEndpoints.put("ap-southeast-3", "https://moderation.ap-southeast-3.myhuaweicloud.com/");
    }

    /**
     * Persistent cache for channel lists, subscribed channels, the token, app config and "me"
     * items.
     */
    private LocalCacheRepository store;
    /**
     * Channels whose lists were stored, each with the version it was stored at; the whole list is
     * written back to the store on every change.
     */
    private List<ChannelJson> subscribedChannels;

    /**
     * Loads the stored subscribed channels, falling back to an empty list so later size() checks
     * and loops never meet null.
     */
    public MainRepository(Context context, LocalCacheRepository store) {
        super(context, ConfigApi.class);
        this.store = store;
        subscribedChannels = store.getChannels();
        if (null == subscribedChannels) {
            subscribedChannels = new ArrayList<>();
        }
    }

    /**
     * Records the remote id, alias and version with the request's JSON path; an equal existing
     * entry is removed and the new one appended, so the stored version becomes the latest and the
     * entry moves to the end.
     */
    private void updateSubscribedChannel(ChannelListParams params, ChannelListResult result) {
        ChannelJson json = new ChannelJson(result.getId(), result.getAlias(), params.getJsonPath(), result.getVersion());
        if (!subscribedChannels.contains(json)) {
            subscribedChannels.add(json);
        } else {
            subscribedChannels.remove(json);
            subscribedChannels.add(json);
        }
        store.saveChannels(subscribedChannels);
    }

    /**
     * Creates the moderation service once from the shared HttpClient and reuses it afterwards.
     */
    private ModerationApi getIamService() {
        if (null == iamService) {
            iamService = HttpClient.getInstance().createService(ModerationApi.class);
        }
        return iamService;
    }

    /**
     * Always fetches from the network first; reconciling with the stored order happens only when a
     * stored list exists and params.isUseLocalSort() is set.
     */
    private ChannelListResult mergeChannelList(ChannelListParams params) {
        ChannelListResult result = fetchChannelListFromNetwork(params);
        ChannelListResult localResult = store.getChannelListResult(params);
        List<ChannelBean> list = result.getList();
        boolean doLocalProcessing = false;
        if (null != localResult && params.isUseLocalSort()) {
            doLocalProcessing = true;
        }
        if (doLocalProcessing) {
            // A failed or empty network reply leaves the stored list untouched and returns it as
            // is.
            if (null != list && result._success) {
                List<ChannelBean> localList = localResult.getList();
                if (null != localList && !localList.isEmpty()) {
                    // Walks the remote order: fixed items (isFixed == 1) are moved to the remote
                    // index i, new items are appended, and existing items are replaced in place
                    // while keeping the local isDefaultSub. Example: local [A,B,C], remote
                    // [P(fixed),C,B,D] gives [P,A,B,C] after P, keeps B and C in place, appends D
                    // for [P,A,B,C,D], and the removal pass then drops A to leave [P,B,C,D].
                    for (int j, i = 0; i < list.size(); i++) {
                        ChannelBean bean = list.get(i);
                        if (bean != null) {
                            j = localList.indexOf(bean);
                            // 置顶位置不固定，始终跟远端保持一致
                            if (bean.getIsFixed() == 1) {
                                localList.remove(bean);
                                localList.add(i, bean);
                            } else {
                                if (j == -1) {
                                    localList.add(bean);
                                } else {
                                    bean.setIsDefaultSub(localList.get(j).getIsDefaultSub());
                                    localList.set(j, bean);
                                }
                            }
                        }
                    }
                    // 同步删除
                    for (int i = 0; i < localList.size(); i++) {
                        // Drops local items the server no longer lists; i is stepped back because
                        // remove shifts the next item into the current index.
                        if (!list.contains(localList.get(i))) {
                            localList.remove(i);
                            i--;
                        }
                    }
                    // The merged list comes from the cache, so it is marked successful before
                    // being saved and returned.
                    localResult.statusOK();
                    store.saveChannelListResult(params, localResult);
                    // The subscription records the remote result's version, not the stored list's.
                    updateSubscribedChannel(params, result);
                    return localResult;
                } else {
                    // With nothing stored to merge into, the remote list is saved and returned
                    // unchanged.
                    store.saveChannelListResult(params, result);
                    updateSubscribedChannel(params, result);
                    return result;
                }
            } else {
                return localResult;
            }
        } else {
            // Without local sorting, only a successful reply is persisted and the subscription
            // updated; a failed one is still returned.
            if (result._success) {
                store.saveChannelListResult(params, result);
                updateSubscribedChannel(params, result);
            }
            return result;
        }
    }

    // 获取最新版本的频道列表
    private ChannelListResult fetchChannelListFromNetwork(ChannelListParams params) {
        ChannelListResult result;
        if (!TextUtils.isEmpty(params.getPid())) {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = FileDownloader.executeForResponse(ChannelListResult.class, service.getChannels(params.getMapNotNull()));
            } else {
                result = FileDownloader.executeForResponse(ChannelListResult.class, service.fetchChannelRoot2(params.getJsonPath()));
                // Static JSON replies are treated as successful whenever they carry a non-empty
                // id.
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        } else {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = FileDownloader.executeForResponse(ChannelListResult.class, service.getChildChannels(params.getMapNotNull()));
                // The child query returns its items as children; they are moved into list so
                // callers always read getList().
                if (null != result.getChildren()) {
                    result.setList(result.getChildren());
                    result.setChildren(null);
                }
            } else {
                result = FileDownloader.executeForResponse(ChannelListResult.class, service.fetchChannelRoot(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        }
        return result;
    }

    /**
     * Tries the static site JSON under API_BASE_URL first, counting it successful when it has an
     * id, and falls back to the site-info query only if that fails.
     */
    public RequestSiteInfoResult getSiteInfo() {
        RequestSiteInfoResult result = FileDownloader.executeForResponse(RequestSiteInfoResult.class,
                service.fetchSiteRoot(ApiConstants.API_BASE_URL + "json/config/site.sitejson"));
        if (!TextUtils.isEmpty(result.getId())) {
            result.statusOK();
        }
        if (!result._success) {
            result = FileDownloader.executeForResponse(RequestSiteInfoResult.class, service.getSiteInfo(new CommonParams().getMapNotNull()));
        }
        // Stored even when both requests failed, which can reset siteChannels to whatever the
        // failed result holds.
        siteChannels = result.getChannelsJson();
        return result;
    }

    /**
     * Runs the request synchronously; an IOException yields a fresh SplashADResult in its default
     * state instead of null.
     */
    public SplashADResult getSplashAd(RequestSplashADParam params) {
        SplashADResult splashADResult = null;
        Log.d("adLog", params.getJsonUrl());
        Call<ResponseBody> requestCall = service.fetchRootPage2(params.getJsonUrl());
        try {
            Response<ResponseBody> result = requestCall.execute();
            splashADResult = ResponseParser2.parseSplashAdResult(result);

        } catch (IOException e) {
            e.printStackTrace();
            return new SplashADResult();
        }
        return splashADResult;

    }

    /**
     * Same pattern as getSplashAd: synchronous call, and a fresh default result on IOException.
     */
    public VersionUpdateResult getVersionUpdate(VersionUpdateParams params) {
        VersionUpdateResult result = null;
        Call<ResponseBody> requestCall = service.fetchRootPage(params.getJsonUrl());
        try {
            Response<ResponseBody> root = requestCall.execute();
            result = ResponseParser2.parseVersionUpdateResult(root);
        } catch (IOException e) {
            e.printStackTrace();
            return new VersionUpdateResult();
        }
        return result;
    }

    public WebStyleVersionResult getWebStyleVersion() {
        WebStyleVersionResult result = FileDownloader.executeForResponse(WebStyleVersionResult.class,
                service.getWebStyleVersion());
        // Success is set only when the reply is non-null and its version string is non-empty.
        if (result != null && !TextUtils.isEmpty(result.getV())
        ) {
            result.statusOK();
        }
        return result;
    }

    /**
     * An existing file is not downloaded again: the listener is told 100 of 100 and done, and the
     * response is successful with the exist flag set.
     */
    public DownloadResponse downloadFile(String filePath, String address, HttpClient.DownloadProgressListener listener) {
        if (FileUtils.exists(filePath)) {
            if (null != listener) {
                listener.onDownloadProgress(100L, 100L, true);
            }
            DownloadResponse fileDownloadResponse = new DownloadResponse();
            fileDownloadResponse.statusOK();
            fileDownloadResponse.setExist(true);
            return fileDownloadResponse;
        } else {
            String url = StringUtils2.normalizeUrl(address);
            return FileDownloader.downloadFile(service.fetchHomeRoot(url), filePath, listener);
        }
    }

    /**
     * Each file is saved as saveDir plus the URL's last segment with its leading slash, e.g.
     * "/data/x" and ".../img/a.png" give "/data/x/a.png". Stops at the first failure and returns
     * that response; null or empty urls return a new DownloadResponse in its default state.
     */
    public DownloadResponse downloadFiles(String saveDir, List<String> urls, HttpClient.DownloadProgressListener listener) {
        DownloadResponse response = new DownloadResponse();
        if (null != urls && !urls.isEmpty()) {
            for (String url : urls) {
                String filePath = saveDir + url.substring(url.lastIndexOf("/"));
                response = downloadFile(filePath, url, listener);
                if (response._success) {
                    continue;
                }
                break;
            }
        }
        return response;
    }

    public ChannelListResult getChannelList(ChannelListParams params) {
        // Without the cache flag the network result is returned directly, with no merge and
        // nothing persisted.
        if (!params.isUseCache()) {
            return fetchChannelListFromNetwork(params);
        } else {
            boolean useLocalSort = true;
            return getCachedChannelList(params, useLocalSort);
        }
    }

    /**
     * First copies the version and JSON path from the site channel whose code or id matches the
     * params; a "-"-separated longCode such as "news-local" whose segment matches a channel code
     * sets only the version, and the scan goes on.
     */
    public ChannelListResult getCachedChannelList(ChannelListParams params, boolean useLocalSort) {
        if (null != siteChannels) {
            for (ChannelJson json : siteChannels) {
                if (TextUtils.equals(json.getCode(), params.getCode()) ||
                        TextUtils.equals(json.getId(), params.getPid())) {
                    params.setVersion(json.getVersion());
                    params.setJsonPath(json.getJsonPath());
                    break;
                } else if (!TextUtils.isEmpty(params.getLongCode())) {
                    String[] codes = TextUtils.split(params.getLongCode(), "-");
                    if (codes != null) {
                        for (String code : codes) {
                            if (TextUtils.equals(code, json.getCode())) {
                                params.setVersion(json.getVersion());
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 默认获取并合并所有频道列表
        if (subscribedChannels.size() == 0) {
            return mergeChannelList(params);
        } else {
            for (ChannelJson channel : subscribedChannels) {
                if (TextUtils.equals(channel.getCode(), params.getCode()) ||
                        TextUtils.equals(channel.getId(), params.getPid())) {
                    // 已订阅的频道，如果本地版本号不小于远程版本号，则直接从本地获取,否则从远程获取
                    if (channel.getVersion() >= params.getVersion() && params.getVersion() != 0) {
                        ChannelListResult localResult = store.getChannelListResult(params);
                        // The subscription exists but its list is missing from the store, so it is
                        // fetched and merged again.
                        if (null == localResult) {
                            return mergeChannelList(params);
                        } else {
                            return localResult;
                        }
                    } else {
                        // 频道列表有更新
                        return mergeChannelList(params);
                    }
                }
            }
            // 其他频道列表默认进行合并获取
            return mergeChannelList(params);
        }
    }

    /**
     * The exam calls pass an absolute exam-service base address with each request, not the
     * service's default base.
     */
    public ExamDetailBean getExamDetail(ExamParams param) {
        return FileDownloader.executeForResponse(ExamDetailBean.class,
                service.getExamDetails("http://exam-service.example/", param.getMapNotNull()));
    }

    public ExamListBean getExamList(ExamListParams param) {
        return FileDownloader.executeForResponse(ExamListBean.class,
                service.getExamList("http://exam-service.example/", param.getMapNotNull()));
    }

    public ExamSpecialListBean getExamSpecialList(ExamParams param) {
        return FileDownloader.executeForResponse(ExamSpecialListBean.class,
                service.getSpecialList("http://exam-service.example/", param.getMapNotNull()));
    }

    /**
     * Loads the token from the store on first use, then refreshes it if absent, past its parsed
     * expiresAt, or missing a project id. A failed refresh is returned to the caller while the old
     * token stays in iamToken.
     */
    public IAMTokenResponse getIamToken() {
        if (iamToken == null) {
            iamToken = store.getIAMToken();
        }
        if (iamToken == null || DateUtils2.parseTimestamp(iamToken.getExpiresAt()) < System.currentTimeMillis() ||
                TextUtils.isEmpty(iamToken.getProjectId())
        ) {
            IAMTokenResponse response = FileDownloader.executeForResponse(IAMTokenResponse.class, getIamService().getIamToken(new CommonParams().getMapNotNull()));
            if (null != response && response._success) {
                iamToken = response;
                store.saveIAMToken(iamToken);
            }
            return response;
        } else {
            return iamToken;
        }
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams param) {
        return FileDownloader.executeForResponse(IntegralRuleResponse.class,
                service.getIntegralRule(param.getMapNotNull()));
    }

    public PersonalIntegralResponse getPersonalIntegral() {
        return FileDownloader.executeForResponse(PersonalIntegralResponse.class,
                service.getPersonalIntegral(new CommonParams().getMapNotNull()));
    }

    public ExamScoreListBean getExamScoreList(ExamListParams param) {
        return FileDownloader.executeForResponse(ExamScoreListBean.class,
                service.getSampleScores("http://exam-service.example/", param.getMapNotNull()));
    }

    /**
     * The ranking URL comes from the params; an IOException yields a fresh default
     * RankShowResponse.
     */
    public RankShowResponse getUserRank(UserRankParams param) {
        RankShowResponse response = null;
        Call<ResponseBody> requestCall = service.fetchRootPage3(param.getUrl());
        try {
            Response<ResponseBody> root = requestCall.execute();
            response = ResponseParser2.parseRankShowResponse(root);
        } catch (IOException e) {
            e.printStackTrace();
            return new RankShowResponse();
        }
        return response;
    }

    /**
     * Callers always get a successful response: with no token, or on a failed or null moderation
     * reply, a result with suggestion "pass" is built locally.
     */
    public ModerationResponse moderateText(ModerationParams params) {
        getIamToken();
        if (null == iamToken) {
            ModerationResponse fallback = new ModerationResponse();
            fallback.statusOK();
            ModerationResult fallbackResult = new ModerationResult();
            fallbackResult.setSuggestion("pass");
            fallback.setResult(fallbackResult);
            return fallback;
        }
        // The token's getUrl() holds the region code used to look up the endpoint.
        String endpoint = moderationEndpoints.get(iamToken.getUrl());
        String token = iamToken.getToken();
        String projectId = iamToken.getProjectId();

        String text = params.getText();
        JsonObject jsonRoot = new JsonObject();
        JsonArray jsonCategories = new JsonArray();
        // The body sent is {"categories":[these six], "items":[{"text": text, "type":
        // "content"}]}.
        String[] contentTypes = new String[]{"porn", "politics", "ad", "abuse", "contraband", "flood"};
        for (int i = 0; i < contentTypes.length; i++) {
            jsonCategories.add(contentTypes[i]);
        }
        jsonRoot.add("categories", jsonCategories);
        JsonObject jsonItem = new JsonObject();
        jsonItem.addProperty("text", text);
        jsonItem.addProperty("type", "content");
        JsonArray jsonItems = new JsonArray();
        jsonItems.add(jsonItem);

        jsonRoot.add("items", jsonItems);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // okhttp3's create(MediaType, String) argument order sends the JSON string as UTF-8.
        RequestBody reqBody = RequestBody.create(mediaType, jsonRoot.toString());

        ModerationResponse response = FileDownloader.executeForResponse(ModerationResponse.class, getIamService().moderateText(endpoint, projectId, token, reqBody));
        if (null == response || !response.is_success()) {
            response = new ModerationResponse();
            response.statusOK();
            ModerationResult result = new ModerationResult();
            result.setSuggestion("pass");
            response.setResult(result);
        } else {
            response.statusOK();
        }

        return response;
    }

    /**
     * A successful config is saved; otherwise the last saved config from the store is returned.
     */
    public AppConfigBean getAppConfig() {
        AppConfigBean configBean = FileDownloader.executeForResponse(AppConfigBean.class,
                service.getAppTemplate(new CommonParams().getMapNotNull()));
        if (configBean._success) {
            store.saveAppConfig(configBean);
        } else {
            configBean = store.getAppConfig();
        }
        return configBean;
    }

    /**
     * Keeps the raw body string; a non-2xx reply or an IOException leaves the result in its
     * default unsuccessful state.
     */
    public AutoLoginUrlResult getAutoLoginUrl(AutologinUrlParams params) {
        AutoLoginUrlResult result = new AutoLoginUrlResult();
        Call<ResponseBody> requestCall = service.getAutoLoginUrl(params.getMapNotNull());
        try {
            Response<ResponseBody> response = requestCall.execute();
            if (response.isSuccessful()) {
                result.statusOK();
                result.setResponseStr(response.body().string());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams param) {
        return FileDownloader.executeForResponse(ChannelInfoResponse.class,
                service.getChannelById(param.getMapNotNull()));
    }

    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams param) {
        return FileDownloader.executeForResponse(IntegralDetailBaseResponse.class,
                service.getIntegralDetails(param.getMapNotNull()));
    }

    public IntegralDaysTaskResponse getIntegralDaysTask() {
        return FileDownloader.executeForResponse(IntegralDaysTaskResponse.class,
                service.getTaskProgress(new CommonParams().getMapNotNull()));
    }

    /**
     * The result is written to the store on every call, whatever its status.
     */
    public MeItemResult getMeItems(RequestMeItemListParam params) {
        MeItemResult result = FileDownloader.executeForResponse(MeItemResult.class,
                service.fetchMeItems(params.getJsonUrl()));
        store.saveMeItemList(result);
        return result;
    }

    /**
     * Sends the open-app report without reading the reply and always returns a new default
     * CommonResponse.
     */
    public CommonResponse openApp(OpenAppParams param) {
        FileDownloader.executeQuietly(service.reportAppOpen(param.getMapNotNull()));
        return new CommonResponse();
    }

    /**
     * Sends the params to the subscribeMember endpoint and returns the parsed reply.
     */
    public CommonResponse getCommonData(CommonParams param) {
        return FileDownloader.executeForResponse(CommonResponse.class,
                service.subscribeMember(param.getMapNotNull()));
    }
}

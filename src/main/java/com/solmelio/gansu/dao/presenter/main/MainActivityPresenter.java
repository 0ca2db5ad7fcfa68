/*
 * Drives the main screen. Each public method pairs a parameter object with a logic class and hands
 * it to the base presenter's request or requestData. Replies come back through handleSuccessReply,
 * which picks a branch by comparing the logic class name. Most branches cast the result to that
 * logic's response type and forward it to the view; others first save data, start file downloads
 * or chain a follow-up request, such as site info leading to the person-service item list.
 * Failures go to the view, except app-config failures, which are only logged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SwitchConfig;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.repository.SubscriptionCache;
import com.solmelio.gansu.dao.logic.main.BatchDownloadLogic;
import com.solmelio.gansu.dao.logic.main.DownloadLogic;
import com.solmelio.gansu.dao.logic.main.OpenAppLogic;
import com.solmelio.gansu.dao.logic.main.RequestAppConfigLogic;
import com.solmelio.gansu.dao.logic.main.RequestMeItemListLogic;
import com.solmelio.gansu.dao.logic.main.RequestRunTypeJsonLogic;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.main.RequestSplashADLogic;
import com.solmelio.gansu.dao.logic.main.RequestVersionUpdateLogic;
import com.solmelio.gansu.dao.logic.main.WebStyleVersionLogic;
import com.solmelio.gansu.dao.logic.news.AddIntegralResultLogic;
import com.solmelio.gansu.dao.logic.news.AddPraiseCountLogic;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.logic.news.AddShareCountLogic;
import com.solmelio.gansu.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.solmelio.gansu.dao.logic.news.LiveAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.PopNewsLogic;
import com.solmelio.gansu.dao.logic.politics.AddContentVisitLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.logic.subscribe.NotifyFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.UserFollowListLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.SiteConfigUtils;
import com.solmelio.gansu.dao.wrapper.main.MainActivityWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class MainActivityPresenter extends BasePresenter implements MainActivityWrapper.Presenter {

    /**
     * Receives every forwarded result, error and download progress; set in the constructor and
     * given this presenter in start.
     */
    private MainActivityWrapper.View mView;

    /**
     * Cache that stores splash-ad replies and supplies earlier add-integral replies, which decide
     * whether addIntegral sends a request.
     */
    private LocalCacheRepository localDataManager;

    private String path=AppConstants.filesRootPath+File.separator+"AD";

    public MainActivityPresenter(Context context, MainActivityWrapper.View view){
        super(context);
        mView = view;
        localDataManager = new LocalCacheRepository(context);
    }

    @Override
    protected void handleDownloadProcess(String logicName, long downloadedBit, long totalBit, boolean isFinish) {
        // Progress from any logic other than DownloadLogic is dropped here. This includes the
        // BatchDownloadLogic icon downloads queued by downLoadNavIcon, so they never move the
        // view's progress display.
        if (DownloadLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleDownloadProcess(downloadedBit, totalBit, isFinish);
        }
    }


    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected void onStop(Context context) {
        // Takes the first queued bundle whose request_logic is BatchDownloadLogic out of
        // requestingList before the base presenter stops. The break means at most one such entry
        // is removed per stop, and it also ends the loop straight after the removal that shifts
        // the list.
        if (requestingList != null && !requestingList.isEmpty()) {
            for (int i = 0; i < requestingList.size(); i++) {
                Bundle bundle = requestingList.get(i);
                if (BatchDownloadLogic.class.getName().equals(bundle.getString("request_logic"))) {
                    requestingList.remove(bundle);
                    break;
                }
            }
        }
        super.onStop(context);
    }

    @Override
    public void handleError(boolean isLogic, String logicName, int responseCode, String response) {
        // App-config failures never reach the view. isLogic only picks which message is logged: a
        // result that was not a success, or a null result.
        if (RequestAppConfigLogic.class.getName().equals(logicName)) {
            if (isLogic) {
                LogUtils.error("","AppTheme result is not  _success");
            }else {
                LogUtils.error("","AppTheme result is null");
            }
        } else {
            mView.handleError(isLogic, logicName, responseCode, response);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T result, P requestParams) {
        // Saves the site info before the view sees it.
        if (logicName.equals(RequestSiteInfoLogic.class.getName())) {
            RequestSiteInfoResult requestSiteInfoResult = (RequestSiteInfoResult) result;
            SiteConfigUtils.saveSiteInfo(context,requestSiteInfoResult);
            mView.handleSiteInfoResult(requestSiteInfoResult);
            // Requests the person-service item list only when the reply names its JSON path.
            if (!TextUtils.isEmpty(requestSiteInfoResult.getPersonServiceJsonPath())) {
                RequestMeItemListParam requestMeItemListParam = new RequestMeItemListParam();
                requestMeItemListParam.setJsonUrl(requestSiteInfoResult.getPersonServiceJsonPath());
                request(requestMeItemListParam, RequestMeItemListLogic.class);
            }
        } else if (RequestVersionUpdateLogic.class.getName().equals(logicName)) {
            VersionUpdateResult versionUpdateResult = (VersionUpdateResult) result;
            // When compareVersion returns -1 for the server version, the update reply goes to the
            // view and app config is not requested in this branch.
            if (AppContext.compareVersion(versionUpdateResult.getVersion()) == -1) {

                mView.handleVersionUpdateResult(versionUpdateResult);
            } else {
                // Otherwise app config is fetched when the cached theme's hasUpdate flag is set.
                // Clearing the flag right after means a second version reply in the same session
                // does not fetch it again.
                if (AppThemeInstance.getInstance().getAppTheme().hasUpdate) {
                    requestAppConfig();
                    AppThemeInstance.getInstance().getAppTheme().hasUpdate=false;
                }
            }
        } else if (AddShareCountLogic.class.getName().equalsIgnoreCase(logicName)) {
            LogUtils.debug("result:" + result.status);
        }  else if (AddPraiseCountLogic.class.getName().equalsIgnoreCase(logicName)) {
            LogUtils.debug("result:" + result.status);
        } else if (AddContentVisitLogic.class.getName().equalsIgnoreCase(logicName)) {
            LogUtils.debug("result:" + result.status);
        } else if (RequestAppConfigLogic.class.getName().equals(logicName)) {
            // The config reply produces no view callback; it only feeds downLoadNavIcon.
            AppConfigBean appConfigBean = (AppConfigBean) result;
            downLoadNavIcon(appConfigBean);
        } else if (PopNewsLogic.class.getName().equals(logicName)) {
            PopNewsBean popNewsBean = (PopNewsBean) result;
            // A reply with a null or empty data list goes to the view as a logic error (isLogic
            // true) with the reply's own response code and body.
            if (popNewsBean.getData() != null && popNewsBean.getData().size() > 0) {
                // getPopNewsBean returns null when no item's time window contains the current
                // time, and handlePopNews then receives that null.
                mView.handlePopNews(getPopNewsBean(popNewsBean));
            } else {
                mView.handleError(true, logicName, result._responseCode, result._response);
            }

        } else if (AddIntegralResultLogic.class.getName().equals(logicName)) {
            mView.handleAddIntegral((AddIntegralResponse) result);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), logicName)) {
            mView.handleUserInfo((UserInfoBean) result);
        } else if (RequestSplashADLogic.class.getName().equals(logicName)) {
            SplashADResult splashADResult = (SplashADResult) result;
            // The reply is cached under the current site id before any download starts.
            localDataManager.saveSplashAd(AppThemeInstance.getInstance().getSiteId(), splashADResult);
            if (!TextUtils.isEmpty(splashADResult.getActiveIcon())) {
                BaseApplication.instance().setIconName(splashADResult.getActiveIcon());
            }
            List<SplashADBean> videoList = splashADResult.getVideoList();
            List<SplashADBean> picLists = splashADResult.getPicList();
            // Videos take priority. When the video list has entries, only its first path is
            // downloaded and the picture list is ignored, even if it is non-empty.
            if (videoList != null && !videoList.isEmpty()) {
                String videoPath = videoList.get(0).getPath();
                if (!Downloader.isDownloaded(videoPath, AppConstants.adDirPath)) {
                    Downloader.getInstance().download(videoPath, AppConstants.adDirPath, null);
                }

            } else {
                if (picLists != null && !picLists.isEmpty()) {
                    // Without videos, every picture path not already present in adDirPath is
                    // downloaded. A null listener is passed, so completion is not reported back
                    // here.
                    for (int i = 0; i < picLists.size(); i++) {
                        if (!Downloader.isDownloaded(picLists.get(i).getPath(), AppConstants.adDirPath)) {
                            Downloader.getInstance().download(picLists.get(i).getPath(), AppConstants.adDirPath, null);
                        }
                    }
                }
            }
        } else if (RequestRunTypeJsonLogic.class.getName().equals(logicName)) {
            // Only the reply's _success flag is kept.
            AppThemeInstance.getInstance().setInterceptNewsProperty(result._success);
        } else if (WebStyleVersionLogic.class.getName().equals(logicName)) {
            WebStyleVersionResult mWebStyleVersionResult = (WebStyleVersionResult) result;
            // The stored key is suffixed with the package name. When nothing has been stored yet,
            // "1.0.0" is used, so any reported version above it triggers the view once.
            String code = SwitchConfig.getString(context, "KEY_WEBSTYLE_CODE" + AppContext.getContext().getPackageName(), "1.0.0");
            // Versions are compared segment by segment as numbers: "1.0.1" beats the default
            // "1.0.0". The new value is stored only when it is larger, so the view is told once
            // per version.
            if (!TextUtils.isEmpty(code) && AppContext.compareVersion(mWebStyleVersionResult.getV(), code) > 0) {
                if (mView != null) {
                    mView.handleWebStyle(true);
                }
                SwitchConfig.putString(context, "KEY_WEBSTYLE_CODE" + AppContext.getContext().getPackageName(), mWebStyleVersionResult.getV());
            }

        } else if (TextUtils.equals(logicName, DownloadLogic.class.getName())) {
            // An isExist reply means the file is already there, so the view is told at once that
            // 100 of 100 is done and finished.
            if (((DownloadResponse) result).isExist()) {
                mView.handleDownloadProcess(100L, 100L, true);
            }
        } else if (TextUtils.equals(logicName, CheckVersionLogic.class.getName())) {
            // The view gets the original request params along with the reply.
            mView.handleMiniAppVersion((CheckVersionParams) requestParams, (CheckVersionResponse) result);
        }
    }

    @Override
    public void requestSiteInfo() {
        request(RequestSiteInfoLogic.class);
    }

    @Override
    public void requestAppAd(String jsonUrl) {
        RequestSplashADParam requestSplashADParam = new RequestSplashADParam();
        requestSplashADParam.setJsonUrl(jsonUrl);
        request(requestSplashADParam, RequestSplashADLogic.class);
    }

    @Override
    public void requestRunTypeJson() {
        request(RequestRunTypeJsonLogic.class);
    }

    @Override
    public void requestVersionUpdate(VersionUpdateParams params) {
        request(params, RequestVersionUpdateLogic.class);
    }


    @Override
    public void requestPopupsNews(PopNewsParams params) {
        request(params, PopNewsLogic.class);
    }

    @Override
    public void requestAppConfig() {
        request(RequestAppConfigLogic.class);
    }

    @Override
    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams addShareCountParams) {
        request(addShareCountParams, AddShareCountLogic.class);
    }

    @Override
    public void addPraiseCount(AddPraiseCountParams addPraiseCountParams) {
        request(addPraiseCountParams, AddPraiseCountLogic.class);
    }

    @Override
    public void addContentVisit(AddContentVisitParams addContentVisitParams) {
        request(addContentVisitParams, AddContentVisitLogic.class);
    }

    @Override
    public void userInfo(UserInfoParams userParams) {
        request(userParams, UserInfoLogic.class);
    }


    @Override
    public void addIntegral(AddIntegralParam addIntegralParam) {
        // Nothing is sent for a user who is not logged in.
        if (UserManager.getInstance().isLoggedIn()) {
            AddIntegralResponse response = localDataManager.getAddIntegralResponse(addIntegralParam.getCode());
            // && binds tighter than ||, so the code "subscribeMp" is always requested, cached
            // reply or not; otherwise a cached reply with power 1 is requested.
            if (response != null && response.getPower() == 1 || TextUtils.equals(addIntegralParam.getCode(), "subscribeMp")) {
                request(addIntegralParam, AddIntegralResultLogic.class);
            } else {
                // For other codes, the date parts (the first ten characters of each timestamp) are
                // compared. A cached reply from today suppresses the request unless its power is
                // 1. No cached reply, an empty cached time, or a cached time from another day
                // sends it.
                if (response != null && !TextUtils.isEmpty(response.getTime()) &&
                        DateUtils2.getCurrentDateTime().substring(0, 10).equals(response.getTime().substring(0, 10))) {
                    if (response.getPower() == 1) {
                        request(addIntegralParam, AddIntegralResultLogic.class);
                    }
                } else {
                    request(addIntegralParam, AddIntegralResultLogic.class);
                }
            }
        }
    }

    @Override
    public void downloadApp(String downloadUrl) {
        // A URL without "/" starts nothing and the view is not told.
        if (downloadUrl.contains("/")) {
            // The file keeps the URL's last path segment, so a URL ending in "x/y/app.apk" is
            // saved as "/app.apk" under the external cache directory.
            String filePath = context.getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            Bundle bundle = new Bundle();
            bundle.putString("download_file_path", filePath);
            bundle.putString("download_url", downloadUrl);
            bundle.putString("request_logic", DownloadLogic.class.getName());
            // The bundle goes straight to requestData with the download_file_path, download_url
            // and request_logic keys the base presenter reads. Progress then arrives through
            // handleDownloadProcess.
            requestData(bundle);
            // The view hears of the start as soon as the request is queued, not when bytes arrive.
            mView.handleStartDownload();
        }
    }

    @Override
    public void requestMiniAppVersion(CheckVersionParams checkVersionParams) {
        request(checkVersionParams, CheckVersionLogic.class);
    }

    @Override
    public void setOpenApp() {
        OpenAppParams openAppParams = new OpenAppParams();
        openAppParams.setVersion(AppContext.getVersionName(context));//版本号
        openAppParams.setMarket(ConfigUtils.getMetaData("MANA_CHANNEL"));//渠道
        openAppParams.setBrand(Build.BRAND);//手机品牌
        request(openAppParams, OpenAppLogic.class);
    }

    @Override
    public void setWebStyle() {
        request(WebStyleVersionLogic.class);
    }

    @Override
    public void notifyFollowMedia(FollowMediaParams params) {

        request(params, NotifyFollowMediaLogic.class);
    }

    @Override
    public void userLocalData(boolean needUpdateReadHistroy) {
        // A separate repository on the application context is built for these key checks.
        LocalCacheRepository cacheRepository = new LocalCacheRepository(AppContext.getContext());
        if (UserManager.getInstance().isUserIdPresent()) {
            // The follow list is fetched only when the cache does not yet hold followed
            // subscriptions.
            if (!cacheRepository.hasKey(SubscriptionCache.followedSubsKey)) {
                request(new CommonParams(), UserFollowListLogic.class);
            }
        } else {
            // Without a user id, the follow-media logic is sent a clear request instead.
            FollowMediaParams params = new FollowMediaParams();
            params.setClear(true);
            notifyFollowMedia(params);
        }
        // Praised and collected ids are refetched when asked for, or when they are not cached yet.
        if (needUpdateReadHistroy) {
        getPraisedCollectedNews(new CommonParams());
    }  else if (!cacheRepository.hasKey(SubscriptionCache.praisedNewsKey)) {
            getPraisedCollectedNews(new CommonParams());
        }
    }

    /**
     * 获取收藏和已点赞过的新闻id
     *
     * @param params
     */
    private void getPraisedCollectedNews(CommonParams params){
        request(params, GetPraisedCollectedNewsLogic.class);
    }

    @Override
    public void addLivePraise(LiveAddPraiseParams params){
        request(params, LiveAddPraiseLogic.class);
    }

    /**
     * Copies a newer theme's icons into local storage. The current cached theme's version must be
     * lower than the reply's, otherwise nothing happens.
     */
    private void downLoadNavIcon(AppConfigBean config) {
        AppTheme newAppTheme = config.getJson();
        // Numeric comparison of versions: the batch download is queued only when the cached theme's
        // version is lower than the new one.
        if (AppContext.compareVersion(AppThemeInstance.getInstance().getAppTheme().getVersion(), newAppTheme.getVersion()) < 0) {
            Bundle bundle = new Bundle();
            // Icons go to a path built from the new version, so each theme version gets its own
            // location.
            bundle.putString("download_file_path", AppThemeInstance.getInstance().getNavIconPath(newAppTheme.getVersion()));
            ArrayList<String> array = new ArrayList<>();
            // Bundle.putStringArrayList needs an ArrayList, so the attribute list is copied into
            // one.
            array.addAll(config.getJson().getAttrList());
            bundle.putStringArrayList("download_url", array);
            bundle.putString("request_logic", BatchDownloadLogic.class.getName());
            requestData(bundle);
            // The new theme JSON is stored under "APP_THEME" as soon as the download is queued,
            // not when it completes.
            SwitchConfig.putString(AppContext.getContext(), "APP_THEME", new Gson().toJson(newAppTheme));
        }
    }


    /**
     * Returns the first item in list order whose start and end times enclose the current time. The
     * empty DataBean made first is thrown away on return, and null means no item was active.
     */
    private PopNewsBean.DataBean getPopNewsBean(PopNewsBean popNewsBean) {
        PopNewsBean.DataBean popNewsResult = new PopNewsBean.DataBean();
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < popNewsBean.getData().size(); i++) {
            // Both bounds are strict, so an item whose start or end equals the current millisecond
            // is skipped.
            if (popNewsBean.getData().get(i).getStartTime() < currentTime && popNewsBean.getData().get(i).getEndTime() > currentTime) {
                popNewsResult = popNewsBean.getData().get(i);
                return popNewsResult;
            }
        }
        return null;
    }

    /**
     * 检查更新的APP版本号，是否有效
     *
     * @param currentVersion
     * @param appVersion
     * @return true:相等, false:不相等
     */
    private boolean checkAppConfigVersion(String currentVersion, String appVersion) {
        boolean isVaild = false;
        try {
            // Both strings must parse as whole numbers. "10" and "010" count as equal, while a
            // dotted value such as "1.0", or a null, throws, and the catch turns that into false.
            if (Long.valueOf(appVersion).longValue() == Long.valueOf(currentVersion).longValue()) {
                isVaild = true;
            }
        } catch (Exception e) {
            isVaild = false;
        }
        return isVaild;
    }

}

/*
 * Downloads, caches, unpacks and opens uni-app mini program packages through the DCUniMP SDK, and
 * answers the events those mini programs send back to the host. downloadAndOpen names each package
 * file after its version and url so that a repeat call can skip the download. releaseAndOpen then
 * unpacks the package on the main handler and opens it with location and caller extras. The other
 * open methods call openUniMP directly with a chosen path, redirect, splash or dark mode. Each
 * opened instance goes into the static runningApps map, which the callbacks installed by
 * setupCallbacks use to close the calling mini program.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.MiniAppRouter;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.widget.SplashViewProvider;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniProgramLauncher {
    //已打开的小程序实例，按appid保存
    private static HashMap<String, IUniMP> runningApps = new HashMap<>();
    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * launcher, so create must run on a thread with a looper, normally the main thread.
     */
    Handler mainHandler = new Handler();
    Handler handler;
    //缓存会用到Activity的地方
    private static Activity activity;


    private MiniProgramLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the location helper when no address is known yet, but still returns the address
     * present right after that call, which may be empty. Callers then send "0" instead.
     */
    private static String getLocationString() {
        if (TextUtils.isEmpty(LocationHelper.getInstance().getAddress())) {
            LocationHelper.getInstance().startLocation();
        }
        return LocationHelper.getInstance().getAddress();
    }

    /**
     * 构建应用标识属性
     *
     * @return 应用标识 如"qarmzxapp"
     */
    private JSONObject buildAppMark() throws JSONException {
        // Wraps the fixed app mark in the same code/result envelope as the other builders, except
        // that code is the string "0" rather than the number 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", "0");
        jsonObject.put("result", "qarmzxapp");
        return jsonObject;
    }

    /**
     * 构建登录状态属性
     *
     * @return bool mode
     */
    private JSONObject buildLoginStatus() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", 0);
        jsonObject.put("result", UserManager.getInstance().isUserIdPresent());
        return jsonObject;
    }

    /**
     * 构建地址信息属性
     *
     * @return 包括街道信息的地址属性
     */
    private JSONObject buildLocation() throws JSONException {
        // Flattens the helper's current location into the field names the mini program reads.
        // District fills both locality and subLocality, street fills both street and thoroughfare,
        // and name is always empty.
        LocationHelper locationHelper = LocationHelper.getInstance();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", "");
        jsonObject.put("street", locationHelper.getLocation().getStreet());
        jsonObject.put("isoCountryCode", locationHelper.getLocation().getCountryCode());
        jsonObject.put("country", locationHelper.getLocation().getCountry());
        jsonObject.put("administrativeArea", locationHelper.getLocation().getProvince());
        jsonObject.put("subAdministrativeArea", locationHelper.getLocation().getCity());
        jsonObject.put("locality", locationHelper.getLocation().getDistrict());
        jsonObject.put("subLocality", locationHelper.getLocation().getDistrict());
        jsonObject.put("thoroughfare", locationHelper.getLocation().getStreet());
        jsonObject.put("subThoroughfare", locationHelper.getLocation().getStreetNumber());
        jsonObject.put("latitude", locationHelper.getLatitude());
        jsonObject.put("longitude", locationHelper.getLongitude());
        // The address object becomes the result of a {"code":0,"result":{...}} envelope, the shape
        // every builder here returns.
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("code", 0);
        jsonObject2.put("result", jsonObject);
        return jsonObject2;
    }


    /**
     * 构建userBean属性
     *
     * @return userBean属性
     */
    private JSONObject buildUserBean() throws JSONException {
        // Gson serialises the whole user info bean, and the text is parsed back into an org.json
        // object so that it nests as an object rather than as a quoted string.
        String userString = new Gson().toJson(UserManager.getInstance().getUserInfo());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", 0);
        jsonObject.put("result", new JSONObject(userString));
        return jsonObject;
    }

    /**
     * 构建布尔结果
     *
     * @return 根属性
     */
    private JSONObject buildBoolResult(boolean state) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", 0);
        jsonObject.put("result", state);
        return jsonObject;
    }

    /**
     * 构建用户信息属性
     *
     * @return 用户信息属性
     */
    private static JSONObject buildUserInfo() throws JSONException {
        // Unlike buildUserBean, only id, phone, head image and user name are exposed, under the
        // keys id, phone, head and nickName.
        Map<String, Object> uniUserInfo = new HashMap<>();
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        uniUserInfo.put("id", userInfoBean.getId());
        uniUserInfo.put("phone", userInfoBean.getPhone());
        uniUserInfo.put("head", userInfoBean.getHeadimg());
        uniUserInfo.put("nickName", userInfoBean.getUsername());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", 0);
        jsonObject.put("result", new JSONObject(uniUserInfo));
        return jsonObject;
    }

    /**
     * 创建小程序启动器
     */
    public static MiniProgramLauncher create(Activity activity) {
        return new MiniProgramLauncher(activity);
    }


    private void releaseAndOpen(String finalBotPath, String appId, String extrasJson, String afterPath) {
        // Unpacks the package at finalBotPath into the SDK run path for appId on the main handler,
        // and opens it only when the SDK reports code 1. Any other code shows a load-failure
        // toast.
        UniMPReleaseConfiguration releaseConfig = new UniMPReleaseConfiguration();
        releaseConfig.wgtPath = finalBotPath;
        mainHandler.post(() -> DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, releaseConfig, (code, pArgs) -> {
            if (code == 1) {
                try {
                    String locationString = getLocationString();
                    UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
                    // The location extra is always present, and is "0" when no address is known.
                    uniMPOpenConfiguration.extraData.put("location", TextUtils.isEmpty(locationString) ? "0" : locationString);
                    if (!TextUtils.isEmpty(extrasJson)) {
                        // Caller extras are parsed with fastjson and copied key by key, so they
                        // can overwrite "location". A string that is not a JSON object makes the
                        // parse or cast throw, which lands in the catch and shows the
                        // configuration-error toast instead of opening.
                        for (Map.Entry<String, Object> done : ((com.alibaba.fastjson.JSONObject) JSON.parse(extrasJson)).entrySet()) {
                            uniMPOpenConfiguration.extraData.put(done.getKey(), done.getValue());
                        }
                    }
                    // An empty afterPath leaves the SDK's default entry page.
                    if (!TextUtils.isEmpty(afterPath)) {
                        uniMPOpenConfiguration.path = afterPath;
                    }

                    IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, uniMPOpenConfiguration);
                    // Stored under the requested appId so that the close and event callbacks can
                    // find it.
                    runningApps.put(appId, mp);
                } catch (Exception e) {
                    ToastUtils.showShort("配置信息错误，请检查");
                }

            } else {
                ToastUtils.showShort("小程序加载失败，请重试");
            }
        }));
    }

    /**
     * 打开小程序入口
     *
     * @param url     小程序包下载地址
     * @param appId   小程序appid
     * @param version 小程序版本号
     */
    public void open(String url, String appId, String version) {
        downloadAndOpen(url, appId, version, null, null);
    }

    /**
     * 打开小程序入口
     *
     * @param url        小程序包下载地址
     * @param appId      小程序appid
     * @param version    小程序版本号
     * @param extrasJson 在extraData{对象}中填充数据 用json的形式填充 如：{"type":"0"}
     * @param afterPath  打开后进入的页面路径  例如 page/index/index?type=0
     */
    public void downloadAndOpen(String url, String appId, String version, String extrasJson, String afterPath) {
        // Without a url or appId nothing is downloaded and a load-failure toast is shown.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId)) {
            ToastUtils.showShort("小程序加载失败，请重试");
            return;
        }
        String filePath = activity.getExternalCacheDir().getPath();
        // The cache name is the version, an underscore and the last url segment. A url ending in
        // /app.wgt with version 1.2.0 gives <external cache>/1.2.0_app.wgt, the same name
        // onSuccess gives a fresh download.
        String fileName = filePath + "/" + version + "_" + url.substring(url.lastIndexOf("/") + 1);
        // A cached file is reused unless the version is "0.0.0", which always downloads again.
        if (FileUtils.fileExists(fileName) && (!version.equals("0.0.0"))) {
            releaseAndOpen(fileName, appId, extrasJson, afterPath);
        } else {
            // The loading dialog is shown on the application's last activity and is dismissed on
            // both success and failure.
            LoadingDialog2.show(BaseApplication.instance().getActivityLast());
            Downloader.getInstance().download(
                    url,
                    filePath,
                    new Downloader.DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(File file) {
                            LoadingDialog2.dismiss();
                            // The downloaded file is renamed in its own directory to carry the
                            // version prefix, so the next call with the same version and url finds
                            // it through the check above.
                            String name = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                            String finalBotPath = file.getPath().substring(0, file.getPath().lastIndexOf("/"));
                            File newFile = new File(finalBotPath, version + "_" + name);
                            file.renameTo(newFile);
                            releaseAndOpen(newFile.getPath(), appId, extrasJson, afterPath);
                        }

                        @Override
                        public void onFailure() {
                            LoadingDialog2.dismiss();
                            ToastUtils.showShort("小程序加载失败，请重试");
                        }
                    });
        }

    }


    /**
     * 注册小程序菜单、关闭和事件回调
     */
    public void setupCallbacks() {
        // The menu-button and close callbacks only log.
        DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack((s, s1) -> {
            LogUtils.debug("小程序" + s + ": " + s1 + "clicked");
        });

        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(
                appid -> LogUtils.debug(appid + "被关闭了"));

        // The capsule close button closes the instance stored for that app id in runningApps.
        DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack(s -> {
            if (runningApps != null) {
                runningApps.get(s).closeUniMP();
            }
        });


        // Handled events reply through callback with a JSON string of the form
        // {"code":0,"result":...}, except login for a logged-out user. Event names not listed
        // below get no reply. A JSONException, such as a missing key in data, is printed and
        // leaves that event without a reply.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((appid, event, data, callback) -> {
            try {
                Log.d("TAG", "addMiniAppCallBack: " + event);
                switch (event) {
                    case "getAppMark":
                        callback.invoke(buildAppMark().toString());
                        break;
                    case "getLocation":
                        callback.invoke(buildLocation().toString());
                        break;
                    case "isLogin":
                        callback.invoke(buildLoginStatus().toString());
                        break;
                    case "openUniApp":
                        // openUniApp, openMini, appShare and makePhoneCall each close the calling
                        // mini program before acting in the host app, then reply true.
                        if (runningApps != null) {
                            runningApps.get(appid).closeUniMP();
                            String json = data.toString();
                            JSONObject jsonObject = new JSONObject(json);
                            ServiceBean serviceBean = new ServiceBean();
                            // The "url" value reaches the host as the service's mini program home
                            // page through an EventBus MiniAppEvent, for whichever subscriber is
                            // registered.
                            serviceBean.setMiniProgramHomePage(jsonObject.getString("url"));
                            EventBus.getDefault().post(new MiniAppEvent(serviceBean));
                            callback.invoke(buildBoolResult(true).toString());
                        }
                        break;
                    case "openMini":
                        if (runningApps != null) {
                            runningApps.get(appid).closeUniMP();
                            String json = data.toString();
                            JSONObject jsonObject = new JSONObject(json);
                            // Routes to another mini program by the "code" and "path" fields of
                            // data.
                            MiniAppRouter.openMiniProgram(AppContext.getContext(), jsonObject.getString("code"), jsonObject.getString("path"));
                            callback.invoke(buildBoolResult(true).toString());
                        }
                        break;
                    case "login":
                        // A logged-out user gets no reply: the mini program is closed and the
                        // host's one-key login starts. A logged-in user gets the full user bean.
                        if (!UserManager.getInstance().isUserIdPresent()) {
                            if (runningApps != null) {
                                runningApps.get(appid).closeUniMP();
                                NavigationUtils.startOneKeyLogin();
                            }
                        } else {
                            callback.invoke(buildUserBean().toString());
                        }
                        break;
                    case "getUserInfo":
                        callback.invoke(buildUserInfo().toString());
                        break;
                    case "appShare":
                        if (runningApps != null) {
                            runningApps.get(appid).closeUniMP();
                            String json = data.toString();
                            JSONObject jsonObject = new JSONObject(json);
                            ShareInfo shareInfo = new ShareInfo();
                            // Share fields come from url, title, description and pic in data, and
                            // the dialog opens over the cached activity.
                            shareInfo.setShareUrl(jsonObject.getString("url"));
                            shareInfo.setShareTitle(jsonObject.getString("title"));
                            shareInfo.setShareSummary(jsonObject.getString("description"));
                            shareInfo.setSharePic(jsonObject.getString("pic"));
                            ShareDialogHelper.getInstance().showShareDialog(activity, shareInfo, false, true, null, true, false);
                            callback.invoke(buildBoolResult(true).toString());
                        }
                        break;
                    case "makePhoneCall":
                        if (runningApps != null) {
                            runningApps.get(appid).closeUniMP();
                            String json = data.toString();
                            JSONObject jsonObject = new JSONObject(json);
                            // ACTION_DIAL only fills the dialer with the number from "phone" and
                            // does not place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + jsonObject.getString("phone")));
                            activity.startActivity(intent);
                            callback.invoke(buildBoolResult(true).toString());
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Opens appid at afterPath with no download or release step, then closes that same instance
     * after delay milliseconds through the main handler; a delay of 3000 closes it three seconds
     * later. If opening throws, the error is printed and nothing is scheduled.
     */
    public void openAutoClose(String appid, String afterPath, int delay) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            uniMPOpenConfiguration.path = afterPath;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp.closeUniMP();
                }
            }, delay);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取小程序当前版本号
     *
     * @param appid 小程序appid
     * @return 版本名，获取失败返回null
     */
    public String getAppVersionName(String appid) {
        try {
            // Returns the "name" field of the SDK's version info for appid. It returns null when
            // the SDK has no info or the field is missing.
            JSONObject wgtinfo = DCUniMPSDK.getInstance().getAppVersionInfo(appid);
            if (wgtinfo != null) {
                //获取wgtinfo里面的版本号等信息
                return wgtinfo.getString("name").toString();
            }
        } catch (JSONException e) {
        }
        return null;
    }


    public void openSimple(String appId) {
        try {
            // Opens with the SDK defaults. Like the other open methods below, it calls openUniMP
            // directly, so no package is downloaded or released first.
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWithSplash(String appid) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            // Uses SplashViewProvider as the splash view class and asks for automatic dark mode.
            uniMPOpenConfiguration.splashClass = SplashViewProvider.class;
            uniMPOpenConfiguration.extraData.put("darkmode", "auto");
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDarkLocation(String appid) {
        try {
            // Sends the same location extra as releaseAndOpen ("0" when no address is known) plus
            // automatic dark mode. Opening errors show the configuration-error toast rather than
            // being printed.
            String locationString = getLocationString();
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            uniMPOpenConfiguration.extraData.put("darkmode", "auto");
            uniMPOpenConfiguration.extraData.put("location", TextUtils.isEmpty(locationString) ? "0" : locationString);
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(appid, mp);
        } catch (Exception e) {
            ToastUtils.showShort("配置信息错误，请检查");
        }
    }

    /**
     * 打开小程序某个路径页面
     *
     * @param pagePath 传入示例 page/index/index?type=1
     */
    public void openWithPath(String appid, String pagePath) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            // Sets path, not redirectPath as the two redirect methods below do.
            uniMPOpenConfiguration.path = pagePath;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开小程序某个路径页面
     *
     * @param pagePath 传入示例 page/index/index
     * @param otherArg 传入示例 {"id":"001"}
     */
    public void openWithPathExtras(String appid, String pagePath, String otherArg) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            uniMPOpenConfiguration.path = pagePath;
            if (!TextUtils.isEmpty(otherArg)) {
                // Uses the same fastjson copy as releaseAndOpen. A malformed otherArg aborts the
                // open, and the error is only printed.
                for (Map.Entry<String, Object> done : ((com.alibaba.fastjson.JSONObject) JSON.parse(otherArg)).entrySet()) {
                    uniMPOpenConfiguration.extraData.put(done.getKey(), done.getValue());
                }
            }
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开小程序某个路径页面
     *
     * @param darkMode 写入extraData的darkmode值
     * @param page     相关路径页面
     */
    public void openWithRedirectDarkMode(String appid, String page, String darkMode) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            // Sets redirectPath rather than path, together with the caller's darkmode value.
            uniMPOpenConfiguration.redirectPath = page;
            uniMPOpenConfiguration.extraData.put("darkmode", darkMode);
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开小程序某个路径页面
     *
     * @param page 相关路径页面
     */
    public void openWithRedirect(String appid, String page) {
        try {
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            // Same as openWithRedirectDarkMode, without the darkmode extra.
            uniMPOpenConfiguration.redirectPath = page;
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appid, uniMPOpenConfiguration);
            runningApps.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

/*
 * Starts the app's third-party SDKs (WeChat API, X5 web core, one-key login, crash reporting,
 * push, sharing, statistics, install record, mini-program runtime and Baidu map), but only after
 * privacy consent. init stores the application context and runs initSdks at once when
 * BaseApplication reports the policy accepted; otherwise initAfterConsent does it later. The
 * static sdksStarted flag turns every call to initSdks after the first into a no-op, so both entry
 * points may be called in the same process. Helpers that pass appContext need it set before
 * initSdks runs. One-key login is chained: a successful SDK init triggers a prelogin.
 */
package com.solmelio.gansu.main.launch;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.WxApiHolder;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.DeviceIdUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.main.service.GeTuiIntentService;
import com.solmelio.gansu.main.service.GeTuiPushService;
import com.solmelio.module_uar.statistic.StatisticFacade;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppInitializer {
    /**
     * Application context set by init or initAfterConsent; the crash, X5, one-key login,
     * mini-program, statistics and install helpers all read it, so it must be non-null before
     * initSdks runs.
     */
    private static Context appContext;
    /**
     * Set once initSdks has run, so the SDKs start only once per process.
     */
    private static boolean sdksStarted;

    /**
     * The class holds only static state and methods, so it is never instantiated.
     */
    private AppInitializer() {
    }



    /**
     * Package-visible wrapper so the one-key login success callback, or other classes in this
     * package, can start the prelogin.
     */
    static void startPreLogin() {
        preLogin();
    }

    /**
     * Each crash report gets two kinds of extra data from this callback: a map holding the X5
     * WebView crash message under "x5crashInfo", and a fixed UTF-8 byte payload.
     */
    private static void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("x5crashInfo", WebView.getCrashExtraMessage(appContext));
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                try {
                    // getBytes with a named charset declares UnsupportedEncodingException, hence
                    // the catch; returning null there attaches no extra bytes.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Initialises one-key login asynchronously. Only a successful init starts the prelogin; a
     * failure is logged and nothing retries it.
     */
    public  static void initOneKeyLogin(){
        GYManager.getInstance().init(appContext, new GyCallBack() {

            @Override
            public void onSuccess(GYResponse response) {
                Log.e("initGTOneKeyLogin","init onSuccess response:"+response);
                startPreLogin();
            }

            @Override
            public void onFailed(GYResponse response) {
                Log.e("initGTOneKeyLogin","init onFailed response:"+response);
            }
        });
    }


    /**
     * 开启or关闭个推
     */
    private static void togglePush() {

        // A stored true for PUSH_SWITCH turns push off; any other result turns it on.
        if (SpUtils.getBoolean(AppContext.getContext(), "PUSH_SWITCH")) {
            PushManager.getInstance().turnOffPush(AppContext.getContext());
        } else {
            PushManager.getInstance().turnOnPush(AppContext.getContext());
        }

    }

    /**
     * The push SDK is initialised with its service before the intent service is registered, and
     * initSdks calls togglePush only after both steps.
     */
    private static void registerPushService() {
        // SDK初始化，第三方程序启动时，都要进行SDK初始化工作
        PushManager.getInstance().initialize(AppContext.getContext(), GeTuiPushService.class);

        // 注册自定义的IntentService
        PushManager.getInstance().registerPushIntentService(AppContext.getContext(), GeTuiIntentService.class);
    }

    /**
     * Configures the mini-program runtime with a capsule button, menu font settings, one custom
     * "关于" action-sheet item and background running disabled, then initialises it on appContext.
     */
    private static void initUniMpSdk() {

        // 配置自定义关于菜单
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        ArrayList<MenuActionSheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(sheetItems)
                .setEnableBackground(false)
                .build();

        DCUniMPSDK.getInstance().initialize(appContext, config);
    }

    private static void initSdks() {
        // The flag is set before any SDK work, so a second call from init or initAfterConsent
        // returns at once. If a later step throws, the setup is not rerun either.
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        // The same configured WECHAT_APPID is used to create and to register the API, and the
        // instance is kept in WxApiHolder for later use.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(appContext, ConfigUtils.getValue("WECHAT_APPID"), true);
        WxApiHolder.getInstance().setApi(iwxapi);
        WxApiHolder.getInstance().getApi().registerApp(ConfigUtils.getValue("WECHAT_APPID"));
        initX5();

        initOneKeyLogin();
        initCrashReport();
        registerPushService();
        togglePush();
        // 分享/登录
        initShare();
        // 埋点
        initStatistics();
        // 安装器
        initInstallRecord();
        // 初始化小程序
        initUniMpSdk();

        if (SpUtils.getBoolean(appContext, "PUSH_SWITCH")) {
            PushManager.getInstance().turnOffPush(appContext);
        } else {
            PushManager.getInstance().turnOnPush(appContext);
        }
        // Privacy agreement is passed to the map SDK ahead of initialize, and this whole method
        // only runs after consent. These calls use BaseApplication.instance() rather than
        // appContext.
        SDKInitializer.setAgreePrivacy(BaseApplication.instance(),true);
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        try {
            SDKInitializer.initialize(BaseApplication.instance());
        } catch (BaiduMapSDKException e) {
        }
        //设置经纬度坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

    }

    private static void preLogin()  {
        // The prelogin result is only logged; nothing here waits for it or stores it.
        GYManager.getInstance().ePreLogin(8000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse response) {
                Log.d("initGTOneKeyLogin","初始化时 提前预登录成功 prelogin:"+response);
            }

            @Override
            public void onFailed(GYResponse response) {
                Log.e("initGTOneKeyLogin","初始化时 提前预登录失败 prelogin:"+response);
            }
        });
    }
    /**
     * Keeps the application context rather than the passed context, so a short-lived Activity is
     * not held in a static field.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // The SDKs collect device data, so they start only once the privacy policy is accepted:
        // here when it already was, otherwise from initAfterConsent.
        if (BaseApplication.instance() != null && BaseApplication.instance().isPolicy()) {
            // If BaseApplication has no instance yet, or the policy is not accepted, nothing
            // starts here and initAfterConsent must start the SDKs.
            initSdks();
        }
    }

    /**
     * Starts the SDKs deferred until consent. MainActivity calls it each time the privacy policy
     * is (or was already) accepted; the SDKs start once per process.
     */
    public static void initAfterConsent(Context context) {
        // A context already stored by init is kept. This only fills appContext when init never
        // ran, so initSdks still has a context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        initSdks();
    }

    // 初始化埋点sdk
    private static void initStatistics() {
        StatisticConfig.setSdkEnabled(false);
        StatisticConfig.appKey      = ApiConstants.BIG_DATA_API_URL;
        StatisticConfig.behaviorHost = ApiConstants.RECOMMEND_BASE_PATH;
        StatisticConfig.sdkVersion = ApiConstants.RECOMMEND_BASE_PATH;

        // Active status follows the secret: with an empty BIG_DATA_SECRET the facade below is
        // still initialised, but it is marked inactive.
        StatisticConfig.setActive(!TextUtils.isEmpty(ApiConstants.BIG_DATA_SECRET));

        // The cast throws ClassCastException if the stored context is not an Application.
        StatisticFacade.init((Application) appContext, ApiConstants.BIG_DATA_SECRET, ApiConstants.BIG_DATA_API_URL);
        // Uses the user id present at startup; this call does not update it after a later login.
        StatisticConfig.setAddress(UserManager.getInstance().getUserId());
    }

    // 初始化分享
    private static void initShare() {
        // A single FileProvider authority, the package name plus ".fileProvider", is shared by QQ,
        // WeChat and Weibo sharing, so it must match the provider the app declares.
        String authority = AppContext.getContext().getPackageName() + ".fileProvider";
        // The three collection switches are set before UMConfigure.init, so they are already in
        // place when init runs.
        UMConfigure.enableIccidCollection(false);
        UMConfigure.enableAplCollection(false);
        UMConfigure.enableImeiCollection(false);
        //初始化友盟
        UMConfigure.init(AppContext.getContext(), ConfigUtils.getValue("UMENG_APPKEY"), "umeng", 1, "");
        Tencent.setIsPermissionGranted(true);
        PlatformConfig.setQQZone(ConfigUtils.getValue("QQ_APPID"), ConfigUtils.getValue("QQ_APPKEY"));
        PlatformConfig.setQQFileProvider(authority);
        PlatformConfig.setWeixin(ConfigUtils.getValue("WECHAT_APPID"), ConfigUtils.getValue("WECHAT_APPKEY"));
        PlatformConfig.setWXFileProvider(authority);
        PlatformConfig.setSinaWeibo(ConfigUtils.getValue("WEIBO_APPKEY"), ConfigUtils.getValue("WEIBO_APPSECRET"),
                ConfigUtils.getValue("WEIBO_REDIRECTURL"));
        PlatformConfig.setSinaFileProvider(authority);
    }

    private static void initX5() {
        // The TBS settings map turns on the private class loader and turns off the Android
        // location provider. It is applied before initX5Environment so the environment starts with
        // these settings.
        HashMap<String, Object> map = new HashMap();
        map.put("use_private_classloader", true);
        map.put("enable_location_provider_android", false);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // Reports whether the X5 view init succeeded; the result is only logged.
                LogUtils.log("x5 init success = " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(appContext, cb);
    }

    /**
     * 安装器记录
     */
    private static void initInstallRecord() {
        StatisticsUtils.recordLaunch();
        // 已保存的安装标识与当前设备不一致时记录
        String curAndroidId = DeviceIdUtils.getIdPrefix(appContext) + DeviceIdUtils.getIdSuffix(appContext);
        String android_id = SpUtils.getString(appContext, "install_flag");
        if (!TextUtils.equals(android_id, curAndroidId) && UserManager.getInstance().isUserIdPresent()) {
            StatisticsUtils.recordInstall();
        }
    }


}

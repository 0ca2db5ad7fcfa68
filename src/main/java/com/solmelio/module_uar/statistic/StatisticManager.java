/*
 * Entry point for collecting usage statistics. Report methods check the active flag and fill any
 * page data on the caller's thread, then enqueue a Runnable that builds the payload and ends in a
 * UarApi call when the dispatcher runs it. Payloads combine StatisticConfig values with a fresh
 * device and network context from buildLoginBehavior. init must come first, and only in the main
 * process: it starts the dispatch thread, loads cached ids from SharedPreferences and runs
 * initStatistic, which also queues the install report. The singleton is built lazily by its holder
 * class.
 */
package com.solmelio.module_uar.statistic;

import static com.solmelio.module_uar.statistic.StatisticConfig.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.uar.api.UarApi;

import com.google.gson.Gson;
import com.solmelio.module_uar.bean.param.BrowseActionBean;
import com.solmelio.module_uar.bean.param.BrowseActionBean.ActionType;
import com.solmelio.module_uar.bean.param.CustomEventParams;
import com.solmelio.module_uar.bean.param.DetailBean;
import com.solmelio.module_uar.bean.param.DevInfoBean;
import com.solmelio.module_uar.bean.param.FristUpLoadInfoParams;
import com.solmelio.module_uar.bean.param.GcBean;
import com.solmelio.module_uar.bean.param.KeepAliveParams;
import com.solmelio.module_uar.bean.param.LoginBehavior;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.solmelio.module_uar.bean.param.PushNewsParams;
import com.solmelio.module_uar.bean.param.StatisticInitParams;
import com.solmelio.module_uar.bean.param.UpdateUserInfo;
import com.solmelio.module_uar.bean.param.UserBehaviorInfo;
import com.solmelio.module_uar.bean.param.UserBehaviorInfo.BehaviorType;
import com.solmelio.module_uar.bean.response.StatisticInitResponse;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

import uar.sdk.base.util.AppInfoUtils;
import uar.sdk.base.util.HashUtils;
import uar.sdk.base.util.LogUtils;
import uar.sdk.base.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 数据统计入口
 */
public class StatisticManager {

    /**
     * Call types sent with use-time reports: reportUseTime sends 1, reportStayTime sends 2, and
     * reportUseTimeZero sends 0 directly.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_FOREGROUND = 1;
    public static final int TYPE_BACKGROUND = 2;
    /**
     * Preference key for the last timer tick, which QueueDispatcher's 120-second timer reads and
     * rewrites.
     */
    public static final String TIME_TAG_KEY = "TIME_TAG";

    public static List<String> tagList = new ArrayList<>();
    public static volatile boolean enabled = true;
    /**
     * Controls only the stay-time report from QueueDispatcher's timer; the tick time is stored
     * either way.
     */
    public static volatile boolean timeReportEnabled = false;
    public volatile EventQueue eventQueue;
    /**
     * Created by the constructor, which also starts its timer; its dispatch thread starts only in
     * init.
     */
    public volatile QueueDispatcher queueDispatcher;
    /**
     * Set by reportOpenWithReferrer and cleared by reportClose.
     */
    public PageInfoBean currentPage;
    public PageInfoBean referrerPage;
    /**
     * Assigned in init; initStatistic and the install task write through it, so both need init to
     * have run first.
     */
    public SharedPreferences prefs;
    /**
     * Version stored when an install report last succeeded, as read at init; reportInstall
     * compares it with the current version.
     */
    public String installMarker;
    /**
     * Values cached from an earlier successful init, loaded in init and used only when the init
     * request returns an empty result.
     */
    public String cachedAppId;
    public String cachedPlatformId;
    public String cachedBehaviorHost;


    /**
     * Binds the shared EventQueue and creates the dispatcher, whose constructor already schedules
     * the 120-second timer, although the dispatch thread starts only in init.
     */
    public StatisticManager() {
        if (eventQueue == null) {
            eventQueue = EventQueue.getInstance();
        }
        if (queueDispatcher == null) {
            queueDispatcher = new QueueDispatcher();
        }
    }

    public static final StatisticManager getInstance() {
        return StatisticHolder.getInstance();
    }

    /**
     * The JVM builds INSTANCE once, thread-safely, on first use of this holder class.
     */
    public static class StatisticHolder {
        public static final StatisticManager INSTANCE = new StatisticManager();

        public static StatisticManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Fills the page on the caller's thread so the queued task sees the completed bean. The task
     * sends a browse behavior whose action is share, with sourceId as the recommendation position.
     */
    public void sharePage(final PageInfoBean pageInfo) {
        if (!isActive()) {
            return;
        }
        fillPageInfo(pageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.share.name());
                action.setFromRecPosId(sourceId);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * Same flow as sharePage; like true sends the action like, false sends dislike.
     */
    public void likePage(final boolean like, final PageInfoBean pageInfo) {
        if (!isActive()) {
            return;
        }
        fillPageInfo(pageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType((like ? ActionType.like : ActionType.dislike).name());
                action.setFromRecPosId(sourceId);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }


    /**
     * Only the reference to param is captured, so the caller should not change it until the queued
     * task has run.
     */
    public void reportCustomEvent(final CustomEventParams param) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UarApi.statisticCustomEvent(param);
            }
        });
    }

    /**
     * A custom event known only by its id.
     */
    public void reportLogEvent(String eventId) {
        // Has no active check of its own; reportCustomEvent drops the event while inactive.
        CustomEventParams param = new CustomEventParams();
        param.setEventId(eventId);
        reportCustomEvent(param);
    }

    /**
     * Sends a browse behavior whose action is disinterest, carrying the given id, spam type,
     * keywords and source; no page info is attached.
     */
    public void reportDisinterest(final String copyrightId, final int spamType, final String copyrightSource,
                                  final List<String> keywords) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.disinterest.name());
                action.setDisinterestId(copyrightId);
                action.setSpamType(spamType);
                action.setKeywords(keywords);
                action.setCopyrightSource(copyrightSource);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * focus true sends a focus behavior and false a disFocus one, with the given type and id as
     * content.
     */
    public void reportFocus(final boolean focus, final int focusType, final String focusId) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType((focus ? BehaviorType.focus : BehaviorType.disFocus).name());
                info.setFocusType(focusType);
                info.setFocusContent(focusId);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * Builds a push payload rather than a behavior: loginType is 2 when connected and 1 otherwise,
     * and the stored address is sent as the user id.
     */
    public void reportPush(final boolean connected, final String publicId, final String title) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                PushNewsParams param = new PushNewsParams();
                param.setContentId(publicId);
                param.setTitle(title);
                param.setLoginType(connected ? 2 : 1);

                param.setTime(System.currentTimeMillis());
                param.setAppId(appId);
                param.setPlatformId(platformId);
                param.setDevId(AppInfoUtils.getDevId());
                param.setUserId(getAddress());
                param.setContext(buildLoginBehavior());
                UarApi.statisticPush(param);
            }
        });
    }

    public void reportSearch(final String keyword) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.search.name());
                info.setSearchWord(keyword);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * Has no isActive check here, but enqueueIfActive still drops the task while inactive. The
     * time is sent as a foreground (1) use-time behavior.
     */
    public void reportUseTime(final String time) {
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                recordTime(time, TYPE_FOREGROUND);
            }
        });
    }

    /**
     * Queues a use-time report with call type 0 and no time value.
     */
    public void reportUseTimeReset() {
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                reportUseTimeZero();
            }
        });
    }

    /**
     * 填充contentId并设置当前模块信息
     */
    public final PageInfoBean fillPageInfo(PageInfoBean pageInfo) {
        // Mutates the given bean in place and returns it; a null bean is passed through unchanged.
        if (pageInfo != null) {
            if (TextUtils.isEmpty(pageInfo.getContentId())) {
                // A missing content id is derived by hashing title and content type joined as one
                // string, e.g. title "Flood" with type "news" hashes "Floodnews"; a null title
                // contributes "null".
                pageInfo.setContentId(HashUtils.hash(pageInfo.getTitle() + pageInfo.getContentType()));
            }
            // Module fields are copied only when a module is visible; otherwise the bean keeps its
            // earlier values.
            ModuleInfo mi = ModuleRegistry.getInstance().getVisibleModule();
            if (mi != null) {
                pageInfo.setModuleCode(mi.getModuleCode());
                pageInfo.setGroupName(mi.getGroupName());
                pageInfo.setChannelId(mi.getChannelId());
            }
        }

        return pageInfo;
    }

    /**
     * Runs on init's thread and writes through prefs, so init must set prefs first. A non-empty
     * result is parsed twice: the outer response's result is parsed again as the init response.
     */
    public final void initStatistic() {
        StatisticInitParams param = new StatisticInitParams();
        param.setAppSecret(platformId);
        param.setOs("android");
        param.setTime(String.valueOf(System.currentTimeMillis()));
        param.setAppSecret(productId);
        Context context = AppInfoUtils.getContext();
        param.setPackageName(context.getPackageName());
        // A null or empty result takes the cached branch below instead.
        String result = UarApi.initSdk(param);
        if (!TextUtils.isEmpty(result)) {
            UarBaseResponse response = new Gson().fromJson(result,
                    UarBaseResponse.class);
            if (response != null && response.getResult() != null) {
                StatisticInitResponse initResp = new Gson().fromJson(response.getResult(), StatisticInitResponse.class);
                if (initResp != null) {
                    // initialized is true only for status 200. The ids below are overwritten
                    // whatever the status is; the host only when the response carries one.
                    StatisticConfig.initialized = initResp.getStatus() == 200;
                    appId = initResp.getAppId();
                    platformId = initResp.getPlatformId();
                    String reportingHost = initResp.getUserBehaviorReporting();
                    if (!TextUtils.isEmpty(reportingHost)) {
                        // The host gets the suffix "/_base/"; for example, "host" becomes
                        // "host/_base/".
                        behaviorHost = reportingHost + "/_base/";
                    }

                    // commit writes synchronously on this thread, and these keys are what the next
                    // init loads as cached values.
                    prefs.edit().putString("statistic_app_id", appId).commit();
                    prefs.edit().putString("statistic_platform_id", platformId).commit();
                    if (!TextUtils.isEmpty(reportingHost)) {
                        prefs.edit().putString("statistic_behavior_host", behaviorHost).commit();
                    }

                }
            }
        } else {
            // 初始化请求无结果时从缓存中读取
            if (!TextUtils.isEmpty(cachedAppId)) {
                appId = cachedAppId;
            }
            if (!TextUtils.isEmpty(cachedPlatformId)) {
                platformId = cachedPlatformId;
            }
            if (!TextUtils.isEmpty(cachedBehaviorHost)) {
                behaviorHost = cachedBehaviorHost;
            }
        }
        // Uses enqueue rather than enqueueIfActive, so the install task is queued even while
        // inactive. When the task runs, reportInstall checks the flag and queues the actual upload
        // a second time.
        eventQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                reportInstall(defaultChannel);
            }
        });
    }

    /**
     * 注册生命周期，同时初始化AppInfoUtils
     */
    public final void registerLifecycle(@NonNull Application context) {
        // AppInfoUtils is set up before the tracker is registered and before the dispatch thread
        // starts running queued tasks that read its context.
        AppInfoUtils.init(context);
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Runs inside queued tasks on an executor thread; timerName is sent as the call type, e.g. 1
     * for foreground use or 2 for background stay time.
     */
    public final void recordTime(String pendingTime, int timerName) {
        final UserBehaviorInfo info = buildBehaviorInfo();
        info.setActType(BehaviorType.useTime.name());
        info.setCallType(timerName);
        info.setUseTime(pendingTime);
        UarApi.statisticBehavior(info);
    }

    /**
     * Each behavior carries userId as the site id and address as the user id, plus a fresh device
     * context. These config values are read when the task runs, not when it was queued.
     */
    public final UserBehaviorInfo buildBehaviorInfo() {
        final UserBehaviorInfo info = new UserBehaviorInfo();
        info.setAppId(appId);
        info.setPlatformId(platformId);
        info.setSiteId(userId);
        info.setDevId(AppInfoUtils.getDevId());
        info.setUserId(getAddress());
        info.setContext(buildLoginBehavior());
        return info;
    }

    /**
     * Built anew for each payload, so network type, carrier and IP reflect the moment the task
     * runs.
     */
    public final LoginBehavior buildLoginBehavior() {
        final DevInfoBean devInfo = new DevInfoBean();
        devInfo.setUaType("app");
        devInfo.setOsName("Android");
        devInfo.setRawId(AppInfoUtils.getRawId(AppInfoUtils.getContext()));

        // The OS version is sent as the API level number, e.g. "33", not as a release name.
        devInfo.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        devInfo.setNetType(NetworkUtils.getNetType(AppInfoUtils.getContext()).value());
        devInfo.setCarrier(NetworkUtils.getCarrier(AppInfoUtils.getContext()));
        devInfo.setAppVer(AppInfoUtils.getVersion(AppInfoUtils.getContext()));
        devInfo.setDeviceModel(AppInfoUtils.getDeviceModel());
        devInfo.setPhoneVendor(AppInfoUtils.getPhoneVendor());
        LoginBehavior context = new LoginBehavior();
        context.setDevInfo(devInfo);

        // Start and end times come from StatisticConfig as they are, and are 0 if never set.
        context.setGc(new GcBean(getStartTime(), getEndTime()));
        context.setStreetName(getLocation());
        context.setTime(String.valueOf(System.currentTimeMillis()));

        String hostIp = NetworkUtils.getIp(AppInfoUtils.getContext());
        context.setIp(hostIp);
        return context;
    }

    /**
     * 取消定时上报任务
     */
    public void stopTimer() {
        // Only the timer is cancelled, and the dispatcher keeps taking tasks; cancel(true) also
        // interrupts a tick that is running.
        if (queueDispatcher != null && !queueDispatcher.isStopped()) {
            queueDispatcher.cancelTimer();
        }
    }


    /**
     * Same shape as recordTime, but with call type 0 and no use time.
     */
    public final void reportUseTimeZero() {
        UserBehaviorInfo info = buildBehaviorInfo();
        info.setActType(BehaviorType.useTime.name());
        info.setCallType(0);
        UarApi.statisticBehavior(info);
    }

    /**
     * 对外提供统计分析的初始化方法，仅在主进程中初始化
     */
    public void init(@NonNull Application context, String productId, String appKey) {
        // Outside the main process nothing happens, so other processes start no thread, load no
        // prefs and send no init request.
        if (AppInfoUtils.isMainProcess(context)) {
            registerLifecycle(context);
            StatisticConfig.productId = productId;
            StatisticConfig.appKey = appKey;

            // Tasks queued before init, including stay-time reports from the timer, start running
            // once this thread starts.
            final Thread task = new Thread(queueDispatcher, "statistic thread");
            task.start();
            // prefs and the cached values must be set before initStatistic, which falls back on
            // the caches and writes through prefs.
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            installMarker = prefs.getString("statistic_install", null);
            LogUtils.log("spInstall:" + installMarker);
            cachedAppId = prefs.getString("statistic_app_id", null);
            cachedPlatformId = prefs.getString("statistic_platform_id", null);
            cachedBehaviorHost = prefs.getString("statistic_behavior_host", null);
            // Called synchronously, so init returns only after the init request has returned.
            initStatistic();
        }
    }

    /**
     * 发送保活参数
     */
    public void reportKeepAlive() {
        // Sends the ids, device id, stored address and current time, without the device context
        // that behaviors carry.
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                KeepAliveParams params = new KeepAliveParams();
                params.setAppId(appId);
                params.setPlatformId(platformId);
                params.setDevId(AppInfoUtils.getDevId());
                params.setUserId(getAddress());
                params.setTime(System.currentTimeMillis());
                UarApi.keepAlive(params);
            }
        });
    }

    public void reportInstall(final String market) {
        if (!isActive()) {
            return;
        }
        // The upload is queued while the stored marker differs from the current version, e.g. null
        // on a first run, or "1.0" after an update to "1.1".
        if (!TextUtils.equals(installMarker, AppInfoUtils.getVersion(AppInfoUtils.getContext()))) {
            eventQueue.enqueueIfActive(new Runnable() {
                @Override
                public void run() {
                    FristUpLoadInfoParams param = new FristUpLoadInfoParams();
                    param.setPlatformId(platformId);
                    param.setAppId(appId);
                    Context context = AppInfoUtils.getContext();
                    param.setAppName(AppInfoUtils.getAppName(context));
                    param.setVersion(AppInfoUtils.getVersion(AppInfoUtils.getContext()));
                    param.setDevId(AppInfoUtils.getDevId());
                    param.setOsName("Android");
                    param.setMarket(market);
                    param.setPhoneVendor(Build.BRAND);
                    param.setCollectTime(AppInfoUtils.getCollectTime());


                    String result = UarApi.requestFirstUploadInfo(param);
                    UarBaseResponse response = new Gson().fromJson(result,
                            UarBaseResponse.class);

                    // Only a result whose inner status is 200 stores the current version under
                    // statistic_install.
                    if (response != null && response.getResult() != null) {
                        response = new Gson().fromJson(response.getResult(), UarBaseResponse.class);
                        if (response != null && response.getStatus() == 200) {
                            prefs.edit().putString("statistic_install", AppInfoUtils.getVersion(AppInfoUtils.getContext())).commit();
                        }
                    }
                }
            });
        }
    }

    /**
     * Besides sending, the task sets the stored address to uid, so later reports carry it as the
     * user id. Gender 1 is sent as "M" and any other value as "F".
     */
    public void reportUserCreate(final String uid, final String name, final String mobile, final int gender) {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UpdateUserInfo info = new UpdateUserInfo();
                info.setActType("create");
                info.setPlatformId(platformId);
                info.setAppId(appId);
                info.setUserId(uid);
                setAddress(uid);
                info.setDevId(AppInfoUtils.getDevId());
                DetailBean bean = new DetailBean();
                bean.setNickname(name);
                bean.setCellphone(mobile);
                bean.setGender(gender == 1 ? "M" : "F");
                info.setDetail(bean);
                UarApi.statisticUserInfo(info);
            }
        });
    }


    /**
     * Called by the dispatcher's timer; sends the elapsed milliseconds as a background (2)
     * use-time behavior.
     */
    public void reportStayTime(final String stayTime) {
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                recordTime(stayTime, TYPE_BACKGROUND);
            }
        });
    }

    /**
     * Logout does not clear userId or address, so the report still carries the logged-in ids.
     */
    public void reportLogout() {
        if (!isActive()) {
            return;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                final UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.logout.name());
                UarApi.statisticBehavior(info);
            }
        });
    }

    public void reportLogin(String uid) {
        if (!isActive()) {
            return;
        }
        // userId changes on the caller's thread before queueing, so this and later reports carry
        // the new site id; an empty uid keeps the old one.
        if (!TextUtils.isEmpty(uid)) {
            StatisticConfig.userId = uid;
        }
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                final UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.login.name());
                UarApi.statisticBehavior(info);
            }
        });
    }

    public void reportClose(final PageInfoBean pageInfo, final double scrollProp, final double stayTime) {
        if (!isActive()) {
            return;
        }
        // The tracked current and referrer pages are cleared before the close is queued.
        currentPage = null;
        referrerPage = null;
        fillPageInfo(pageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                final UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.close.name());
                action.setFromRecPosId(sourceId);
                // Rounds to two decimals through text, e.g. 0.456 becomes 0.46; Locale.US keeps
                // the dot separator that Double.valueOf needs.
                action.setScrollProp(Double.valueOf(String.format(Locale.US, "%.2f", scrollProp)));
                action.setStayTime(Double.valueOf(String.format(Locale.US, "%.2f", stayTime)));
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * Same flow as sharePage, with the action comment.
     */
    public void reportComment(final PageInfoBean pageInfo) {
        if (!isActive()) {
            return;
        }
        fillPageInfo(pageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.comment.name());
                action.setFromRecPosId(sourceId);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }

    /**
     * Same flow as sharePage, with the action mark.
     */
    public void reportMark(final PageInfoBean pageInfo) {
        if (!isActive()) {
            return;
        }
        fillPageInfo(pageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.mark.name());
                action.setFromRecPosId(sourceId);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }

    public void reportOpen(PageInfoBean pageInfo) {
        // Opens with no referrer; fillPageInfo passes the null reference through.
        reportOpenWithReferrer(pageInfo, null);
    }

    public void reportOpenWithReferrer(final PageInfoBean pageInfo, final PageInfoBean refPageInfo) {
        if (!isActive()) {
            return;
        }
        // The pages are recorded and filled on the caller's thread. The task sends an open action
        // with the referrer as the source page.
        currentPage = pageInfo;
        referrerPage = refPageInfo;
        fillPageInfo(pageInfo);
        fillPageInfo(refPageInfo);
        eventQueue.enqueueIfActive(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo info = buildBehaviorInfo();
                info.setActType(BehaviorType.browse.name());
                info.setPageInfo(pageInfo);
                BrowseActionBean action = new BrowseActionBean();
                action.setActType(ActionType.open.name());
                action.setFromRecPosId(sourceId);
                action.setFromPageInfo(refPageInfo);
                info.setBrowseAction(action);
                UarApi.statisticBehavior(info);
            }
        });
    }
}

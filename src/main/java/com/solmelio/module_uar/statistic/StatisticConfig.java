/*
 * Process-wide mutable settings for the statistic module, held in unsynchronised static fields.
 * StatisticManager reads them through a static import into every report, and its init and
 * initStatistic fill productId, appKey, appId, platformId and behaviorHost.
 */
package com.solmelio.module_uar.statistic;

public class StatisticConfig {

    // 初始化信息
    public static String sdkVersion;
    /**
     * Overwritten by initStatistic from the init response, or from the cached preference when the
     * request returns nothing.
     */
    public static String appId;
    public static String platformId;
    /**
     * Sent as the site id of behavior reports; reportLogin replaces it with any non-empty uid.
     */
    public static String userId;

    public static String productId;

    /**
     * Sent as the user id of reports; reportUserCreate sets it to the created uid.
     */
    public static String address;
    public static String behaviorHost;
    // SDK初始化和推荐接口的地址
    public static String initHost = com.solmelio.gansu.common.config.ApiConstants.BIG_DATA_API_URL;
    public static String recommendHost = com.solmelio.gansu.common.config.ApiConstants.RECOMMEND_BASE_PATH;
    public static String sourceId;
    // 渠道来源
    public static String defaultChannel = "default";
    public static boolean initialized = false;
    public static boolean sdkEnabled = false;
    /**
     * While false, enqueueIfActive drops tasks, and report methods that check isActive return at
     * once.
     */
    public static boolean active = false;
    public static long startTime;
    public static long endTime;
    public static String appKey;
    public static String location;
    public static boolean debug = false;
    public static final String MODULE_NAME = "statistic";

    public static long getEndTime() {
        return endTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getLocation() {
        return location;
    }

    public static String getAddress() {
        return address;
    }

    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public static void setEndTime(long time) {
        endTime = time;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        StatisticConfig.active = active;
    }

    public static void setAddress(String sAddress) {
        address = sAddress;
    }

    public static void setLocation(String sLocation) {
        location = sLocation;
    }

    public static void setStartTime(long time) {
        startTime = time;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void setUserId(String uid) {
        userId = uid;
    }

    public static void setSdkEnabled(boolean value) {
        StatisticConfig.sdkEnabled = value;
    }
}

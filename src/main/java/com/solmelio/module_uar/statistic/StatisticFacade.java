/*
 * Static entry point that forwards tracking calls to the StatisticManager singleton and owns the
 * timing session. startSession opens a session by setting StatisticManager.timeReportEnabled.
 * endSession reports the ms elapsed since the TIME_TAG preference, rewrites TIME_TAG and clears
 * the flag. Every shown caller checks the flag first, so a session is not opened or closed twice.
 */
package com.solmelio.module_uar.statistic;

import android.app.Application;

import com.solmelio.module_uar.bean.param.CustomEventParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.List;

import lib.platform.base.utils.ContextHolder;
import lib.platform.base.utils.PreferenceUtils;

public class StatisticFacade {

    public static void init(Application context, String osName, String pdVersionCode) {
        StatisticManager.getInstance().init(context, osName, pdVersionCode);
    }

    /**
     * Channel reported with the install; an empty value keeps the default.
     */
    public static void setChannel(String channel) {
        // A null channel is ignored as well, leaving StatisticConfig.defaultChannel as it was.
        if (channel != null && !channel.isEmpty()) {
            StatisticConfig.defaultChannel = channel;
        }
    }

    /**
     * Longitude comes before latitude in both this signature and the reportClose call.
     */
    public static void recordLocation(PageInfoBean infoBean, double longitude, double latitude) {
        StatisticManager.getInstance().reportClose(infoBean, longitude, latitude);
    }

    public static void trackLogEvent(String tagType) {
        StatisticManager.getInstance().reportSearch(tagType);
    }

    public static void pageStarted(String appId) {
        // Does nothing while a session is open. Otherwise it stamps TIME_TAG with the current
        // time, so the next endSession measures from this call, then opens the session and reports
        // the login for appId.
        if(!StatisticManager.timeReportEnabled) {
            long timestamp = System.currentTimeMillis();
            PreferenceUtils.putLong(ContextHolder.getContext(), "TIME_TAG", timestamp);
            StatisticFacade.startSession();
            StatisticManager.getInstance().reportLogin(appId);
        }
    }

    public static void resumeTracking() {
        // Acts only on an open session: it reports the session's duration first, then the logout.
        if(StatisticManager.timeReportEnabled) {
            StatisticFacade.endSession();
            StatisticManager.getInstance().reportLogout();
        }
    }

    public static void endSession() {
        long now = System.currentTimeMillis();
        long durationTag = PreferenceUtils.getLong(ContextHolder.getContext(), "TIME_TAG");
        // now was read before this second clock read, so a missing or non-positive stamp gives a
        // duration of 0, or -1 and thus 2000 if the clock ticked between the two reads.
        if(durationTag <= 0) {
            durationTag = System.currentTimeMillis();
        }
        long duration = now - durationTag;
        // clock moved backwards: fall back to a fixed duration
        if(duration < 0) {
            duration = 2000;
        }
        StatisticManager.getInstance().reportUseTime(String.valueOf(duration));
        long timestamp = System.currentTimeMillis();
        // startSession writes no stamp, so the next session is measured from this moment unless
        // pageStarted writes TIME_TAG again.
        PreferenceUtils.putLong(ContextHolder.getContext(), "TIME_TAG", timestamp);
        StatisticManager.timeReportEnabled =  false;
    }

    public static void startSession() {
        StatisticManager.getInstance().reportUseTimeReset();
        StatisticManager.timeReportEnabled = true;
    }

    public static void trackPageEnter(PageInfoBean infoBean) {
        // This method and the track methods after it pass their arguments on unchanged and add no
        // checks of their own, so null values reach StatisticManager as given.
        StatisticManager.getInstance().reportComment(infoBean);
    }

    public static void trackPageExposure(boolean isExposure, PageInfoBean infoBean) {
        StatisticManager.getInstance().likePage(isExposure, infoBean);
    }

    public static void trackPageStart(PageInfoBean infoBean) {
        StatisticManager.getInstance().reportMark(infoBean);
    }

    public static void trackPageEnd(PageInfoBean infoBean) {
        StatisticManager.getInstance().reportOpen(infoBean);
    }

    public static void trackPageSwitch(PageInfoBean before, PageInfoBean after) {
        // before fills the first argument, which ActivityLifecycleTracker sets to the current
        // page, and after fills the referrer argument.
        StatisticManager.getInstance().reportOpenWithReferrer(before, after);
    }

    public static void trackSharePage(PageInfoBean infoBean) {
        StatisticManager.getInstance().sharePage(infoBean);
    }

    public static void trackCustomEvent(CustomEventParams params) {
        StatisticManager.getInstance().reportCustomEvent(params);
    }

    public static void trackDisinterest(String copyrightId, int spamType, String copyrightSource, List<String> keywords) {
        StatisticManager.getInstance().reportDisinterest(copyrightId, spamType, copyrightSource, keywords);
    }

    public static void trackEvent(String eventId) {
        StatisticManager.getInstance().reportLogEvent(eventId);
    }

    public static void trackFocus(boolean focus, int focusType, String focusId) {
        StatisticManager.getInstance().reportFocus(focus, focusType, focusId);
    }

    public static void trackPush(boolean isPush, String digest, String name) {
        StatisticManager.getInstance().reportPush(isPush, digest, name);
    }

    public static void trackUserCreate(String uid, String name, String mobile, int gender) {
        StatisticManager.getInstance().reportUserCreate(uid, name, mobile, gender);
    }

}

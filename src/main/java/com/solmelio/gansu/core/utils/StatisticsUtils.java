package com.solmelio.gansu.core.utils;

import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.solmelio.module_uar.statistic.StatisticFacade;
import com.solmelio.module_uar.statistic.StatisticManager;

/**
 * The screens' one entry to behaviour statistics. Every call goes to StatisticFacade or, for
 * pages, praise, collect, comment and search, straight to its StatisticManager, which queues the
 * event and sends it only while statistics are enabled (after the privacy policy is accepted and a
 * secret is configured). Several names are kept for the same event because the screens use them;
 * each routes to one call.
 * Event names: page enter/leave/play/read, praise, collect, comment, follow, search, shield,
 * install and launch; the boolean "add" tells an add from a cancel.
 */
public class StatisticsUtils {

    private StatisticsUtils() {
    }

    // ---- app ----

    public static void initStatistics() {
        StatisticFacade.startSession();
    }

    public static void onAppExit() {
        StatisticFacade.endSession();
    }

    public static void recordLaunch() {
        StatisticFacade.trackEvent("launch");
    }

    public static void recordInstall() {
        StatisticFacade.trackEvent("install");
    }

    public static void reportInstall() {
        recordInstall();
    }

    public static void onUserLogin() {
        StatisticFacade.trackEvent("login");
    }

    public static void onUserChanged() {
        StatisticFacade.trackEvent("user_changed");
    }

    // ---- pages ----

    public static void onPageStart(PageInfoBean info) {
        onPageEnter(info);
    }

    public static void onPageEnter(PageInfoBean info) {
        onPageEnter(info, null);
    }

    /** An open of info, with the page it was reached from when there is one. */
    public static void onPageEnter(PageInfoBean info, PageInfoBean from) {
        if (info != null) StatisticManager.getInstance().reportOpenWithReferrer(info, from);
    }

    public static void reportEnter(PageInfoBean info, PageInfoBean from) {
        onPageEnter(info, from);
    }

    public static void reportPageEnter(PageInfoBean info) {
        onPageEnter(info);
    }

    public static void reportPageOpen(PageInfoBean info) {
        onPageEnter(info);
    }

    public static void reportPageInfo(PageInfoBean info) {
        reportComment(info);
    }

    public static void uploadPageInfo(PageInfoBean info) {
        reportComment(info);
    }

    public static void report(PageInfoBean info) {
        onPageEnter(info);
    }

    public static void reportView(PageInfoBean info) {
        onPageEnter(info);
    }

    public static void reportPageView(PageInfoBean info) {
        reportView(info);
    }

    public static void trackPageView(PageInfoBean info) {
        reportView(info);
    }

    public static void reportPageView(PageInfoBean info, PageInfoBean from) {
        onPageEnter(info, from);
    }

    /**
     * A page left after being shown since enterTime (ms); progress is the part read or played,
     * 1.0 for the whole. The close carries the time since enterTime as its stay time, in ms.
     */
    public static void onPageLeave(PageInfoBean info, double progress, long enterTime) {
        if (info != null) StatisticManager.getInstance().reportClose(info, progress, System.currentTimeMillis() - enterTime);
    }

    public static void onPageEnd(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportPage(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportPageDuration(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportPageLeave(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportPageStay(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportPlay(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void reportReadProgress(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void trackPageExit(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void trackPageDuration(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    public static void trackPageLeave(PageInfoBean info, double progress, long enterTime) {
        onPageLeave(info, progress, enterTime);
    }

    // ---- actions on content ----

    public static void onPraise(boolean add, PageInfoBean info) {
        if (info != null) StatisticManager.getInstance().likePage(add, info);
    }

    public static void onPraiseChanged(boolean add, PageInfoBean info) {
        onPraise(add, info);
    }

    public static void reportPraise(boolean add, PageInfoBean info) {
        onPraise(add, info);
    }

    public static void trackPraise(boolean add, PageInfoBean info) {
        onPraise(add, info);
    }

    public static void onCollect(PageInfoBean info) {
        if (info != null) StatisticManager.getInstance().reportMark(info);
    }

    public static void reportCollect(PageInfoBean info) {
        onCollect(info);
    }

    public static void trackCollect(PageInfoBean info) {
        onCollect(info);
    }

    public static void reportComment(PageInfoBean info) {
        if (info != null) StatisticManager.getInstance().reportComment(info);
    }

    public static void trackComment(PageInfoBean info) {
        reportComment(info);
    }

    public static void reportShare(PageInfoBean info) {
        if (info != null) StatisticFacade.trackSharePage(info);
    }

    public static void shieldNews(String contentId) {
        StatisticFacade.trackFocus(true, 5, contentId);
    }

    public static void recordSearch(String keyword) {
        StatisticManager.getInstance().reportSearch(keyword);
    }

    // ---- follow (type: 1 media account, 2 community member, 3 labels) ----

    public static void onFollow(boolean add, int type, String id) {
        StatisticFacade.trackFocus(add, type, id);
    }

    public static void recordFollow(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void recordFollowClick(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void recordCommunityFollow(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void reportFollow(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void reportFollowClick(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void reportSubscribe(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void reportLabels(boolean add, int type, String labels) {
        onFollow(add, type, labels);
    }

    public static void trackFollow(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void trackFollowClick(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void trackFollowMedia(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void trackMediaFollow(boolean add, int type, String id) {
        onFollow(add, type, id);
    }

    public static void trackSubscribe(boolean add, int type, String id) {
        onFollow(add, type, id);
    }
}

package com.solmelio.gansu.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.community.activity.StreetSelectionActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.subscribe.activity.MediaNewsDetailActivity;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.solmelio.module_uar.statistic.StatisticManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.uar.util.SpUtils;

/**
 * After consent the app's start reaches the statistics endpoints: the behaviour report on
 * the host the statistics SDK's init names, and the app-open count.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void startAfterConsentIsReported() throws Exception {
        StartJobsTest.notFirstRun();
        new LocalCacheRepository(RuntimeEnvironment.getApplication()).savePolicySuccessKey("1000");
        Robolectric.buildActivity(MainActivity.class).setup();
        com.solmelio.gansu.harness.Reader.waitFor(() -> StandInServer.requests().toString().contains("updateUserBehaviorInfo")
                && StandInServer.requests().toString().contains("statistics/openApp"));
        String sent = StandInServer.requests().toString();
        assertTrue(sent, sent.contains("POST /uar/_base/recommend/v1/updateUserBehaviorInfo"));
        assertTrue(sent, sent.contains("GET /operationapi/api/operation/statistics/openApp"));
    }

    /**
     * A praise is reported as a like on its page, not as following a media account (a focus), and a
     * search as a search, not as a new user named "search".
     */
    @Test
    public void praiseAndSearchAreReportedAsThemselves() throws Exception {
        startWithConsent();
        int before = behaviourRecord().length();
        PageInfoBean page = new PageInfoBean();
        page.setContentId("n1002");
        StatisticsUtils.onPraise(true, page);
        assertTrue(com.solmelio.gansu.harness.Reader.waitFor(() -> behaviourRecord().length() > before));
        String added = behaviourRecord().substring(before);
        assertFalse(added, added.contains("actType=focus"));
        int beforeSearch = behaviourRecord().length();
        StatisticsUtils.recordSearch("敦煌");
        assertTrue(com.solmelio.gansu.harness.Reader.waitFor(() -> behaviourRecord().substring(beforeSearch).contains("actType=search")));
    }

    /** An article opened from its list item is reported as opened, not as commented on or collected. */
    @Test
    public void openedArticleIsReportedAsOpen() throws Exception {
        startWithConsent();
        NewsItemBean item = new NewsItemBean();
        item.setId("mc1");
        item.setContentType(11);
        MediaBean media = new MediaBean();
        media.setId("mc1");
        item.setMediaBean(media);
        Screens.resetTapGuards();
        NavigationUtils.openNewsItemDefault(item);
        Screens.next(MediaNewsDetailActivity.class);
        // each event's body as the statistics SDK logs it before sending (the record keeps no browse action)
        com.solmelio.gansu.harness.Reader.waitFor(() -> ShadowLog.getLogsForTag("uar").toString().contains("\"actType\":\"open\""));
        String sent = ShadowLog.getLogsForTag("uar").toString();
        assertTrue(sent, sent.contains("\"actType\":\"open\""));
        assertFalse(sent, sent.contains("\"actType\":\"comment\"") || sent.contains("\"actType\":\"mark\""));
    }

    /** The main screen started after the privacy policy was accepted, with its first behaviour report sent. */
    private static void startWithConsent() throws Exception {
        StartJobsTest.notFirstRun();
        new LocalCacheRepository(RuntimeEnvironment.getApplication()).savePolicySuccessKey("1000");
        Robolectric.buildActivity(MainActivity.class).setup();
        com.solmelio.gansu.harness.Reader.waitFor(() -> StandInServer.requests().toString().contains("updateUserBehaviorInfo"));
    }

    /** The app's own record of every behaviour event sent, as "actType=..., callType=..." lines. */
    private static String behaviourRecord() {
        String record = SpUtils.getString(RuntimeEnvironment.getApplication(), "statisticBehavior");
        return record == null ? "" : record;
    }

    /** A screen opens another of its kind and stops: the app is still in view, the session goes on. */
    @Test
    public void sameScreenAgainKeepsSession() throws Exception {
        StartJobsTest.notFirstRun();
        new LocalCacheRepository(RuntimeEnvironment.getApplication()).savePolicySuccessKey("1000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<StreetSelectionActivity> first = Robolectric.buildActivity(StreetSelectionActivity.class).setup();
        main.pause().stop();
        Robolectric.buildActivity(StreetSelectionActivity.class).setup();
        first.pause().stop();
        assertTrue(StatisticManager.timeReportEnabled);
    }
}

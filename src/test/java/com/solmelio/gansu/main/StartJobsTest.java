/*
 * Robolectric tests that drive the app's start through the splash, guide, main screen, privacy
 * popup, pop-up news, update offer, push payloads, deep links and a signed-in start. Each test
 * checks which activity is started next and which requests reach StandInServer. The helpers share
 * one pattern: poll with Reader.waitFor until a condition holds, and read started intents from the
 * application shadow's queue, where each read removes one start. notFirstRun writes the
 * per-version first-install flag so that the splash skips the guide; tests about the first run
 * leave it unset. Tests that check one particular start clear that queue just before the action
 * that causes it.
 */
package com.solmelio.gansu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.guide.GuideActivity;
import com.solmelio.gansu.main.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

/** The program's start, from the launcher down to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The application ran to its end: theme loaded, day mode applied. */
    @Test
    public void appStartRunsApplicationToItsEnd() {
        // No activity is built here, so these assertions read what the application's own startup
        // left in the AppThemeInstance singleton and in AppCompatDelegate. The seven footer
        // entries match the seven tabs that mainTabsFromThemeAndSwitch expects.
        assertNotNull(AppThemeInstance.getInstance().getAppTheme());
        assertEquals(7, AppThemeInstance.getInstance().getAppTheme().getFootList().size());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** First run: the splash hands over to the guide. */
    @Test
    public void firstRunOpensGuide() throws Exception {
        // The first-install flag is not written in this test, so the splash takes its first-run
        // path; setup() runs create, start and resume before the started intent is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitForStart polls, so a splash that starts its successor after a delay is still caught;
        // the result stays null if Reader.waitFor returns before any start appears.
        Intent next = waitForStart();
        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Later runs: the main screen fetched the server's splash config and picture; the next start's
     * splash shows that picture with a skip countdown, then opens the main screen.
     */
    @Test
    public void splashShowsServerAdThenMain() throws Exception {
        notFirstRun();
        Robolectric.buildActivity(MainActivity.class).setup();
        // settle(2000) runs eight rounds (t = 0, 250, ..., 1750), each a 30 ms real sleep plus 250
        // ms of main-looper time, so that results of the background fetch can post back and run.
        settle(2000);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The picture's address is the base returned by ensureStarted plus a relative path. The
        // wait below holds until the config was requested and Downloader reports that file in the
        // ad directory, so the later splash has a local picture to show.
        String picture = StandInServer.ensureStarted() + "img/splash-1.png";
        assertTrue(Reader.waitFor(() -> served("GET /json/splash.json")
                && com.solmelio.gansu.common.util.Downloader.isDownloaded(picture, com.solmelio.gansu.dao.constant.AppConstants.adDirPath)));
        // Starts queued by the two MainActivity builds are dropped, so the next waitForStart sees
        // only the start made by this splash.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The failure message is the screen's full text list, which shows what appeared instead of
        // the skip label.
        assertTrue(Screens.texts(splash).toString(), Reader.waitFor(() -> Screens.texts(splash).toString().contains("跳过")));
        Intent next = waitForStart();
        assertNotNull("main screen not opened", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the next start's ad, tapped: its page opens
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array is used because the lambda cannot assign a local variable; the
        // assignment inside the condition keeps the view found on the polling pass that succeeds.
        android.view.View[] ad = new android.view.View[1];
        assertTrue(Reader.waitFor(() -> (ad[0] = again.findViewById(com.solmelio.gansu.main.R.id.iv_ad)) != null));
        Screens.click(ad[0]);
        next = waitForStart();
        assertEquals(com.solmelio.gansu.main.guide.UrlActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The guide's last page goes on to the main screen and marks the first run done. */
    @Test
    public void guidePagesToMain() throws Exception {
        // The guide's last page is index 2 of the three that the adapter reports.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = Screens.findPager(guide.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false jumps straight to the page with no smooth-scroll animation; idling the
        // main looper then runs the layout work that the jump posts.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager keeps neighbouring pages attached as children, so this loop touches the
        // pictures of every attached page, not only the current one.
        for (int i = 0; i < pager.getChildCount(); i++) {
            touchPictures(pager.getChildAt(i));
        }
        Intent next = waitForStart();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The key is "FIRST_INSTALL" plus the version name, the same key that notFirstRun writes,
        // so true means the guide has recorded the first run as done for this version.
        assertTrue(SpUtils.getBoolean(guide, "FIRST_INSTALL" + AppContext.getVersionName(guide)));
    }

    /** A tap (finger down, then up) on the guide's last page opens the main screen once. */
    @Test
    public void guideLastPageTapOpensMainOnce() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = Screens.findPager(guide.getWindow().getDecorView());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The queue is cleared after the page jump, so only starts caused by the taps below are
        // counted.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // One timestamp serves as both down time and event time for every event, so each down/up
        // pair forms a single tap.
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View image = pager.getChildAt(i).findViewById(com.solmelio.gansu.main.R.id.image);
            // Each page's picture gets ACTION_DOWN followed by ACTION_UP; touchPictures, by
            // contrast, sends only ACTION_DOWN.
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                // The obtain arguments are down time, event time, action, x = 1, y = 1 (inside the
                // view) and meta state 0. Each event is recycled once it has been dispatched.
                android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 1, 1, 0);
                image.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = waitForStart();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // settle(1000) runs four rounds of delayed work, and afterwards the queue must be empty:
        // the down and the up together started MainActivity once, not once per event.
        settle(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The main screen's bottom tabs come from the theme; switching to the video tab loads its list;
     * 直播 shows the lives, 专题 the topics; the mini-program entry (index 4) opens no page (the
     * mini-program runtime is not in this build).
     */
    @Test
    public void mainTabsFromThemeAndSwitch() throws Exception {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The labels are listed in pager order, so the index checks below rely on it: 视频 is 1, 小程序
        // is 4, 直播 is 5 and 专题 is 6.
        List<String> tabs = java.util.Arrays.asList("新闻", "视频", "媒体号", "报纸", "小程序", "直播", "专题");
        assertTrue(Screens.texts(main).toString(), Reader.waitFor(() -> Screens.texts(main).containsAll(tabs)));
        ViewPager pager = findMainPager(main);
        assertEquals(7, pager.getAdapter().getCount());
        android.view.View footer = main.findViewById(com.solmelio.gansu.main.R.id.fl_tab);
        // Screens.tap looks for the label inside the footer view only, so matching text elsewhere
        // on the screen is not tapped.
        Screens.tap(footer, "视频");
        assertTrue("the video tab did not load its list", Reader.waitFor(() -> served("GET /contentapi/api/video/getVideoList")));
        assertEquals(1, pager.getCurrentItem());
        Screens.tap(footer, "直播");
        android.view.View lives = Screens.fragment(main, com.solmelio.gansu.news.live.LiveFragment.class).getView();
        assertTrue(Screens.texts(lives).toString(), Reader.waitFor(() -> Screens.texts(lives).contains("音乐节直播")));
        assertEquals(5, pager.getCurrentItem());
        Screens.tap(footer, "专题"); // its list: FeedCardJobsTest.topicListListsTopics
        assertEquals(6, pager.getCurrentItem());
        // After the 小程序 tap, one settle round passes and the pager must still be on index 6, so
        // this tab does not switch the page.
        Screens.tap(footer, "小程序");
        settle(250);
        assertEquals(6, pager.getCurrentItem());
    }

    /** First start of the main screen: the privacy popup; accepting it runs the deferred SDK start (initAfterConsent). */
    @Test
    public void privacyAcceptRunsInitAfterConsent() throws Exception {
        notFirstRun();
        // The test only proves something if consent has not been recorded yet, so it checks that
        // first.
        assertTrue(!com.solmelio.gansu.common.base.BaseApplication.instance().isPolicy());
        // a fresh process: the SDKs not started yet (Robolectric keeps statics between tests)
        java.lang.reflect.Field started = com.solmelio.gansu.main.launch.AppInitializer.class.getDeclaredField("sdksStarted");
        started.setAccessible(true);
        started.setBoolean(null, false);
        // The API holder is emptied, so its becoming non-null after the click shows that the
        // deferred SDK start ran.
        com.solmelio.gansu.common.util.WxApiHolder.getInstance().setApi(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View agree = privacyAgree(main);
        // While the popup is only shown, the API is still null: the SDKs do not start before the
        // user agrees.
        assertTrue(com.solmelio.gansu.common.util.WxApiHolder.getInstance().getApi() == null);
        Screens.click(agree);
        // The wait's result is ignored here; the assertion below reports a failure with a message.
        Reader.waitFor(() -> com.solmelio.gansu.common.util.WxApiHolder.getInstance().getApi() != null);
        assertTrue(com.solmelio.gansu.common.base.BaseApplication.instance().isPolicy());
        assertNotNull("initAfterConsent did not start the SDKs", com.solmelio.gansu.common.util.WxApiHolder.getInstance().getApi());
    }

    /** First start: accepting the privacy popup goes on to the site's pop-up news. */
    @Test
    public void privacyAcceptThenPopNewsShown() throws Exception {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View agree = privacyAgree(main);
        settle(1000);
        Screens.click(agree);
        // The pop-up news is found by its fragment tag, which avoids relying on any of the
        // fragment's views.
        assertTrue("pop-up news not shown", Reader.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PopNewsFragment") != null));
        assertTrue(served("GET /json/eject.json"));
    }

    /** After consent the site's pop-up news is shown, and the update check offers the newer version. */
    @Test
    public void popNewsThenUpdateOffered() throws Exception {
        notFirstRun();
        // The policy key is saved before the main screen is built, so the screen starts with
        // consent already recorded.
        new com.solmelio.gansu.dao.repository.LocalCacheRepository(RuntimeEnvironment.getApplication()).savePolicySuccessKey("1000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait holds until both fragments are present. Its result is ignored, and the asserts
        // below check each fragment on its own.
        Reader.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PopNewsFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        assertTrue(served("GET /json/eject.json"));
        androidx.fragment.app.Fragment pop = main.getSupportFragmentManager().findFragmentByTag("PopNewsFragment");
        assertNotNull("pop-up news not shown", pop);
        Screens.click(pop.getView().findViewById(com.solmelio.gansu.main.R.id.iv_close));
        // Closing the pop-up news must remove its fragment; only then is the update dialog's
        // content read.
        assertTrue("pop-up news not closed", Reader.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("PopNewsFragment") == null));
        assertTrue(served("GET /json/version.json"));
        androidx.fragment.app.Fragment update = main.getSupportFragmentManager().findFragmentByTag("updateDialog");
        assertNotNull("update not offered", update);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) update).getDialog();
        // A DialogFragment draws its content in its own dialog window; when getDialog() is null,
        // the texts are taken from the fragment's view instead.
        String shown = (dialog != null ? Screens.texts(dialog.getWindow().getDecorView()) : Screens.texts(update.getView())).toString();
        assertTrue(shown, shown.contains("新增频道订阅") && shown.contains("立即更新"));
    }

    /** A push payload or a deep link skips the ad and hands its content to the main screen. */
    @Test
    public void pushAndDeepLinkReachMain() throws Exception {
        notFirstRun();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The push payload travels as a JSON string in the "data" extra, with id, contentType and
        // msgType under "custom".
        push.putExtra("data", "{\"custom\":{\"id\":\"n-1001\",\"contentType\":1,\"msgType\":1}}");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        Intent next = waitForStart();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extras' class loader is set to the app's, so that the app's Parcelable type under
        // "NotifyMessage" can be unparcelled.
        next.setExtrasClassLoader(com.solmelio.gansu.main.activity.MainActivity.class.getClassLoader());
        assertNotNull("push content not handed on", next.getParcelableExtra("NotifyMessage"));

        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The deep link arrives as the intent's data URI and must reach the main screen unchanged
        // in the "schemeUri" extra.
        link.setData(android.net.Uri.parse("gansunews://open?contentId=n-1001&contentType=1"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        next = waitForStart();
        assertNotNull(next);
        assertEquals("gansunews://open?contentId=n-1001&contentType=1", next.getStringExtra("schemeUri"));
    }

    /** A start while signed in (a second start, the display pattern's restart): the main screen refreshes the reader. */
    @Test
    public void signedInStartRefreshesTheReader() throws Exception {
        notFirstRun();
        com.solmelio.gansu.dao.model.response.user.UserInfoBean reader = new com.solmelio.gansu.dao.model.response.user.UserInfoBean();
        reader.setId("u-1001");
        reader.setPhone("13800000001");
        // The user info is saved before the main screen is built, so the screen starts signed in.
        com.solmelio.gansu.dao.appConifg.UserManager.getInstance().saveUserInfo(reader);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The substring has no method or leading slash, so it matches a request for that path made
        // with any method.
        assertTrue(Reader.waitFor(() -> served("memberapi/api/member/v3/getInfo")));
    }

    // ---- helpers ----

    static void notFirstRun() {
        // This is package-private and static so that StatisticsTest can reuse it. It writes the
        // same version-keyed flag that the guide sets on finishing.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL" + AppContext.getVersionName(RuntimeEnvironment.getApplication()), true);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start; it
     * returns null if no start turned up while Reader.waitFor was polling.
     */
    static Intent waitForStart() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        Reader.waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Each round advances the main looper by 250 ms of time.
     */
    static void settle(long ms) throws InterruptedException {
        // The number of rounds is ms divided by 250, rounded up: 0 gives none, 250 gives one, 300
        // gives two and 1000 gives four.
        for (long t = 0; t < ms; t += 250) {
            // The short real sleep gives background threads time to post their results before the
            // looper runs.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /**
     * This is a substring test against each recorded request line. For example, "GET
     * /json/eject.json" matches both method and path, while a part without a method matches any
     * method.
     */
    static boolean served(String part) {
        for (String line : StandInServer.requests()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    static ViewPager findMainPager(Activity main) {
        return main.findViewById(com.solmelio.gansu.main.R.id.view_pager_main);
    }

    /**
     * Only ImageViews receive an event, and only ACTION_DOWN, with no ACTION_UP. ViewGroups are
     * searched recursively.
     */
    private static void touchPictures(android.view.View view) {
        if (view instanceof android.widget.ImageView) {
            long now = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0);
            view.dispatchTouchEvent(down);
            down.recycle();
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                touchPictures(g.getChildAt(i));
            }
        }
        // The main looper is idled after every visited view, group or leaf, so work posted by a
        // touch runs before the next view is touched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the privacy popup and returns its "同意并继续" control. */
    private static android.view.View privacyAgree(MainActivity main) {
        // Each polling pass scans every popup; the ternary keeps the first match, so a later popup
        // cannot overwrite a control already found.
        android.view.View[] agree = new android.view.View[1];
        assertTrue("privacy popup not shown", Reader.waitFor(() -> {
            for (android.view.View popup : Screens.popups(main)) {
                agree[0] = agree[0] != null ? agree[0] : Screens.findClickable(popup, "同意并继续");
            }
            return agree[0] != null;
        }));
        return agree[0];
    }
}

/*
 * Checks the app's in-app web screens under Robolectric: each test opens UrlActivity or
 * YearReportActivity and polls with Reader.waitFor until url() reports the page the X5WebView
 * loaded. The partner test then fetches that URL over HTTP to see the test server accept the
 * ticket. The bridge tests take the WebJsBridge the web view registered as "jsInterface" and call
 * its methods directly, then read back the JavaScript evaluated or loaded, the toasts, dialogs,
 * started activities and EventBus events. find() walks the view tree for both url() and the bridge
 * lookup, and Points collects the posted events.
 */
package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.core.base.WebJsBridge;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.main.guide.YearReportActivity;
import com.solmelio.gansu.news.detail.EntryDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Web pages in the app, with the partner platforms' auto-login, and the annual report. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void partnerPageOpensSignedInWithTicket() throws Exception {
        // The reader is signed in before the screen is built, so the page's ticket can lead to
        // Reader.ID as checked below.
        Reader.signIn();
        // Only the "action" extra is given and the screen builds the partner URL itself, which is
        // why the test waits for its path instead of comparing a known URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class).putExtra("action", "ryplatform");
        Activity screen = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        // url() is null until the web view exists and has a URL, so both checks are needed in the
        // poll.
        assertTrue(Reader.waitFor(() -> url(screen) != null && url(screen).contains("hall/platform/ryplatform?")));
        String page = url(screen);
        assertTrue(page, page.contains("ticket="));
        // the page the web view was sent to takes the ticket once and knows the reader
        assertTrue(fetch(page).contains("ryplatform signed in: " + Reader.ID));
    }

    @Test
    public void annualReportLoadsTheSitesReport() throws Exception {
        // The configured report URL is read first; the screen's page need only start with it,
        // which leaves room for anything appended after it.
        String report = AppThemeInstance.getInstance().getAnnualReportUrl();
        com.solmelio.gansu.harness.Screens.openMenu("年度报告");
        Activity screen = com.solmelio.gansu.me.points.Steps.next(YearReportActivity.class);
        assertTrue(Reader.waitFor(() -> url(screen) != null));
        assertTrue(url(screen), url(screen).startsWith(report));
    }

    /** The page asks the bridge for the signed-in user and opens a native screen. */
    @Test
    public void pageBridgeAnswersUserAndOpensNativeScreen() {
        Reader.signIn();
        // ensureStarted returns the test server's base URL, and the page path is appended to it.
        String page = StandInServer.ensureStarted() + "hall/page/weather.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(1, "", page));
        Activity screen = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        assertTrue(String.valueOf(url(screen)), Reader.waitFor(() -> url(screen) != null && url(screen).startsWith(page)));
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        // The bridge is the object the screen registered with the web view under "jsInterface", so
        // calling it here acts as the page's script would.
        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("jsInterface");

        // The JSON's callBack names the page function that the answer is passed to.
        bridge.getUserInfo("{\"callBack\":\"onUser\"}");
        // Runs the main-looper tasks the bridge posted, so the answer has been evaluated before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        String answered = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answered, answered.startsWith("javascript:onUser(") && answered.contains(Reader.ID));

        // Empties the queue of started activities so the next read returns only the one the bridge
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Type "signUp" with id "e-1" leads to EntryDetailActivity with contentId "e-1", as the
        // two checks below show.
        bridge.nativeOpenActivityPage("{\"type\":\"signUp\",\"id\":\"e-1\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e-1", next.getStringExtra("contentId"));
    }

    /**
     * The page asks the app for a share panel, points (posted for MainActivity to claim from
     * the server), a points prompt and reading a text aloud (no speech engine here: the page is told
     * reading finished).
     */
    @Test
    public void pageBridgeSharesAddsPointsAndReadsAloud() {
        Reader.signIn();
        String page = StandInServer.ensureStarted() + "hall/page/weather.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(1, "", page));
        Activity screen = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        assertTrue(Reader.waitFor(() -> url(screen) != null && url(screen).startsWith(page)));
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("jsInterface");

        bridge.nativeShareElector("{\"title\":\"天气查询\",\"content\":\"今日晴\",\"shareUrl\":\"" + page + "\"}");
        // The latest dialog must be a showing BottomSheetDialog, the share panel.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(panel), panel instanceof BottomSheetDialog && panel.isShowing());

        Points points = new Points();
        // The subscriber is registered only around the two calls, so exactly their events are
        // counted, in the order posted: the vote credit first, then the subscription for media
        // m-1.
        EventBus.getDefault().register(points);
        bridge.nativeAddCredits("vote");
        bridge.nativeIsSubscribe("{\"mediaId\":\"m-1\",\"isSubscribe\":1}");
        EventBus.getDefault().unregister(points);
        assertEquals(2, points.events.size());
        assertEquals(AddIntegralEvent.OPT_VOTE, points.events.get(0).getOptionType());
        assertEquals("m-1", points.events.get(1).getMediaId());

        bridge.nativeAddScorePrompt("积分+2");
        // Idling again lets the toast the prompt posts appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("积分+2", ShadowToast.getTextOfLatestToast());

        bridge.nativeReadNews("今日晴");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:finishReadNews()"));
    }

    /**
     * EventBus reaches subscribers through public methods, so the class and on() are public;
     * events keeps them in arrival order.
     */
    public static class Points {
        final List<AddIntegralEvent> events = new ArrayList<>();

        @Subscribe
        public void on(AddIntegralEvent event) {
            events.add(event);
        }
    }

    /**
     * Returns null while no X5WebView is in the screen's view tree, which lets the waits above
     * poll it before the view exists.
     */
    static String url(Activity screen) {
        X5WebView web = find(screen.getWindow().getDecorView(), X5WebView.class);
        return web == null ? null : web.getUrl();
    }

    /**
     * Depth-first, parent before children: the view itself is returned if it is a T, otherwise the
     * first match among its descendants in child order, or null when none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String fetch(String url) throws Exception {
        // The delimiter \A matches only at the start of input, so next() returns the whole body as
        // one token; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}

package com.solmelio.gansu.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.repository.NewsRepository;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.news.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An article or a gallery from its list item, read aloud, praised and collected. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    /**
     * A fresh repository per test, made in reader() after sign-in.
     */
    private NewsRepository repository;

    /**
     * Runs before each test, so praises and collects are made for Reader.ID.
     */
    @Before
    public void reader() {
        Reader.signIn();
        repository = new NewsRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anArticleShowsItsPageAndRelatedItemsAndTakesAPraiseAndACollect() throws InterruptedException {
        Activity screen = open(listItem("101", "n1002"));
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        assertTrue(web(screen).getUrl(), web(screen).getUrl().contains("news/article/n1002.html"));
        // the browser engine's part: the page has finished loading
        WebView page = web(screen);
        // Calls the view's own WebViewClient, so the screen's page-finished handling runs; only
        // after that is the title waited for.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertTrue(Reader.waitFor(() -> shows(screen, "全省春耕生产有序推进")));
        // the article's web view has its room on the screen (the system view inside it takes no
        // frame under Robolectric; on a device it fills this one)
        View article = screen.findViewById(R.id.webView);
        assertTrue(article.getWidth() + "x" + article.getHeight(), article.getWidth() > 0 && article.getHeight() > 0
                && article.getGlobalVisibleRect(new android.graphics.Rect()));

        // The server's count before the tap; one tap must raise it by exactly one, for example 5
        // to 6.
        int praises = serverDetail("n1002").getPraiseCount();
        Screens.click(screen.findViewById(R.id.iv_bottom_praise));
        // Waits on the server's record rather than the button, since the praise is sent without
        // blocking the tap.
        assertTrue(Reader.waitFor(() -> marks("contentPraiseList").contains("n1002")));
        assertEquals(praises + 1, serverDetail("n1002").getPraiseCount());

        Screens.click(screen.findViewById(R.id.iv_bottom_collection));
        assertTrue(Reader.waitFor(() -> marks("contentCollectList").contains("n1002")));

        // a new sign-in loads the reader's praises and collects again: the article opens liked and collected
        String load = "POST /auxiliaryapi/api/content/getPraisesAndCollect";
        // Counts loads already logged, so the wait below needs a new one; with two logged it waits
        // for a third.
        int loads = java.util.Collections.frequency(StandInServer.requests(), load);
        Screens.startMain();
        Reader.signIn();
        assertTrue(Reader.waitFor(() -> java.util.Collections.frequency(StandInServer.requests(), load) > loads));
        Activity again = open(listItem("101", "n1002"));
        assertTrue(Reader.waitFor(() -> again.findViewById(R.id.iv_bottom_praise).isSelected()
                && again.findViewById(R.id.iv_bottom_collection).isSelected()));
        // Reopening with the marks restored must not praise again, so the count stays one above
        // the start.
        assertEquals(praises + 1, serverDetail("n1002").getPraiseCount());
    }

    @Test
    public void aGalleryShowsItsPicturesOneOfThree() {
        // Channel 104 item n1005 routes to the gallery screen, not the article one.
        Activity screen = open(listItem("104", "n1005"));
        assertEquals(PhotoDetailActivity.class, screen.getClass());
        assertTrue(Reader.waitFor(() -> shows(screen, "1/3") && shows(screen, "图集：祁连山雪景")));
        // the page's picture fills the viewer
        assertTrue(Reader.waitFor(() -> {
            android.view.View photo = screen.findViewById(R.id.photo_view);
            return photo != null && photo.isShown() && photo.getHeight() > 0;
        }));
    }

    @Test
    public void readAloudHandsTheArticlesTextToTheSpeechPlayer() {
        Activity screen = open(listItem("101", "n1002"));
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        Screens.click(screen.findViewById(R.id.ic_audio));
        // Polls the player's first playlist item until it holds the article's opening text.
        assertTrue(Reader.waitFor(() -> spoken().startsWith("黄河沿岸生态保护取得新进展")));
    }

    /**
     * Returns an empty string when there is no player, no playlist, an empty playlist or a null
     * text, so the wait's startsWith never throws.
     */
    private static String spoken() {
        PdmiListAudioPlayer player = PdmiVideoManager.getInstance().getAudioListPlayer();
        if (player == null || player.getPlayList() == null || player.getPlayList().isEmpty()) {
            return "";
        }
        String txt = player.getPlayList().get(0).getTxt();
        return txt == null ? "" : txt;
    }

    /**
     * The tap guard (ClickUtils) keeps its last tap time across tests while each test's clock starts
     * again: clear it and let a second pass, so the next tap counts.
     */
    static void unguard() {
        ClickUtils.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The list item of a channel's feed, opened the way the feed opens it. */
    static Activity open(NewsItemBean item) {
        // Clears queued starts, so the intent read below is the one this call launched and not a
        // leftover.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        unguard();
        // Opens the item the same way the feed does, so the test follows the app's routing, not a
        // chosen activity.
        NavigationUtils.openNewsItemDefault(item);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches only the first page of 20 items in the channel; an item beyond it throws an
     * AssertionError just like a missing one.
     */
    static NewsItemBean listItem(String channelId, String id) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setPageSize(20);
        for (NewsItemBean item : new NewsRepository(RuntimeEnvironment.getApplication()).getNewsContentList(params).getList()) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        throw new AssertionError("no " + id + " in channel " + channelId);
    }

    /**
     * Reads the praise count straight from the server, not from the screen.
     */
    private ArticleDetailResult serverDetail(String id) {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(id);
        params.setContentType(1);
        return repository.getNewsDetail(params).getArticleDetailResult();
    }

    /** What the server holds as the reader's praises or collects. */
    private static String marks(String kind) {
        try {
            // Sent as a form POST carrying the reader's ID, so the body holds this reader's marks.
            String body = http(StandInServer.ensureStarted() + "auxiliaryapi/api/content/getPraisesAndCollect", "userId=" + Reader.ID);
            int at = body.indexOf("\"" + kind + "\"");
            // Cuts from the quoted key to the next ']', e.g. "contentPraiseList":["n1002" , so
            // contains checks ids in that one list; a missing key gives "", and a missing ']'
            // throws and is caught below.
            return at < 0 ? "" : body.substring(at, body.indexOf(']', at));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The screen's page, fetched as its web view fetches it (its User-Agent), and the page's form sent
     * with the option whose value is choice (none when null) picked; the reply body.
     */
    static String submit(Activity screen, String choice) throws Exception {
        // Fetches the page afresh, with the web view's User-Agent, so the form in it is the one
        // served to the web view.
        HttpURLConnection c = (HttpURLConnection) new URL(web(screen).getUrl()).openConnection();
        c.setRequestProperty("User-Agent", web(screen).getSettings().getUserAgentString());
        String page;
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole body one token; an empty body makes next throw.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The pattern needs the exact attribute order method then action; another order finds no
        // form and fails the assertion.
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue("no form in " + page, action.find());
        StringBuilder form = new StringBuilder();
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("<input type=\"(hidden|radio)\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(page);
        while (field.find()) {
            // Hidden fields are always sent; a radio only when its value equals choice, so a null
            // choice sends no radio. With radios a and b and choice a, only a is sent.
            if (field.group(1).equals("hidden") || field.group(3).equals(choice)) {
                // Values are URL-encoded; a trailing '&' is left after the last field.
                form.append(field.group(2)).append('=').append(java.net.URLEncoder.encode(field.group(3), "UTF-8")).append('&');
            }
        }
        return http(action.group(1), form.toString());
    }

    /** A GET (form null) or form POST to the server; the reply body. */
    static String http(String url, String form) throws Exception {
        // With no form this is a plain GET, the connection's default.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            // An HTTP error status makes getInputStream throw, so callers see a failing reply as
            // an exception.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * Matches any part of the screen's collected texts, so a short text can match inside a longer
     * one.
     */
    static boolean shows(Activity screen, String text) {
        return Screens.texts(screen).toString().contains(text);
    }

    static WebView web(Activity screen) {
        // The first WebView in a depth-first walk of the window; null until one is in the tree.
        return find(screen.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Checks the view itself first, then its children in order, depth-first, and returns the first
     * match or null.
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
}

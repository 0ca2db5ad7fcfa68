package com.solmelio.gansu.rft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** What the radio/TV screen tests share: a routed tab in a host screen, the screen it opens, a server call. */
final class RftSteps {
    private RftSteps() {
    }

    /** The page of the news tab's channel name (its TV or radio page), as a reader taps it on the main screen. */
    static android.view.View channel(String name, Class<? extends Fragment> page) throws InterruptedException {
        return Screens.fragment(Screens.openChannel(name), page).getView();
    }

    /** The fragment a route gives with the extras its opener adds (as SearchActivity adds the search key). */
    static AppCompatActivity showTab(Postcard route) {
        Fragment tab = (Fragment) route.navigation();
        assertNotNull("route " + route.getPath(), tab);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host.get();
    }

    /** The screen the app started last, built from its intent (Robolectric doesn't start it by itself). */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** POSTs a form to the stand-in server and returns the answer's text. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /**
     * Runs the main looper until condition holds, for up to 30 s of real time: the screens' calls
     * run on real threads (the service's logics, the server), which a loaded machine slows.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** Waits until the screen shows text; the failure names what it shows then. */
    static void waitForText(Activity screen, String text) throws InterruptedException {
        boolean shown = waitFor(() -> Screens.texts(screen).contains(text));
        assertTrue(text + " not in " + Screens.texts(screen), shown);
    }

    /** Waits until the page shows text; the failure names what it shows then. */
    static void waitForText(android.view.View page, String text) throws InterruptedException {
        boolean shown = waitFor(() -> Screens.texts(page).contains(text));
        assertTrue(text + " not in " + Screens.texts(page), shown);
    }

    /** How many requests to path the stand-in server has served. */
    static long requests(String path) {
        return StandInServer.requests().stream().filter(r -> r.contains(path)).count();
    }

    /**
     * The reader moves on from the page in host before the replies to path come (sent: the requests
     * to path before the page asked), so the page's view goes, and the replies come meanwhile.
     * Returns what they threw on the main thread, where a throw closes the app.
     */
    static List<Throwable> leaveBeforeTheReplies(FragmentActivity host, String path, long sent) throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                    .addToBackStack(null).commit();
            host.getSupportFragmentManager().executePendingTransactions();
            assertTrue(waitFor(() -> requests(path) > sent));
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    /** Whether a client has joined the chat room on the stand-in server's chat socket. */
    static boolean inChat(String roomId) {
        try {
            return !post("__chat/members", "roomId=" + roomId).contains("\"members\":0");
        } catch (Exception e) {
            return false;
        }
    }
}

package com.solmelio.gansu.news.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the video tests share: begin as a new process, wait, find texts and rows, follow navigation. */
final class VideoSteps {
    private VideoSteps() {
    }

    /** What a new process has: the server, the logic service bound, no recent taps. */
    static void begin() {
        StandInServer.ensureStarted();
        ((com.solmelio.gansu.harness.TestApp) RuntimeEnvironment.getApplication()).bindLogicService();
        resetTapGuards();
    }

    static void resetTapGuards() {
        com.solmelio.gansu.harness.Screens.resetTapGuards();
    }

    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 250) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    static boolean shows(View root, String part) {
        for (String t : Screens.texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(Activity screen, String part) {
        return shows(screen.getWindow().getDecorView(), part);
    }

    /**
     * The row of the first list under root that shows part, as the list lays it out on screen
     * once scrolled to it; null when none does.
     */
    static View row(View root, String part) {
        return row(root, itemView -> shows(itemView, part));
    }

    /** The first laid-out row of the first list under root that matches, scrolling the list to each in turn. */
    static View row(View root, java.util.function.Predicate<View> matches) {
        androidx.recyclerview.widget.RecyclerView list = root == null ? null
                : (androidx.recyclerview.widget.RecyclerView) find(root, androidx.recyclerview.widget.RecyclerView.class);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && matches.test(holder.itemView)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The first view of that type under root. */
    static View find(View root, Class<? extends View> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity of that type that the last navigation started, built and shown. */
    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        T screen = com.solmelio.gansu.me.points.Steps.next(type);
        settle(1000);
        return screen;
    }

    /** An article's praise count as the server's detail answers it now. */
    static int praiseCount(String id) {
        String body = get("contentapi/api/content/getContentDetail?id=" + id);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"praiseCount\":(\\d+)").matcher(body);
        assertTrue(body, m.find());
        return Integer.parseInt(m.group(1));
    }

    /** The server's answer body for a POST of the form to path. */
    static String post(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(StandInServer.ensureStarted() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = c.getInputStream()) {
                return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's answer body for a GET of path (with its query), as the app would fetch it. */
    static String get(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(StandInServer.ensureStarted() + pathAndQuery).openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

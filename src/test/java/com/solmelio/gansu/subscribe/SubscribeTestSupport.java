package com.solmelio.gansu.subscribe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** What the media-account tests share: a signed-in reader, opening screens, waiting, server calls. */
final class SubscribeTestSupport {
    /**
     * The same id is used for the app's user and in server forms, such as comment and like
     * queries.
     */
    static final String READER_ID = "u-1001";

    private SubscribeTestSupport() {
    }

    /** The seeded reader, signed in in the app (the media calls carry userId only). */
    static void signInReader() {
        // The server is started first so screens opened afterwards can reach it.
        StandInServer.ensureStarted();
        UserInfoBean user = new UserInfoBean();
        user.setId(READER_ID);
        user.setPhone("13800000001");
        user.setUsername("陇原读者");
        // Only id, phone and username are set; the saved user replaces whatever user was stored
        // before.
        UserManager.getInstance().saveUserInfo(user);
    }

    static void resetTapGuards() {
        com.solmelio.gansu.harness.Screens.resetTapGuards();
    }

    /** Starts screen with extras, as its route would, and lets it settle. */
    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        StandInServer.ensureStarted();
        resetTapGuards();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            // With extras null, the intent carries only its component.
            intent.putExtras(extras);
        }
        // setup() drives the activity through create, start and resume until it is visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs 200 ms of main-looper time so work posted during start-up runs before the caller
        // checks the screen.
        idle(200);
        return activity;
    }

    /** The fragment the route gives (as a tab or a screen gets it), shown in a plain host. */
    static Fragment showRouted(String path, Bundle args) {
        StandInServer.ensureStarted();
        resetTapGuards();
        // ARouter builds the fragment for the path with args, as a tab would get it. The assert
        // fails the test when the route yields nothing.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).with(args).navigation();
        assertNotNull("routed " + path, fragment);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme has to be set before setup, because AppCompat views inflate against
        // the activity theme at create.
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(200);
        return fragment;
    }

    static boolean showsIn(Fragment f, String text) {
        View root = f.getView();
        // A fragment with no view yet, or no longer, yields false.
        return root != null && Screens.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    static boolean shows(Activity activity, String text) {
        for (String t : Screens.texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** A form POST to the stand-in server; the reply body. */
    static String post(String path, String form) {
        try {
            // ensureStarted returns the server base, and the path is appended to it as given.
            HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes the whole stream one token, so the full body comes back
                // in one call.
                return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status or an empty body, yields "". Callers'
            // contains checks then fail instead of throwing.
            return "";
        }
    }
}

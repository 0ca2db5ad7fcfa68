package com.solmelio.gansu.news.live;

import static org.robolectric.Shadows.shadowOf;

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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** What the live tests share: hosting a routed fragment, waiting, a signed-in reader, server calls. */
final class LiveTestSupport {
    static final String READER_ID = "u-1001";
    static final String READER_PHONE = "13800000001";

    private LiveTestSupport() {
    }

    /** The fragment the route gives (as the tab or link would get it), shown in a plain host screen. */
    static Fragment showRouted(String path, String key, String value) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).withString(key, value).navigation();
        org.junit.Assert.assertNotNull("route " + path, fragment);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(200);
        return fragment;
    }

    /** The items of a list screen's adapter (BaseRecyclerViewFragment keeps it in "adapter"). */
    static List<?> items(Fragment listScreen) throws Exception {
        Class<?> c = listScreen.getClass();
        while (c != null) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("adapter");
                f.setAccessible(true);
                Object adapter = f.get(listScreen);
                return adapter == null ? java.util.Collections.emptyList()
                        : ((com.solmelio.gansu.core.adapter.BaseItemAdapter<?, ?>) adapter).getItems();
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new IllegalStateException("no adapter");
    }

    static List<String> texts(View root) {
        return Screens.texts(root);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until condition holds, for up to 30 s of real time (a loaded machine is slow). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** Signs the seeded reader in on the server only (password login, as the login screen sends it). */
    static void signInReaderOnServer() throws Exception {
        String body = "phone=" + b64(READER_PHONE) + "&password=" + b64(md5("reader-pass-1"));
        post("memberapi/api/member/v3/doMLogin", body);
    }

    /** Signs the seeded reader in on the server (password login) and in the app's UserManager. */
    static void signInReader() throws Exception {
        signInReaderOnServer();
        UserInfoBean user = new UserInfoBean();
        user.setId(READER_ID);
        user.setPhone(READER_PHONE);
        user.setUsername("陇原读者");
        UserManager.getInstance().saveUserInfo(user);
    }

    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static String b64(String s) {
        try {
            return java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.toLowerCase().getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}

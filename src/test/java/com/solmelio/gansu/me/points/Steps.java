package com.solmelio.gansu.me.points;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small steps the points and practice tests share: log in, wait, find and tap texts. */
public final class Steps {
    private Steps() {
    }

    /** Logs in with a seed user's password through the login screen. */
    public static void logIn(String phone, String password) throws Exception {
        if (UserManager.getInstance().isLoggedIn()) {
            return;
        }
        resetTapGuards();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity.class)
                .putExtra("loginByCode", false);
        LoginByPhoneActivity screen = Robolectric.buildActivity(LoginByPhoneActivity.class, intent).setup().get();
        settle(1500);
        if (!screen.findViewById(R.id.tv_selected).isSelected()) {
            Screens.click(screen.findViewById(R.id.tv_selected)); // the login button waits for the terms box
        }
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText(phone);
        settle(0);
        ((EditText) screen.findViewById(R.id.et_user_pwd)).setText(password);
        settle(0);
        Screens.click(screen.findViewById(R.id.btn_login));
        for (int i = 0; i < 3 && !UserManager.getInstance().isLoggedIn(); i++) {
            waitFor(() -> UserManager.getInstance().isLoggedIn());
        }
        assertTrue("logged in (last toast: " + ShadowToast.getTextOfLatestToast() + ")", UserManager.getInstance().isLoggedIn());
    }

    public static void logInReader() throws Exception {
        logIn("13800000001", "reader-pass-1");
    }

    public static void resetTapGuards() {
        com.solmelio.gansu.harness.Screens.resetTapGuards();
    }

    public static void settle(long ms) throws InterruptedException {
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until condition holds: at least 200 turns and about 20 s (a loaded machine answers late). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** Waits until the screen shows a text that contains part, and returns that text. */
    public static String waitForText(Activity screen, String part) throws InterruptedException {
        String[] found = new String[1];
        waitFor(() -> {
            for (String t : Screens.texts(screen)) {
                if (t.contains(part)) {
                    found[0] = t;
                    return true;
                }
            }
            return false;
        });
        assertTrue(part + " in " + Screens.texts(screen), found[0] != null);
        return found[0];
    }

    /** Taps the view that shows a text containing part (waiting for it first). */
    public static void tap(Activity screen, String part) throws Exception {
        String text = waitForText(screen, part);
        View view = Screens.findClickable(screen.getWindow().getDecorView(), text.trim());
        assertTrue("clickable " + text, view != null);
        resetTapGuards();
        Screens.click(view);
        settle(10);
    }

    public static boolean toastIs(String text) throws InterruptedException {
        return waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The activity of type that the app started, built and shown (Screens.next). */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return Screens.next(type);
    }
}

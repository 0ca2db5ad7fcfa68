package com.solmelio.gansu.harness;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The seeded reader (stubs/server user u-1001), signed in through the app's own login screen. */
public final class Reader {
    public static final String ID = "u-1001";

    private Reader() {
    }

    public static void signIn() {
        StandInServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity.class)
                .putExtra("loginByCode", false);
        LoginByPhoneActivity screen = Robolectric.buildActivity(LoginByPhoneActivity.class, intent).setup().get();
        // the login button ignores taps within a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_user_pwd)).setText("reader-pass-1");
        agreeToTerms(screen);
        Screens.click(screen.findViewById(R.id.btn_login));
        if (!waitFor(() -> UserManager.getInstance().isLoggedIn())) {
            throw new IllegalStateException("the reader could not sign in");
        }
    }

    /** Ticks a login or register screen's terms box, as a user does before going on, unless a past login left it ticked. */
    public static void agreeToTerms(android.app.Activity login) {
        if (!login.findViewById(R.id.tv_selected).isSelected()) {
            Screens.click(login.findViewById(R.id.tv_selected));
        }
    }

    /**
     * Runs the main looper until condition holds (true) or 30 s of real time pass (false): the
     * app's logics and the server run on real threads, which a loaded machine slows.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }
}

/*
 * Drives the phone login screen under Robolectric against the test server. A right password logs
 * in as u-1001, and a wrong one shows a toast and leaves nobody logged in. A hash typed key by key
 * stays in the password field. In code mode, only the code the server delivered logs in. Each test
 * starts logged out through the @Before method, and open builds the screen, moves the main looper
 * 1.5 s forward past the login button's one-second guard, then agrees to the terms. sentCode and
 * sentCodes read the server's SMS outbox; they and settle, waitFor, type and open are also called
 * from other test classes in this package.
 */
package com.solmelio.gansu.me;

import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in with phone and password, or with the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void loggedOut() {
        // Clearing the saved user means isLoggedIn can only turn true through the login each test
        // drives itself.
        UserManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void passwordLogsIn() throws Exception {
        LoginByPhoneActivity screen = open(false);
        type(screen, R.id.et_user_phone, "13800000001");
        type(screen, R.id.et_user_pwd, "reader-pass-1");
        Screens.click(screen.findViewById(R.id.btn_login));
        assertTrue("logged in", waitFor(() -> UserManager.getInstance().isLoggedIn()));
        assertEquals("u-1001", UserManager.getInstance().getUserId());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginByPhoneActivity screen = open(false);
        type(screen, R.id.et_user_phone, "13800000001");
        type(screen, R.id.et_user_pwd, "not-my-pass");
        Screens.click(screen.findViewById(R.id.btn_login));
        // The wrong password must produce exactly this toast text while the user stays logged out.
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void aHashTypedIntoThePasswordStays() {
        LoginByPhoneActivity screen = open(false);
        EditText pwd = screen.findViewById(R.id.et_user_pwd);
        // one key at a time, as a keyboard sends them
        for (char c : "pass#1".toCharArray()) {
            pwd.getText().append(c);
        }
        assertEquals("pass#1", pwd.getText().toString());
    }

    @Test
    public void theSentCodeLogsInAndAnotherDoesNot() throws Exception {
        String phone = "13900000077";
        LoginByPhoneActivity screen = open(true);
        type(screen, R.id.et_user_phone, phone);
        Screens.click(screen.findViewById(R.id.find_pwd));
        // The code is read back from the server's SMS outbox for this phone. waitFor keeps asking
        // until one is there.
        assertTrue("code sent", waitFor(() -> sentCode(phone) != null));
        String code = sentCode(phone);

        // Any six-digit value other than the sent code serves as the wrong one. If the sent code
        // is 000000 the wrong value is 111111; otherwise it is 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(screen, R.id.et_user_pwd, wrong);
        Screens.click(screen.findViewById(R.id.btn_login));
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLoggedIn());

        settle(1500); // past the double-tap guard
        type(screen, R.id.et_user_pwd, code);
        Screens.click(screen.findViewById(R.id.btn_login));
        assertTrue("logged in", waitFor(() -> UserManager.getInstance().isLoggedIn()));
        // After a code login, the saved user must carry the phone that received the code.
        assertNotNull(UserManager.getInstance().getUserInfo());
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());
    }

    // ---- helpers ----

    static void resetTapGuards() {
        com.solmelio.gansu.harness.Screens.resetTapGuards();
    }

    static LoginByPhoneActivity open(boolean byCode) {
        resetTapGuards();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity.class)
                .putExtra("loginByCode", byCode);
        // setup() takes the activity through create, start and resume, so its views are ready to
        // be found and typed into.
        LoginByPhoneActivity screen = Robolectric.buildActivity(LoginByPhoneActivity.class, intent).setup().get();
        // the login button ignores taps within a second of the last one (ClickUtils, on the
        // uptime clock, which starts near 0 here)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Reader.agreeToTerms(screen);
        return screen;
    }

    static void type(LoginByPhoneActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idling the main looper runs any work the text change posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last code the stand-in SMS gateway delivered to phone, or null. */
    static String sentCode(String phone) {
        // Asks the server's SMS outbox for this phone. Any exception, such as an unreachable
        // server or a bad reply, yields null, which callers treat as no code yet.
        try (InputStream in = new URL(StandInServer.ensureStarted() + "sms/outbox?phone=" + phone).openStream()) {
            // With the \A delimiter, next() returns the whole response body as one token.
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Each quoted six-digit number in the body counts as a code, and the loop keeps the
            // last match. A body holding "123456" then "654321" returns 654321.
            Matcher m = Pattern.compile("\"(\\d{6})\"").matcher(body);
            String last = null;
            while (m.find()) {
                last = m.group(1);
            }
            return last;
        } catch (Exception e) {
            return null;
        }
    }

    /** How many codes the stand-in SMS gateway delivered to phone. */
    static int sentCodes(String phone) {
        // Makes the same request and match as sentCode, but counts the matches instead of keeping
        // the last. Any exception counts as 0.
        try (InputStream in = new URL(StandInServer.ensureStarted() + "sms/outbox?phone=" + phone).openStream()) {
            Matcher m = Pattern.compile("\"(\\d{6})\"").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            int n = 0;
            while (m.find()) {
                n++;
            }
            return n;
        } catch (Exception e) {
            return 0;
        }
    }

    static void settle(long ms) throws InterruptedException {
        // The short real sleep comes first, then the main looper's clock moves forward by ms. With
        // 1500 this carries the uptime clock past the one-second tap guards.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Lets the other test classes here wait on conditions through LoginTest.
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

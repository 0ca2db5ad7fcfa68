/*
 * Checks the two login routes that don't complete here. Building the one-key login screen leads to
 * LoginByPhoneActivity being started with nobody logged in. Tapping the Weibo button on the phone
 * login screen shows a toast beginning with the failure text and logs nobody in.
 */
package com.solmelio.gansu.me;

import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneOneKeyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One-key and third-party login are not available here; one-key falls back to phone login. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Test
    public void fallsBackToPhoneLogin() throws Exception {
        UserManager.getInstance().saveUserInfo(null);
        Robolectric.buildActivity(LoginByPhoneOneKeyActivity.class).setup();
        Intent next = null;
        // Polls up to 50 times, settling 100 ms of looper time each round, for about 5 s in all,
        // until some started activity appears.
        for (int i = 0; i < 50 && next == null; i++) {
            LoginTest.settle(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen was started", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void weiboLoginReportsFailure() throws Exception {
        UserManager.getInstance().saveUserInfo(null);
        // open resets the tap guards, moves the clock past the button's guard and agrees to the
        // terms, so the Weibo tap is not ignored.
        LoginByPhoneActivity screen = LoginTest.open(false);
        Screens.click(screen.findViewById(R.id.iv_login_weibo));
        assertTrue(LoginTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权登录失败")));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}

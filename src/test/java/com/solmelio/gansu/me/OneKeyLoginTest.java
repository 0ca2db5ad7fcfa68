package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** Job 77: one-key login is not available here; the screen falls back to phone login. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Test
    public void fallsBackToPhoneLogin() throws Exception {
        UserManager.getInstance().saveUserInfo(null);
        Robolectric.buildActivity(LoginByPhoneOneKeyActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            LoginTest.settle(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen was started", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}

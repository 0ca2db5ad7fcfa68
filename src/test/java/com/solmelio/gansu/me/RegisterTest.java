/*
 * Registers a new phone number through RegisterByPhoneActivity with the SMS code the server
 * delivered. It then sets an avatar and nickname on SettingUserInfoActivity and logs in with the
 * new password, checking the stored name and the avatar path. A second test checks that a trailing
 * space after the typed number still registers the number without the space. Both tests start
 * logged out through the @Before method and use LoginTest's helpers for tap guards, settling,
 * waiting and reading codes.
 */
package com.solmelio.gansu.me;

import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.RegisterByPhoneActivity;
import com.solmelio.gansu.me.activity.SettingUserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Register with a phone number and the SMS code, set a nickname, then log in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void loggedOut() {
        UserManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void registerThenLogInWithThePassword() throws Exception {
        // The suffix keeps repeated runs from reusing one number. A nanoTime ending in 1234 gives
        // 1234 % 900 = 334, plus 100 = 434, for phone 13900000434.
        String phone = "13900000" + (100 + (int) (System.nanoTime() % 900));
        LoginTest.resetTapGuards();
        RegisterByPhoneActivity screen = Robolectric.buildActivity(RegisterByPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText(phone);
        // sending a code ignores taps within a second of the last one (uptime clock starts near 0)
        LoginTest.settle(1500);
        Screens.click(screen.findViewById(R.id.tv_send_code));
        // The code is read back from the server's SMS outbox for this number, then typed into the
        // code field below.
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCode(phone) != null));

        ((EditText) screen.findViewById(R.id.et_user_code)).setText(LoginTest.sentCode(phone));
        ((EditText) screen.findViewById(R.id.et_user_pwd)).setText("abc12345");
        Reader.agreeToTerms(screen);
        LoginTest.settle(100); // ButterKnife ignores a second tap until the next frame
        Screens.click(screen.findViewById(R.id.btn_regist));
        assertTrue("registered", LoginTest.waitFor(screen::isFinishing));
        // Registration finishing the screen is taken as success, and the saved user must carry the
        // typed phone.
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());

        // the next screen sets the nickname
        Intent next;
        // Skips other started activities until it reaches the settings screen's intent. If the
        // queue empties first, next is null and getComponent throws.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!SettingUserInfoActivity.class.getName().equals(next.getComponent().getClassName()));
        // Building from the captured intent gives the settings screen whatever extras registration
        // put on it.
        SettingUserInfoActivity info = Robolectric.buildActivity(SettingUserInfoActivity.class, next).setup().get();
        Screens.click(info.findViewById(R.id.iv_avatar));
        com.solmelio.gansu.harness.Screens.pickPhoto(info);
        // The avatar upload is confirmed only through this toast text.
        assertTrue("avatar uploaded", LoginTest.waitFor(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        ((EditText) info.findViewById(R.id.et_nickname)).setText("陇上新人");
        Screens.click(info.findViewById(R.id.btn_finish));
        assertTrue("nickname set", LoginTest.waitFor(info::isFinishing));

        // Logging out before the password login shows that the new password, not the session left
        // by registration, logs in.
        UserManager.getInstance().saveUserInfo(null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, phone);
        LoginTest.type(login, R.id.et_user_pwd, "abc12345");
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
        assertEquals("陇上新人", UserManager.getInstance().getUserInfo().getUsername());
        // The uploaded avatar is expected under an upload/head/ path on the logged-in user.
        assertTrue(UserManager.getInstance().getUserInfo().getHeadimg().contains("upload/head/"));
    }

    @Test
    public void phoneTypedWithATrailingSpaceRegisters() throws Exception {
        // The 13900001 prefix keeps these numbers apart from the first test's 13900000 ones.
        String phone = "13900001" + (100 + (int) (System.nanoTime() % 900));
        LoginTest.resetTapGuards();
        RegisterByPhoneActivity screen = Robolectric.buildActivity(RegisterByPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_user_phone)).setText(phone + " ");
        LoginTest.settle(1500);
        Screens.click(screen.findViewById(R.id.tv_send_code));
        // The code is looked up for the number without the space. The saved phone must equal it
        // too, so the space must not end up in the registered number.
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCode(phone) != null));

        ((EditText) screen.findViewById(R.id.et_user_code)).setText(LoginTest.sentCode(phone));
        ((EditText) screen.findViewById(R.id.et_user_pwd)).setText("abc12345");
        Reader.agreeToTerms(screen);
        LoginTest.settle(100);
        Screens.click(screen.findViewById(R.id.btn_regist));
        assertTrue("registered", LoginTest.waitFor(screen::isFinishing));
        assertEquals(phone, UserManager.getInstance().getUserInfo().getPhone());
    }
}

/*
 * Drives the account screens end to end against the test server. Each test makes up a phone number
 * with freshPhone() and logs it in through LoginByPhoneActivity. It then taps through
 * ModifyInfoActivity, FindPwdActivity, ModifyPwdActivity or BindPhoneActivity. SMS codes are read
 * back with LoginTest.sentCodes and sentCode, and each step waits on a toast, a finishing screen
 * or the saved user. The @Before clears the saved user so every test starts logged out, and
 * logInByCode and logInByPassword judge success through UserManager.isLoggedIn.
 */
package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.BindPhoneActivity;
import com.solmelio.gansu.me.activity.FindPwdActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.ModifyInfoActivity;
import com.solmelio.gansu.me.activity.ModifyPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit my name and gender, and log out; recover, then change my password; change my phone number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void loggedOut() {
        // Saving null as the user info clears it, so each test begins logged out whatever the
        // previous one left.
        UserManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void renameThenLogOut() throws Exception {
        String phone = freshPhone();
        logInByCode(phone);
        ModifyInfoActivity info = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        Screens.click(info.findViewById(R.id.rl_nick));
        LoginTest.settle(200);
        // The rename dialog is the latest dialog the nick row opened; its name field and confirm
        // button are looked up inside it.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("黄河边的人");
        Screens.click(rename.findViewById(R.id.confirm));
        assertTrue("saved", LoginTest.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));

        // the avatar: a photo picked in the system picker comes back cropped and is uploaded
        LoginTest.resetTapGuards();
        Screens.click(info.findViewById(R.id.rl_head));
        Screens.pickPhoto(info);
        // Waits until the saved user's head image points under upload/head/, the path the server
        // returned for the upload; the value is kept to compare after logging in again.
        assertTrue("avatar uploaded", LoginTest.waitFor(() -> UserManager.getInstance().getUserInfo().getHeadimg().contains("upload/head/")));
        String avatar = UserManager.getInstance().getUserInfo().getHeadimg();

        // the gender sheet: 女 is saved at once
        ShadowToast.reset();
        LoginTest.resetTapGuards();
        Screens.click(info.findViewById(R.id.rl_sex));
        LoginTest.settle(200);
        // line_three is the gender sheet row this test uses for 女; after the next login it reads
        // back as sex 2.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.line_three));
        assertTrue("gender saved", LoginTest.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));

        // no password yet: the prompt sends a code to the bound phone
        int codes = LoginTest.sentCodes(phone);
        LoginTest.resetTapGuards();
        Screens.click(info.findViewById(R.id.rl_modify_pwd));
        LoginTest.settle(200);
        // tv_confirm in the prompt asks for the code; the test only checks that a new code was
        // sent, not the rest of that flow.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCodes(phone) > codes));

        LoginTest.resetTapGuards();
        Screens.click(info.findViewById(R.id.btn_logout));
        // Logging out finishes the profile screen, and the saved user is then gone.
        assertTrue("logged out", LoginTest.waitFor(info::isFinishing));
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Logging out cleared the local profile, so the name, avatar and gender checked next must
        // come back from the server with this login.
        logInByCode(phone);
        assertEquals("黄河边的人", UserManager.getInstance().getUserInfo().getUsername());
        assertEquals(avatar, UserManager.getInstance().getUserInfo().getHeadimg());
        assertEquals(2, UserManager.getInstance().getUserInfo().getSex());
    }

    @Test
    public void recoverThenChangePassword() throws Exception {
        String phone = freshPhone();
        logInByCode(phone);
        // Clearing the saved user leaves the phone registered on the server but the app logged
        // out, which is where password recovery starts.
        UserManager.getInstance().saveUserInfo(null);

        LoginTest.resetTapGuards();
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        ((EditText) find.findViewById(R.id.et_user_phone)).setText(phone);
        Screens.click(find.findViewById(R.id.tv_send_code));
        // Exactly two codes: the one logInByCode used and the recovery code just requested.
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCodes(phone) == 2));
        ((EditText) find.findViewById(R.id.et_code)).setText(LoginTest.sentCode(phone));
        ((EditText) find.findViewById(R.id.et_user_pwd)).setText("abc12345");
        ((EditText) find.findViewById(R.id.et_user_pwd_again)).setText("abc12345");
        Screens.click(find.findViewById(R.id.btn_submit));
        assertTrue("reset", LoginTest.waitFor(find::isFinishing));
        // Logging in with the new password shows that the reset reached the server.
        logInByPassword(phone, "abc12345");

        // with a password set, 修改密码 on my profile opens the change-password screen
        ModifyInfoActivity info = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        Screens.click(info.findViewById(R.id.rl_modify_pwd));
        // With a password now set, 修改密码 leads to ModifyPwdActivity instead of the code prompt seen
        // in renameThenLogOut.
        ModifyPwdActivity change = com.solmelio.gansu.me.points.Steps.next(ModifyPwdActivity.class);
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("wrong1234");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("xyz98765");
        ((EditText) change.findViewById(R.id.et_new_pwd_again)).setText("xyz98765");
        Screens.click(change.findViewById(R.id.btn_submit));
        // A wrong old password gets the 原密码错误 toast and leaves the screen open; the same form is
        // then sent again with the right one.
        assertTrue(LoginTest.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("abc12345");
        Screens.click(change.findViewById(R.id.btn_submit));
        assertTrue("changed", LoginTest.waitFor(change::isFinishing));

        UserManager.getInstance().saveUserInfo(null);
        // A new login with the new password checks that the change took effect.
        logInByPassword(phone, "xyz98765");
    }

    @Test
    public void changePhoneWithTheCodeSentToIt() throws Exception {
        // Two fresh numbers: one for the account, one to move it to.
        logInByCode(freshPhone());
        String newPhone = freshPhone();
        LoginTest.resetTapGuards();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(newPhone);
        Screens.click(bind.findViewById(R.id.tv_send_code));
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCode(newPhone) != null));
        ((EditText) bind.findViewById(R.id.et_code)).setText("000000".equals(LoginTest.sentCode(newPhone)) ? "111111" : "000000");
        Screens.click(bind.findViewById(R.id.btn_submit));
        assertTrue(LoginTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_code)).setText(LoginTest.sentCode(newPhone));
        Screens.click(bind.findViewById(R.id.btn_submit));
        assertTrue("changed", LoginTest.waitFor(bind::isFinishing));
        // After the right code the screen finishes and the saved user carries the new number.
        assertEquals(newPhone, UserManager.getInstance().getUserInfo().getPhone());
    }

    /**
     * 137 followed by the current microsecond count modulo 100,000,000, zero-padded to eight
     * digits, gives an eleven-digit number; e.g. nanoTime 123456789012345 gives 123456789012
     * microseconds, 56789012 after the modulo, and 13756789012.
     */
    private static String freshPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    /** Logs phone in (registering it if new) with the SMS code the server sent to it. */
    static void logInByCode(String phone) throws Exception {
        // In this flow the screen's password field takes the SMS code, and find_pwd is the control
        // whose tap makes a new code appear for the phone.
        LoginByPhoneActivity login = LoginTest.open(true);
        LoginTest.type(login, R.id.et_user_phone, phone);
        // Counting before tapping keeps an earlier code for the same phone from ending the wait
        // early, as when renameThenLogOut logs in twice.
        int before = LoginTest.sentCodes(phone);
        Screens.click(login.findViewById(R.id.find_pwd));
        assertTrue("code sent", LoginTest.waitFor(() -> LoginTest.sentCodes(phone) > before));
        LoginTest.type(login, R.id.et_user_pwd, LoginTest.sentCode(phone));
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }

    /**
     * The same screen is opened with false, then the phone and password are typed and submitted;
     * success is judged only by UserManager.
     */
    static void logInByPassword(String phone, String password) throws Exception {
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, phone);
        LoginTest.type(login, R.id.et_user_pwd, password);
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }
}

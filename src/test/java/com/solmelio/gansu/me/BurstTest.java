package com.solmelio.gansu.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.BurstActivity;
import com.solmelio.gansu.me.activity.BurstSubmitActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 109 and 110: submit a tip, then see it in my tips; an empty tip is not sent. */
@RunWith(RobolectricTestRunner.class)
public class BurstTest {

    @Before
    public void logIn() throws Exception {
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, "13800000001");
        LoginTest.type(login, R.id.et_user_pwd, "reader-pass-1");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }

    @Test
    public void submittedTipIsListed() throws Exception {
        String title = "路灯不亮 " + System.nanoTime();
        BurstSubmitActivity submit = Robolectric.buildActivity(BurstSubmitActivity.class).setup().get();
        ((EditText) submit.findViewById(R.id.et_title)).setText(title);
        ((EditText) submit.findViewById(R.id.et_content)).setText("东街口的路灯坏了三天。");
        submit.findViewById(R.id.right_tv).performClick();
        assertTrue("sent", LoginTest.waitFor(submit::isFinishing));

        BurstActivity mine = Robolectric.buildActivity(BurstActivity.class).setup().get();
        assertTrue("listed", LoginTest.waitFor(() -> Screens.texts(mine).contains(title)));
    }

    @Test
    public void tipWithoutTitleIsNotSent() throws Exception {
        BurstSubmitActivity submit = Robolectric.buildActivity(BurstSubmitActivity.class).setup().get();
        ((EditText) submit.findViewById(R.id.et_content)).setText("只有内容");
        submit.findViewById(R.id.right_tv).performClick();
        LoginTest.settle(500);
        assertFalse(submit.isFinishing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("标题未填写"));
    }
}

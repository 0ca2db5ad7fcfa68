package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.LightHouseActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.ShotDetailActivity;
import com.solmelio.gansu.me.shot.CreateShotActivity;
import com.solmelio.gansu.me.shot.MyShotListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 112-114: post a snapshot with a place and a picture, see it among mine, open it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ShotTest {

    @Before
    public void logIn() throws Exception {
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, "13800000001");
        LoginTest.type(login, R.id.et_user_pwd, "reader-pass-1");
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }

    @Test
    public void postListOpenAndComment() throws Exception {
        String title = "黄河夕照 " + System.nanoTime();
        CreateShotActivity create = Robolectric.buildActivity(CreateShotActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText(title);
        ((EditText) create.findViewById(R.id.et_content)).setText("中山桥边拍的。");
        ((TextView) create.findViewById(R.id.tv_location)).setText("兰州市城关区");
        Screens.click(create.findViewById(R.id.btn_photos));
        BurstTest.pickPicture(create);
        Screens.click(create.findViewById(R.id.tv_send));
        assertTrue("posted", LoginTest.waitFor(create::isFinishing));

        android.view.View lighthouse = Screens.fragment(Screens.openChannel("随手拍"), com.solmelio.gansu.me.shot.VideoListFragment.class).getView();
        assertTrue("among all", LoginTest.waitFor(() -> Screens.texts(lighthouse).contains(title)));
        assertEquals("its picture", 1, ((android.view.ViewGroup) lighthouse.findViewById(R.id.nineGridView)).getChildCount());
        Screens.click(lighthouse.findViewById(R.id.iv_add)); // + shows the camera and my snapshots
        Screens.click(lighthouse.findViewById(R.id.iv_my_light_house));
        MyShotListActivity mine = Screens.next(MyShotListActivity.class);
        assertTrue("listed", LoginTest.waitFor(() -> Screens.texts(mine).contains(title)));

        String id = shotId(title);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShotDetailActivity.class).putExtra("SHOT_ID", id);
        ShotDetailActivity detail = Robolectric.buildActivity(ShotDetailActivity.class, open).setup().get();
        assertTrue("detail", LoginTest.waitFor(() -> Screens.texts(detail).contains(title)));
        assertTrue(Screens.texts(detail).toString().contains("兰州市城关区"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("真美");
        Screens.click(detail.findViewById(R.id.tv_send));
        assertTrue("comment shown", LoginTest.waitFor(() -> Screens.texts(detail).toString().contains("真美")));
    }

    /** The id the server gave the snapshot titled title (the list the app reads). */
    private static String shotId(String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(com.solmelio.gansu.harness.StandInServer.ensureStarted()
                + "shootapi/api/shoot/getShootList").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("pageNum=1&pageSize=50".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("\"id\":\"(s-\\d+)\",\"userId\":\"[^\"]*\",\"title\":\"" + Pattern.quote(title)).matcher(body);
            return m.find() ? m.group(1) : null;
        }
    }
}

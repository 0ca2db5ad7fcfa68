package com.solmelio.module_politics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.module_politics.activity.PoliticAddQaActivity;
import com.solmelio.module_politics.activity.PoliticDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Read a question with its reply; ask a unit a question from the list's ask button (an empty one is refused). */
@RunWith(RobolectricTestRunner.class)
public class PoliticsAskTest {
    private String base;

    @Before
    public void reader() {
        base = StandInServer.ensureStarted();
        UserInfoBean user = new UserInfoBean();
        user.setId("u-2001");
        user.setPhone("13800000002");
        UserManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void detailShowsTheReply() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoliticDetailActivity.class).putExtra("contentId", "q1");
        PoliticDetailActivity screen = Robolectric.buildActivity(PoliticDetailActivity.class, intent).setup().get();
        // The texts must include "回复：已安排维修" as an exact element.
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("回复：已安排维修")));
    }

    @Test
    public void asksAUnitAndRefusesAnEmptyQuestion() throws Exception {
        // the ask button of the politics list (its tab in the service hall)
        androidx.fragment.app.Fragment list = (androidx.fragment.app.Fragment) com.alibaba.android.arouter.launcher.ARouter
                .getInstance().build("/politics/politicFragment").withInt("type", 1).navigation();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The theme is set before setup so AppCompat inflation works in the host.
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Screens.click(list.getView().findViewById(R.id.ll_add_qa));
        // The start is read from the application's queue, which records starts made from the
        // fragment too.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // String.valueOf keeps the failure message readable when no intent was started.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(PoliticAddQaActivity.class.getName()));
        PoliticAddQaActivity screen = Robolectric.buildActivity(PoliticAddQaActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("市教育局")));
        // find matches the unit's TextView exactly, and the click goes to its parent, the row
        // around the name.
        Screens.click(((View) find(screen.getWindow().getDecorView(), "市教育局").getParent()));

        Screens.click(screen.findViewById(R.id.tv_submit));
        // After 500 ms of looper time, the screen still being open shows the empty question was
        // refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_content)).setText("学校门口早高峰拥堵");
        Screens.click(screen.findViewById(R.id.tv_submit));
        assertTrue(waitFor(screen::isFinishing));
        // The server's list for u-2001 must contain both the question and the chosen unit.
        String mine = post("politicapi/api/politic/getQaList", "userId=u-2001");
        assertTrue(mine, mine.contains("学校门口早高峰拥堵") && mine.contains("市教育局"));
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // Writing a request body makes HttpURLConnection send a POST even though no method is set.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Unlike the shared support's post, failures are thrown here, so a failed call fails the
        // test.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static View find(View root, String text) {
        // Matches the whole text exactly, not a substring. Returns the first match depth-first, or
        // null when no view matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls through the same harness wait that the media tests use.
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

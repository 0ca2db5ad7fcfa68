/*
 * Drives the politics screens under Robolectric. It signs in, posts a question of its own straight
 * to the API, then opens the politics home and follows its buttons to my questions and the common
 * questions, checking what each list shows and leaves out. Last, it builds the politics search
 * fragment through ARouter with the key 路灯, hosts it in a bare AppCompatActivity and checks the
 * filtered list. next() turns the Intent the previous click started into a running activity, so
 * each call must follow the click that launches it.
 */
package com.solmelio.module_politics;

import static com.solmelio.gansu.harness.Reader.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.module_politics.activity.MyPoliticsActivity;
import com.solmelio.module_politics.activity.NewPoliticActivity;
import com.solmelio.module_politics.activity.PoliticsCommonQuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** From the politics home, my questions and the common questions; the politics search finds by keyword. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsMoreScreensTest {

    @Test
    public void myQuestionsCommonQuestionsAndSearch() throws Exception {
        Reader.signIn();
        // Filed under Reader.ID, so my questions should show 河堤步道何时修好 and leave out the seeded
        // 小区门口路灯不亮.
        post("politicapi/api/politic/addQuestion", "userId=" + Reader.ID + "&title=河堤步道何时修好&content=步道塌了一段&politicType=2&unitId=u3");
        Screens.openService("问政");
        NewPoliticActivity home = next(NewPoliticActivity.class);
        // Waiting for the seeded question shows the home list has loaded before its buttons are
        // clicked.
        assertTrue(waitFor(() -> Screens.texts(home).contains("小区门口路灯不亮")));

        Screens.click(home.findViewById(R.id.tv_my_politic));
        MyPoliticsActivity mine = next(MyPoliticsActivity.class);
        assertTrue(Screens.texts(mine).toString(), waitFor(() -> Screens.texts(mine).contains("河堤步道何时修好")));
        // This runs only after the wait above has seen the list loaded, so it tests filtering
        // rather than a list that is still empty.
        assertTrue(Screens.texts(mine).toString(), !Screens.texts(mine).contains("小区门口路灯不亮"));

        // Clicks on the home activity again; it is still built, so its views respond even though
        // the my-questions screen was started after it.
        Screens.click(home.findViewById(R.id.iv_question));
        PoliticsCommonQuestionsActivity common = next(PoliticsCommonQuestionsActivity.class);
        assertTrue(Screens.texts(common).toString(), waitFor(() -> Screens.texts(common).contains("如何办理居住证？")));
        assertTrue(Screens.texts(common).toString(), !Screens.texts(common).contains("致市民的一封信"));

        // the search screen's politics page (SearchActivity's route with the typed key)
        Fragment search = (Fragment) ARouter.getInstance().build("/politics/politicSearchFragment")
                .withString("searchKey", "路灯").withInt("type", 0).navigation();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The app theme is set before setup because AppCompat views need an AppCompat theme when
        // the content view is built.
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        // commitNow attaches the fragment at once, so its views exist before the waits below look
        // at them.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        AppCompatActivity found = host.get();
        assertTrue(Screens.texts(found).toString(), waitFor(() -> Screens.texts(found).contains("小区门口路灯不亮")));
        // 学校招生时间咨询 contains no 路灯, so its absence shows that the key filtered the results.
        assertTrue(Screens.texts(found).toString(), !Screens.texts(found).contains("学校招生时间咨询"));
    }

    /**
     * Takes the latest Intent the app started and fails unless it targets the expected class. It
     * then builds that activity from the Intent, so the activity sees its extras.
     * getNextStartedActivity removes the Intent it returns, so each call gets the next one; if
     * nothing was started, the Intent is null and getComponent throws.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Posts a URL-encoded form to the api.base.url property plus path and returns the whole
     * response body. The \A delimiter makes Scanner read everything as one token; an empty body
     * makes next() throw NoSuchElementException.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}

package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import com.solmelio.gansu.me.activity.IntegralDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points page lists today's tasks with their progress and the points each gave. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {

    @Test
    public void dailyTasksAreListedWithProgress() throws Exception {
        logInReader();
        // today's login gives its points (MainActivity posts it when a logged-in user opens the app)
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(
                com.solmelio.gansu.harness.StandInServer.ensureStarted() + "integralapi/api/integral/event/add").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("userId=u-1001&code=login".getBytes("UTF-8"));
        login.getInputStream().close();
        IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        waitForText(points, "每日登录");
        // the reward shown is the points the task gave today
        waitForText(points, "完成1/1个，奖励5积分");
        waitForText(points, "已完成");
    }
}

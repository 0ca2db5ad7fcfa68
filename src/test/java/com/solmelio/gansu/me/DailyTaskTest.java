package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import com.solmelio.gansu.me.activity.IntegralDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 95: the points page lists today's tasks with their progress. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {

    @Test
    public void dailyTasksAreListedWithProgress() throws Exception {
        logInReader();
        IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        waitForText(points, "每日登录");
        waitForText(points, "完成0/1个");
        waitForText(points, "进行中");
    }
}

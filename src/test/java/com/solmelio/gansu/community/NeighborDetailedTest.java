package com.solmelio.gansu.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solmelio.gansu.community.activity.NeighborDetailedActivity;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A post's page shows the post and, under it, its comments. */
@RunWith(RobolectricTestRunner.class)
public class NeighborDetailedTest {

    @Test
    public void showsThePostAndItsComments() throws Exception {
        StandInServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighborDetailedActivity.class)
                .putExtra("detailed_key", "bbs-1");
        NeighborDetailedActivity screen = Robolectric.buildActivity(NeighborDetailedActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).toString(),
                waitFor(() -> Screens.texts(screen).contains("时间地点很清楚，谢谢通知！")));
        assertTrue(Screens.texts(screen).toString(),
                Screens.texts(screen).toString().contains("社区卫生服务站"));
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

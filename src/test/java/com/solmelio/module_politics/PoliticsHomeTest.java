/*
 * Checks under Robolectric that opening the 问政 service starts NewPoliticActivity and that its
 * texts come to include the seeded question 小区门口路灯不亮.
 */
package com.solmelio.module_politics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.module_politics.activity.NewPoliticActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The politics home (as the service-hall screen) lists the open questions. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsHomeTest {

    @Test
    public void homeListsOpenQuestions() throws Exception {
        StandInServer.ensureStarted();
        Screens.openService("问政");
        NewPoliticActivity screen = com.solmelio.gansu.me.points.Steps.next(NewPoliticActivity.class);
        // The text may not be there at once, so the check polls through waitFor; if it fails, the
        // message lists every text the screen shows.
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("小区门口路灯不亮")));
    }

    /**
     * Passes the condition to the harness's Reader.waitFor and returns its result for assertTrue.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

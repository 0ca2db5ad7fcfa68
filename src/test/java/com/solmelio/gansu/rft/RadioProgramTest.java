/*
 * From the radio page, tapping a programme by name starts RadioProgramActivity, which must list an
 * episode titled with the programme's name and date.
 */
package com.solmelio.gansu.rft;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;

import com.solmelio.gansu.harness.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the radio tab, tapping a programme opens its page with its episodes. */
@RunWith(RobolectricTestRunner.class)
public class RadioProgramTest {

    @Test
    public void programmeOpensItsPage() throws Exception {
        StandInServer.ensureStarted();
        android.view.View tab = RftSteps.channel("广播", com.solmelio.gansu.rft.fragment.RadioFragment.class);
        RftSteps.waitForText(tab, "清晨热线");
        // Tapped only once the name has shown, so the row exists.
        Screens.tap(tab, "清晨热线");
        RadioProgramActivity screen = RftSteps.next(RadioProgramActivity.class);
        RftSteps.waitForText(screen, "清晨热线 12月15日");
    }
}

/*
 * Opens the news tab's 广播 channel and checks that the radio page lists a radio channel and one of
 * its programmes once the server answers, while a TV programme stays off it.
 */
package com.solmelio.gansu.rft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.fragment.RadioFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The radio tab shows the radio channels and the programmes of its categories. */
@RunWith(RobolectricTestRunner.class)
public class RadioFragmentTest {

    @Test
    public void showsRadioChannelsAndProgrammes() throws Exception {
        StandInServer.ensureStarted();
        // Screens.fragment picks the RadioFragment out of the opened channel; its view fills only
        // after the server answers, hence the polling below.
        android.view.View host = Screens.fragment(Screens.openChannel("广播"), RadioFragment.class).getView();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("陇原新闻广播")));
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("清晨热线")));
        // television programmes are not on the radio tab
        assertTrue(Screens.texts(host).toString(), !Screens.texts(host).contains("丝路纪行"));
    }

    /**
     * Package-private so other tests in this package, such as GansuRftTabTest, reuse it.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

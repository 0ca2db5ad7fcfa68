package com.solmelio.gansu.rft;

import static com.solmelio.gansu.harness.Reader.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 121: on the radio tab, tapping a programme opens its page with its episodes. */
@RunWith(RobolectricTestRunner.class)
public class RadioProgramTest {

    @Test
    public void programmeOpensItsPage() throws Exception {
        StandInServer.ensureStarted();
        AppCompatActivity tab = RftSteps.showTab("/rft/RadioFragment", 2);
        assertTrue(Screens.texts(tab).toString(), waitFor(() -> Screens.texts(tab).contains("清晨热线")));
        View item = tappable(tab.getWindow().getDecorView(), "清晨热线");
        assertNotNull(item);
        item.performClick();
        RadioProgramActivity screen = RftSteps.next(RadioProgramActivity.class);
        assertTrue(Screens.texts(screen) + " " + StandInServer.requests(),
                waitFor(() -> Screens.texts(screen).contains("清晨热线 12月15日")));
    }

    /** The nearest view that listens to taps around the text shown. */
    private static View tappable(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

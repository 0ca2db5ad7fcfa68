/*
 * Taps the radio page's channel card and checks the live page it starts: the day's schedule lists
 * its programmes and the player's title carries the channel's name.
 */
package com.solmelio.gansu.rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.RadioLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the radio tab, tapping the channel shown opens its live page with the day's schedule. */
@RunWith(RobolectricTestRunner.class)
public class RadioLiveTest {

    @Test
    public void radioChannelOpensLivePageWithSchedule() throws Exception {
        StandInServer.ensureStarted();
        android.view.View tab = RftSteps.channel("广播", com.solmelio.gansu.rft.fragment.RadioFragment.class);
        // The channel's name must show before the click, so the card holds its data when tapped.
        RftSteps.waitForText(tab, "陇原新闻广播");
        // The card is clicked by its view_bg id, not by text.
        Screens.click(tab.findViewById(R.id.view_bg));
        RadioLiveActivity screen = RftSteps.next(RadioLiveActivity.class);
        RftSteps.waitForText(screen, "早间新闻");
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("黄金剧场"));
        // The title sits inside the video_view player layout, not among the page's own views.
        android.widget.TextView title = screen.findViewById(R.id.video_view).findViewById(R.id.title);
        assertEquals("陇原新闻广播", title.getText().toString());
    }
}

/*
 * Opens the news tab's 派派 channel, takes its PaiFragment and waits until the fragment's view shows
 * the title of a seeded published clip.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.showRouted;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.showsIn;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paipai tab (the news tab's 派派 channel) lists the published short videos. */
@RunWith(RobolectricTestRunner.class)
public class PaiTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void thePaipaiTabListsPublishedClips() throws Exception {
        Fragment tab = com.solmelio.gansu.harness.Screens.fragment(com.solmelio.gansu.harness.Screens.openChannel("派派"),
                com.solmelio.gansu.subscribe.fragment.PaiFragment.class);
        // showsIn matches by substring over the fragment view's texts and returns false while the
        // view does not exist yet.
        assertTrue(waitFor(() -> showsIn(tab, "中山桥早高峰")));
    }
}

package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.showRouted;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.showsIn;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 57, 58 and 74: the recommended media accounts (the "wemedia" tab), the feed of followed accounts, searching accounts. */
@RunWith(RobolectricTestRunner.class)
public class FindMediaTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void searchFindsAccountsByName() throws Exception {
        Bundle args = new Bundle();
        args.putString("searchKey", "Museum");
        Fragment result = showRouted("/subscribe/fragment/SubcribeMeidaFragment", args);
        assertTrue(waitFor(() -> showsIn(result, "Dunhuang Museum")));
        assertFalse(showsIn(result, "Lanzhou Traffic"));
    }

    @Test
    public void theMediaTabShowsRecommendedAccounts() throws Exception {
        Fragment tab = com.solmelio.gansu.harness.Screens.fragment(com.solmelio.gansu.harness.Screens.openTab("媒体号"), com.solmelio.gansu.subscribe.fragment.MediaFragment.class);
        boolean shown = waitFor(() -> showsIn(tab, "Gansu Culture"));
        assertTrue("tab shows: " + com.solmelio.gansu.harness.Screens.texts(tab.getView()), shown);
    }

    @Test
    public void theFollowFeedShowsOnlyFollowedAccounts() throws Exception {
        post("mpapi/api/mp/media/addSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        try {
            Bundle args = new Bundle();
            args.putInt("type", 1);
            Fragment feed = showRouted("/subscribe/fragment/SubscribeNewsFragment", args);
            assertTrue(waitFor(() -> showsIn(feed, "New bus line to the airport")));
            assertFalse(showsIn(feed, "Spring festival of folk music"));
        } finally {
            post("mpapi/api/mp/media/delSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        }
    }
}

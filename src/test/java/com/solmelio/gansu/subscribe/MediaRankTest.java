/*
 * Signs in the reader, opens the media tab and waits until the rank block's list has rows. It then
 * clicks the right-hand text of the block's title. It catches the intent the app started for the
 * rank screen, builds that screen from the intent and waits until two account names show on it.
 */
package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.widget.StandardBlockTitle;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.subscribe.activity.MediaRankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "more" on the media tab's rank block opens the rank, which lists the accounts by followers. */
@RunWith(RobolectricTestRunner.class)
public class MediaRankTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void theRankBlockOpensTheRankList() throws Exception {
        Fragment tab = Screens.fragment(Screens.openTab("媒体号"), com.solmelio.gansu.subscribe.fragment.MediaFragment.class);
        View root = tab.getView();
        RecyclerView block = root.findViewById(R.id.item_media_list);
        // The block fills after the tab opens, so the title is clicked only once the adapter
        // exists and holds at least one row.
        assertTrue("rank block filled", waitFor(() -> block.getAdapter() != null && block.getAdapter().getItemCount() > 0));

        Screens.click(((StandardBlockTitle) root.findViewById(R.id.item_street_rank_title)).getRightText());
        // A one-element array lets the polling lambda record the intent, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue("rank opened", waitFor(() -> {
            // Each poll takes the next started intent off the application's queue. Intents for any
            // other activity are dropped, and polling goes on until the rank's intent turns up.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && MediaRankActivity.class.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        }));
        // The rank screen is built from the caught intent, so it gets whatever extras the tab put
        // on it.
        MediaRankActivity rank = Robolectric.buildActivity(MediaRankActivity.class, next[0]).setup().get();
        assertTrue(Screens.texts(rank).toString(),
                waitFor(() -> shows(rank, "甘肃文化") && shows(rank, "兰州交通")));
    }
}

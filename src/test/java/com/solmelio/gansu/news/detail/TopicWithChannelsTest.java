/*
 * Checks a topic whose page is split into channels. Opened through NewsDetailTest.open, the page
 * must show the topic header, both channel names and an article. Tapping 更多 must then start
 * TopicChannelListActivity. The started intent is taken from the shadow application, and that
 * activity is built and set up from it to check that it lists the channel's article.
 */
package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic with sub-channels, opened from its list item, shows each channel with its articles; 更多 lists one. */
@RunWith(RobolectricTestRunner.class)
public class TopicWithChannelsTest {

    @Test
    public void aTopicShowsItsChannelsAndTheirArticles() {
        StandInServer.ensureStarted();
        Activity screen = open(listItem("106", "t2"));
        // All four texts must match in the same poll, so the wait ends only when the header, both
        // channel titles and an article have rendered together.
        boolean listed = Reader.waitFor(() -> shows(screen, "沿丝路走读陇原文化。") && shows(screen, "敦煌印象")
                && shows(screen, "城市新貌") && shows(screen, "全省春耕生产有序推进"));
        assertTrue(Screens.texts(screen).toString(), listed);

        // a channel's 更多 opens that channel's own list (敦煌印象: one article)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NewsDetailTest.unguard();
        Screens.tap(screen, "更多");
        // The queue was cleared just before the tap, so any intent here comes from 更多. A null
        // intent means the tap started nothing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the channel list did not open", next);
        Activity group = Robolectric.buildActivity(TopicChannelListActivity.class, next).setup().get();
        assertTrue(Screens.texts(group).toString(), Reader.waitFor(() -> shows(group, "黄河沿岸生态保护取得新进展")));
    }
}

/*
 * Robolectric tests for the topic detail screen. Each test starts the local server, opens a topic
 * through the app's list-item navigation, and polls the screen's texts with Reader.waitFor until
 * the expected header and article appear. The first test reaches the screen through
 * NewsDetailTest.open. The second builds TopicDetailActivity from an intent captured by topic(),
 * then sends a second captured intent through newIntent and checks that the page switches to the
 * other topic.
 */
package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.shows;
import static com.solmelio.gansu.news.detail.NewsDetailTest.unguard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A topic without sub-channels, opened from its list item, lists the topic's own articles. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @Test
    public void aTopicListsItsArticles() {
        StandInServer.ensureStarted();
        Activity screen = open(listItem("106", "t1"));
        // Confirms that navigation for this list item leads to the topic screen and not to another
        // detail activity.
        assertEquals(TopicDetailActivity.class, screen.getClass());
        // the topic's header and the first of its own articles
        boolean listed = Reader.waitFor(() -> shows(screen, "沿黄各地守护一河清水。") && shows(screen, "黄河沿岸生态保护取得新进展"));
        // The message is the screen's current texts, so a failed wait reports what was actually
        // shown.
        assertTrue(Screens.texts(screen).toString(), listed);
        // Checked once, after the wait has passed, so the page has already loaded when this
        // article is found absent.
        assertFalse(shows(screen, "本地：城区新增三处口袋公园"));
    }

    /** The topic page, sent another topic while open (onNewIntent), shows that topic. */
    @Test
    public void aNewTopicIsShown() {
        StandInServer.ensureStarted();
        // setup() runs create, start and resume. The controller is kept so a later intent can
        // reach this same instance.
        ActivityController<TopicDetailActivity> page = Robolectric.buildActivity(TopicDetailActivity.class, topic("t1")).setup();
        assertTrue(Reader.waitFor(() -> shows(page.get(), "沿黄各地守护一河清水。")));
        // Sends the t2 intent to the running activity, which exercises onNewIntent rather than
        // building a fresh screen.
        page.newIntent(topic("t2"));
        assertTrue(Screens.texts(page.get()).toString(), Reader.waitFor(() -> shows(page.get(), "沿丝路走读陇原文化。")));
    }

    /**
     * Returns the Intent that openNewsItemDefault starts for this topic id, without launching it.
     * The shadow application's started-activity queue is cleared first, so getNextStartedActivity
     * returns this navigation's intent and not one left over from an earlier call.
     */
    private static Intent topic(String id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        unguard();
        NavigationUtils.openNewsItemDefault(listItem("106", id));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

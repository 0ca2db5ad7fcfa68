package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: a topic with sub-channels, opened from its list item, shows each channel with its articles. */
@RunWith(RobolectricTestRunner.class)
public class TopicWithChannelsTest {

    @Test
    public void aTopicShowsItsChannelsAndTheirArticles() {
        StandInServer.ensureStarted();
        Activity screen = open(listItem("106", "t2"));
        boolean listed = Reader.waitFor(() -> shows(screen, "沿丝路走读陇原文化。") && shows(screen, "敦煌印象")
                && shows(screen, "城市新貌") && shows(screen, "全省春耕生产有序推进"));
        assertTrue(Screens.texts(screen).toString(), listed);
    }
}

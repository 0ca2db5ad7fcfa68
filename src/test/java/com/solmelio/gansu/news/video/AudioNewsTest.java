/*
 * Drives the audio detail screen from a channel's audio item, then sends the notification
 * receiver's next and previous actions as app-wide broadcasts. After each step it polls the
 * screen's texts until the expected title shows.
 */
package com.solmelio.gansu.news.video;

import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.notification.AudioReceiver;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.news.detail.AudioDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Audio news as a playlist with the notification's controls. */
@RunWith(RobolectricTestRunner.class)
public class AudioNewsTest {

    /** A channel's audio item opens the player with the channel's playlist; the notification's next and previous move along it. */
    @Test
    public void channelPlaylistFollowsNotificationControls() throws Exception {
        begin();
        NewsItemBean item = new NewsItemBean("a3001", 5);
        item.getArticleBean().setTitle("音频：早间新闻播报");
        AudioBean audio = new AudioBean();
        // The from-type and channel id are what mark this as a channel's audio item with a
        // playlist rather than a lone track.
        audio.setFromType(2);
        audio.setChannelId("301");
        resetTapGuards();
        NavigationUtils.dispatchNewsItem(item, audio, true);
        // next builds the activity the dispatch started, then runs the main looper for about a
        // second so its first load can begin.
        AudioDetailActivity screen = next(AudioDetailActivity.class);
        assertTrue("current " , waitFor(() -> shows(screen, "音频：早间新闻播报")));

        // The broadcast goes through the application, as the notification's button would send it;
        // the test polls rather than asserting at once because the title changes only after the
        // player moves on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioReceiver.ACTION_NEXT));
        assertTrue("next", waitFor(() -> shows(screen, "音频：午间新闻播报")));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioReceiver.ACTION_PREV));
        // shows matches any text on screen, and the first title may still appear elsewhere on it.
        // Requiring the second title to be gone proves the player really moved back.
        assertTrue("previous", waitFor(() -> shows(screen, "音频：早间新闻播报") && !shows(screen, "音频：午间新闻播报")));
    }
}

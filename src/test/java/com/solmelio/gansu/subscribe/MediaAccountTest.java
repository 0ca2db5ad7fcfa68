/*
 * Tests a media account's home page, following and unfollowing it with one button, and the
 * reader's follows list. Each step is checked against the server as well as on screen.
 * serverFollows posts for the reader's subscribed-media list and looks for the quoted media id.
 * With that check, a follow or unfollow counts only once the server has it, not merely when the
 * button changes. The second test seeds a follow of m3 directly through the addSubscribe endpoint
 * and removes it at the end.
 */
package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import android.app.Activity;

import com.solmelio.gansu.subscribe.activity.MediaDetailActivity;
import com.solmelio.gansu.subscribe.activity.MediaFollowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A media account's home page, following it from its follow button, and the
 * accounts I follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAccountTest {

    @Before
    public void reader() {
        signInReader();
    }

    /**
     * True when the id appears anywhere in the response as a quoted string; the quotes keep "m2"
     * from matching inside a longer id such as "m23".
     */
    private static boolean serverFollows(String mediaId) {
        return post("mpapi/api/mp/media/getUserSubScribeMediaList", "userId=" + SubscribeTestSupport.READER_ID)
                .contains("\"" + mediaId + "\"");
    }

    @Test
    public void followFromTheHomePageShowsInMyFollows() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("mediaId", "m2");
        // The home page is opened for account m2, whose name 兰州交通 and article 新开通机场公交线 are both
        // expected on it.
        Activity home = open(MediaDetailActivity.class, extras);
        assertTrue("home page shows the account", waitFor(() -> shows(home, "兰州交通")));
        assertTrue("its articles tab lists them", waitFor(() -> shows(home, "新开通机场公交线")));

        // The follow icon's click must reach the server, which serverFollows confirms, not just
        // change the icon.
        Screens.click(home.findViewById(R.id.media_focus_icon));
        assertTrue("server has the follow", waitFor(() -> serverFollows("m2")));

        // The follows screen is opened with no extras while the home page stays alive, so its
        // button can be tapped again below.
        Activity mine = open(MediaFollowActivity.class, null);
        assertTrue("listed in my follows", waitFor(() -> shows(mine, "兰州交通")));

        // the same button unfollows
        assertTrue(waitFor(() -> home.findViewById(R.id.media_focus_icon).isEnabled()));
        Screens.click(home.findViewById(R.id.media_focus_icon));
        // The same icon now unfollows, so serverFollows must turn false.
        assertTrue("server dropped the follow", waitFor(() -> !serverFollows("m2")));
    }

    @Test
    public void myFollowsListsOnlyFollowedAccounts() throws Exception {
        // m3, shown as 敦煌博物馆, is followed directly on the server before the screen opens, so the
        // list must hold it but not the unfollowed 甘肃文化.
        post("mpapi/api/mp/media/addSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m3");
        Activity mine = open(MediaFollowActivity.class, null);
        assertTrue(waitFor(() -> shows(mine, "敦煌博物馆")));
        assertFalse(shows(mine, "甘肃文化"));
        post("mpapi/api/mp/media/delSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m3");
    }
}

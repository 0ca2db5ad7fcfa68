/*
 * Tests three media-account flows for a signed-in reader: finding accounts by name through the 媒体号
 * tab's title-bar search, the tab's recommended and followed lists, and the follow feed reached by
 * its route. Two of the tests first follow account m2 through the server's addSubscribe endpoint,
 * then open the screen, and finally unfollow it in a finally block. Because of that finally block,
 * the follow is gone for later tests even when an assertion throws. Each check on screen text
 * waits on waitFor and is asserted with the screen's texts as the failure message, so a failure
 * shows what was actually displayed.
 */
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

import com.solmelio.gansu.harness.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended media accounts (the "wemedia" tab), the feed of followed accounts, searching accounts. */
@RunWith(RobolectricTestRunner.class)
public class FindMediaTest {

    /**
     * Runs before each test, so every screen below opens for a signed-in reader.
     */
    @Before
    public void reader() {
        signInReader();
    }

    /** The 媒体号 tab's title-bar search: the accounts whose name holds the words, under the results' 媒体号 tab. */
    @Test
    public void searchFindsAccountsByName() throws Exception {
        // The tab's fragment is looked up inside the screen that openTab returns; the search entry
        // is not in this fragment but in its parent's view, the title bar.
        Fragment tab = com.solmelio.gansu.harness.Screens.fragment(com.solmelio.gansu.harness.Screens.openTab("媒体号"), com.solmelio.gansu.subscribe.fragment.MediaFragment.class);
        android.view.View bar = tab.getParentFragment().getView();
        // Tapping 搜索 starts SearchActivity, and Screens.next hands back that started screen.
        com.solmelio.gansu.harness.Screens.tap(bar, "搜索");
        android.app.Activity search = com.solmelio.gansu.harness.Screens.next(com.solmelio.gansu.main.activity.SearchActivity.class);
        ((android.widget.TextView) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("博物馆");
        com.solmelio.gansu.harness.Screens.click(search.findViewById(com.solmelio.gansu.main.R.id.tv_search));
        // The results' own 媒体号 tab is waited for before it is tapped, so the tap cannot run before
        // the results have been built.
        assertTrue(waitFor(() -> SubscribeTestSupport.shows(search, "媒体号")));
        com.solmelio.gansu.harness.Screens.tap(search, "媒体号");
        // The whole window's decor view is searched, because the account rows sit inside the tab's
        // page rather than in a view held here.
        android.view.View shown = search.getWindow().getDecorView();
        assertTrue(com.solmelio.gansu.harness.Screens.texts(shown).toString(),
                waitFor(() -> com.solmelio.gansu.news.NewsFeedTest.onScreen(shown, "敦煌博物馆")));
        // 兰州交通 has no 博物馆 in its name, so it must stay out of the results; this is checked once,
        // after the match has already shown.
        assertFalse(SubscribeTestSupport.shows(search, "兰州交通"));
    }

    @Test
    public void theMediaTabShowsRecommendedAccounts() throws Exception {
        // Following m2 beforehand gives the 关注 list an account whose article can be looked for
        // below.
        post("mpapi/api/mp/media/addSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        try {
            Fragment tab = Screens.fragment(Screens.openTab("媒体号"), com.solmelio.gansu.subscribe.fragment.MediaFragment.class);
            boolean shown = waitFor(() -> showsIn(tab, "甘肃文化"));
            assertTrue("tab shows: " + Screens.texts(tab.getView()), shown);
            // below the header (which scrolls away), the 最新 list, then the 关注 list, show their items
            assertTrue(Screens.texts(tab.getView()).toString(), waitFor(() -> com.solmelio.gansu.news.NewsFeedTest.onScreen(tab.getView(), "壁画修复向游客开放", true)));
            // Tapping 关注 in media_indicator switches from the 最新 list to the followed accounts'
            // list, where m2's article 新开通机场公交线 must appear.
            Screens.tap(tab.getView().findViewById(R.id.media_indicator), "关注");
            assertTrue(Screens.texts(tab.getView()).toString(), waitFor(() -> com.solmelio.gansu.news.NewsFeedTest.onScreen(tab.getView(), "新开通机场公交线", true)));
        } finally {
            // Runs even on a failed assertion, so m2 is never left followed for the next test.
            post("mpapi/api/mp/media/delSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        }
    }

    @Test
    public void theFollowFeedShowsOnlyFollowedAccounts() throws Exception {
        post("mpapi/api/mp/media/addSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        try {
            Bundle args = new Bundle();
            args.putInt("type", 1);
            // The feed fragment is created through its route with type set to 1 in its arguments,
            // not reached through the tab.
            Fragment feed = showRouted("/subscribe/fragment/SubscribeNewsFragment", args);
            // 新开通机场公交线 comes from the followed m2, while 春季民歌节 comes from an account this test
            // does not follow, so it must be absent.
            assertTrue(waitFor(() -> showsIn(feed, "新开通机场公交线")));
            assertFalse(showsIn(feed, "春季民歌节"));
        } finally {
            post("mpapi/api/mp/media/delSubscribe", "userId=" + SubscribeTestSupport.READER_ID + "&mediaId=m2");
        }
    }
}

/*
 * Hosts the fragment routed at /news/liveFragment, with a searchKey argument, and reads the titles
 * of the lives in its adapter. A null key must list all three lives. The key 敦煌 must leave exactly
 * one.
 */
package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The live list (the "scene" tab and search), from the stand-in server's lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Test
    public void listsTheLives() throws Exception {
        Fragment screen = LiveTestSupport.showRouted("/news/liveFragment", "searchKey", null);
        // The wait ends only at exactly three items, so a partly filled list does not pass.
        assertTrue("lives listed", LiveTestSupport.waitFor(() -> titles(screen).size() == 3));
        assertTrue(titles(screen).contains("音乐节直播")); // the list shows short titles
    }

    @Test
    public void searchKeepsOnlyMatchingLives() throws Exception {
        Fragment screen = LiveTestSupport.showRouted("/news/liveFragment", "searchKey", "敦煌");
        // Waits for any result, then checks the size once, so a non-matching live still in the
        // list fails the test.
        assertTrue("search answered", LiveTestSupport.waitFor(() -> !titles(screen).isEmpty()));
        assertEquals(1, titles(screen).size());
        assertEquals("文化论坛", titles(screen).get(0));
    }

    /**
     * Casts each adapter item to NewsItemBean and collects its live bean's title. A wrong item
     * type or a reflection failure is caught and rethrown as IllegalStateException.
     */
    static List<String> titles(Fragment screen) {
        List<String> titles = new ArrayList<>();
        try {
            for (Object o : LiveTestSupport.items(screen)) {
                titles.add(((NewsItemBean) o).getLiveBean().getTitle());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return titles;
    }
}

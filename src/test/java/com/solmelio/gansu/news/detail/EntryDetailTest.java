/*
 * Tests an activity entry opened from its list item: signing up through the entry page's own web
 * form, seeing the entry in the reader's list, and cancelling it. The page URL is read from the
 * screen's web view, and the form is posted over plain HTTP with NewsDetailTest's helpers, so each
 * check reads the server's reply rather than the screen.
 */
package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.find;
import static com.solmelio.gansu.news.detail.NewsDetailTest.http;
import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.submit;
import static com.solmelio.gansu.news.detail.NewsDetailTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryBean;
import com.solmelio.gansu.dao.repository.NewsRepository;
import com.solmelio.gansu.harness.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An activity entry opened from its list item; sign up once, then my entries and a cancel. */
@RunWith(RobolectricTestRunner.class)
public class EntryDetailTest {

    @Test
    public void signUpShowsInMyEntriesAndCancelFreesThePlace() throws Exception {
        // Sign in before opening, so the form the page carries is for this reader.
        Reader.signIn();
        // Channel 105 holds entry e1; open returns whatever activity the item routes to, so the
        // class check below is what pins it to an entry screen.
        Activity screen = open(listItem("105", "e1"));
        assertEquals(EntryDetailActivity.class, screen.getClass());
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        String page = web(screen).getUrl();
        assertTrue(page, page.contains("news/entry/e1.html"));

        // the page's own form, sent for the reader its web view names
        assertTrue(submit(screen, null).contains("\"status\":200"));
        // The same form sent a second time is refused with the already-signed-up message, so one
        // reader takes at most one place.
        assertTrue(submit(screen, null).contains("您已经报过名了"));
        // A plain GET of the page, without the web view's User-Agent, shows the count after
        // exactly one sign-up.
        assertTrue(http(page, null).contains("已报名 <span>1</span>"));

        NewsRepository repository = new NewsRepository(RuntimeEnvironment.getApplication());
        EntryListParams query = new EntryListParams();
        query.setPageNum(1);
        query.setPageSize(10);
        // The reader's entries, first page of ten, should now hold only this one entry.
        List<EntryBean> mine = repository.getEntryList(query).getList();
        assertEquals(1, mine.size());
        assertEquals("黄河岸边健步走", mine.get(0).getName());

        EntryParams cancel = new EntryParams();
        cancel.setId(mine.get(0).getId());
        // The first cancel succeeds; a second one for the same id must not, and the page count
        // returns to zero.
        assertEquals(200, repository.getEntryStatus(cancel).status);
        assertNotEquals(200, repository.getEntryStatus(cancel).status);
        assertTrue(http(page, null).contains("已报名 <span>0</span>"));
    }

    /** A page opened before signing in, loaded again after it, signs up the reader. */
    @Test
    public void aPageLoadedAgainAfterSignInSignsUpTheReader() throws Exception {
        // Stores null as the user info, so the page opens before any sign-in.
        UserManager.getInstance().saveUserInfo(null);
        Activity screen = open(listItem("105", "e1"));
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        Reader.signIn();
        // the page loads again, as a web screen does after a sign-in
        X5WebView page = find(screen.getWindow().getDecorView(), X5WebView.class);
        // Reloading the same URL after sign-in, so the form fetched next is built for the
        // signed-in reader, whose ID it must name as owner.
        page.loadUrl(page.getUrl());
        String reply = submit(screen, null);
        assertTrue(reply, reply.contains("\"owner\":\"" + Reader.ID + "\""));
    }
}

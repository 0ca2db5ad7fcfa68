package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.http;
import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.submit;
import static com.solmelio.gansu.news.detail.NewsDetailTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solmelio.gansu.harness.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vote or a survey opened from its list item; the server takes one ballot or sheet a reader. */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailTest {

    @Test
    public void theVotePageCountsOneBallotAndRefusesASecond() throws Exception {
        Reader.signIn();
        Activity screen = open(listItem("105", "v1"));
        assertEquals(VoteDetailActivity.class, screen.getClass());
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        String page = web(screen).getUrl();
        assertTrue(page, page.contains("news/vote/v1.html"));
        assertTrue(http(page, null).contains("莫高窟 <span>10</span>"));

        // the page's own form, with 莫高窟 picked, sent for the reader its web view names
        String first = submit(screen, "vi1");
        assertTrue(first, first.contains("\"status\":200"));
        assertTrue(http(page, null).contains("莫高窟 <span>11</span>"));
        assertTrue(submit(screen, "vi1").contains("您已经投过票了"));
        assertTrue(http(page, null).contains("莫高窟 <span>11</span>"));
    }

    @Test
    public void theSurveyPageTakesOneAnswerSheet() throws Exception {
        Reader.signIn();
        Activity screen = open(listItem("105", "s1"));
        assertEquals(VoteDetailActivity.class, screen.getClass());
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        String page = web(screen).getUrl();
        assertTrue(page, page.contains("news/survey/s1.html"));

        String first = submit(screen, "so2");
        assertTrue(first, first.contains("\"status\":200"));
        assertTrue(http(page, null).contains("本地 <span>1</span>"));
        assertTrue(submit(screen, "so2").contains("您已经提交过问卷了"));
    }

    /** Back on a survey that went on to a second page returns to the survey; the screen stays. */
    @Test
    public void backFromASurveysSecondPageReturnsToTheSurvey() {
        Activity screen = open(listItem("105", "s1"));
        assertTrue(Reader.waitFor(() -> web(screen) != null && web(screen).getUrl() != null));
        String page = web(screen).getUrl();
        // the page goes on to its next page; Robolectric's web view keeps no history by itself
        shadowOf(web(screen)).pushEntryToHistory(page);
        shadowOf(web(screen)).pushEntryToHistory(page + "&step=2");
        screen.onBackPressed();
        assertFalse("back closed the survey", screen.isFinishing());
        assertEquals(page, web(screen).getUrl());
    }
}

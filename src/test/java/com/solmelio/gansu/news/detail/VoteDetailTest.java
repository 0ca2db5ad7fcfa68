package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.http;
import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 39, 40: a vote or a survey opened from its list item; the server takes one ballot or sheet a reader. */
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

        // the page's form, sent as the signed-in reader the page's bridge names
        String ballot = "voteId=v1&itemIds=vi1&userId=" + UserManager.getInstance().getUserId();
        String first = http(StandInServer.ensureStarted() + "voteapi/api/vote/doVote", ballot);
        assertFalse(first, first.contains("您已经投过票了"));
        assertTrue(http(page, null).contains("莫高窟 <span>11</span>"));
        assertTrue(http(StandInServer.ensureStarted() + "voteapi/api/vote/doVote", ballot).contains("您已经投过票了"));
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

        String sheet = "surveyId=s1&optionIds=so2&userId=" + UserManager.getInstance().getUserId();
        String first = http(StandInServer.ensureStarted() + "surveyapi/api/survey/submit", sheet);
        assertFalse(first, first.contains("您已经提交过问卷了"));
        assertTrue(http(page, null).contains("本地 <span>1</span>"));
        assertTrue(http(StandInServer.ensureStarted() + "surveyapi/api/survey/submit", sheet).contains("您已经提交过问卷了"));
    }
}

package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.solmelio.gansu.subscribe.activity.MediaDetailActivity;
import com.solmelio.gansu.subscribe.activity.QuestionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read a Q&A (from its account's 问答 tab) with its answer and like it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void aQuestionShowsItsAnswerAndCanBeLiked() throws Exception {
        // the account's page, its 问答 tab, the question's row
        Bundle extras = new Bundle();
        extras.putString("mediaId", "m1");
        MediaDetailActivity home = open(MediaDetailActivity.class, extras);
        assertTrue(waitFor(() -> shows(home, "问答")));
        Screens.tap(home, "问答");
        assertTrue(Screens.texts(home).toString(), waitFor(() -> shows(home, "民歌节什么时候开始？") && shows(home, "20日上午10点。")));
        Screens.tap(home, "民歌节什么时候开始？");
        QuestionDetailActivity screen = Screens.next(QuestionDetailActivity.class);
        assertTrue(waitFor(() -> shows(screen, "民歌节什么时候开始？")));
        assertTrue(waitFor(() -> shows(screen, "20日上午10点。")));

        // one answer and no further replies: the count under the answer is the like button shown
        Screens.click(screen.findViewById(R.id.praise_service_count));
        assertTrue("server counts the like", waitFor(() -> post("mpapi/api/mp/question/queryQuestionDetail",
                "id=q1&userId=" + SubscribeTestSupport.READER_ID).contains("\"praiseCount\":2")));
    }
}

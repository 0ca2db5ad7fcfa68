package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.solmelio.gansu.subscribe.activity.QuestionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 71: read a Q&A with its answer and like it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void aQuestionShowsItsAnswerAndCanBeLiked() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "q1");
        extras.putString("mediaId", "m1");
        QuestionDetailActivity screen = open(QuestionDetailActivity.class, extras);
        assertTrue(waitFor(() -> shows(screen, "民歌节什么时候开始？")));
        assertTrue(waitFor(() -> shows(screen, "20日上午10点。")));

        Screens.click(screen.findViewById(R.id.praise_count));
        assertTrue("server counts the like", waitFor(() -> post("mpapi/api/mp/question/queryQuestionDetail",
                "id=q1&userId=" + SubscribeTestSupport.READER_ID).contains("\"praiseCount\":2")));
    }
}

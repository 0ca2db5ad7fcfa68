/*
 * Opens the reply screen for question q1, types a text answer and confirms. It then waits until
 * the server's detail for q1 contains the answer and the screen has finished.
 */
package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.solmelio.gansu.subscribe.activity.ReplyQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account answers a question by text; the answer is on the question. */
@RunWith(RobolectricTestRunner.class)
public class ReplyQuestionTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void aTextAnswerIsAddedToTheQuestion() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "q1");
        // The id extra names q1, the question whose server detail is checked afterwards.
        extras.putString("user_id", "u-seed");
        ReplyQuestionActivity screen = open(ReplyQuestionActivity.class, extras);
        ((EditText) screen.findViewById(R.id.et_qa_content)).setText("Tickets at the gate.");
        Screens.click(screen.findViewById(R.id.tv_confirm));
        // The server is polled until the answer appears on q1.
        assertTrue(waitFor(() -> post("mpapi/api/mp/question/queryQuestionDetail", "id=q1")
                .contains("Tickets at the gate.")));
        // The screen closes once the answer has gone in.
        assertTrue(waitFor(screen::isFinishing));
    }
}

package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.idle;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import android.app.Activity;

import com.solmelio.gansu.subscribe.activity.InputQuestionActivity;
import com.solmelio.gansu.subscribe.activity.SendAndReplyMsgActivity;
import com.solmelio.gansu.subscribe.activity.PrivateLettersDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 70 and 73: ask a media account a question (free, or paid and so unpaid), send it a letter. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAndLetterTest {

    @Before
    public void reader() {
        signInReader();
    }

    private static String questionsOf(String mediaId) {
        return post("mpapi/api/mp/question/queryQuestionByMedia", "mediaId=" + mediaId + "&pageSize=50");
    }

    private static Activity ask(String price, String text) {
        Bundle extras = new Bundle();
        extras.putString("mediaId", "m3");
        extras.putString("questionPrice", price);
        Activity screen = open(InputQuestionActivity.class, extras);
        ((EditText) screen.findViewById(R.id.et_qa_content)).setText(text);
        idle(100);
        Screens.click(screen.findViewById(R.id.tv_confirm));
        return screen;
    }

    @Test
    public void aFreeQuestionIsListedOnTheAccount() throws Exception {
        ask("0", "When do the caves open in winter?");
        assertTrue(waitFor(() -> questionsOf("m3").contains("When do the caves open in winter?")));
    }

    @Test
    public void aPaidQuestionIsNotAskedWithoutPayment() throws Exception {
        ask("2", "Paid: can I book a guide?");
        idle(2000);
        assertFalse(questionsOf("m3").contains("Paid: can I book a guide?"));
    }

    @Test
    public void aLetterReachesTheAccountAndShowsItsReply() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("mediaId", "m1");
        Activity send = open(SendAndReplyMsgActivity.class, extras);
        ((EditText) send.findViewById(R.id.et_qa_content)).setText("Is the festival free?");
        idle(100);
        Screens.click(send.findViewById(R.id.tv_confirm));
        String[] box = new String[1];
        assertTrue(waitFor(() -> (box[0] = post("mpapi/api/mp/question/queryMessageByMedia", "mediaId=m1"))
                .contains("Is the festival free?")));

        Matcher m = Pattern.compile("\"id\":\"(l\\d+)\"[^}]*\"content\":\"Is the festival free\\?\"").matcher(box[0]);
        assertTrue(m.find());
        String letterId = m.group(1);
        post("mpapi/api/mp/question/answerMessage", "pid=" + letterId + "&content=Yes, entry is free.");

        Bundle detail = new Bundle();
        detail.putString("id", letterId);
        detail.putString("mediaId", "m1");
        Activity letter = open(PrivateLettersDetailActivity.class, detail);
        assertTrue(waitFor(() -> shows(letter, "Is the festival free?") && shows(letter, "Yes, entry is free.")));
    }
}

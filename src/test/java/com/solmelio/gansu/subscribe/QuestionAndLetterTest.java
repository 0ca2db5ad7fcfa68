package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Reader;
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
import android.app.Dialog;

import com.solmelio.gansu.subscribe.activity.InputQuestionActivity;
import com.solmelio.gansu.subscribe.activity.MediaDetailActivity;
import com.solmelio.gansu.subscribe.activity.SendAndReplyMsgActivity;
import com.solmelio.gansu.subscribe.activity.PrivateLettersDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** From a media account's page, ask it a question (free, or paid and so unpaid), send it a letter. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAndLetterTest {

    @Before
    public void reader() {
        signInReader();
    }

    private static String questionsOf(String mediaId) {
        // A page size of 50 keeps a newly asked question within the one page read back.
        return post("mpapi/api/mp/question/queryQuestionByMedia", "mediaId=" + mediaId + "&pageSize=50");
    }

    /** The account's home page, then its 提问 or 私信 (button), which opens screen. */
    private static Activity fromHomePage(String mediaId, String button, Class<? extends Activity> screen) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("mediaId", mediaId);
        Activity home = open(MediaDetailActivity.class, extras);
        // The button is tapped only after its text shows, since the page fills after it opens.
        assertTrue(button + " shown", waitFor(() -> shows(home, button)));
        Screens.tap(home, button);
        // Screens.next returns the started activity of the given class, so a wrong button fails
        // here.
        return Screens.next(screen);
    }

    private static Activity ask(String mediaId, String text) throws Exception {
        Activity screen = fromHomePage(mediaId, "提问", InputQuestionActivity.class);
        ((EditText) screen.findViewById(R.id.et_qa_content)).setText(text);
        // Lets the typed text settle on the looper before confirming.
        idle(100);
        Screens.click(screen.findViewById(R.id.tv_confirm));
        return screen;
    }

    @Test
    public void aFreeQuestionIsListedOnTheAccount() throws Exception {
        ask("m1", "When does the festival open in spring?");
        assertTrue(waitFor(() -> questionsOf("m1").contains("When does the festival open in spring?")));
    }

    @Test
    public void aPaidQuestionIsNotAskedWithoutPayment() throws Exception {
        Reader.signIn();
        // m2 asks a fee for a question: 提交 opens the pay dialog and stays usable
        Activity screen = ask("m2", "Paid: can I book a guide?");
        // The latest dialog after submitting must be the pay dialog, which shows m2's fee for a
        // question.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue("pay dialog shown", pay != null && pay.isShowing());
        // Submitting with a pending payment leaves the confirm button enabled for another try.
        assertTrue(screen.findViewById(R.id.tv_confirm).isEnabled());
        // The ll_ant_pay row is chosen before the pay button is pressed.
        Screens.click(pay.findViewById(com.solmelio.gansu.core.R.id.ll_ant_pay));
        // the Alipay SDK takes a pay within 3 s of its clock's start (a device's uptime) as a repeat
        idle(3000);
        Screens.click(pay.findViewById(com.solmelio.gansu.core.R.id.tv_pay_btn));
        // no wallet app here: Alipay fails and the question stays unpaid, not listed
        assertTrue(waitFor(() -> "支付失败，错误码：4000".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(questionsOf("m2").contains("Paid: can I book a guide?"));
        Screens.click(screen.findViewById(R.id.tv_confirm));
        // A second submit opens a new pay dialog rather than reusing the first one.
        assertTrue("pay dialog again", ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLetterReachesTheAccountAndShowsItsReply() throws Exception {
        Activity send = fromHomePage("m1", "私信", SendAndReplyMsgActivity.class);
        ((EditText) send.findViewById(R.id.et_qa_content)).setText("Is the festival free?");
        idle(100);
        Screens.click(send.findViewById(R.id.tv_confirm));
        String[] box = new String[1];
        // The assignment keeps the last reply body, which the regex below reads.
        assertTrue(waitFor(() -> (box[0] = post("mpapi/api/mp/question/queryMessageByMedia", "mediaId=m1"))
                .contains("Is the festival free?")));

        // Captures an id of the form l followed by digits that sits in the same JSON object as
        // this letter's content, because no "}" may come between the two. The "?" is escaped so it
        // matches literally.
        Matcher m = Pattern.compile("\"id\":\"(l\\d+)\"[^}]*\"content\":\"Is the festival free\\?\"").matcher(box[0]);
        assertTrue(m.find());
        String letterId = m.group(1);
        // The account's reply is posted straight to the server with pid set to the letter's id;
        // the reply body is not read.
        post("mpapi/api/mp/question/answerMessage", "pid=" + letterId + "&content=Yes, entry is free.");

        Bundle detail = new Bundle();
        detail.putString("id", letterId);
        detail.putString("mediaId", "m1");
        // The detail screen gets the letter id and the account id, and must show both the letter
        // and the answer.
        Activity letter = open(PrivateLettersDetailActivity.class, detail);
        assertTrue(waitFor(() -> shows(letter, "Is the festival free?") && shows(letter, "Yes, entry is free.")));
    }
}

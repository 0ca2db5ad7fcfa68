/*
 * Covers feedback and the message list. One test logs in by password and sends a feedback text
 * made unique with System.nanoTime. It then opens the messages screen and waits for a listed
 * message, for the server to count nothing unread for u-1001, and for the sent feedback text. The
 * other test picks a picture into the feedback grid and checks that tapping the first cell starts
 * PictureExternalPreviewActivity. unread counts unread entries in the server's push list.
 */
package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.me.activity.FeedBackActivity;
import com.solmelio.gansu.me.activity.UserMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Send feedback, then read my messages (marked read once seen) and my feedback. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void feedbackThenMessages() throws Exception {
        // Logging out first makes the password login below start from no saved user.
        UserManager.getInstance().saveUserInfo(null);
        AccountTest.logInByPassword("13800000001", "reader-pass-1");
        // The nanoTime suffix keeps this text apart from any other feedback the server already
        // lists, so the later check matches only this send.
        String text = "夜间模式字太小 " + System.nanoTime();
        Screens.openMenu("意见反馈");
        FeedBackActivity feedback = com.solmelio.gansu.me.points.Steps.next(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(text);
        Screens.click(feedback.findViewById(R.id.tv_confirm));
        // Sending finishes the feedback screen, so isFinishing marks the send as done.
        assertTrue("sent", LoginTest.waitFor(feedback::isFinishing));

        UserMsgActivity msgs = Robolectric.buildActivity(UserMsgActivity.class).setup().get();
        assertTrue("messages", LoginTest.waitFor(() -> Screens.texts(msgs).contains("兰州今冬首场雪")));
        // unread returns -1 on a failed request, so only a successful read with no unread entries
        // passes.
        assertTrue("marked read", LoginTest.waitFor(() -> unread("u-1001") == 0));
        assertTrue("my feedback", LoginTest.waitFor(() -> Screens.texts(msgs).toString().contains(text)));
    }

    /** A picture added to the feedback opens in the preview when tapped, the first one too. */
    @Test
    public void firstFeedbackPictureOpensItsPreview() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = feedback.findViewById(R.id.recyclerView);
        // Tapping the first cell's image starts the picture pick, which pickPicture then
        // completes.
        Screens.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv));
        BurstTest.pickPicture(feedback);
        // Drains the queue of started activities so the next one read is the one the following tap
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget the picker
        }
        // Tapping the first cell again, now that a picture is in it, must start the preview.
        Screens.click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no preview opened", next);
        assertEquals(PictureExternalPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** How many messages the server counts unread for userId. */
    private static int unread(String userId) {
        try (InputStream in = new URL(StandInServer.ensureStarted()
                + "operationapi/api/operation/push/pushContentList?pageNum=1&pageSize=50&userId=" + userId).openStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Splitting on "status":0 with limit -1 keeps trailing empty pieces, so the count is
            // pieces minus one. A body with two matches splits into three pieces, giving 2.
            return body.split("\"status\":0", -1).length - 1;
        } catch (Exception e) {
            return -1;
        }
    }
}

package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media tab of "my comments" (as my page's menu opens it) lists what the reader said on media content. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaCommentsTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void theMediaTabListsMyComment() throws Exception {
        // A "+" in the form body decodes to a space, so the stored text is "Please add a night
        // bus", which the final check looks for. A reply containing status 200 means the server
        // took the comment.
        assertTrue(post("mpapi/api/mp/comment/addFirstComment", "userId=" + SubscribeTestSupport.READER_ID
                + "&contentId=mc3&content=Please+add+a+night+bus").contains("\"status\":200"));

        Bundle extras = new Bundle();
        // This is the extra the menu passes, so the collect screen opens on the reader's comments
        // rather than on collected items.
        extras.putBoolean("isComment", true);
        MyCollectActivity comments = open(MyCollectActivity.class, extras);
        View tab = Screens.findClickable(comments.getWindow().getDecorView(), "媒体评论");
        // The message dumps every text on screen, so a missing tab shows what was there instead.
        assertNotNull(Screens.texts(comments).toString(), tab);
        Screens.click(tab);
        assertTrue(Screens.texts(comments).toString(), waitFor(() -> shows(comments, "Please add a night bus")
                && shows(comments, "原文：新开通机场公交线")));
    }
}

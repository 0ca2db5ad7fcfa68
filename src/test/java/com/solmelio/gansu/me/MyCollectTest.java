/*
 * Checks that MyCollectActivity lists what the reader collected and commented on, and that another
 * user's reply appears on ReceivedCommentActivity. The data is created through DataRepository on a
 * separate thread, which is joined before any activity is built. The comments view is the same
 * activity started with the isComment extra set to true. The reply is posted straight to the
 * server's addComment endpoint as user u-2002, naming the reader's own comment as both the first
 * comment and the reply target.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import android.content.Intent;

import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.me.activity.MyCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What I collect and what I comment on show up under my collections and my comments. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    @Test
    public void collectedAndCommentedNewsAreListed() throws Exception {
        logInReader();
        // Three writes are made: a news collection, a news comment and a media collection for m1.
        // The join below holds the test until all three have returned.
        Thread t = new Thread(() -> {
            DataRepository repository = DataRepository.getInstance(RuntimeEnvironment.getApplication());
            AddCollectParams collect = new AddCollectParams();
            collect.setContentId("n1001");
            repository.addCollect(collect);
            AddCommentParams comment = new AddCommentParams();
            comment.setContentId("n1002");
            comment.setTxt("生态越来越好");
            repository.addComment(comment);
            com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams media =
                    new com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams();
            media.setContentId("mc1");
            media.setMediaId("m1");
            media.setUserId(com.solmelio.gansu.harness.Reader.ID);
            repository.getSubscribeRepository().addMediaCollect(media);
        });
        t.start();
        t.join();

        MyCollectActivity collections = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // The collections screen is expected to show these titles for the collected news and media
        // items, not their ids.
        waitForText(collections, "全省春耕生产有序推进");
        waitForText(collections, "春季民歌节");

        // The isComment extra switches the same activity to the comments list. Without it, the
        // activity shows the collections checked above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class).putExtra("isComment", true);
        MyCollectActivity comments = Robolectric.buildActivity(MyCollectActivity.class, intent).setup().get();
        waitForText(comments, "原文：黄河沿岸生态保护取得新进展");
        waitForText(comments, "生态越来越好");
    }

    /** A reply someone else wrote to my comment shows under the comments I received. */
    @Test
    public void replyToMyCommentIsReceived() throws Exception {
        logInReader();
        // The one-slot array lets the lambda hand the new comment's id back. The thread's join
        // makes that write visible before mine[0] is read.
        String[] mine = new String[1];
        Thread t = new Thread(() -> {
            AddCommentParams comment = new AddCommentParams();
            comment.setContentId("n1001");
            comment.setTxt("春耕好时节");
            mine[0] = DataRepository.getInstance(RuntimeEnvironment.getApplication()).addComment(comment).getComment().getId();
        });
        t.start();
        t.join();
        // another reader answers it
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.solmelio.gansu.harness.StandInServer.ensureStarted() + "contentapi/api/content/addComment").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            // The form body is encoded by hand: only the text goes through URLEncoder, and the ids
            // are sent as they are. Setting both firstCommentId and replyId to the reader's
            // comment id makes u-2002's text a reply to it.
            out.write(("contentId=n1001&userId=u-2002&txt=" + java.net.URLEncoder.encode("同感，今年墒情好", "UTF-8")
                    + "&firstCommentId=" + mine[0] + "&replyId=" + mine[0]).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request before the received-comments screen is
        // built.
        c.getResponseCode();

        com.solmelio.gansu.me.activity.ReceivedCommentActivity received =
                Robolectric.buildActivity(com.solmelio.gansu.me.activity.ReceivedCommentActivity.class).setup().get();
        waitForText(received, "同感，今年墒情好");
    }
}

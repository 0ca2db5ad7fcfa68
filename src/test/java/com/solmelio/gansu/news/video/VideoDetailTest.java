/*
 * Opens the video detail screen, either through the list navigation or by building the activity
 * with an intent. It checks praise, commenting, comment paging and replacing the shown video on a
 * new intent. Expected values are read back from the server through VideoSteps' get and post, so
 * each assertion compares the screen with what the server holds. One test wraps the server's
 * detail handler with a latch so the detail answer is held while a comment is sent.
 */
package com.solmelio.gansu.news.video;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.detail.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** A news video's detail: details from the server, and a praise the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /** Opens a news video as a list tap does (content type 4) and waits for its title. */
    static VideoDetailActivity openVideo(String id, String title) throws InterruptedException {
        // begin starts the server, binds the logic service and clears tap guards, which every
        // later server call and dispatch relies on.
        begin();
        NewsItemBean item = new NewsItemBean(id, 4);
        item.getArticleBean().setTitle(title);
        resetTapGuards();
        NavigationUtils.dispatchNewsItem(item, new AudioBean(), false);
        VideoDetailActivity detail = next(VideoDetailActivity.class);
        // waitFor polls, so a title that never shows fails the assertion instead of hanging the
        // test.
        assertTrue("detail title", waitFor(() -> shows(detail, title)));
        return detail;
    }

    /**
     * Praising the video counts on the server: the bar and a later detail show one more; the bar's
     * comment entry opens the comment sheet.
     */
    @Test
    public void praiseCountsOnServer() throws Exception {
        VideoDetailActivity detail = openVideo("n1006", "视频：敦煌夜景");
        View bar = detail.findViewById(com.solmelio.gansu.news.R.id.bb_bottom);
        TextView count = bar.findViewById(R.id.tv_bottom_praise_num);
        // The server's count is read before the click, so the later checks for one more are
        // against the count at that moment.
        int before = praiseCount("n1006");
        // contentEquals compares the TextView's CharSequence directly. The bar must first show the
        // server's count, or a later +1 could match a stale value.
        assertTrue("count " + count.getText() + " " + com.solmelio.gansu.harness.Screens.texts(detail), waitFor(() -> String.valueOf(before).contentEquals(count.getText())));
        resetTapGuards();
        Screens.click(bar.findViewById(R.id.iv_bottom_praise));
        assertTrue("praised " + count.getText(), waitFor(() -> String.valueOf(before + 1).contentEquals(count.getText())));
        // Checked after the bar updates, proving the praise reached the server and was not only
        // counted on screen.
        assertEquals(before + 1, praiseCount("n1006"));
        resetTapGuards();
        Screens.click(bar.findViewById(R.id.tv_bottom_comment));
        // The comment dialog is found by the tag it is added under, its class's simple name.
        assertTrue("comment sheet", waitFor(() -> detail.getSupportFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName()) != null));
    }

    /** A comment sent from the bar before the video's detail has come is posted to that video. */
    @Test
    public void commentBeforeTheDetailComesIsPosted() throws Exception {
        begin();
        com.solmelio.gansu.harness.Reader.signIn();
        // One count: the wrapped handler waits on it, and it is released only after the comment is
        // sent.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        // The existing detail handler is saved before being replaced, so the wrapper can still
        // answer with the real detail.
        server.Handler detail = com.solmelio.gansu.harness.StandInServer.server().router().exact("GET", "contentapi/api/content/getContentDetail");
        // Each detail GET now blocks for up to 10 seconds on the latch, then delegates to the
        // saved handler.
        com.solmelio.gansu.harness.StandInServer.server().router().get("contentapi/api/content/getContentDetail", r -> {
            held.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return detail.handle(r);
        });
        // Built directly with a bare news item, so the screen has no title or detail until the
        // held request returns.
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("newsItemBean", new NewsItemBean("n1006", 4))).setup();
        resetTapGuards();
        Screens.click(c.get().findViewById(com.solmelio.gansu.news.R.id.bb_bottom).findViewById(R.id.tv_bottom_comment));
        EmoticonCommentDialog[] box = new EmoticonCommentDialog[1];
        // The dialog's view must exist as well as the fragment, since the comment box lives in the
        // dialog.
        assertTrue("comment sheet", waitFor(() -> (box[0] = (EmoticonCommentDialog) c.get().getSupportFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName())) != null && box[0].getDialog() != null));
        ((android.widget.EditText) box[0].getDialog().findViewById(R.id.et_comment)).setText("Seen it before");
        resetTapGuards();
        Screens.click(box[0].getDialog().findViewById(R.id.tv_reply));
        // Released only after the reply is clicked, so the comment is sent while the detail is
        // still pending.
        held.countDown();
        // Polls the server's first comment list until the sent text appears there.
        assertTrue("posted", waitFor(() -> post("contentapi/api/content/getFirstCommentList", "id=n1006").contains("Seen it before")));
    }

    /** Loading more comments adds the next page below the first page's comments. */
    @Test
    public void moreCommentsAddBelowTheFirstPage() throws Exception {
        begin();
        // Posts 11 comments, A through K, with K posted last.
        for (char c = 'A'; c <= 'K'; c++) {
            post("contentapi/api/content/addComment", "contentId=n1006&userId=u-1001&txt=Comment+" + c);
        }
        VideoDetailActivity detail = openVideo("n1006", "视频：敦煌夜景");
        // The test expects the last-posted comment on the first page and the first-posted one only
        // after loading more.
        assertTrue("first page", waitFor(() -> shows(detail, "Comment K")));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) detail.findViewById(com.solmelio.gansu.news.R.id.refreshLayout)).autoLoadMore();
        assertTrue("second page", waitFor(() -> shows(detail, "Comment A")));
        // Checked after the second page arrives, so the first page's rows were kept and the new
        // ones added rather than replacing them.
        assertTrue("first page kept", shows(detail, "Comment K"));
    }

    /** A new intent on the open detail (a related video opened while the float window plays) shows that video. */
    @Test
    public void newIntentShowsTheNewVideo() throws Exception {
        begin();
        // A comment on the second video exists before the switch, so its list can be checked after
        // the new intent.
        post("contentapi/api/content/addComment", "contentId=n1007&userId=u-1001&txt=Worth+it");
        NewsItemBean first = new NewsItemBean("n1006", 4);
        // The first item's video path contains a marker the last check looks for in the player's
        // address.
        first.getArticleBean().setMoVideoPath("video/dunhuang.mp4");
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("newsItemBean", first)).setup();
        TextView title = c.get().findViewById(com.solmelio.gansu.news.R.id.tv_title);
        assertTrue("first", waitFor(() -> "视频：敦煌夜景".contentEquals(title.getText())));
        // Delivers the intent to the running activity instead of starting a new one.
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("newsItemBean", new NewsItemBean("n1007", 4)));
        // The new item carries no title, so this title can only come from the server's detail for
        // n1007.
        assertTrue("new title", waitFor(() -> "付费视频：非遗技艺纪录片".contentEquals(title.getText())));
        assertTrue("its comments", waitFor(() -> shows(c.get(), "Worth it")));
        PdmiVideoPlayer player = c.get().findViewById(com.solmelio.gansu.news.R.id.video_view);
        // The player's address must no longer be the first video's once the new one is shown.
        assertFalse("old video kept", player.getOriginUrl().contains("dunhuang"));
    }
}

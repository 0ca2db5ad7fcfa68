package com.solmelio.gansu.news.detail;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static com.solmelio.gansu.news.detail.NewsDetailTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.repository.NewsRepository;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.news.NewsFeedTest;
import com.solmelio.gansu.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** An article's comment list, opened from its bottom bar, and a comment written there. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {

    @Test
    public void theCommentListShowsTheArticlesCommentsAndTakesANewOne() {
        Reader.signIn();
        // an article with no comments yet: its first comment takes the place of 暂无评论 at once
        FragmentActivity none = commentsOf("n1002");
        assertTrue(Reader.waitFor(() -> shows(none, "暂无评论")));
        send(none, none.findViewById(R.id.tv_comment), null, "第一条评论");
        assertTrue(Screens.texts(none).toString(), Reader.waitFor(() ->
                NewsFeedTest.onScreen(none.getWindow().getDecorView(), "第一条评论") && !shows(none, "暂无评论")));

        FragmentActivity comments = commentsOf("n1001");
        Intent next = comments.getIntent();
        assertTrue(Reader.waitFor(() -> shows(comments, "春耕加油！")));

        EmoticonCommentDialog dialog = send(comments, comments.findViewById(R.id.tv_comment), null, "春耕正当时");
        assertTrue("the server has no comment; toast: " + ShadowToast.getTextOfLatestToast(),
                Reader.waitFor(() -> serverHas("n1001", "春耕正当时")));
        // the server lists it at once, and so does the list it was written in
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Reader.waitFor(() -> shows(comments, "春耕正当时")));
        // commenting is open on this article, so a row shows its reply control; a reply sent
        // from 春耕加油！'s row is kept as its child and shows under it
        send(comments, row(comments, "春耕加油！").findViewById(R.id.iv_comment_action), dialog, "一起加油");
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                Reader.waitFor(() -> Screens.texts(row(comments, "春耕加油！")).toString().contains("一起加油")));

        // the list, opened again, carries both: the reply under the row it answered
        FragmentActivity again = Robolectric.buildActivity(NewsCommentsActivity.class, next).setup().get();
        assertTrue(Reader.waitFor(() -> shows(again, "春耕正当时")));
        assertTrue(Reader.waitFor(() -> Screens.texts(row(again, "春耕加油！")).toString().contains("一起加油")));
    }

    /** The comment box stays open while the keyboard is up, and closes when the keyboard goes. */
    @Test
    public void theCommentBoxStaysOpenWhileTheKeyboardIsUp() {
        FragmentActivity comments = commentBoxOpen();
        Display display = ShadowDisplay.getDefaultDisplay();
        int full = display.getHeight();
        keyboard(comments, full);
        // the keyboard takes the lower 300px of the window, then goes again
        keyboard(comments, full - 300);
        assertNotNull("the box closed as the keyboard opened", replyBox(comments, null));
        keyboard(comments, full);
        assertTrue("the box stayed after the keyboard went", replyBox(comments, null) == null);
    }

    /** The window's visible part becomes height px tall, as a keyboard opening or closing makes it. */
    private static void keyboard(Activity screen, int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        screen.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An emoticon picked in the comment box and deleted again is not sent with the comment. */
    @Test
    public void aDeletedEmoticonIsNotSent() {
        FragmentActivity comments = commentBoxOpen();
        View box = replyBox(comments, null).getDialog().getWindow().getDecorView();
        NewsDetailTest.unguard();
        Screens.click(box.findViewById(R.id.emotion));
        ViewGroup grid = box.findViewById(R.id.emotion_recycler);
        assertTrue("no emoticons", Reader.waitFor(() -> grid.getChildCount() > 0));
        NewsDetailTest.unguard();
        Screens.click(grid.getChildAt(0).findViewById(R.id.iv_emotion));
        // the emoticon has landed in the box once its delete control shows again
        View delete = box.findViewById(R.id.iv_emotion_delete);
        assertTrue("not landed", Reader.waitFor(() -> delete.getVisibility() == View.VISIBLE));
        NewsDetailTest.unguard();
        Screens.click(delete);
        ((EditText) box.findViewById(R.id.et_comment)).setText("春雨贵如油");
        NewsDetailTest.unguard();
        Screens.click(box.findViewById(R.id.tv_reply));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Reader.waitFor(() -> serverHas("n1001", "春雨贵如油")));
    }

    /** Signed in, n1001's comment list with its bottom comment box open. */
    private static FragmentActivity commentBoxOpen() {
        Reader.signIn();
        FragmentActivity comments = commentsOf("n1001");
        assertTrue(Reader.waitFor(() -> shows(comments, "春耕加油！")));
        NewsDetailTest.unguard();
        Screens.click(comments.findViewById(R.id.tv_comment));
        assertTrue("no comment box", Reader.waitFor(() -> replyBox(comments, null) != null));
        return comments;
    }

    /** The comment list of a 推荐 article, opened from its bottom bar. */
    private static FragmentActivity commentsOf(String id) {
        Activity article = open(listItem("101", id));
        // the article's detail has come (its page is in the web view)
        assertTrue(Reader.waitFor(() -> NewsDetailTest.web(article) != null && NewsDetailTest.web(article).getUrl() != null));
        NewsDetailTest.unguard(); // the comment link ignores a tap right after the last one
        Screens.click(article.findViewById(R.id.tv_bottom_comment));
        Intent next = shadowOf(article).getNextStartedActivity();
        assertNotNull("the comment list did not open", next);
        return Robolectric.buildActivity(NewsCommentsActivity.class, next).setup().get();
    }

    /** Writes txt in the comment box that tapping opener opens (one other than before) and sends it. */
    private static EmoticonCommentDialog send(FragmentActivity screen, View opener, EmoticonCommentDialog before, String txt) {
        NewsDetailTest.unguard();
        Screens.click(opener);
        assertTrue("no comment box", Reader.waitFor(() -> replyBox(screen, before) != null));
        EmoticonCommentDialog box = replyBox(screen, before);
        ((EditText) box.getDialog().findViewById(R.id.et_comment)).setText(txt);
        NewsDetailTest.unguard();
        Screens.click(box.getDialog().findViewById(R.id.tv_reply));
        return box;
    }

    /** The top-level row of a comment list (news or media) that shows txt. */
    public static View row(Activity screen, String txt) {
        View hit = find(screen.getWindow().getDecorView(), txt);
        while (hit != null && hit.getParent() instanceof View) {
            int list = ((View) hit.getParent()).getId();
            if (list == R.id.rlv_child || list == R.id.hot_recycler) {
                return hit;
            }
            hit = (View) hit.getParent();
        }
        return null;
    }

    private static View find(View view, String txt) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(txt)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), txt);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The comment box now open, other than the one used before. */
    public static EmoticonCommentDialog replyBox(FragmentActivity screen, EmoticonCommentDialog before) {
        Object box = screen.getSupportFragmentManager().findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        return box != before && box != null && ((EmoticonCommentDialog) box).getDialog() != null ? (EmoticonCommentDialog) box : null;
    }

    private static boolean serverHas(String contentId, String txt) {
        GetFirstCommentListParams query = new GetFirstCommentListParams();
        query.setId(contentId);
        for (Object c : new NewsRepository(RuntimeEnvironment.getApplication()).getFirstComments(query).getList()) {
            if (txt.equals(((CommentBean) c).getTxt())) {
                return true;
            }
        }
        return false;
    }
}

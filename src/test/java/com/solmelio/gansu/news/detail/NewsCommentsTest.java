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
import com.solmelio.gansu.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 34: an article's comment list, opened from its bottom bar, and a comment written there. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {

    @Test
    public void theCommentListShowsTheArticlesCommentsAndTakesANewOne() {
        Reader.signIn();
        Activity article = open(listItem("101", "n1001"));
        // the article's detail has come (its page is in the web view)
        assertTrue(Reader.waitFor(() -> NewsDetailTest.web(article) != null && NewsDetailTest.web(article).getUrl() != null));
        NewsDetailTest.unguard(); // the comment link ignores a tap right after the last one
        Screens.click(article.findViewById(R.id.tv_bottom_comment));
        Intent next = shadowOf(article).getNextStartedActivity();
        assertNotNull("the comment list did not open", next);
        FragmentActivity comments = Robolectric.buildActivity(NewsCommentsActivity.class, next).setup().get();
        assertTrue(Reader.waitFor(() -> shows(comments, "春耕加油！")));

        Screens.click(comments.findViewById(R.id.tv_comment));
        Reader.waitFor(() -> comments.getSupportFragmentManager().findFragmentByTag(EmoticonCommentDialog.class.getSimpleName()) != null);
        EmoticonCommentDialog dialog = (EmoticonCommentDialog) comments.getSupportFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        assertNotNull("no comment box", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("春耕正当时");
        NewsDetailTest.unguard();
        Screens.click(dialog.getDialog().findViewById(R.id.tv_reply));
        assertTrue("the server has no comment; toast: " + ShadowToast.getTextOfLatestToast(),
                Reader.waitFor(() -> serverHas("n1001", "春耕正当时")));
        // the server lists it at once, and so does the list it was written in
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Reader.waitFor(() -> shows(comments, "春耕正当时")));
        // commenting is open on this article, so a row shows its reply control; a reply sent
        // from 春耕加油！'s row is kept as its child and shows under it
        NewsDetailTest.unguard();
        Screens.click(row(comments, "春耕加油！").findViewById(R.id.iv_comment_action));
        assertTrue(Reader.waitFor(() -> replyBox(comments, dialog) != null));
        EmoticonCommentDialog reply = replyBox(comments, dialog);
        ((EditText) reply.getDialog().findViewById(R.id.et_comment)).setText("一起加油");
        NewsDetailTest.unguard();
        Screens.click(reply.getDialog().findViewById(R.id.tv_reply));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                Reader.waitFor(() -> Screens.texts(row(comments, "春耕加油！")).toString().contains("一起加油")));

        // the list, opened again, carries both: the reply under the row it answered
        FragmentActivity again = Robolectric.buildActivity(NewsCommentsActivity.class, next).setup().get();
        assertTrue(Reader.waitFor(() -> shows(again, "春耕正当时")));
        assertTrue(Reader.waitFor(() -> Screens.texts(row(again, "春耕加油！")).toString().contains("一起加油")));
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

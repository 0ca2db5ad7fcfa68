/*
 * Tests comments on media content on four screens: the comment list, the article page, the video
 * page, and a comment's replies page. A test either seeds comments through the comment endpoints
 * or writes them in the UI, by opening an EmoticonCommentDialog, typing into et_comment and
 * clicking tv_reply. It then checks the result twice, on screen and in the JSON text the server
 * returns, often with a regex. Comment ids are taken from a response with a greedy replaceAll.
 * Because the leading .* is greedy, that replaceAll keeps the last "id":"mc…" in the body; if
 * there is no match it returns the whole body unchanged. resetTapGuards is called before each tap
 * that follows an earlier tap in the same test.
 */
package com.solmelio.gansu.subscribe;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.idle;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.resetTapGuards;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.news.detail.NewsCommentsTest;
import com.solmelio.gansu.subscribe.activity.MCommentsActivity;
import com.solmelio.gansu.subscribe.activity.MCommentsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comment on media content; the comment is kept and listed, and can be liked. */
@RunWith(RobolectricTestRunner.class)
public class MediaCommentsTest {

    /**
     * Runs before each test, so every comment is posted as the signed-in reader.
     */
    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void aCommentIsPostedListedAndLiked() throws Exception {
        // Opens the comment list of mc3 with commenting open, through the commentsOf helper below.
        MCommentsActivity screen = commentsOf("mc3");

        Screens.click(screen.findViewById(R.id.tv_comment));
        // The main looper is run for 300 ms so the dialog is added before it is looked up under
        // its class's simple name.
        idle(300);
        EmoticonCommentDialog dialog = (EmoticonCommentDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        assertNotNull("the comment box opens", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("Will line 901 run at night?");
        Screens.click(dialog.getDialog().findViewById(R.id.tv_reply));

        // The query asks for the first page, of up to 10, of mc3's first-level comments; it is
        // reused below with and without the reader's id.
        String query = "id=mc3&pageNum=1&pageSize=10";
        // The server is checked first, then the list, so a comment shown only locally fails the
        // test.
        assertTrue("server keeps it", waitFor(() -> post("mpapi/api/mp/comment/queryFirstCommentList", query)
                .contains("Will line 901 run at night?")));
        assertTrue("listed", waitFor(() -> shows(screen, "Will line 901 run at night?")));

        String body = post("mpapi/api/mp/comment/queryFirstCommentList", query);
        // Greedy matching keeps the last id: for a body with "id":"mc10" then "id":"mc11", id
        // becomes mc11.
        String id = body.replaceAll("(?s).*\"id\":\"(mc\\d+)\".*", "$1");
        // The like is sent directly at level 1 for the reader, and the query with userId must then
        // report praiseNum 1.
        post("mpapi/api/mp/comment/addPraise", "id=" + id + "&level=1&userId=" + SubscribeTestSupport.READER_ID);
        assertTrue(post("mpapi/api/mp/comment/queryFirstCommentList", query + "&userId=" + SubscribeTestSupport.READER_ID)
                .contains("\"praiseNum\":1"));

        // commenting is open, so the row shows its reply control; the reply shows under the row
        resetTapGuards();
        Screens.click(NewsCommentsTest.row(screen, "Will line 901 run at night?").findViewById(R.id.iv_comment_action));
        // The earlier dialog is passed to replyBox along with the screen, and the test waits until
        // a reply box is found.
        assertTrue(waitFor(() -> NewsCommentsTest.replyBox(screen, dialog) != null));
        EmoticonCommentDialog reply = NewsCommentsTest.replyBox(screen, dialog);
        ((EditText) reply.getDialog().findViewById(R.id.et_comment)).setText("Yes, until 23:00");
        Screens.click(reply.getDialog().findViewById(R.id.tv_reply));
        assertTrue("shown as the row's reply", waitFor(() -> Screens.texts(
                NewsCommentsTest.row(screen, "Will line 901 run at night?")).toString().contains("Yes, until 23:00")));
        // The reply must come after the question's content and inside a "list":[{…}] that follows
        // it; the question mark is escaped because the content is matched as a regex.
        assertTrue("kept as its reply", post("mpapi/api/mp/comment/queryFirstCommentList", query)
                .matches("(?s).*\"content\":\"Will line 901 run at night\\?\".*\"list\":\\[\\{.*Yes, until 23:00.*"));
    }

    /** A comment with four replies, replied to once more: its row shows one reply count, the new one. */
    @Test
    public void aRepliedCommentShowsOneReplyCount() throws Exception {
        // The content is form-encoded, with + for a space and %3F for ?, so the row's text reads
        // "Is the festival free?".
        String first = post("mpapi/api/mp/comment/addFirstComment", "contentId=mc1&content=Is+the+festival+free%3F&userId=" + SubscribeTestSupport.READER_ID);
        String id = first.replaceAll("(?s).*\"id\":\"(mc\\d+)\".*", "$1");
        // Four child comments are posted on that id, so the row should first read 共4条回复.
        for (String reply : new String[] {"Yes", "For+children", "Not+on+Sunday", "Bring+water"}) {
            post("mpapi/api/mp/comment/addChildComment", "replyId=" + id + "&content=" + reply + "&userId=" + SubscribeTestSupport.READER_ID);
        }
        MCommentsActivity screen = commentsOf("mc1");
        assertTrue(waitFor(() -> NewsCommentsTest.row(screen, "Is the festival free?") != null
                && Screens.texts(NewsCommentsTest.row(screen, "Is the festival free?")).toString().contains("共4条回复")));

        send(screen, NewsCommentsTest.row(screen, "Is the festival free?").findViewById(R.id.iv_comment_action), "Free before noon");
        assertTrue(waitFor(() -> Screens.texts(NewsCommentsTest.row(screen, "Is the festival free?")).toString().contains("Free before noon")));
        String shown = Screens.texts(NewsCommentsTest.row(screen, "Is the festival free?")).toString();
        // After a fifth reply the row must hold exactly one count, 共5条回复, with no leftover 共4条回复
        // beside it.
        assertTrue(shown, shown.contains("共5条回复") && !shown.contains("共4条回复"));
    }

    /** On the article page, a reply to a comment and then 写评论: the latter is a first-level comment. */
    @Test
    public void afterAReplyWriteCommentPostsAFirstLevelComment() throws Exception {
        // One first-level comment is seeded on mc4, so after the written comment the total is 2.
        post("mpapi/api/mp/comment/addFirstComment", "contentId=mc4&content=Open+on+Mondays%3F&userId=" + SubscribeTestSupport.READER_ID);
        // The article is opened through openItem, as a tap on its list item would open it.
        android.app.Activity screen = MediaContentTest.openItem("mc4", 11);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerview_comment);
        android.view.View[] row = new android.view.View[1];
        // Each poll scans the visible rows; row is a one-slot array so the lambda can store the
        // match, and the last matching child wins.
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = Screens.texts(list.getChildAt(i)).contains("Open on Mondays?") ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }));
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        // On this page the comment box is found under the activity's simple name as its tag.
        String tag = screen.getClass().getSimpleName();
        // The reply runs before the write, and the order matters: the write must come out
        // first-level even right after a reply.
        for (String[] step : new String[][] {{"reply", "No, closed"}, {"write", "Lovely restoration"}}) {
            // The box that exists before the click is kept; the wait then needs a different,
            // non-null one, so each step types into a freshly opened box rather than the previous
            // step's.
            Object before = fm.findFragmentByTag(tag);
            resetTapGuards();
            Screens.click(step[0].equals("reply") ? row[0].findViewById(R.id.iv_comment_action) : screen.findViewById(R.id.tv_bottom_comment));
            assertTrue(waitFor(() -> fm.findFragmentByTag(tag) != before && fm.findFragmentByTag(tag) != null));
            EmoticonCommentDialog box = (EmoticonCommentDialog) fm.findFragmentByTag(tag);
            ((EditText) box.getDialog().findViewById(R.id.et_comment)).setText(step[1]);
            Screens.click(box.getDialog().findViewById(R.id.tv_reply));
            // The text only has to appear somewhere in mc4's comment response; whether it is a
            // reply or first-level is settled by the total below.
            assertTrue(step[0], waitFor(() -> post("mpapi/api/mp/comment/queryFirstCommentList", "id=mc4").contains(step[1])));
        }
        // two first-level comments now: the first one (with its reply) and the written one
        assertTrue(post("mpapi/api/mp/comment/queryFirstCommentList", "id=mc4").contains("\"total\":2"));
    }

    /** On the video page, a reply to a comment and then 写评论: the latter is a first-level comment. */
    @Test
    public void onAVideoAfterAReplyWriteCommentPostsAFirstLevelComment() throws Exception {
        post("mpapi/api/mp/comment/addFirstComment", "contentId=mv1&content=Which+cave+is+next%3F&userId=" + SubscribeTestSupport.READER_ID);
        android.app.Activity screen = MediaContentTest.openItem("mv1", 14);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerview_comment);
        android.view.View[] row = new android.view.View[1];
        assertTrue(waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = Screens.texts(list.getChildAt(i)).contains("Which cave is next?") ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }));
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        // Unlike the article page, the video page's box is found under EmoticonCommentDialog's
        // simple name.
        String tag = EmoticonCommentDialog.class.getSimpleName();
        for (String[] step : new String[][] {{"reply", "Cave 45"}, {"write", "Wonderful colours"}}) {
            Object before = fm.findFragmentByTag(tag);
            resetTapGuards();
            Screens.click(step[0].equals("reply") ? row[0].findViewById(R.id.iv_comment_action) : screen.findViewById(R.id.tv_bottom_comment));
            assertTrue(waitFor(() -> fm.findFragmentByTag(tag) != before && fm.findFragmentByTag(tag) != null));
            EmoticonCommentDialog box = (EmoticonCommentDialog) fm.findFragmentByTag(tag);
            ((EditText) box.getDialog().findViewById(R.id.et_comment)).setText(step[1]);
            Screens.click(box.getDialog().findViewById(R.id.tv_reply));
            assertTrue(step[0], waitFor(() -> post("mpapi/api/mp/comment/queryFirstCommentList", "id=mv1").contains(step[1])));
        }
        // two first-level comments now: the first one (with its reply) and the written one
        assertTrue(post("mpapi/api/mp/comment/queryFirstCommentList", "id=mv1").contains("\"total\":2"));
    }

    /** A comment's replies page: a reply posted there, then a like on the older reply goes to that reply. */
    @Test
    public void aLikeAfterAPostedReplyGoesToTheTappedReply() throws Exception {
        // The reader's id is appended to every request in this test.
        String reader = "&userId=" + SubscribeTestSupport.READER_ID;
        String firstId = post("mpapi/api/mp/comment/addFirstComment", "contentId=mc2&content=Is+the+museum+open%3F" + reader)
                .replaceAll("(?s).*\"id\":\"(mc\\d+)\".*", "$1");
        // replyId and firstCommentId both point at the first comment, so "Yes daily" is a direct
        // reply to it.
        post("mpapi/api/mp/comment/addChildComment", "replyId=" + firstId + "&firstCommentId=" + firstId + "&content=Yes+daily" + reader);
        // The comment handed to the replies page mirrors the seeded one, with its id, level 1, a
        // user name and the same content.
        MNewsCommentResponse comment = new MNewsCommentResponse();
        comment.setId(firstId);
        comment.setLevel(1);
        comment.setUserName("陇原读者");
        comment.setContent("Is the museum open?");
        CommentActionBean article = new CommentActionBean();
        article.setId("mc2");
        article.setIsComment(1);
        article.setMNewsCommentResponse(comment);
        Bundle extras = new Bundle();
        extras.putParcelable("comment_article", article);
        MCommentsDetailActivity screen = open(MCommentsDetailActivity.class, extras);
        assertTrue("the reply listed", waitFor(() -> NewsCommentsTest.row(screen, "Yes daily") != null));

        // The new reply is written from the page's own tv_comment entry, not from a row.
        send(screen, screen.findViewById(R.id.tv_comment), "Which hours");
        assertTrue("the new reply on top", waitFor(() -> NewsCommentsTest.row(screen, "Which hours") != null));

        resetTapGuards();
        // The tap goes to the older "Yes daily" row, after the new reply has been added above it.
        Screens.click(NewsCommentsTest.row(screen, "Yes daily").findViewById(R.id.tv_comment_praise));
        String replies = "id=" + firstId + reader;
        // [^}]* keeps praiseNum in the same JSON object as the content, and [^0-9] stops 1 from
        // matching 10: "praiseNum":1, matches, but "praiseNum":10 does not.
        assertTrue("the tapped reply is liked", waitFor(() -> post("mpapi/api/mp/comment/queryChildCommentList", replies)
                .matches("(?s).*\"content\":\"Yes daily\"[^}]*\"praiseNum\":1[^0-9].*")));
        // The newly posted reply must still carry praiseNum 0, so the like did not land on it.
        assertTrue("the new one is not", post("mpapi/api/mp/comment/queryChildCommentList", replies)
                .matches("(?s).*\"content\":\"Which hours\"[^}]*\"praiseNum\":0[^0-9].*"));
    }

    /** The comment list of media article id, with commenting open. */
    private static MCommentsActivity commentsOf(String id) {
        CommentActionBean article = new CommentActionBean();
        article.setId(id);
        article.setIsComment(1);
        Bundle extras = new Bundle();
        // The replies page above takes its article under the same comment_article key.
        extras.putParcelable("comment_article", article);
        return open(MCommentsActivity.class, extras);
    }

    /** Writes txt in the comment box that tapping opener opens and sends it. */
    private static void send(androidx.fragment.app.FragmentActivity screen, android.view.View opener, String txt) throws Exception {
        // Guards are reset before the opener is clicked, and a box must be found before anything
        // is typed.
        resetTapGuards();
        Screens.click(opener);
        assertTrue(waitFor(() -> NewsCommentsTest.replyBox(screen, null) != null));
        EmoticonCommentDialog reply = NewsCommentsTest.replyBox(screen, null);
        ((EditText) reply.getDialog().findViewById(R.id.et_comment)).setText(txt);
        Screens.click(reply.getDialog().findViewById(R.id.tv_reply));
    }
}

package com.solmelio.gansu.news.video;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.comment.CommentBottomSheet2;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.main.fragment.VerticalShortVideoFragment;
import com.solmelio.gansu.main.launch.ChannelFragmentFactory;
import com.solmelio.gansu.main.shortvideo.ShortVideoDetailActivity;
import com.solmelio.gansu.main.shortvideo.ShortVideoSingleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The short-video channel feed (53), swiping through short videos (54) and one short video (55). */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /** A vertical-video channel lists the server's short videos; a tap opens them to swipe, a like counts on the server, and the comment count opens the comments. */
    @Test
    public void channelFeedOpensSwipeScreenAndLikes() throws Exception {
        begin();
        // two comments the server holds on the first video
        post("contentapi/api/content/addComment", "contentId=n1006&userId=u-1001&txt=Lovely+lights");
        post("contentapi/api/content/addComment", "contentId=n1006&userId=u-1001&txt=Cold+night");
        ChannelBean channel = new ChannelBean();
        channel.setId("201");
        channel.setName("短视频");
        channel.setChannelType(3);
        channel.setSourceType("inner");
        Fragment feed = ChannelFragmentFactory.createFragment(channel);
        assertTrue(feed instanceof VerticalShortVideoFragment);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        android.view.View[] row = new android.view.View[1];
        assertTrue("feed", waitFor(() -> (row[0] = row(feed.getView(), "视频：敦煌夜景")) != null));

        resetTapGuards();
        Screens.click(row[0]);
        ShortVideoDetailActivity swipe = next(ShortVideoDetailActivity.class);
        // the first video's row, as the swipe list binds it
        android.view.View[] first = new android.view.View[1];
        assertTrue("swipe screen", waitFor(() -> (first[0] = row(swipe.getWindow().getDecorView(), v -> v.findViewById(R.id.likeBtn) != null)) != null));
        // a video with no media account offers no follow "+" (nobody to follow)
        boolean shown = true;
        for (android.view.View v = first[0].findViewById(R.id.iv_follow_add); v != first[0]; v = (android.view.View) v.getParent()) {
            shown &= v.getVisibility() == android.view.View.VISIBLE;
        }
        assertFalse("follow offered", shown);
        int before = praiseCount("n1006");
        resetTapGuards();
        Screens.click(first[0].findViewById(R.id.likeBtn));
        assertTrue("liked", waitFor(() -> praiseCount("n1006") == before + 1));
        // the comment count opens the video's comment sheet, which lists the server's comments;
        // the reader, signed in, posts one there and it shows
        com.solmelio.gansu.harness.Reader.signIn();
        CommentBottomSheet2 sheet = openCommentSheet(swipe, first[0].findViewById(R.id.tv_comment_num));
        android.view.View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue("listed " + Screens.texts(sheetView), waitFor(() -> shows(sheetView, "Lovely lights") && shows(sheetView, "Cold night")));
        postInSheet(sheet, "Seen it at dusk");
    }

    /** A comment sent from a short video's comment sheet counts on the video once the sheet is closed with the back key. */
    @Test
    public void commentSheetClosedByBackCountsTheComment() throws Exception {
        ShortVideoSingleDetailActivity single = openSingle();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"commentCount\":(\\d+)")
                .matcher(get("contentapi/api/content/getContentDetail?id=n1006"));
        assertTrue("server count", m.find());
        String expected = String.valueOf(Integer.parseInt(m.group(1)) + 1);
        com.solmelio.gansu.harness.Reader.signIn();
        CommentBottomSheet2 sheet = openCommentSheet(single, single.findViewById(R.id.tv_comment_num));
        postInSheet(sheet, "Quiet dunes");
        sheet.getDialog().onBackPressed();
        android.widget.TextView count = single.findViewById(R.id.tv_comment_num);
        assertTrue("count " + count.getText(), waitFor(() -> expected.equals(count.getText().toString())));
    }

    /** A short video (list pattern 5) opens on its own screen with its details from the server. */
    @Test
    public void singleShortVideoShowsDetail() throws Exception {
        openSingle();
    }

    /** Opens the short video n1006 on its own screen; the praise count comes only with the server's detail. */
    private static ShortVideoSingleDetailActivity openSingle() throws Exception {
        begin();
        NewsItemBean item = new NewsItemBean("n1006", 4);
        item.setListpattern(5);
        item.getArticleBean().setTitle("视频：敦煌夜景");
        resetTapGuards();
        NavigationUtils.dispatchNewsItem(item, new AudioBean(), false);
        ShortVideoSingleDetailActivity single = next(ShortVideoSingleDetailActivity.class);
        String praises = String.valueOf(praiseCount("n1006"));
        assertTrue("detail " + Screens.texts(single), waitFor(() -> shows(single, praises)));
        return single;
    }

    /** The comment sheet that a comment count opens on screen. */
    private static CommentBottomSheet2 openCommentSheet(androidx.fragment.app.FragmentActivity screen, android.view.View commentCount) throws Exception {
        resetTapGuards();
        Screens.click(commentCount);
        assertTrue("comment sheet", waitFor(() -> screen.getSupportFragmentManager()
                .findFragmentByTag(CommentBottomSheet2.class.getSimpleName()) != null));
        return (CommentBottomSheet2) screen.getSupportFragmentManager().findFragmentByTag(CommentBottomSheet2.class.getSimpleName());
    }

    /** Sends text from the sheet's comment box; it shows in the sheet. */
    private static void postInSheet(CommentBottomSheet2 sheet, String text) throws Exception {
        android.view.View sheetView = sheet.getDialog().getWindow().getDecorView();
        resetTapGuards();
        Screens.click(sheetView.findViewById(R.id.tv_comment));
        assertTrue("comment box", waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(CommentBottomSheet2.class.getName()) != null));
        EmoticonCommentDialog box = (EmoticonCommentDialog) sheet.getChildFragmentManager().findFragmentByTag(CommentBottomSheet2.class.getName());
        ((android.widget.EditText) box.getDialog().findViewById(R.id.et_comment)).setText(text);
        Screens.click(box.getDialog().findViewById(R.id.tv_reply));
        assertTrue("posted " + Screens.texts(sheetView), waitFor(() -> shows(sheetView, text)));
    }
}

package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.idle;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.resetTapGuards;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.subscribe.activity.MediaNewsDetailActivity;
import com.solmelio.gansu.subscribe.activity.MediaVerticalVideoActivity;
import com.solmelio.gansu.subscribe.activity.MediaVideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A media-account article (tapped in the media tab's list, liked), video and
 * vertical video (its account from the server's detail), each opened from its list item.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaContentTest {

    @Before
    public void reader() {
        signInReader();
    }

    /** Opens the list item as a tap on it would and starts the screen it routes to. */
    static Activity openItem(String id, int contentType) throws Exception {
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(contentType);
        // a media item of a list carries its content as a media bean
        MediaBean media = new MediaBean();
        media.setId(id);
        item.setMediaBean(media);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        resetTapGuards();
        // the item tap guard ignores taps within a second of the (clock's) start
        idle(1100);
        NavigationUtils.openNewsItemDefault(item);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void anArticleOpensAndItsLikeReachesTheServer() throws Exception {
        // signed in through the app (the main screen's start keeps only a session the server knows);
        // tapped in the media tab's 最新 list, which hands its item (the free article) to the page
        com.solmelio.gansu.harness.Reader.signIn();
        android.view.View tab = Screens.fragment(Screens.openTab("媒体号"), com.solmelio.gansu.subscribe.fragment.MediaFragment.class).getView();
        // the user scrolls the 最新 list (the pager's first page) down to it: it is third by visits, and
        // under the tab's title bar the two rows above it fill the list's height
        androidx.viewpager.widget.ViewPager pages = tab.findViewById(R.id.news_viewPager);
        assertTrue(waitFor(() -> {
            android.view.View page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
            androidx.recyclerview.widget.RecyclerView latest = page == null ? null : page.findViewById(R.id.recyclerview);
            for (int p = 0; latest != null && p < latest.getAdapter().getItemCount() && !Screens.texts(tab).contains("春季民歌节"); p++) {
                latest.scrollToPosition(p);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            return Screens.texts(tab).contains("春季民歌节");
        }));
        Screens.tap(tab, "春季民歌节");
        Activity screen = Screens.next(MediaNewsDetailActivity.class);
        // the article body is the server's HTML page; the like button answers once its detail is in
        assertTrue(waitFor(() -> !screen.findViewById(R.id.empty_view).isShown()));
        Screens.click(screen.findViewById(R.id.iv_bottom_praise));
        assertTrue(waitFor(() -> post("mpapi/api/mp/content/getContentDetailV2",
                "id=mc1&userId=" + SubscribeTestSupport.READER_ID).contains("\"isPraise\":1")));
        assertTrue("shown liked", waitFor(() -> screen.findViewById(R.id.iv_bottom_praise).isSelected()));
    }

    @Test
    public void aVideoShowsItsTitleAccountAndComments() throws Exception {
        assertTrue(post("mpapi/api/mp/comment/addFirstComment", "contentId=mv1&content=Lovely+murals&userId=" + SubscribeTestSupport.READER_ID).contains("Lovely murals"));
        Activity screen = openItem("mv1", 14);
        assertEquals(MediaVideoDetailActivity.class, screen.getClass());
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> shows(screen, "走进220窟：修复后的壁画")
                && shows(screen, "敦煌博物馆")));
        // the comment comes into the screen's comment list (its rows lie below the screen's height here)
        java.lang.reflect.Field list = MediaVideoDetailActivity.class.getDeclaredField("commentAdapter");
        list.setAccessible(true);
        com.solmelio.gansu.core.adapter.BaseItemAdapter<?, ?> comments = (com.solmelio.gansu.core.adapter.BaseItemAdapter<?, ?>) list.get(screen);
        assertTrue(waitFor(() -> comments.getItems().size() == 1
                && "Lovely murals".equals(((com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse) comments.getItems().get(0)).getContent())));
        // the like in the bottom bar reaches the server, and the count rises from the seeded 2 there and by it
        Screens.click(screen.findViewById(R.id.iv_bottom_praise));
        assertTrue(waitFor(() -> post("mpapi/api/mp/content/getContentDetailV2",
                "id=mv1&userId=" + SubscribeTestSupport.READER_ID).matches("(?s).*\"praiseCount\":3.*\"isPraise\":1.*")));
        assertTrue("count shown", waitFor(() -> "3".equals(((android.widget.TextView) screen.findViewById(R.id.tv_bottom_praise_num)).getText().toString())));
    }

    @Test
    public void aVerticalVideoShowsItsText() throws Exception {
        Activity screen = openItem("pp1", 13);
        assertEquals(MediaVerticalVideoActivity.class, screen.getClass());
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> shows(screen, "@兰州交通")));
    }

    /** On a vertical video (no comments on the server), a comment sent in each of two comment sheets: the count shows both. */
    @Test
    public void aVerticalVideoCountsTheCommentsOfTwoSheets() throws Exception {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) openItem("pp1", 13);
        assertTrue(waitFor(() -> shows(screen, "@兰州交通")));
        android.widget.TextView count = screen.findViewById(R.id.video_view).findViewById(R.id.tv_comment_num);
        for (String text : new String[] {"Busy bridge", "Still busy at nine"}) {
            resetTapGuards();
            Screens.click(count);
            String tag = com.solmelio.gansu.core.widget.comment.CommentBottomSheet.class.getSimpleName();
            assertTrue("comment sheet", waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null));
            androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            android.view.View sheetView = sheet.getDialog().getWindow().getDecorView();
            resetTapGuards();
            Screens.click(sheetView.findViewById(R.id.tv_comment));
            String box = com.solmelio.gansu.core.widget.comment.CommentBottomSheet.class.getName();
            assertTrue("comment box", waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(box) != null));
            android.app.Dialog boxDialog = ((androidx.fragment.app.DialogFragment) sheet.getChildFragmentManager().findFragmentByTag(box)).getDialog();
            ((android.widget.EditText) boxDialog.findViewById(R.id.et_comment)).setText(text);
            Screens.click(boxDialog.findViewById(R.id.tv_reply));
            assertTrue("posted " + Screens.texts(sheetView), waitFor(() -> Screens.texts(sheetView).contains(text)));
            sheet.getDialog().onBackPressed();
            assertTrue("closed", waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) == null));
        }
        assertTrue("count " + count.getText(), waitFor(() -> "2".equals(count.getText().toString())));
    }
}

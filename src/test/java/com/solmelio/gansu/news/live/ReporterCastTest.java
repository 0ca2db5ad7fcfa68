package com.solmelio.gansu.news.live;

import static com.solmelio.gansu.news.NewsFeedTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.ReporterLiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A reporter's live cast, tapped in the 要闻 feed; watch it, like it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ReporterCastTest {
    @Test
    public void aReaderWatchesLikesAndCommentsOnTheCast() throws Exception {
        Reader.signIn();
        View pager = Screens.openChannel("要闻").findViewById(com.solmelio.gansu.main.R.id.view_pager_main);
        // the user scrolls the feed down to the cast's row and taps it
        assertTrue(Screens.texts(pager).toString(), LiveTestSupport.waitFor(() -> onScreen(pager, "记者带你看早市", true)));
        Screens.resetTapGuards();
        Screens.tap(pager, "记者带你看早市");
        Activity screen = Screens.next(ReporterLiveDetailActivity.class);

        // the player under the title bar, the comment bar at the bottom, the cast's likes from its detail
        int before = praiseCount();
        assertTrue(LiveTestSupport.waitFor(() -> String.valueOf(before).contentEquals(
                ((android.widget.TextView) screen.findViewById(R.id.tv_bottom_praise_num)).getText())));
        View player = screen.findViewById(R.id.video_view);
        assertTrue("player shown", player.isShown() && player.getHeight() > 0 && player.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(Screens.texts(screen).toString(), onScreen(screen.getWindow().getDecorView(), "发送"));

        // a like counts on the server
        Screens.click(screen.findViewById(R.id.iv_bottom_praise));
        assertTrue(LiveTestSupport.waitFor(() -> praiseCount() == before + 1));
        assertTrue("shown liked", LiveTestSupport.waitFor(() -> screen.findViewById(R.id.iv_bottom_praise).isSelected()));

        // an empty 发送 asks for words; a comment joins the list
        Screens.click(screen.findViewById(R.id.tv_send));
        assertEquals(screen.getString(R.string.comment_empty_prompt), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_comment)).setText("记者辛苦了");
        Screens.click(screen.findViewById(R.id.tv_send));
        assertTrue(Screens.texts(screen).toString(), LiveTestSupport.waitFor(() ->
                Screens.texts(screen.findViewById(R.id.ll_comments)).contains("陇原读者：记者辛苦了")));
    }

    /** The cast's row in the 要闻 feed is badged as live while the cast runs. */
    @Test
    public void theCastsRowIsBadgedLive() throws Exception {
        View pager = Screens.openChannel("要闻").findViewById(com.solmelio.gansu.main.R.id.view_pager_main);
        assertTrue(Screens.texts(pager).toString(), LiveTestSupport.waitFor(() -> onScreen(pager, "记者带你看早市", true)));
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        pager.findViewsWithText(titles, "记者带你看早市", View.FIND_VIEWS_WITH_TEXT);
        View row = titles.get(0);
        while (row.findViewById(R.id.tv_atlas) == null) {
            row = (View) row.getParent();
        }
        assertEquals("直播中", ((android.widget.TextView) row.findViewById(R.id.tv_atlas)).getText().toString());
    }

    /** The cast's like count as the server's media content detail gives it. */
    private static int praiseCount() {
        try {
            Matcher m = Pattern.compile("\"praiseCount\":(\\d+)").matcher(LiveTestSupport.post(
                    "mpapi/api/mp/content/getContentDetailV2", "id=cast-1&userId=" + Reader.ID));
            return m.find() ? Integer.parseInt(m.group(1)) : -1;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

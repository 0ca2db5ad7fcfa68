package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Live previews (their own screen), and booking a reminder that the server then remembers. */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeTest {
    @Test
    public void previewsListAndAReminderIsKept() throws Exception {
        LiveTestSupport.signInReader();
        // the previews screen, with the list as its content
        LiveNoticeListActivity page = org.robolectric.Robolectric.buildActivity(LiveNoticeListActivity.class).setup().get();
        LiveTestSupport.idle(200);
        Fragment screen = page.getSupportFragmentManager().findFragmentById(com.solmelio.gansu.news.R.id.fl_content);
        assertTrue("previews listed", LiveTestSupport.waitFor(() -> notices(screen).size() == 1));
        LiveNoticeResult preview = notices(screen).get(0);
        assertEquals("两会发布会", preview.getData().getTitle()); // the list shows the short title
        assertEquals(0, preview.getData().getIsAppointment());

        // 预约直播 on the preview's row books the reminder
        com.solmelio.gansu.me.points.Steps.resetTapGuards();
        com.solmelio.gansu.harness.Screens.tap(screen.getView(), "预约直播");
        assertTrue("booked", LiveTestSupport.waitFor(() -> notices(screen).get(0).getData().getIsAppointment() == 1));

        // a fresh list from the server shows the booking too
        String again = LiveTestSupport.post("sceneapi/api/scene/live/getLiveListByState",
                "state=1&userId=" + LiveTestSupport.READER_ID);
        assertTrue(again, again.contains("\"isAppointment\":1"));
    }

    @SuppressWarnings("unchecked")
    static List<LiveNoticeResult> notices(Fragment screen) {
        try {
            return (List<LiveNoticeResult>) LiveTestSupport.items(screen);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

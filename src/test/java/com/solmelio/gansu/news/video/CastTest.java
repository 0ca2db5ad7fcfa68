package com.solmelio.gansu.news.video;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.core.leCast.activity.LeCastDeviceActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.live.LiveActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Casting a video to a TV: DLNA is a device; the stand-in finds no TV. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /**
     * A live event's replay shows the TV button by its player (a news video's player keeps its own
     * hidden: nothing turns it on); the button opens the device list, which searches and then says
     * no TV was found.
     */
    @Test
    public void castButtonSearchesAndFindsNoTv() throws Exception {
        begin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("contentId", "live-103")
                .putExtra("detailJsonPath", StandInServer.ensureStarted() + "json/live/live-103.json")
                .putExtra("liveState", 3);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        android.view.View cast = live.findViewById(R.id.iv_cast);
        assertTrue("cast button", waitFor(cast::isShown));
        resetTapGuards();
        Screens.click(cast);

        // the device list starts searching as it opens; it is read at once, since the live screen
        // behind it keeps its heart timer running and the test clock may move on by seconds while
        // the looper runs what that posts
        LeCastDeviceActivity devices = Screens.next(LeCastDeviceActivity.class);
        assertTrue(Screens.texts(devices).toString(), shows(devices, "正在搜索投屏的设备"));
        settle(5500);
        assertTrue(shows(devices, "未搜索到可投屏的设备"));
    }

    /** Without a play address nothing is searched: the app says there is no link. */
    @Test
    public void noUrlNoSearch() {
        begin();
        resetTapGuards();
        NavigationUtils.openLeCastDevice("", 0);
        assertEquals("无播放链接", ShadowToast.getTextOfLatestToast());
    }
}

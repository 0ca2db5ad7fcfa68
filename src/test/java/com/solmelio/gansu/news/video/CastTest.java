package com.solmelio.gansu.news.video;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.core.leCast.activity.LeCastDeviceActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.detail.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Casting a video to a TV (job 56): DLNA is a device; the stand-in finds no TV. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    /** The video player's TV button opens the device list, which searches and then says no TV was found. */
    @Test
    public void castButtonSearchesAndFindsNoTv() throws Exception {
        begin();
        VideoDetailActivity detail = VideoDetailTest.openVideo("n1006", "视频：敦煌夜景");
        PdmiVideoPlayer player = detail.findViewById(R.id.video_view);
        assertTrue("play url set " + player.getOriginUrl() + " " + player.getIvTVCast(), waitFor(() -> player.getIvTVCast() != null && player.getOriginUrl() != null
                && player.getOriginUrl().contains("dunhuang")));
        Screens.click(player.getIvTVCast());

        LeCastDeviceActivity devices = next(LeCastDeviceActivity.class);
        assertTrue(shows(devices, "正在搜索投屏的设备"));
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

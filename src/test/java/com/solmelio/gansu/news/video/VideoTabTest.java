package com.solmelio.gansu.news.video;

import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.shortvideo.ShortVideoSingleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video tab: its list comes from the server and a tap opens the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    /** The video tab's page, tapped on the main screen's footer, lists the server's videos; a tap opens the video. */
    @Test
    public void videoTabListsVideosAndOpensDetail() throws Exception {
        begin();
        Fragment tab = Screens.fragment(Screens.openTab("视频"), VideoListFragment.class);
        // the tab's list holds the server's videos; a tap on the row opens it
        android.view.View[] row = new android.view.View[1];
        assertTrue("video listed", waitFor(() -> (row[0] = row(tab.getView(), "视频：敦煌夜景")) != null));

        resetTapGuards();
        Screens.click(row[0]);
        // this video's list pattern (5) is the vertical short-video one: it opens on that page
        ShortVideoSingleDetailActivity single = next(ShortVideoSingleDetailActivity.class);
        assertTrue("title", waitFor(() -> shows(single, "视频：敦煌夜景")));
    }
}

package com.solmelio.gansu.news.video;

import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.shortvideo.ShortVideoSingleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video tab (job 52): its list comes from the server and a tap opens the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    /** The video tab's page, tapped on the main screen's footer, lists the server's videos; a tap opens the video. */
    @Test
    public void videoTabListsVideosAndOpensDetail() throws Exception {
        begin();
        Fragment tab = Screens.fragment(Screens.openTab("视频"), VideoListFragment.class);
        // the tab's list (inside the refresh list's header/footer wrapper) holds the server's videos
        LRecyclerView list = (LRecyclerView) find(tab.getView(), LRecyclerView.class);
        NewsItemBean[] video = new NewsItemBean[1];
        assertTrue("video listed", waitFor(() -> (video[0] = first(list, "视频：敦煌夜景")) != null));

        resetTapGuards();
        ((VideoListFragment) tab).itemClick(0, video[0]);
        // this video's list pattern (5) is the vertical short-video one: it opens on that page
        ShortVideoSingleDetailActivity single = next(ShortVideoSingleDetailActivity.class);
        assertTrue("title", waitFor(() -> shows(single, "视频：敦煌夜景")));
    }

    private static NewsItemBean first(LRecyclerView list, String title) {
        if (list.getAdapter() == null) {
            return null;
        }
        BaseItemAdapter<?, ?> items = (BaseItemAdapter<?, ?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        for (Object o : items.getItems()) {
            if (title.equals(((NewsItemBean) o).getTitle())) {
                return (NewsItemBean) o;
            }
        }
        return null;
    }
}

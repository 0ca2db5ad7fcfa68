package com.solmelio.gansu.news.video;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.news.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.core.adapter.ShareAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.activity.VideoSwitchActivity;
import com.solmelio.gansu.news.detail.VRVideoActivity;
import com.solmelio.gansu.news.detail.VideoSingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A single video and swiping through videos, and a VR video. */
@RunWith(RobolectricTestRunner.class)
public class VideoSwitchTest {

    /** A free small video opens the swipe screen, which adds the server's next videos below it, as videos. */
    @Test
    public void swipeScreenListsNextVideos() throws Exception {
        tapFreeSmallVideo();
        VideoSwitchActivity swipe = next(VideoSwitchActivity.class);
        // the first frame: the first row starts playing on its pre-draw and asks for the next videos
        swipe.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                find(swipe.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("next videos " + com.solmelio.gansu.harness.Screens.texts(swipe),
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        // the next one is a video: its row binds, and its share panel offers 收藏 (videos only)
        android.view.View second = row(swipe.getWindow().getDecorView(), "付费视频：非遗技艺纪录片");
        assertNotNull(second);
        Screens.click(second.findViewById(R.id.video_share));
        androidx.recyclerview.widget.RecyclerView panel = ShadowDialog.getLatestDialog().findViewById(R.id.share_container_recycler);
        assertTrue(((ShareAdapter) panel.getAdapter()).getItems().stream().anyMatch(i -> "收藏".equals(i.getText())));
    }

    /** The swipe screen made again (as after the process was ended) with a video's comment panel open comes back without the panel. */
    @Test
    public void swipeScreenMadeAgainWithCommentPanelOpen() throws Exception {
        tapFreeSmallVideo();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<VideoSwitchActivity> c = org.robolectric.Robolectric.buildActivity(VideoSwitchActivity.class, started).setup();
        settle(1000);
        android.view.View first = row(c.get().getWindow().getDecorView(), "视频：敦煌夜景");
        assertNotNull(first);
        Screens.click(first.findViewById(R.id.video_comment));
        assertTrue("panel", waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("VideoCommentDialog") != null));
        c.recreate();
        settle(500);
        assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("VideoCommentDialog") == null);
    }

    /** The feed's tap on the free small video "视频：敦煌夜景" (n1006), which starts the swipe screen. */
    private static void tapFreeSmallVideo() throws Exception {
        begin();
        NewsItemBean item = new NewsItemBean("n1006", 4);
        item.getArticleBean().setTitle("视频：敦煌夜景");
        resetTapGuards();
        NavigationUtils.dispatchNewsItem(item, new AudioBean(), true);
    }

    /** A live report's video opens the single-video screen on that address. */
    @Test
    public void liveReportVideoOpensSingleScreen() throws Exception {
        begin();
        LiveReportBean report = new LiveReportBean();
        report.setReportType(4);
        report.setVideoPath("http://127.0.0.1/video/report.mp4");
        resetTapGuards();
        NavigationUtils.openLiveReport(report, 0);
        VideoSingleActivity single = next(VideoSingleActivity.class);
        PdmiVideoPlayer player = single.findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1/video/report.mp4", player.getOriginUrl());
    }

    /** A new intent on the open single-video screen plays the video it names. */
    @Test
    public void newIntentPlaysTheNewVideo() throws Exception {
        begin();
        android.content.Intent first = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoSingleActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1/video/report.mp4");
        org.robolectric.android.controller.ActivityController<VideoSingleActivity> c =
                org.robolectric.Robolectric.buildActivity(VideoSingleActivity.class, first).setup();
        c.newIntent(new android.content.Intent(first).putExtra("videoUrl", "http://127.0.0.1/video/other.mp4"));
        PdmiVideoPlayer player = c.get().findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1/video/other.mp4", player.getOriginUrl());
    }

    /** A video tallied "VR" opens the VR screen with its title. */
    @Test
    public void vrVideoOpensVrScreen() throws Exception {
        begin();
        NewsItemBean item = new NewsItemBean("n1006", 4);
        item.getArticleBean().setTitle("VR：鸣沙山全景");
        item.getArticleBean().setTally("VR");
        resetTapGuards();
        NavigationUtils.dispatchNewsItem(item, new AudioBean(), false);
        VRVideoActivity vr = next(VRVideoActivity.class);
        assertTrue(shows(vr, "VR：鸣沙山全景"));
    }
}

package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.NewsFeedTest.find;
import static com.solmelio.gansu.news.NewsFeedTest.served;
import static com.solmelio.gansu.news.NewsFeedTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.news.fragment.FirstNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** News lists (fast news, channel choice, e-paper), from their entry down to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsListJobsTest {

    /** The fast-news card of a feed opens FastNewsActivity, which lists the card channel's items. */
    @Test
    public void fastNewsListsChannelItems() throws Exception {
        androidx.recyclerview.widget.RecyclerView feed = FeedCardJobsTest.localFeed();
        android.view.View card = FeedCardJobsTest.row(feed, "快讯：兰州新区开通中欧班列");
        assertNotNull(card);
        FeedCardJobsTest.click(card, com.solmelio.gansu.core.R.id.iv_news_pic);
        Activity fast = open();
        assertTrue(Screens.texts(fast).toString(), Reader.waitFor(() -> Screens.texts(fast).toString().contains("全省春耕生产有序推进")));
    }

    /** The news tab's first channel "推荐" is the headline page and lists its articles. */
    @Test
    public void headlineChannelListsArticles() throws Exception {
        MainActivity main = startMain();
        Reader.waitFor(() -> find(main.getSupportFragmentManager(), FirstNewsFragment.class, "推荐") != null);
        FirstNewsFragment first = find(main.getSupportFragmentManager(), FirstNewsFragment.class, "推荐");
        assertNotNull(NewsFeedTest.all(main.getSupportFragmentManager()), first);
        assertTrue(Screens.texts(first.getView()).toString(),
                Reader.waitFor(() -> Screens.texts(first.getView()).toString().contains("全省春耕生产有序推进")));
    }

    /** The channel editor opened from the news tab (its 编辑 and 完成 too); choosing "党建" (after 文旅, which has no page) switches the tab to its page. */
    @Test
    public void choosingChannelSwitchesNewsTab() throws Exception {
        MainActivity main = startMain();
        Reader.waitFor(() -> find(main.getSupportFragmentManager(), MainFragment.class, null) != null);
        MainFragment news = find(main.getSupportFragmentManager(), MainFragment.class, null);
        assertNotNull(news);
        java.lang.reflect.Field f = MainFragment.class.getDeclaredField("channelListResult");
        f.setAccessible(true);
        Reader.waitFor(() -> {
            try {
                return f.get(news) != null && ((ChannelListResult) f.get(news)).getList() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ChannelListResult channels = (ChannelListResult) f.get(news);
        int local = -1;
        for (int i = 0; i < channels.getList().size(); i++) {
            if ("党建".equals(channels.getList().get(i).getName())) {
                local = channels.getList().get(i).getIndex();
            }
        }
        assertTrue(channels.getList().toString(), local > 0);
        NavigationUtils.openChangeChannel(channels);
        ActivityController<Activity> editor = controller();
        Reader.waitFor(() -> Screens.texts(editor.get()).contains("党建"));
        // 编辑 turns the labels into removable ones; 完成 keeps them as they were
        Screens.tap(editor.get(), "编辑");
        assertTrue(Screens.texts(editor.get()).toString(), Reader.waitFor(() -> Screens.texts(editor.get()).contains("× 要闻")));
        Screens.tap(editor.get(), "完成");
        assertTrue(Reader.waitFor(() -> Screens.texts(editor.get()).contains("党建")));
        Screens.tap(editor.get(), "党建");
        assertTrue(editor.get().isFinishing());
        java.lang.reflect.Field p = MainFragment.class.getDeclaredField("viewPager");
        p.setAccessible(true);
        ViewPager pager = (ViewPager) p.get(news);
        int chosen = local;
        Reader.waitFor(() -> pager.getCurrentItem() == chosen);
        assertEquals(local, pager.getCurrentItem());
    }

    /**
     * The news tab's title-bar 频道 opens the channel picker, which lists the news tab's
     * channels; the channel tapped (党建, after 文旅 which has no page) is the one the tab then shows,
     * and 文旅 itself leaves the tab where it is.
     */
    @Test
    public void channelPickerListsChannels() throws Exception {
        MainActivity main = startMain();
        android.view.View pager = main.findViewById(com.solmelio.gansu.main.R.id.view_pager_main);
        assertTrue(Screens.texts(pager).toString(), Reader.waitFor(() -> Screens.texts(pager).contains("频道")
                && NewsFeedTest.onScreen(pager, "全省春耕生产有序推进")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.resetTapGuards();
        Screens.tap(pager, "频道");
        Activity first = open();
        // 文旅, which the tab shows no page for, leaves the tab on the page it shows (推荐)
        assertTrue(Screens.texts(first).toString(), Reader.waitFor(() -> Screens.texts(first).contains("文旅")));
        Screens.tap(first, "文旅");
        NewsFeedTest.settle(500);
        assertTrue(Screens.texts(pager).toString(), NewsFeedTest.onScreen(pager, "全省春耕生产有序推进"));
        Screens.resetTapGuards();
        Screens.tap(pager, "频道");
        Activity picker = open();
        assertTrue(Screens.texts(picker).toString(), Reader.waitFor(() -> Screens.texts(picker).contains("党建")));
        Screens.tap(picker, "党建");
        assertTrue(picker.isFinishing());
        assertTrue(Screens.texts(pager).toString(), Reader.waitFor(() -> NewsFeedTest.onScreen(pager, "党建：党员志愿服务进社区")));
    }

    /** The e-paper tab (报纸) shows the newest issue the server lists. */
    @Test
    public void epaperShowsLatestIssue() throws Exception {
        android.view.View paper = Screens.fragment(Screens.openTab("报纸"), com.solmelio.gansu.main.fragment.ReadNewsFragment.class).getView();
        assertTrue(Screens.texts(paper).toString(), Reader.waitFor(() -> Screens.texts(paper).toString().contains("甘肃日报 2026年12月16日")));
        assertTrue(served("newspaperapi/api/newspaper/getLastPeriodList"));
    }

    /** "change" on the e-paper opens the issue picker; picking an older issue shows it. */
    @Test
    public void pickingAnotherIssueShowsIt() throws Exception {
        startMain();
        NavigationUtils.openEpaper();
        ActivityController<Activity> paper = controller();
        Reader.waitFor(() -> Screens.texts(paper.get()).toString().contains("甘肃日报 2026年12月16日"));
        Screens.click(paper.get().findViewById(com.solmelio.gansu.main.R.id.ll_change));
        ActivityController<Activity> picker = controller();
        Reader.waitFor(() -> Screens.texts(picker.get()).contains("甘肃日报 2026年12月15日"));
        Screens.tap(picker.get(), "甘肃日报 2026年12月15日");
        assertTrue(picker.get().isFinishing());
        paper.pause().resume();
        TextView name = paper.get().findViewById(com.solmelio.gansu.main.R.id.tv_name);
        Reader.waitFor(() -> "甘肃日报 2026年12月15日".contentEquals(name.getText()));
        assertEquals("甘肃日报 2026年12月15日", name.getText().toString());
    }

    /** After picking another issue, back leaves the e-paper instead of returning to the issue shown before. */
    @Test
    public void backAfterPickingAnotherIssueLeavesThePaper() throws Exception {
        startMain();
        NavigationUtils.openEpaper();
        ActivityController<Activity> paper = controller();
        Reader.waitFor(() -> Screens.texts(paper.get()).toString().contains("甘肃日报 2026年12月16日"));
        // the system web view inside the page's X5 view
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) paper.get().findViewById(com.solmelio.gansu.main.R.id.webView)).getView();
        pageLoaded(page);
        Screens.click(paper.get().findViewById(com.solmelio.gansu.main.R.id.ll_change));
        ActivityController<Activity> picker = controller();
        Reader.waitFor(() -> Screens.texts(picker.get()).contains("甘肃日报 2026年12月15日"));
        Screens.tap(picker.get(), "甘肃日报 2026年12月15日");
        paper.pause().resume();
        TextView name = paper.get().findViewById(com.solmelio.gansu.main.R.id.tv_name);
        assertTrue(Reader.waitFor(() -> "甘肃日报 2026年12月15日".contentEquals(name.getText())));
        pageLoaded(page);
        paper.get().onBackPressed();
        assertTrue("back left the e-paper", paper.get().isFinishing());
    }

    // ---- helpers ----

    /** What the browser does when a page has loaded: it keeps the page in its history and tells the client. */
    private static void pageLoaded(WebView page) {
        shadowOf(page).pushEntryToHistory(page.getUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
    }

    private static Activity open() {
        return controller().get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controller() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

}

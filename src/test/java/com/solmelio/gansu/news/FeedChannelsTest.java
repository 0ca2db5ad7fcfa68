package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.NewsFeedTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.activity.NewsActivity;
import com.solmelio.gansu.main.fragment.ChildChannelFragment;
import com.solmelio.gansu.main.fragment.HotSearchFragment;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.news.fragment.PartyFragment;
import com.solmelio.gansu.news.fragment.PictureChannelFragment;
import com.solmelio.gansu.news.fragment.RecommFragment;
import com.solmelio.gansu.news.fragment.ShieldFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Channel feeds picked by ChannelFragmentFactory from the news tab's channel list. */
@RunWith(RobolectricTestRunner.class)
public class FeedChannelsTest {

    /** The recommend channel leads with its frozen item; "not interested" on a row drops it. */
    @Test
    public void recommendedFeedDropsItemNotWanted() {
        MainActivity main = startMain();
        tapTab(main, "猜你喜欢");
        RecommFragment feed = waitForFragment(main, RecommFragment.class);
        await(() -> Screens.texts(feed.getView()).toString(), waitFor(() -> shows(feed.getView(), "置顶：冬季冰雪旅游季启动")
                && shows(feed.getView(), "要闻：重点项目建设加速推进")));
        notInterested(feed, "要闻：重点项目建设加速推进");
        await(() -> Screens.texts(feed.getView()).toString(), waitFor(() -> !shows(feed.getView(), "要闻：重点项目建设加速推进")));
        assertTrue(shows(feed.getView(), "置顶：冬季冰雪旅游季启动"));
    }

    /** "Not interested" on the feed's last row drops that row. */
    @Test
    public void recommendedFeedDropsItsLastItem() {
        MainActivity main = startMain();
        tapTab(main, "猜你喜欢");
        RecommFragment feed = waitForFragment(main, RecommFragment.class);
        await(() -> Screens.texts(feed.getView()).toString(), waitFor(() -> shows(feed.getView(), "要闻：重点项目建设加速推进")));
        androidx.recyclerview.widget.RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the reader scrolls to the end
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<?> items = ((com.solmelio.gansu.core.adapter.NewsListAdapter)
                ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getItems();
        String last = ((com.solmelio.gansu.dao.model.response.news.NewsItemBean) items.get(items.size() - 1)).getTitle();
        notInterested(feed, last);
        await(() -> Screens.texts(feed.getView()).toString(), waitFor(() -> !shows(feed.getView(), last)));
    }

    /** A parent channel shows its sub-channels; the picture sub-channel's grid opens a channel's own page. */
    @Test
    public void parentChannelShowsSubChannelsAndPictureGrid() {
        MainActivity main = startMain();
        tapTab(main, "甘肃");
        ChildChannelFragment parent = waitForFragment(main, ChildChannelFragment.class);
        await(() -> Screens.texts(parent.getView()).toString(), waitFor(() -> shows(parent.getView(), "图说甘肃")
                && shows(parent.getView(), "兰州：新区产业园一期投产")));
        Screens.tap(parent.getView(), "图说甘肃");
        PictureChannelFragment grid = waitForFragment(main, PictureChannelFragment.class);
        await(() -> Screens.texts(grid.getView()).toString(), waitFor(() -> shows(grid.getView(), "鸣沙山") && shows(grid.getView(), "张掖丹霞")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tap(grid.getView(), "鸣沙山");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the grid opened nothing", next);
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        NewsActivity page = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        await(() -> Screens.texts(page).toString(), waitFor(() -> shows(page.getWindow().getDecorView(), "鸣沙山：月牙泉冬日游客增多")));
        assertEquals("鸣沙山", ((TextView) page.findViewById(com.solmelio.gansu.main.R.id.title_tv)).getText().toString());
    }

    /** The party channel lists the party channels' articles from the recommender, newest first. */
    @Test
    public void partyChannelListsPartyArticles() {
        MainActivity main = startMain();
        tapTab(main, "党建");
        PartyFragment party = waitForFragment(main, PartyFragment.class);
        await(() -> Screens.texts(party.getView()).toString(), waitFor(() -> shows(party.getView(), "党建：基层党组织开展主题党日活动")
                && shows(party.getView(), "党建：党员志愿服务进社区")));
        String shown = Screens.texts(party.getView()).toString();
        assertTrue(shown, shown.indexOf("主题党日") < shown.indexOf("志愿服务进社区") && !shown.contains("要闻：重点项目建设加速推进"));
    }

    /**
     * Nothing in the app opens GanSuHotNewsActivity (its route is declared and never
     * navigated to), so it is opened by its route as a hot card would: the news ranking lists the
     * most read articles, the hot-search tab the hot words.
     */
    @Test
    public void hotNewsRanksMostReadAndHotSearch() {
        startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/news/GanSuHotNewsActivity").withString("id", "hot24").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        FragmentActivity hot = Robolectric.buildActivity(
                com.solmelio.gansu.news.activity.GanSuHotNewsActivity.class, next).setup().get();
        View root = hot.getWindow().getDecorView();
        await(() -> Screens.texts(hot).toString(), waitFor(() -> shows(root, "全省春耕生产有序推进")
                && shows(root, "本地：城区新增三处口袋公园")));
        String shown = Screens.texts(hot).toString();
        // ranked by reads: n1001 (230) before n1004 (40)
        assertTrue(shown, shown.indexOf("全省春耕生产有序推进") < shown.indexOf("本地：城区新增三处口袋公园"));
        Screens.tap(root, "热搜榜");
        assertTrue(waitFor(() -> find(hot.getSupportFragmentManager(), HotSearchFragment.class, null) != null));
        View words = find(hot.getSupportFragmentManager(), HotSearchFragment.class, null).getView();
        await(() -> Screens.texts(words).toString(), waitFor(() -> findText(words, "口袋公园") != null));
    }

    /** An entry of the news ranking opens its own article, not the ranking entry's id. */
    @Test
    public void hotNewsEntryOpensItsArticle() {
        startMain();
        ARouter.getInstance().build("/news/GanSuHotNewsActivity").withString("id", "hot24").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity hot = Robolectric.buildActivity(
                com.solmelio.gansu.news.activity.GanSuHotNewsActivity.class, next).setup().get();
        View root = hot.getWindow().getDecorView();
        await(() -> Screens.texts(hot).toString(), waitFor(() -> shows(root, "全省春耕生产有序推进")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the title starts with its rank drawn as an image, so the row is found by the title it shows
        Screens.click(root.getTouchables().stream().filter(v -> shows(v, "全省春耕生产有序推进")).findFirst().orElse(null));
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the entry opened nothing", article);
        com.solmelio.gansu.dao.model.response.news.NewsItemBean item = article.getParcelableExtra("newsItemBean");
        assertEquals("n1001", item.getId());
    }

    // ---- helpers ----

    private static MainActivity startMain() {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL" + AppContext.getVersionName(RuntimeEnvironment.getApplication()), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("no news tab", waitFor(() -> find(main.getSupportFragmentManager(), MainFragment.class, null) != null));
        return main;
    }

    /** Taps the channel's title in the news tab's channel strip, as a reader does. */
    private static void tapTab(MainActivity main, String channel) {
        assertTrue(channel + " not in " + Screens.texts(main), waitFor(() -> {
            MainFragment news = find(main.getSupportFragmentManager(), MainFragment.class, null);
            return news != null && findText(news.getView(), channel) != null;
        }));
        Screens.tap(find(main.getSupportFragmentManager(), MainFragment.class, null).getView(), channel);
    }

    private static <F extends Fragment> F waitForFragment(MainActivity main, Class<F> type) {
        assertTrue(type.getSimpleName() + " not in " + NewsFeedTest.all(main.getSupportFragmentManager()),
                waitFor(() -> find(main.getSupportFragmentManager(), type, null) != null));
        return find(main.getSupportFragmentManager(), type, null);
    }

    /** Fails with what the screen shows (read after the wait) unless the condition came true. */
    private static void await(java.util.function.Supplier<String> shown, boolean held) {
        assertTrue(shown.get(), held);
    }

    /** Runs the main looper until condition holds or 30 s of wall-clock time pass. */
    private static boolean waitFor(BooleanSupplier condition) {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** A shown TextView whose text holds that text (list rows may put a rank or badge in front). */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the row's close mark, picks the first reason and confirms "not interested". */
    private static void notInterested(RecommFragment feed, String title) {
        View row = findText(feed.getView(), title);
        while (row.findViewById(R.id.iv_news_close) == null) {
            row = (View) row.getParent();
        }
        Screens.click(row.findViewById(R.id.iv_news_close));
        assertTrue(waitFor(() -> feed.getChildFragmentManager().findFragmentByTag("ShieldFragment") instanceof ShieldFragment
                && shows(feed.getChildFragmentManager().findFragmentByTag("ShieldFragment").getView(), "时政")));
        View shield = feed.getChildFragmentManager().findFragmentByTag("ShieldFragment").getView();
        Screens.click(shield.findViewById(R.id.tv_shield));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the main looper has run
        Screens.click(shield.findViewById(R.id.tv_confirm));
    }
}

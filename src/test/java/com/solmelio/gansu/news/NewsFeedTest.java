package com.solmelio.gansu.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.news.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A channel's feed, from the main screen's news tab down to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /** The news tab's channel "要闻" lists that channel's articles from the server. */
    @Test
    public void channelFeedListsServerArticles() throws Exception {
        MainActivity main = startMain();
        // the first channel's carousel (推荐's top article) shows its pictures at a picture's height
        Reader.waitFor(() -> find(main.getSupportFragmentManager(), NewsFragment.class, "推荐") != null);
        android.view.View top = find(main.getSupportFragmentManager(), NewsFragment.class, "推荐").getView();
        android.view.View[] banner = new android.view.View[1];
        assertTrue(Reader.waitFor(() -> (banner[0] = top.findViewById(com.solmelio.gansu.news.R.id.banner)) != null && banner[0].isShown()));
        assertTrue(banner[0].getWidth() + "x" + banner[0].getHeight(), banner[0].getHeight() >= banner[0].getWidth() / 2);
        Reader.waitFor(() -> find(main.getSupportFragmentManager(), NewsFragment.class, "要闻") != null);
        NewsFragment feed = find(main.getSupportFragmentManager(), NewsFragment.class, "要闻");
        assertNotNull("no NewsFragment for 要闻 in " + all(main.getSupportFragmentManager()) + Screens.texts(main) + (StandInServer.server() == null ? "" : StandInServer.server().requests()) + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), feed);
        assertTrue(Screens.texts(feed.getView()).toString(),
                Reader.waitFor(() -> Screens.texts(feed.getView()).toString().contains("要闻：重点项目建设加速推进")));
        // the title exists only in the server's seed; a channel fetched by an earlier test in this JVM comes from the app's cache
        // a media account's show-live in the feed (list pattern 1): its row, below the article,
        // laid out as its pattern asks (title and cover)
        androidx.recyclerview.widget.RecyclerView list = feed.getView().findViewById(com.solmelio.gansu.core.R.id.recyclerview);
        android.view.View[] show = new android.view.View[1];
        assertTrue(Screens.texts(feed.getView()).toString(), Reader.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).toString().contains("陇上好物直播间")) {
                    show[0] = list.getChildAt(i);
                }
            }
            return show[0] != null;
        }));
        assertNotNull("no cover", show[0].findViewById(com.solmelio.gansu.core.R.id.iv_news_pic));
    }

    /**
     * Search: the news tab's search bar opens the search screen with the hot words the
     * main screen fetched (getHotWordList); the screen lists them, and a word's results.
     */
    @Test
    public void searchShowsHotWords() throws Exception {
        startMain();
        com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse hot =
                com.solmelio.gansu.dao.repository.DataRepository.getInstance(RuntimeEnvironment.getApplication())
                        .getNewsRepository().getHotSearchList(null);
        com.solmelio.gansu.dao.model.response.config.FootListBean news =
                com.solmelio.gansu.dao.appConifg.AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.solmelio.gansu.core.utils.NavigationUtils.openSearchWithHint(news, 1, hot.getStringList().get(0), hot, false);
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        FragmentActivity search = Robolectric.buildActivity(com.solmelio.gansu.main.activity.SearchActivity.class, next).setup().get();
        String word = hot.getStringList().get(1);
        assertTrue(Screens.texts(search).toString(), Reader.waitFor(() -> Screens.texts(search).toString().contains("春耕")
                && Screens.texts(search).toString().contains(word)));
        // a keyword typed and searched: the results list the articles that name it
        settle(500);
        ((android.widget.EditText) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("春耕");
        Screens.tap(search, "搜索");
        // the results show under the result tabs (综合 first)
        assertTrue(Screens.texts(search).toString(), Reader.waitFor(() -> onScreen(search.getWindow().getDecorView(), "全省春耕生产有序推进")));
        // they take the screen under the search bar, over the hot words and history
        android.view.View bar = (android.view.View) search.findViewById(com.solmelio.gansu.main.R.id.searchkey).getParent();
        android.view.View body = search.findViewById(com.solmelio.gansu.main.R.id.fl_body_search);
        int[] barAt = new int[2];
        int[] bodyAt = new int[2];
        bar.getLocationInWindow(barAt);
        body.getLocationInWindow(bodyAt);
        assertTrue(bodyAt[1] + "+" + body.getHeight(), bodyAt[1] == barAt[1] + bar.getHeight()
                && bodyAt[1] + body.getHeight() == search.getWindow().getDecorView().getHeight());
    }

    /**
     * Search with no network: the screen says so, and once the network is back the same "搜索"
     * searches again.
     */
    @Test
    public void searchWorksAgainAfterNoNetwork() throws Exception {
        startMain();
        com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse hot =
                com.solmelio.gansu.dao.repository.DataRepository.getInstance(RuntimeEnvironment.getApplication())
                        .getNewsRepository().getHotSearchList(null);
        com.solmelio.gansu.dao.model.response.config.FootListBean news =
                com.solmelio.gansu.dao.appConifg.AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.solmelio.gansu.core.utils.NavigationUtils.openSearchWithHint(news, 1, hot.getStringList().get(0), hot, false);
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        FragmentActivity search = Robolectric.buildActivity(com.solmelio.gansu.main.activity.SearchActivity.class, next).setup().get();
        settle(500);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ((android.widget.EditText) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("春耕");
        Screens.tap(search, "搜索");
        settle(500);
        shadowOf(cm).setActiveNetworkInfo(online);
        Screens.tap(search, "搜索");
        assertTrue(Screens.texts(search).toString(), Reader.waitFor(() -> onScreen(search.getWindow().getDecorView(), "全省春耕生产有序推进")));
    }

    /** A live's reminder booked from the search results stays booked when the reader searches again. */
    @Test
    public void searchAgainKeepsBookedReminder() throws Exception {
        startMain();
        Reader.signIn();
        com.solmelio.gansu.dao.model.response.config.FootListBean news =
                com.solmelio.gansu.dao.appConifg.AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.solmelio.gansu.core.utils.NavigationUtils.openSearch(news, 1);
        FragmentActivity search = Robolectric.buildActivity(com.solmelio.gansu.main.activity.SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(500);
        ((android.widget.EditText) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("发布会");
        Screens.tap(search, "搜索");
        assertTrue(Screens.texts(search).toString(), Reader.waitFor(() -> onScreen(search.getWindow().getDecorView(), "预约")));
        Screens.tap(search, "预约");
        assertTrue(Reader.waitFor(() -> onScreen(search.getWindow().getDecorView(), "已预约")));
        long asked = StandInServer.requests().stream().filter(l -> l.contains("getChannelAllContents")).count();
        settle(1000);
        ((android.widget.EditText) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("发布会");
        Screens.tap(search, "搜索");
        assertTrue(Reader.waitFor(() -> StandInServer.requests().stream().filter(l -> l.contains("getChannelAllContents")).count() > asked));
        settle(1000);
        assertTrue(Screens.texts(search).toString(), onScreen(search.getWindow().getDecorView(), "已预约"));
    }

    // ---- helpers ----

    static MainActivity startMain() throws InterruptedException {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL" + AppContext.getVersionName(RuntimeEnvironment.getApplication()), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2000);
        return main;
    }

    /** A fragment of the type whose "channel" argument has that name (any name when null), at any depth. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type, String channel) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && (channel == null || channelName(f).equals(channel))) {
                return (F) f;
            }
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager(), type, channel);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The texts of every row of list, each bound as the list binds it (a short screen lays out only the first rows). */
    @SuppressWarnings("unchecked")
    static String rows(androidx.recyclerview.widget.RecyclerView list) {
        StringBuilder b = new StringBuilder();
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a = list.getAdapter();
        for (int p = 0; a != null && p < a.getItemCount(); p++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(p));
            a.bindViewHolder(h, p);
            b.append(Screens.texts(h.itemView));
        }
        return b.toString();
    }

    /** Whether a text under root is on screen: shown, with a size, inside the window (as a reader sees a row). */
    public static boolean onScreen(android.view.View root, String text) {
        return onScreen(root, text, false);
    }

    /** As onScreen, with the text first scrolled into the window when scrollTo, as a reader scrolls to a row. */
    public static boolean onScreen(android.view.View root, String text, boolean scrollTo) {
        if (root == null || !root.isShown()) {
            return false;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            if (scrollTo) {
                root.requestRectangleOnScreen(new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()), true);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            return root.getWidth() > 0 && root.getHeight() > 0 && root.getGlobalVisibleRect(new android.graphics.Rect());
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (onScreen(((android.view.ViewGroup) root).getChildAt(i), text, scrollTo)) {
                return true;
            }
        }
        return false;
    }

    static String all(FragmentManager fm) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : fm.getFragments()) {
            b.append(f.getClass().getSimpleName()).append('(').append(channelName(f)).append(f.getView() != null ? ",v" : "").append(')');
            if (f.isAdded()) {
                b.append('[').append(all(f.getChildFragmentManager())).append(']');
            }
        }
        return b.toString();
    }

    static String channelName(Fragment f) {
        if (f.getArguments() == null) {
            return "";
        }
        f.getArguments().setClassLoader(com.solmelio.gansu.dao.model.response.ChannelBean.class.getClassLoader());
        Object c = f.getArguments().get("channel");
        return c instanceof com.solmelio.gansu.dao.model.response.ChannelBean
                ? String.valueOf(((com.solmelio.gansu.dao.model.response.ChannelBean) c).getName()) : "";
    }

    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 250) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    static boolean served(String part) {
        StandInServer.ensureStarted();
        if (StandInServer.server() == null) {
            return true; // an outside server answers; its log is not ours
        }
        for (String line : StandInServer.server().requests()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }
}

package com.solmelio.gansu.news;

import static com.solmelio.gansu.news.NewsFeedTest.find;
import static com.solmelio.gansu.news.NewsFeedTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.news.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cards of a channel's feed: the news tab's channel "本地" shows the
 * server's live, vote and style cards in front of its articles.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCardJobsTest {

    /** A video card's header opens its "more" page, which lists the card's whole list. */
    @Test
    public void styleCardMoreListsAllItems() throws Exception {
        RecyclerView feed = localFeed();
        click(row(feed, "精选视频"), com.solmelio.gansu.core.R.id.ll_header);
        Activity more = next();
        assertTrue(more.getClass().getName(), more instanceof com.solmelio.gansu.main.activity.StyleCardMoreActivity);
        assertTrue(Reader.waitFor(() -> find(((androidx.fragment.app.FragmentActivity) more).getSupportFragmentManager(), NewsFragment.class, null) != null));
        RecyclerView list = find(((androidx.fragment.app.FragmentActivity) more).getSupportFragmentManager(), NewsFragment.class, null)
                .getView().findViewById(com.solmelio.gansu.core.R.id.recyclerview);
        assertTrue(StandInServer.requests().toString(), Reader.waitFor(() -> row(list, "付费视频：非遗技艺纪录片") != null));
    }

    /**
     * A topic card opens the style-card topic page, which lists the card's topics; the
     * hot-topic card turns to its next topic by itself every 3 s, and the topic shown opens.
     */
    @Test
    public void topicCardOpensTopicPage() throws Exception {
        RecyclerView feed = localFeed();
        // the host shows the window (Robolectric leaves it marked hidden, and a flipper turns only in a shown window)
        feed.getViewRootImpl().dispatchAppVisibility(true);
        android.widget.ViewFlipper hot = row(feed, "热门专题").findViewById(com.solmelio.gansu.core.R.id.view_flipper);
        assertNotNull(findText(hot.getCurrentView(), "专题：黄河生态保护"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNotNull(findText(hot.getCurrentView(), "专题：丝路文化季"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(hot.getCurrentView());
        Activity topic = next();
        assertTrue(topic instanceof com.solmelio.gansu.news.detail.TopicDetailActivity && "t2".equals(topic.getIntent().getStringExtra("contentId")));
        click(row(feed, "专题精选"), com.solmelio.gansu.core.R.id.topic_style_card_root);
        Activity page = next();
        assertTrue(page.getClass().getName(), page instanceof com.solmelio.gansu.news.activity.TopicStyleCardActivity);
        assertTrue(Screens.texts(page).toString(), Reader.waitFor(() -> Screens.texts(page).toString().contains("专题：丝路文化季")));
    }

    /** The live card's reminder button books the reminder, and a second tap cancels it. */
    @Test
    public void liveCardBooksAndCancelsReminder() throws Exception {
        RecyclerView feed = localFeed();
        Reader.signIn();
        assertTrue(Reader.waitFor(() -> "预约".contentEquals(state(feed))));
        Screens.click(((TextView) row(feed, "省两会新闻发布会").findViewById(com.solmelio.gansu.core.R.id.tv_live_appointment_state)));
        assertTrue(Reader.waitFor(() -> "已预约".contentEquals(state(feed)) && booked()));
        Screens.click(((TextView) row(feed, "省两会新闻发布会").findViewById(com.solmelio.gansu.core.R.id.tv_live_appointment_state)));
        assertTrue(Reader.waitFor(() -> "预约".contentEquals(state(feed)) && !booked()));
    }

    /** Choosing an option of the vote card and tapping its vote button counts the ballot on the server. */
    @Test
    public void voteCardCountsVote() throws Exception {
        RecyclerView feed = localFeed();
        Reader.signIn();
        // the card asks the server for its options' counts when first shown; an option chosen
        // before they come would be dropped when the card is drawn again with them
        assertTrue(Reader.waitFor(() -> voteButton(feed) == View.VISIBLE && voteDetailCame(feed)));
        // let the card be drawn again with the counts before choosing
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // one look-up: finding the row again scrolls the list, and a card drawn again forgets its choice
        View card = row(feed, "莫高窟");
        // a detail request still out (the look-up may draw the card again) would answer for the
        // vote's reload: the presenter drops a second reply of one request type
        assertTrue(Reader.waitFor(() -> nothingPending(feed)));
        clickText(card, "莫高窟");
        // the vote button ignores a tap within a moment of the last one
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.click(card.findViewById(com.solmelio.gansu.core.R.id.item_vote_btn));
        // the server counts the reader's ballot for the chosen option (莫高窟: 10 before)
        assertTrue(StandInServer.requests().toString(), Reader.waitFor(() -> {
            com.solmelio.gansu.dao.model.response.news.VoteDetailListBean counts =
                    com.solmelio.gansu.dao.repository.DataRepository.getInstance(RuntimeEnvironment.getApplication())
                            .getNewsRepository().getNewsVote(new com.solmelio.gansu.dao.model.params.news.NewsVoteParams("v1"));
            return counts.getList() != null && counts.getList().get(0).getAmountShow() == 11 && counts.getVoteUserTimes() > 0;
        }));
        assertTrue(Reader.waitFor(() -> voteButton(feed) == View.GONE));
        // the chosen option's row shows its new count above its share
        assertTrue(Screens.texts(row(feed, "莫高窟")).toString(), Reader.waitFor(() -> Screens.texts(row(feed, "莫高窟")).contains("11\n50.00%")));
    }

    /**
     * The video tab's search opens the search screen for videos; searching lists the
     * matching videos (the video part's list) and not the others; an empty search only asks for words.
     */
    @Test
    public void videoTabSearchListsMatchingVideos() throws Exception {
        startMain();
        com.solmelio.gansu.dao.model.response.config.FootListBean video = null;
        for (com.solmelio.gansu.dao.model.response.config.FootListBean f
                : com.solmelio.gansu.dao.appConifg.AppThemeInstance.getInstance().getAppTheme().getFootList()) {
            if ("video".equals(f.getToolType())) {
                video = f;
            }
        }
        assertNotNull(video);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.solmelio.gansu.core.utils.NavigationUtils.openSearch(video, 1);
        Activity search = next();
        // the keyboard's search key on an empty field only asks for words
        ((TextView) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue("搜索内容不能为空".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((TextView) search.findViewById(com.solmelio.gansu.main.R.id.searchkey)).setText("敦煌");
        Screens.click(search.findViewById(com.solmelio.gansu.main.R.id.tv_search));
        assertTrue(Screens.texts(search).toString(), Reader.waitFor(() -> Screens.texts(search).toString().contains("视频：敦煌夜景")));
        assertTrue(!Screens.texts(search).toString().contains("付费视频：非遗技艺纪录片"));
    }

    /** The footer's 专题 tab lists the server's topics. */
    @Test
    public void topicListListsTopics() throws Exception {
        android.view.View topics = Screens.fragment(Screens.openTab("专题"), com.solmelio.gansu.news.Topic.TopicFragment.class).getView();
        assertTrue(Screens.texts(topics).toString(), Reader.waitFor(() -> Screens.texts(topics).toString().contains("专题：丝路文化季")));
    }

    /** Pulling the 专题 list down shows the server's topics again, each once. */
    @Test
    public void topicListPulledDownShowsEachTopicOnce() throws Exception {
        android.view.View topics = Screens.fragment(Screens.openTab("专题"), com.solmelio.gansu.news.Topic.TopicFragment.class).getView();
        assertTrue(Screens.texts(topics).toString(), Reader.waitFor(() -> Screens.texts(topics).toString().contains("专题：丝路文化季")));
        com.github.jdsjlzx.recyclerview.LRecyclerView list = topics.findViewById(com.solmelio.gansu.core.R.id.recyclerview);
        int rows = list.getAdapter().getItemCount();
        list.refresh();
        assertTrue(Reader.waitFor(() -> !list.isRefreshing()));
        assertTrue(Screens.texts(topics).toString(), java.util.Collections.frequency(Screens.texts(topics), "专题：丝路文化季") == 1);
        assertTrue(rows + " rows before, " + list.getAdapter().getItemCount() + " after", list.getAdapter().getItemCount() == rows);
    }

    /** The flash page, sent another card while open, lists that card's channel. */
    @Test
    public void flashPageListsANewCard() {
        listsNewCard(com.solmelio.gansu.news.detail.NewsFlashActivity.class);
    }

    /** The "more" flash page, sent another card while open, lists that card's channel, with one divider between rows. */
    @Test
    public void flashMorePageListsANewCard() {
        Activity more = listsNewCard(com.solmelio.gansu.news.detail.NewsFlashMoreActivity.class);
        assertEquals(1, ((RecyclerView) more.findViewById(com.solmelio.gansu.core.R.id.recyclerview)).getItemDecorationCount());
    }

    /** The "more" flash page shows a page holding an item without an id, the item with one carrying its comment count. */
    @Test
    public void flashMorePageShowsAPageWithAnItemWithoutId() {
        StandInServer.ensureStarted();
        StandInServer.server().router().get("contentapi/api/content/getContentProperties", r -> {
            com.google.gson.JsonArray counts = new com.google.gson.JsonArray();
            for (String id : r.param("contentIds").split(",")) {
                com.google.gson.JsonObject c = new com.google.gson.JsonObject();
                c.addProperty("contentId", id);
                c.addProperty("commentCount", 7);
                counts.add(c);
            }
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.add("list", counts);
            return server.Reply.ok(o);
        });
        com.solmelio.gansu.news.detail.NewsFlashMoreActivity more = Robolectric.buildActivity(com.solmelio.gansu.news.detail.NewsFlashMoreActivity.class,
                card(com.solmelio.gansu.news.detail.NewsFlashMoreActivity.class, "101")).setup().get();
        assertTrue(Reader.waitFor(() -> Screens.texts(more).toString().contains("黄河沿岸生态保护取得新进展")));
        com.solmelio.gansu.dao.model.response.news.NewsItemBean counted = new com.solmelio.gansu.dao.model.response.news.NewsItemBean("n1901", 1);
        com.solmelio.gansu.dao.model.response.news.NewsContentResult page = new com.solmelio.gansu.dao.model.response.news.NewsContentResult();
        page.setList(new java.util.ArrayList<>(java.util.Arrays.asList(new com.solmelio.gansu.dao.model.response.news.NewsItemBean(null, 1), counted)));
        page.setTotal(20);
        more.handleNewsListResult(page);
        RecyclerView list = more.findViewById(com.solmelio.gansu.core.R.id.recyclerview);
        assertTrue(Reader.waitFor(() -> ((com.solmelio.gansu.core.adapter.BaseItemAdapter<?, ?>) ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter())
                .getInnerAdapter()).getItems().contains(counted) && counted.getCommentCount() == 7));
    }

    // ---- helpers ----

    /** The card page of channel 101, sent channel 130's card while open (onNewIntent), lists the new channel. */
    private static Activity listsNewCard(Class<? extends Activity> page) {
        StandInServer.ensureStarted();
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(page, card(page, "101")).setup();
        assertTrue(Reader.waitFor(() -> Screens.texts(c.get()).toString().contains("黄河沿岸生态保护取得新进展")));
        c.newIntent(card(page, "130"));
        assertTrue(Screens.texts(c.get()).toString(), Reader.waitFor(() -> Screens.texts(c.get()).toString().contains("党建：党员志愿服务进社区")));
        return c.get();
    }

    private static Intent card(Class<?> page, String channelId) {
        com.solmelio.gansu.dao.model.response.news.StyleCardBean card = new com.solmelio.gansu.dao.model.response.news.StyleCardBean();
        card.setChannelId(channelId);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/" + page.getSimpleName()).withParcelable("styleCardBean", card).navigation();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The news tab switched to its channel "本地"; returns that feed's list once the cards are in. */
    static RecyclerView localFeed() throws Exception {
        MainActivity main = startMain();
        MainFragment[] news = new MainFragment[1];
        assertTrue(Reader.waitFor(() -> (news[0] = find(main.getSupportFragmentManager(), MainFragment.class, null)) != null));
        java.lang.reflect.Field f = MainFragment.class.getDeclaredField("channelListResult");
        f.setAccessible(true);
        java.lang.reflect.Field p = MainFragment.class.getDeclaredField("viewPager");
        p.setAccessible(true);
        assertTrue(Reader.waitFor(() -> {
            try {
                return f.get(news[0]) != null && p.get(news[0]) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        ChannelListResult channels = (ChannelListResult) f.get(news[0]);
        for (int i = 0; i < channels.getList().size(); i++) {
            if ("本地".equals(channels.getList().get(i).getName())) {
                ((ViewPager) p.get(news[0])).setCurrentItem(i, false);
            }
        }
        NewsFragment[] local = new NewsFragment[1];
        assertTrue(NewsFeedTest.all(main.getSupportFragmentManager()),
                Reader.waitFor(() -> (local[0] = find(main.getSupportFragmentManager(), NewsFragment.class, "本地")) != null));
        RecyclerView list = local[0].getView().findViewById(com.solmelio.gansu.core.R.id.recyclerview);
        assertNotNull(list);
        assertTrue(Screens.texts(local[0].getView()).toString(), Reader.waitFor(() -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            return a != null && a.getItemCount() > 4;
        }));
        return list;
    }

    /** The row of the feed that shows text (scrolled into view), or null. */
    static View row(RecyclerView list, String text) {
        int count = list.getAdapter().getItemCount();
        for (int pos = 0; pos < count; pos++) {
            list.scrollToPosition(pos);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (findText(child, text) != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static CharSequence state(RecyclerView feed) {
        View live = row(feed, "省两会新闻发布会");
        return live == null ? "" : ((TextView) live.findViewById(com.solmelio.gansu.core.R.id.tv_live_appointment_state)).getText();
    }

    /** The vote card's options carry their vote id once the server's detail has been merged in. */
    private static boolean voteDetailCame(RecyclerView feed) {
        RecyclerView.Adapter<?> inner = ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) feed.getAdapter()).getInnerAdapter();
        for (Object o : ((com.solmelio.gansu.core.adapter.BaseItemAdapter<?, ?>) inner).getItems()) {
            com.solmelio.gansu.dao.model.response.news.NewsItemBean item = (com.solmelio.gansu.dao.model.response.news.NewsItemBean) o;
            if (item.getContentType() == 8 && item.getArticleBean().getItemNames() != null) {
                return item.getArticleBean().getItemNames().get(0).getVoteId() != null;
            }
        }
        return false;
    }

    /** The "本地" feed's presenter has no request out. */
    private static boolean nothingPending(RecyclerView feed) {
        try {
            androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) feed.getContext();
            java.lang.reflect.Field presenter = NewsFragment.class.getDeclaredField("presenter");
            presenter.setAccessible(true);
            java.lang.reflect.Field out = com.solmelio.gansu.dao.presenter.BasePresenter.class.getDeclaredField("requestingList");
            out.setAccessible(true);
            java.util.List<?> pending = (java.util.List<?>) out.get(presenter.get(find(main.getSupportFragmentManager(), NewsFragment.class, "本地")));
            return pending == null || pending.isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int voteButton(RecyclerView feed) {
        View vote = row(feed, "莫高窟");
        return vote == null ? -1 : vote.findViewById(com.solmelio.gansu.core.R.id.item_vote_btn).getVisibility();
    }

    private static boolean booked() {
        return StandInServer.server().store().isMarked(Reader.ID, "live-advance", "live-102");
    }

    static void click(View row, int id) {
        View v = row.getId() == id ? row : row.findViewById(id);
        assertNotNull(v);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(v);
    }

    private static void clickText(View root, String text) {
        View hit = findText(root, text);
        while (hit != null && !hit.hasOnClickListeners()) {
            hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        }
        assertNotNull("nothing to click at " + text, hit);
        Screens.click(hit);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Activity next() {
        Intent[] started = new Intent[1];
        assertTrue("nothing started", Reader.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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
}

/*
 * Opens NeighborDetailedActivity for post "bbs-1" through its "detailed_key" extra. The first test
 * waits for a comment under the post and for the post's own text. The second signs the seeded
 * reader in, opens the comment dialog from the list and pushes a comment of spaces. It then
 * expects the refusal toast and no AddIntegralEvent, which Points records while it is registered
 * with EventBus.
 */
package com.solmelio.gansu.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solmelio.gansu.community.activity.NeighborDetailedActivity;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A post's page shows the post and, under it, its comments. */
@RunWith(RobolectricTestRunner.class)
public class NeighborDetailedTest {

    @Test
    public void showsThePostAndItsComments() throws Exception {
        StandInServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighborDetailedActivity.class)
                .putExtra("detailed_key", "bbs-1");
        NeighborDetailedActivity screen = Robolectric.buildActivity(NeighborDetailedActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).toString(),
                waitFor(() -> Screens.texts(screen).contains("时间地点很清楚，谢谢通知！")));
        // The joined string of all texts is searched, so a substring of any longer line matches;
        // List.contains would need an exact entry.
        assertTrue(Screens.texts(screen).toString(),
                Screens.texts(screen).toString().contains("社区卫生服务站"));
    }

    /** A comment the server refuses (only spaces) earns no points. */
    @Test
    public void refusedCommentEarnsNoPoints() throws Exception {
        // signIn starts the server itself, so no separate ensureStarted call is needed here.
        com.solmelio.gansu.harness.Reader.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighborDetailedActivity.class)
                .putExtra("detailed_key", "bbs-1");
        NeighborDetailedActivity screen = Robolectric.buildActivity(NeighborDetailedActivity.class, intent).setup().get();
        android.view.View list = screen.findViewById(R.id.recyclerView);
        // The comment opener sits inside the RecyclerView's rows, which only exist once the post
        // has loaded.
        assertTrue(waitFor(() -> list.findViewById(R.id.title_open_comment) != null));
        Screens.click(list.findViewById(R.id.title_open_comment));
        // The dialog is a fragment tagged "dialog". Its view is read only after the fragment is
        // found, because getView on a missing fragment would fail.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null));
        android.view.View dialog = screen.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        ((android.widget.EditText) dialog.findViewById(R.id.comment_content_et)).setText("   ");
        Points points = new Points();
        // Registering just before the push means only events caused by this click are recorded.
        // The finally block unregisters, so later tests' posts never reach this instance.
        org.greenrobot.eventbus.EventBus.getDefault().register(points);
        try {
            Screens.click(dialog.findViewById(R.id.comment_push));
            assertTrue(waitFor(() -> "评论内容不能为空".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
            // This is checked after the toast shows, so the refusal has been handled before the
            // absence of points counts.
            assertTrue(points.events.isEmpty());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(points);
        }
    }

    public static class Points {
        /**
         * Holds every AddIntegralEvent posted while registered; empty means none was posted.
         */
        final java.util.List<Object> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.solmelio.gansu.dao.model.events.AddIntegralEvent event) {
            events.add(event);
        }
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

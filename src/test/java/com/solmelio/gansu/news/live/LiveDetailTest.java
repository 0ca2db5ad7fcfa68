/*
 * Drives LiveActivity with intents carrying contentId, detailJsonPath (a JSON URL on the local
 * server) and liveState. The tests wait until the activity's private liveBean is set, which
 * liveTitle reads by reflection. They then check the rendered views: the streams list, the like
 * count, the comment sheet, the appointment page and the fragment in contentFrame. Two tests send
 * a second intent through the ActivityController to cover onNewIntent. A posted comment is
 * confirmed through the server's comment list, not the screen.
 */
package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Watch a live event of several streams, as NavigationUtils opens it from a list; like it, send a comment. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {
    @Test
    public void detailLoadsAndACommentReachesTheChat() throws Exception {
        // Signs in on both the server and UserManager, so the activity has a signed-in reader when
        // liking and commenting.
        LiveTestSupport.signInReader();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("contentId", "live-101")
                .putExtra("detailJsonPath", StandInServer.ensureStarted() + "json/live/live-101.json")
                .putExtra("liveState", 2);
        LiveActivity screen = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // liveTitle returns null until liveBean is set, so this waits for the detail JSON to be
        // loaded into the activity.
        assertTrue("detail loaded", LiveTestSupport.waitFor(() -> liveTitle(screen) != null));
        assertEquals("黄河之滨音乐节现场直播", liveTitle(screen));
        // the live's streams fill their list; the tabs, the pager and the comment bar keep their place
        androidx.recyclerview.widget.RecyclerView streams = screen.findViewById(R.id.recycler_multi);
        // live-101's detail is expected to yield exactly three streams. The list must be shown and
        // have an adapter before the count is read.
        assertTrue("streams", LiveTestSupport.waitFor(() -> streams.isShown() && streams.getAdapter() != null && streams.getAdapter().getItemCount() == 3));
        // A positive height shows that layout gave the pager space rather than collapsing it.
        assertTrue("the pager has room", screen.findViewById(R.id.view_pager).getHeight() > 0);

        // the heart adds the reader's like to the shown count
        TextView praised = screen.findViewById(R.id.tv_praise_count);
        assertTrue("praise count", LiveTestSupport.waitFor(() -> praised.isShown()));
        String before = praised.getText().toString();
        Screens.click(screen.findViewById(R.id.iv_heart));
        // Only a change of text is checked, not a specific count, so the test holds whatever the
        // starting count is.
        assertTrue(before + " -> " + praised.getText(), !before.contentEquals(praised.getText()));

        // the comment entry opens the comment sheet; its send posts to the live's chat
        Screens.resetTapGuards();
        Screens.click(screen.findViewById(R.id.rl_comment));
        // Lets the dialog fragment's transaction run, so the sheet can be found by its tag.
        LiveTestSupport.idle(300);
        // The sheet is looked up by its class's simple name, so it must be shown with that tag for
        // this lookup to work.
        EmoticonCommentDialog sheet = (EmoticonCommentDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        assertNotNull("the comment sheet opens", sheet);
        ((EditText) sheet.getDialog().findViewById(R.id.et_comment)).setText("期待下一首歌");
        Screens.click(sheet.getDialog().findViewById(R.id.tv_reply));
        // Polls the server's comment list. A failed request returns false, so the wait simply
        // keeps polling.
        assertTrue("comment stored", LiveTestSupport.waitFor(() -> {
            try {
                return LiveTestSupport.post("sceneapi/api/scene/live/getCommentList", "liveId=live-101")
                        .contains("期待下一首歌");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A live not yet begun opens on its appointment page, its loading view gone. */
    @Test
    public void notStartedLiveShowsItsAppointmentPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("contentId", "live-102")
                .putExtra("detailJsonPath", StandInServer.ensureStarted() + "json/live/live-102.json")
                .putExtra("liveState", 1);
        LiveActivity screen = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // liveState 1 marks a live that has not begun. Its appointment container must become
        // visible.
        assertTrue("appointment page", LiveTestSupport.waitFor(() -> screen.findViewById(R.id.fl_appointment_container).isShown()));
        assertFalse("loading view", screen.findViewById(R.id.empty_view).isShown());
    }

    /** A new route intent on the open screen loads the live it names. */
    @Test
    public void newIntentLoadsTheNamedLive() throws Exception {
        String base = StandInServer.ensureStarted();
        org.robolectric.android.controller.ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("contentId", "live-101")
                        .putExtra("detailJsonPath", base + "json/live/live-101.json").putExtra("liveState", 2)).setup();
        assertTrue("first", LiveTestSupport.waitFor(() -> liveTitle(c.get()) != null));
        // The new intent names live-103 with liveState 3. The wait passes only once liveBean
        // carries that live's title, which shows the bean was replaced.
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("contentId", "live-103")
                .putExtra("detailJsonPath", base + "json/live/live-103.json").putExtra("liveState", 3));
        assertTrue("new live", LiveTestSupport.waitFor(() -> "敦煌文化论坛回看".equals(liveTitle(c.get()))));
    }

    /** A web live (type 3) handled again, as on a new intent, keeps its one web page. */
    @Test
    public void webLiveHandledAgainKeepsItsPage() throws Exception {
        String base = StandInServer.ensureStarted();
        // Reads live-101's JSON from the server, sets "type" to 3, and serves the copy at a new
        // route. The same live then opens as a web live.
        com.google.gson.JsonObject web = com.google.gson.JsonParser.parseString(new java.util.Scanner(new java.net.URL(
                base + "json/live/live-101.json").openStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        web.addProperty("type", 3);
        StandInServer.server().router().get("json/live/web-101.json", r -> server.Reply.json(web));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("contentId", "live-101")
                .putExtra("detailJsonPath", base + "json/live/web-101.json").putExtra("liveState", 2);
        org.robolectric.android.controller.ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        // A fragment in contentFrame marks that the web live's page has been added by the first
        // handling.
        assertTrue("web page", LiveTestSupport.waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.contentFrame) != null));
        Field bean = LiveActivity.class.getDeclaredField("liveBean");
        bean.setAccessible(true);
        // Keeps the first bean so the wait below can detect, by identity, the new object set when
        // the same intent is handled again.
        Object first = bean.get(c.get());
        c.newIntent(intent);
        assertTrue("handled again", LiveTestSupport.waitFor(() -> { try { return bean.get(c.get()) != first; } catch (IllegalAccessException e) { return false; } }));
        LiveTestSupport.idle(500);
        // After the second handling exactly one fragment may sit in contentFrame. A page added
        // without removing the first would make this 2.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.contentFrame).count());
    }

    /**
     * Reads the private liveBean by reflection and returns getAllTitle, or null while no bean is
     * set. Any reflection failure is rethrown unchecked, so the waitFor lambdas that call this
     * need no try block.
     */
    private static String liveTitle(LiveActivity screen) {
        try {
            Field f = LiveActivity.class.getDeclaredField("liveBean");
            f.setAccessible(true);
            Object bean = f.get(screen);
            return bean == null ? null : ((com.solmelio.gansu.dao.model.response.live.NewsLiveBean) bean).getAllTitle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

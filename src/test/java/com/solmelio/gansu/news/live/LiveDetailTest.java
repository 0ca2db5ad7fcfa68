package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Job 43: watch a live event, as NavigationUtils opens it from a list; send a comment. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {
    @Test
    public void detailLoadsAndACommentReachesTheChat() throws Exception {
        Class<LiveActivity> screenClass = LiveActivity.class;
        LiveTestSupport.signInReader();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("contentId", "live-101")
                .putExtra("detailJsonPath", StandInServer.ensureStarted() + "json/live/live-101.json")
                .putExtra("liveState", 2);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        assertTrue("detail loaded", LiveTestSupport.waitFor(() -> liveTitle(screen) != null));
        assertEquals("黄河之滨音乐节现场直播", liveTitle(screen));

        // the screen's own send path (the comment sheet hands its text to publishComment)
        Method publish = screenClass.getDeclaredMethod("publishComment", String.class, boolean.class);
        publish.setAccessible(true);
        publish.invoke(screen, "期待下一首歌", false);
        assertTrue("comment stored", LiveTestSupport.waitFor(() -> {
            try {
                return LiveTestSupport.post("sceneapi/api/scene/live/getCommentList", "liveId=live-101")
                        .contains("期待下一首歌");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    private static String liveTitle(Activity screen) {
        try {
            Field f = screen.getClass().getDeclaredField("liveBean");
            f.setAccessible(true);
            Object bean = f.get(screen);
            return bean == null ? null : ((com.solmelio.gansu.dao.model.response.live.NewsLiveBean) bean).getAllTitle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

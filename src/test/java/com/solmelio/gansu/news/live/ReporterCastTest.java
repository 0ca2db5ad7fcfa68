package com.solmelio.gansu.news.live;

import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.me.activity.ReporterLiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Job 51: a reporter's live cast, opened as NavigationUtils does for a type-17 item; comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ReporterCastTest {
    @Test
    public void aCommentJoinsTheCast() throws Exception {
        Class<ReporterLiveDetailActivity> screenClass = ReporterLiveDetailActivity.class;
        LiveTestSupport.signInReader();
        MediaBean cast = new MediaBean();
        cast.setId("cast-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("live_media_bean", cast);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        LiveTestSupport.idle(300);

        ((EditText) screen.findViewById(R.id.et_comment)).setText("记者辛苦了");
        Screens.click(screen.findViewById(R.id.tv_send));
        boolean listed = LiveTestSupport.waitFor(() -> comments(screen).size() == 1);
        assertTrue("comment listed: " + ShadowToast.getTextOfLatestToast() + " / "
                + LiveTestSupport.post("mpapi/api/mp/cast/queryCastCommentList", "castId=cast-1"), listed);
        assertEquals("记者辛苦了", comments(screen).get(0).getContent());
        assertEquals("陇原读者", comments(screen).get(0).getUserName());
    }

    @SuppressWarnings("unchecked")
    private static List<LiveCommentBean> comments(Activity screen) {
        try {
            Field f = screen.getClass().getDeclaredField("comments");
            f.setAccessible(true);
            return (List<LiveCommentBean>) f.get(screen);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

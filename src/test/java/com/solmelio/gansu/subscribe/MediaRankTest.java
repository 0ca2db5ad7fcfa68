package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.activity.MediaRankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 60: the rank screen shows the accounts the feed's rank block handed over. */
@RunWith(RobolectricTestRunner.class)
public class MediaRankTest {

    @Before
    public void reader() {
        signInReader();
    }

    @Test
    public void theRankListsTheHandedAccounts() throws Exception {
        ArrayList<MediaBean> rank = new ArrayList<>();
        for (String[] m : new String[][]{{"m2", "Lanzhou Traffic"}, {"m1", "Gansu Culture"}}) {
            MediaBean bean = new MediaBean();
            bean.setId(m[0]);
            bean.setMediaId(m[0]);
            bean.setMediaName(m[1]);
            bean.setName(m[1]);
            rank.add(bean);
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("mediaList", rank);
        MediaRankActivity screen = open(MediaRankActivity.class, extras);
        assertTrue(com.solmelio.gansu.harness.Screens.texts(screen).toString(),
                waitFor(() -> shows(screen, "Lanzhou Traffic") && shows(screen, "Gansu Culture")));
    }
}

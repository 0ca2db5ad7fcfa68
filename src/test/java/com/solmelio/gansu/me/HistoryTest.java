/*
 * Seeds one read item straight into ReadHistoryManager and opens HistoryActivity to check that its
 * title is listed. It then taps right_tv and checks that the title is gone.
 */
package com.solmelio.gansu.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What I read is in my reading history until I clear it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void readNewsIsInHistoryUntilCleared() throws Exception {
        // Adding through the manager needs no news screen; the title set here is the text the
        // history list must show.
        NewsItemBean read = new NewsItemBean("n1003", 1);
        read.setTitle("要闻：重点项目建设加速推进");
        ReadHistoryManager.getInstance().addHistory(read);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(Screens.texts(history).contains("要闻：重点项目建设加速推进"));
        // The right_tv tap clears the history; afterwards the same title must be missing from the
        // screen's texts.
        Screens.click(history.findViewById(R.id.right_tv));
        LoginTest.settle(200);
        assertFalse(Screens.texts(history).contains("要闻：重点项目建设加速推进"));
    }
}

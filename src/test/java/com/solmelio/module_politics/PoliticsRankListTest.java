package com.solmelio.module_politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.module_politics.activity.PoliticsRankListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The department response ranking loads the units, with their counts, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsRankListTest {

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    @Test
    public void rankingListsEveryUnit() throws Exception {
        ActivityController<PoliticsRankListActivity> controller =
                Robolectric.buildActivity(PoliticsRankListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rl_rank_list);
        // the seed has three units (resources/server/politics/politics.json)
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        assertEquals(3, list.getAdapter().getItemCount());
        // each row names its unit with its questions, replies and reply rate: the first answered its one question
        assertTrue(com.solmelio.gansu.harness.Screens.texts(list).toString(), waitFor(() -> com.solmelio.gansu.harness.Screens.texts(list)
                .containsAll(java.util.Arrays.asList("1", "市住房和城乡建设局", "收到留言1条，已回复1条", "回复率100%"))));
    }
}

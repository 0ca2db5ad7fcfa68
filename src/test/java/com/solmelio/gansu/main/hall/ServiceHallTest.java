package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 13 (parked: ServiceListFragment/ServiceContentFragment wait for core/base/BaseRecyclerViewFragment,
 * and ServiceActivity:85-86 for .f(..).n() -> .add(..).commitAllowingStateLoss()).
 * The hall lists the server's groups (hall/services.json) as tabs and a group's services.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {

    @Test
    public void hallShowsServerGroupsAndServices() throws Exception {
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts = Screens.texts(activity);
            if (texts.contains("天气查询")) {
                break;
            }
            Thread.sleep(100);
        }
        assertTrue(texts.toString(), texts.contains("便民服务"));
        assertTrue(texts.toString(), texts.contains("政务服务"));
        assertTrue(texts.toString(), texts.contains("天气查询"));
    }
}

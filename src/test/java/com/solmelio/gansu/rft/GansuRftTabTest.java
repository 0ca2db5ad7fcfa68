package com.solmelio.gansu.rft;

import static com.solmelio.gansu.rft.RadioFragmentTest.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.fragment.GansuRFTFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 115: the TV tab (the route MainFragment takes for an rft footer) shows the live channel and the VOD categories with their programmes. */
@RunWith(RobolectricTestRunner.class)
public class GansuRftTabTest {

    @Test
    public void showsChannelsAndVodCategories() throws Exception {
        StandInServer.ensureStarted();
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/GansuRftFragment").withInt("type", 1).navigation();
        assertTrue(tab instanceof GansuRFTFragment);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppCompatActivity screen = host.get();
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("陇原卫视")));
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("新闻资讯")));
        // each category row lists its programmes
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("文化纪录"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("丝路纪行"));
        // radio channels are not on the TV tab
        assertTrue(Screens.texts(screen).toString(), !Screens.texts(screen).contains("陇原新闻广播"));
    }
}

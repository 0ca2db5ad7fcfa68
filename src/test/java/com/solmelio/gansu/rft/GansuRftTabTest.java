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

/** The TV tab (the news tab's 电视 channel) shows the live channel and the VOD categories with their programmes. */
@RunWith(RobolectricTestRunner.class)
public class GansuRftTabTest {

    @Test
    public void showsChannelsAndVodCategories() throws Exception {
        StandInServer.ensureStarted();
        Fragment tab = Screens.fragment(Screens.openChannel("电视"), GansuRFTFragment.class);
        android.view.View screen = tab.getView();
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("陇原卫视")));
        assertTrue(Screens.texts(screen).toString(), waitFor(() -> Screens.texts(screen).contains("新闻资讯")));
        // each category row lists its programmes
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("文化纪录"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("丝路纪行"));
        // radio channels are not on the TV tab
        assertTrue(Screens.texts(screen).toString(), !Screens.texts(screen).contains("陇原新闻广播"));
    }

    /** The reader leaves the TV tab before its lists come: the replies close nothing, and back on the tab the lists show. */
    @Test
    public void leavingTheTabBeforeItsListsComeAndReturningShowsThem() throws Exception {
        StandInServer.ensureStarted();
        long checks = RftSteps.requests("isChoiceProgramCategory");
        AppCompatActivity host = RftSteps.showTab(ARouter.getInstance().build("/rft/GansuRftFragment").withInt("rtfType", 1));
        // the reader moves on before the lists come
        java.util.List<Throwable> crashes = RftSteps.leaveBeforeTheReplies(host, "isChoiceProgramCategory", checks);
        assertTrue(crashes.toString(), crashes.isEmpty());
        // back on the tab, the channel and the VOD categories show
        host.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("陇原卫视")));
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("新闻资讯")));
    }
}

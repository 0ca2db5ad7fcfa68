package com.solmelio.gansu.rft;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.TelevisionVodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the TV tab, tapping a programme of a VOD category row opens it; it shows its first episode and counts the play. */
@RunWith(RobolectricTestRunner.class)
public class RftVodDetailTest {

    @Test
    public void programmeListsEpisodesAndCountsThePlay() throws Exception {
        StandInServer.ensureStarted();
        android.view.View tab = RftSteps.channel("电视", com.solmelio.gansu.rft.fragment.GansuRFTFragment.class);
        RftSteps.waitForText(tab, "陇原新闻");
        Screens.tap(tab, "陇原新闻");
        TelevisionVodDetailActivity screen = RftSteps.next(TelevisionVodDetailActivity.class);
        RftSteps.waitForText(screen, "陇原新闻 12月14日");
        assertTrue(Screens.texts(screen).toString(), !Screens.texts(screen).toString().contains("丝路纪行 第一集"));
        // the episode shown first was counted once on the server
        String[] detail = {""};
        boolean counted = RftSteps.waitFor(() -> {
            try {
                return (detail[0] = RftSteps.post("rftapi/api/rft/getProgramDetail", "programId=prog-tv-1")).contains("\"playCount\":1");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(detail[0], counted);
    }
}

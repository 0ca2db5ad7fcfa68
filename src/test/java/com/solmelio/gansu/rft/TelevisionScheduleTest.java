package com.solmelio.gansu.rft;

import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.core.utils.RtfNavigation;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.TelevisionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A TV channel item without a live stream (from a news list) opens the channel's programme schedule and episodes. */
@RunWith(RobolectricTestRunner.class)
public class TelevisionScheduleTest {

    @Test
    public void channelWithoutLiveShowsProgrammes() throws Exception {
        StandInServer.ensureStarted();
        RadioTelevisionBean item = new RadioTelevisionBean();
        item.setId("tv-1");
        item.setChannelId("tv-1");
        item.setType(1);
        item.setChannelName("陇原卫视");
        RtfNavigation.openRtfChannel(item);
        TelevisionActivity screen = RftSteps.next(TelevisionActivity.class);
        RftSteps.waitForText(screen, "丝路纪行");
        RftSteps.waitForText(screen, "陇原新闻 12月15日");
        // another channel's programme is not in this schedule
        assertTrue(Screens.texts(screen).toString(), !Screens.texts(screen).contains("百姓生活"));
        // the back icon over the player leaves the channel
        Screens.click(screen.findViewById(com.solmelio.gansu.core.R.id.iv_back));
        assertTrue("left the channel", screen.isFinishing());
    }
}

package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 45: an ad's detail; a web ad opens its link in the page. */
@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {
    private static final String SCREEN = "com.solmelio.gansu.news.live.AdDetailActivity";

    @Test
    public void webAdOpensItsLink() throws Exception {
        Assume.assumeTrue(LiveTestSupport.inBuild(SCREEN));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(SCREEN);
        ADDetailResponse ad = new ADDetailResponse();
        ad.setAdType(2);
        String link = StandInServer.ensureStarted() + "html/serviceSummary.html";
        ad.setLinkUrl(link);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("ADDetailResponse", ad);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        LiveTestSupport.idle(500);
        WebView page = screen.findViewById(com.solmelio.gansu.core.R.id.web_view);
        assertTrue("the ad's page is shown", page != null);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}

/*
 * Checks that AdDetailActivity, given an ADDetailResponse of ad type 4 in the "ADDetailResponse"
 * extra, loads the ad's link in its web view. The link is a page on the local server, and the URL
 * actually loaded is read from Robolectric's WebView shadow.
 */
package com.solmelio.gansu.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad's detail; a link ad (type 4, as the video ad's "more" button sends it) opens its link in the page. */
@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {
    @Test
    public void webAdOpensItsLink() throws Exception {
        ADDetailResponse ad = new ADDetailResponse();
        ad.setAdType(4);
        String link = StandInServer.ensureStarted() + "html/serviceSummary.html";
        ad.setLinkUrl(link);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdDetailActivity.class)
                .putExtra("ADDetailResponse", ad);
        Activity screen = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        // Advances the main looper by 500 ms so that a posted load of the link has run before the
        // web view is inspected.
        LiveTestSupport.idle(500);
        WebView page = screen.findViewById(com.solmelio.gansu.core.R.id.web_view);
        assertTrue("the ad's page is shown", page != null);
        // getLastLoadedUrl gives the URL last passed to the shadowed WebView. It must equal the
        // link exactly, with nothing added to it.
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}

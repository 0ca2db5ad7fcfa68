/*
 * Checks that a paid article from another site is dispatched to OtherSitePayActivity with that
 * site's id, then opens that screen and waits for the site's name to appear. The theme's base URL
 * is pointed at StandInServer for the screen's run and restored afterwards, because
 * AppThemeInstance is a shared singleton that other tests read.
 */
package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.news.activity.OtherSitePayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another site's paid article opens that site's page (read it in its app), not the article. */
@RunWith(RobolectricTestRunner.class)
public class PartnerSiteTest {

    @Test
    public void otherSitesPaidArticleShowsThatSite() {
        // The articleBean's siteId and payAmount are what send this item to the other site's
        // screen rather than to the article.
        NewsItemBean item = new Gson().fromJson("{\"id\":\"n-77\",\"contentType\":1,\"title\":\"付费稿件\","
                + "\"articleBean\":{\"siteId\":\"site-partner\",\"payAmount\":3}}", NewsItemBean.class);
        // No activity is running, so the started intent is read from the application shadow's
        // queue.
        NavigationUtils.dispatchNewsItem(item, null, false);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherSitePayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("site-partner", next.getStringExtra("otherSite"));

        // the site's theme as served (apptpl.json's baseUrl, the server's address), as once it came down
        com.solmelio.gansu.dao.model.response.config.AppTheme theme = com.solmelio.gansu.dao.appConifg.AppThemeInstance.getInstance().getAppTheme();
        String bundled = theme.getBaseUrl();
        theme.setBaseUrl(com.solmelio.gansu.harness.StandInServer.ensureStarted());
        // The finally block puts the bundled base URL back even when the wait or the assertion
        // fails, so later tests see the theme unchanged.
        try {
            Activity pay = Robolectric.buildActivity(OtherSitePayActivity.class, next).setup().get();
            assertTrue(Reader.waitFor(() -> Screens.texts(pay).contains("陇南融媒")));
        } finally {
            theme.setBaseUrl(bundled);
        }
    }
}

package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.main.guide.TbsReaderActivity;
import com.solmelio.gansu.main.guide.UrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * A document a web page hands over as a download goes to the document reader with its
 * address. (The reader's TbsReaderView needs Tencent's X5 core, which no host here has: the served
 * SDK refuses it, as on a phone without that core.)
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    @Test
    public void pageDocumentOpensInReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String page = StandInServer.ensureStarted() + "hall/page/social.html";
        Activity screen = Robolectric.buildActivity(UrlActivity.class,
                new Intent(app, UrlActivity.class).putExtra("web_bean", new WebBean(1, "", page))).setup().get();
        assertTrue(Reader.waitFor(() -> WebPageTest.url(screen) != null));
        WebView web = WebPageTest.find(screen.getWindow().getDecorView(), WebView.class);

        String doc = StandInServer.ensureStarted() + "hall/doc/guide.txt";
        shadowOf(app).clearNextStartedActivities();
        shadowOf(web).getDownloadListener().onDownloadStart(doc, "", "attachment", "text/plain", 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TbsReaderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(doc, next.getStringExtra("officeUrl"));
    }
}

/*
 * Signs the reader in and opens StreetSelectionActivity. The test then taps the row of the ＋皋兰路街道
 * label to follow that street. A direct form POST to getSubscribeCommunityList confirms that the
 * server now lists "st-2" for u-1001. Finally the street must leave the district list and show in
 * rv_my_street, where a tap finishes the activity. find locates the label view, and post talks to
 * the server outside the app.
 */
package com.solmelio.gansu.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.community.activity.StreetSelectionActivity;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Tapping a street of a district follows it; the server then lists it as followed; my streets pick one. */
@RunWith(RobolectricTestRunner.class)
public class StreetsTest {

    @Test
    public void tappingAStreetFollowsIt() throws Exception {
        // ensureStarted's return value is the server's base URL, kept for the direct POST below.
        String base = StandInServer.ensureStarted();
        Reader.signIn();
        // the street selection CommunityFragment's street button opens: my streets, then the districts' streets
        StreetSelectionActivity host = Robolectric.buildActivity(StreetSelectionActivity.class).setup().get();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("＋皋兰路街道")));

        View street = find(host.getWindow().getDecorView(), "＋皋兰路街道");
        // The click goes to the label's parent row. Screens.click fails the test unless that row
        // is shown, enabled, sized and inside the window.
        Screens.click(((View) street.getParent()));
        // The server is polled directly, so the follow is proved server-side. post yields "" on
        // any failure, which just keeps the wait going. The quoted "st-2" cannot match an id such
        // as "st-20".
        assertTrue(waitFor(() -> post(base, "communityapi/api/community/getSubscribeCommunityList", "userId=u-1001")
                .contains("\"st-2\"")));
        // the followed street leaves the district's list and joins my streets, where a tap picks it
        assertTrue(waitFor(() -> !Screens.texts(host).contains("＋皋兰路街道")));
        View mine = host.findViewById(R.id.rv_my_street);
        // Only texts under rv_my_street are searched, and List.contains needs the exact entry
        // 皋兰路街道, without the ＋.
        assertTrue(waitFor(() -> Screens.texts(mine).contains("皋兰路街道")));
        Screens.tap(mine, "皋兰路街道");
        // Picking a street from my streets finishes the selection screen.
        assertTrue("picked", host.isFinishing());
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals text
     * (contentEquals, not a substring), or null if none does.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST with form as its UTF-8 body. Any exception,
     * such as an error status thrown from getInputStream, returns "".
     */
    static String post(String base, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // throws, which the catch turns into "".
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

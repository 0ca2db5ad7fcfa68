/*
 * Tests snapshots end to end under Robolectric, after a @Before step logs in through the phone
 * login screen. The first test fills the create screen, picks a place on the map page through
 * pickPlace, attaches a picture and sends it. It then follows the new shot through the 随手拍
 * channel, the personal list and the detail page, where it also comments. The shot's id for the
 * detail page is read straight from the server's list by shotId, which matches on the unique
 * title. A second test seeds only a GPS fix with no geocoder results and checks that the map page
 * still opens.
 */
package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.HostGeocoder;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.LightHouseActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.MapActivity;
import com.solmelio.gansu.me.activity.ShotDetailActivity;
import com.solmelio.gansu.me.shot.CreateShotActivity;
import com.solmelio.gansu.me.shot.MyShotListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Post a snapshot with a place and a picture, see it among mine, open it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ShotTest {

    @Before
    public void logIn() throws Exception {
        // Clearing the saved user first makes the login screen really log in, so each test starts
        // signed out.
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, "13800000001");
        LoginTest.type(login, R.id.et_user_pwd, "reader-pass-1");
        Screens.click(login.findViewById(R.id.btn_login));
        // Login answers asynchronously, so LoginTest.waitFor polls until UserManager reports a
        // session; posting and commenting below need it.
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }

    @Test
    public void postListOpenAndComment() throws Exception {
        // System.nanoTime makes the title unique per run, so the list checks and the pattern in
        // shotId cannot match a shot from an earlier run.
        String title = "黄河夕照 " + System.nanoTime();
        CreateShotActivity create = Robolectric.buildActivity(CreateShotActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_title)).setText(title);
        ((EditText) create.findViewById(R.id.et_content)).setText("中山桥边拍的。");
        // The place is chosen before sending so that the detail page can later show its address
        // line.
        pickPlace(create);
        Screens.click(create.findViewById(R.id.btn_photos));
        BurstTest.pickPicture(create);
        Screens.click(create.findViewById(R.id.tv_send));
        // The create screen finishes once the post goes through, so isFinishing serves as the
        // completion signal.
        assertTrue("posted", LoginTest.waitFor(create::isFinishing));

        // The fragment's view is taken once and searched repeatedly, because its list only fills
        // after the server answers.
        android.view.View lighthouse = Screens.fragment(Screens.openChannel("随手拍"), com.solmelio.gansu.me.shot.VideoListFragment.class).getView();
        assertTrue("among all", LoginTest.waitFor(() -> Screens.texts(lighthouse).contains(title)));
        // The first nineGridView found in the channel must hold one child, matching the single
        // picture attached through BurstTest.pickPicture.
        assertEquals("its picture", 1, ((android.view.ViewGroup) lighthouse.findViewById(R.id.nineGridView)).getChildCount());
        Screens.click(lighthouse.findViewById(R.id.iv_add)); // + shows the camera and my snapshots
        Screens.click(lighthouse.findViewById(R.id.iv_my_light_house));
        MyShotListActivity mine = Screens.next(MyShotListActivity.class);
        assertTrue("listed", LoginTest.waitFor(() -> Screens.texts(mine).contains(title)));

        // The detail screen is opened directly with a SHOT_ID extra rather than by tapping a row,
        // so the id has to come from the server's list.
        String id = shotId(title);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShotDetailActivity.class).putExtra("SHOT_ID", id);
        ShotDetailActivity detail = Robolectric.buildActivity(ShotDetailActivity.class, open).setup().get();
        assertTrue("detail", LoginTest.waitFor(() -> Screens.texts(detail).contains(title)));
        // This address is the second place ticked in pickPlace; changing that choice means
        // changing this string too.
        assertTrue(Screens.texts(detail).toString().contains("兰州市城关区白塔山公园"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("真美");
        Screens.click(detail.findViewById(R.id.tv_send));
        assertTrue("comment shown", LoginTest.waitFor(() -> Screens.texts(detail).toString().contains("真美")));
    }

    /** A fix whose address lookup finds nothing (no network) still opens the map page, with no city. */
    @Test
    public void mapOpensOnAFixWithoutAddress() throws Exception {
        // The same fix as in pickPlace, but with no geocoder results set, so the map page's
        // address lookup finds nothing.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.06);
        fix.setLongitude(103.83);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CreateShotActivity create = Robolectric.buildActivity(CreateShotActivity.class).setup().get();
        Screens.click(create.findViewById(R.id.tv_location));
        MapActivity map = Screens.next(MapActivity.class);
        // One second of settling gives the map page time to run its lookup; a crash or an early
        // finish would show up in the check below.
        LoginTest.settle(1000);
        assertFalse(map.isFinishing());
        // With no address found, the city label is expected to stay empty.
        assertEquals("", ((TextView) map.findViewById(R.id.tv_selected_city)).getText().toString());
    }

    /**
     * The shot's place: with the host's fix in 兰州 and two places near it, 添加位置 opens the map page,
     * which shows the city and lists both; tapping the second brings it back into the location row.
     */
    private static void pickPlace(CreateShotActivity create) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.06);
        fix.setLongitude(103.83);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The shadow of the geocoder returned by HostGeocoder.get answers with these two places,
        // in this order, for the map page to list.
        shadowOf(HostGeocoder.get(RuntimeEnvironment.getApplication())).setFromLocation(Arrays.asList(
                place("中山桥", "兰州市城关区中山桥", 36.07, 103.82), place("白塔山公园", "兰州市城关区白塔山公园", 36.08, 103.83)));
        Screens.click(create.findViewById(R.id.tv_location));
        MapActivity map = Screens.next(MapActivity.class);
        ListView places = map.findViewById(R.id.rv_result);
        assertTrue("places listed", LoginTest.waitFor(() -> Screens.texts(map).contains("白塔山公园")));
        // The list must show the city 兰州 as well as both the name and the address line of the
        // first place.
        assertTrue(Screens.texts(map).containsAll(Arrays.asList("兰州", "中山桥", "兰州市城关区中山桥")));
        Screens.click(places.getChildAt(1)); // shown, then the list's own answer to that tap
        // performItemClick at position 1 fires the list's item listener for the second place,
        // which sets the result and finishes the map page.
        places.performItemClick(places.getChildAt(1), 1, 1);
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities by itself, so the map page's result
        // code and intent are handed back to the create screen against the intent it started.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("兰州市城关区白塔山公园", ((TextView) create.findViewById(R.id.tv_location)).getText().toString());
    }

    private static Address place(String name, String line, double latitude, double longitude) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setAddressLine(0, line);
        place.setLocality("兰州市");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    /** The id the server gave the snapshot titled title (the list the app reads). */
    private static String shotId(String title) throws Exception {
        // Calls getShootList on the server at StandInServer.ensureStarted()'s base URL, bypassing
        // the app, and asks for the first 50 shots in a single page.
        HttpURLConnection c = (HttpURLConnection) new URL(com.solmelio.gansu.harness.StandInServer.ensureStarted()
                + "shootapi/api/shoot/getShootList").openConnection();
        // setDoOutput together with writing to the output stream makes HttpURLConnection send a
        // POST that carries this form body.
        c.setDoOutput(true);
        c.getOutputStream().write("pageNum=1&pageSize=50".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole response body as one token.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The pattern depends on the JSON fields coming in the order id, userId, title with no
            // spaces between them. Ids have the form s- followed by digits, and Pattern.quote
            // keeps the title's characters literal.
            Matcher m = Pattern.compile("\"id\":\"(s-\\d+)\",\"userId\":\"[^\"]*\",\"title\":\"" + Pattern.quote(title)).matcher(body);
            // The result is null when the title is not among those first 50 shots.
            return m.find() ? m.group(1) : null;
        }
    }
}

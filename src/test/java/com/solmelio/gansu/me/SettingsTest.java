/*
 * Drives the settings screen under Robolectric. Toggles are flipped on one instance and their
 * values are read back through SpUtils. A second instance is then built, and it must show the
 * toggles checked, which works only because the stored preferences outlive the first activity
 * within the test. The reading-voice sheet is opened from that second instance, and its choice is
 * checked the same way.
 */
package com.solmelio.gansu.me;

import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.me.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A setting turned on is kept and shown on the next visit; eye-care mode and the reading voice likewise. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsAreKept() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MyToggleButton wifi = first.findViewById(R.id.btn_wifi_switch);
        // The Wi-Fi toggle starts unchecked, so the click below is what writes WIFI_SWITCH as
        // true.
        assertFalse(wifi.isChecked());
        Screens.click(wifi);
        Screens.click(first.findViewById(R.id.btn_night_switch));
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "WIFI_SWITCH"));
        // Eye-care mode is stored as an int. One tap on the night switch must leave 1, and 0 is
        // only the fallback for a key that was never written.
        assertEquals(1, SpUtils.getInt(RuntimeEnvironment.getApplication(), "eye_care_style", 0));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((MyToggleButton) again.findViewById(R.id.btn_wifi_switch)).isChecked());
        assertTrue(((MyToggleButton) again.findViewById(R.id.btn_night_switch)).isChecked());

        // the reading voice: the male voice chosen in its sheet is kept
        Screens.click(again.findViewById(R.id.rl_broadcast_voice));
        // The sheet is posted to the main looper, so the looper is drained before
        // ShadowDialog.getLatestDialog can return it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog voice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.click(voice.findViewById(R.id.iv_select_nan));
        Screens.click(voice.findViewById(R.id.btn_ok));
        // The fallback of 1 means an untouched setting fails this check; ticking iv_select_nan and
        // confirming with btn_ok must write 2.
        assertEquals(2, SpUtils.getInt(RuntimeEnvironment.getApplication(), "VOICE_NAME", 1));
    }
}

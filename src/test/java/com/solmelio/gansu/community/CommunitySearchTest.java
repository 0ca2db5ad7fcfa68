/*
 * Checks that CommunitySearchFragment, given the keyword 小猫 in its "search_key" argument and
 * hosted in a bare FragmentActivity, lists the post whose text holds that keyword and leaves out a
 * post that does not.
 */
package com.solmelio.gansu.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solmelio.gansu.community.fragment.CommunitySearchFragment;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Searching community posts lists the posts whose title or text holds the keyword. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest {

    @Test
    public void findsPostsByKeyword() throws Exception {
        // The server is started before the fragment exists, so anything the fragment fetches when
        // its view is created finds it running.
        StandInServer.ensureStarted();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunitySearchFragment fragment = new CommunitySearchFragment();
        Bundle args = new Bundle();
        args.putString("search_key", "小猫");
        fragment.setArguments(args);
        // commitNow attaches the fragment to android.R.id.content at once, so its view is built
        // before the waits below begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("寻找走失的小猫")));
        // This is checked only after the match has appeared, so its absence shows the list was
        // filtered rather than still loading.
        assertTrue(Screens.texts(host).toString(), !Screens.texts(host).contains("本周六社区义诊"));
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

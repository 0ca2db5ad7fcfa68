package com.solmelio.gansu.rft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.fragment.RftSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Searching radio and TV finds the live channel and the programme by name. */
@RunWith(RobolectricTestRunner.class)
public class RftSearchTest {

    @Test
    public void findsChannelsAndProgrammesByKeyword() throws Exception {
        StandInServer.ensureStarted();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RftSearchFragment fragment = new RftSearchFragment();
        Bundle args = new Bundle();
        args.putString("searchKey", "陇原");
        args.putInt("type", 0);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("陇原卫视")));
        assertTrue(Screens.texts(host).toString(), Screens.texts(host).contains("陇原新闻"));
        assertTrue(Screens.texts(host).toString(), !Screens.texts(host).contains("丝路纪行"));
    }

    /** The reader leaves the search page before its results come: the reply closes nothing, and back on the page the results show. */
    @Test
    public void leavingBeforeTheResultsComeAndReturningShowsThem() throws Exception {
        StandInServer.ensureStarted();
        long searches = RftSteps.requests("queryByKeyword");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RftSearchFragment fragment = new RftSearchFragment();
        Bundle args = new Bundle();
        args.putString("searchKey", "陇原");
        args.putInt("type", 0);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the reader moves on to another page before the results come
        java.util.List<Throwable> crashes = RftSteps.leaveBeforeTheReplies(host, "queryByKeyword", searches);
        assertTrue(crashes.toString(), crashes.isEmpty());
        // back on the search page, the results show
        host.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(Screens.texts(host).toString(), waitFor(() -> Screens.texts(host).contains("陇原卫视")));
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

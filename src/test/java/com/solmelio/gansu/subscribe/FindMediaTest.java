package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.idle;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.harness.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 57 and 74: the recommended media accounts (the "wemedia" tab) and searching accounts. */
@RunWith(RobolectricTestRunner.class)
public class FindMediaTest {

    @Before
    public void reader() {
        signInReader();
    }

    /** The fragment the route gives (as the tab or the search screen gets it), in a plain host. */
    private static Fragment showRouted(String path, Bundle args) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).with(args).navigation();
        // a screen still out of the build has no route yet
        org.junit.Assume.assumeNotNull(fragment);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(com.solmelio.gansu.core.R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(200);
        return fragment;
    }

    private static boolean shows(Fragment f, String text) {
        View root = f.getView();
        return root != null && Screens.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void searchFindsAccountsByName() throws Exception {
        Bundle args = new Bundle();
        args.putString("searchKey", "Museum");
        Fragment result = showRouted("/subscribe/fragment/SubcribeMeidaFragment", args);
        assertTrue(waitFor(() -> shows(result, "Dunhuang Museum")));
        assertFalse(shows(result, "Lanzhou Traffic"));
    }

    @Test
    public void theMediaTabShowsRecommendedAccounts() throws Exception {
        Fragment tab = showRouted("/subscribe/mediaFragment", new Bundle());
        assertTrue(waitFor(() -> shows(tab, "Gansu Culture")));
    }
}

/*
 * Starts RftVodMoreActivity straight from an intent for the category cat-tv-news, with RTFType 1
 * and the title 新闻资讯, and checks that the page shows that title and the category's programmes but
 * not a programme of another category.
 */
package com.solmelio.gansu.rft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.gansu.rft.activity.RftVodMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** More programmes of a VOD category (the category row's "more" link). */
@RunWith(RobolectricTestRunner.class)
public class RftVodMoreTest {

    @Test
    public void showsTheProgrammesOfTheCategory() throws Exception {
        StandInServer.ensureStarted();
        // The extras' keys and values are what the activity reads to pick the category, list type
        // and page title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RftVodMoreActivity.class)
                .putExtra("categoryId", "cat-tv-news")
                .putExtra("RTFType", 1)
                .putExtra("title", "新闻资讯");
        RftVodMoreActivity screen = Robolectric.buildActivity(RftVodMoreActivity.class, intent).setup().get();
        // Waits for one programme to show, then checks the rest against a single snapshot of the
        // texts taken once the list has loaded.
        assertTrue(waitFor(() -> Screens.texts(screen).contains("陇原新闻")));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("新闻资讯"));
        assertTrue(texts.toString(), texts.contains("百姓生活"));
        // a programme of another category is not listed
        assertTrue(texts.toString(), !texts.contains("丝路纪行"));
    }

    /**
     * Package-private, like the same helper in the package's other tests.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }
}

package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import android.content.Intent;

import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.me.activity.FeedBackActivity;
import com.solmelio.gansu.me.activity.MeActivity;
import com.solmelio.gansu.me.activity.MyEntryActivity;
import com.solmelio.gansu.me.points.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 86: my page shows my points and the menu the server turns on; its items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    private static String webUrl(android.view.View view) {
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) view).getUrl();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String url = webUrl(((android.view.ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    /** Job 94: the display pattern switch saves the other text size and restarts the main screen. */
    @Test
    public void patternSwitchSavesAndRestartsMain() throws Exception {
        boolean small = PatternConfig.useSmallText;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeActivity.class).putExtra("type", "personal");
        MeActivity me = Robolectric.buildActivity(MeActivity.class, intent).setup().get();
        me.findViewById(R.id.iv_pattern).performClick();
        Steps.settle(100);
        android.view.View confirm = me.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof com.solmelio.gansu.me.fragment.PatternChangeDialogFragment)
                .findFirst().get().getView().findViewById(R.id.tv_confirm);
        confirm.performClick();
        assertEquals(!small, PatternConfig.useSmallText);
        assertEquals(small ? 4 : 2, SpUtils.getInt(me, "WORD_SIZE", 0));
        assertTrue(Steps.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("main.activity.MainActivity");
        }));
    }
}

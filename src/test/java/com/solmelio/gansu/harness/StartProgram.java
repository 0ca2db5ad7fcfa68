package com.solmelio.gansu.harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.main.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The program's start, as the README's start command runs it ({@code mvn test -Dtest=StartProgram};
 * the name doesn't end in Test, so the normal test run skips it). It launches the manifest's
 * LAUNCHER activity, lets time pass on the main looper while the app's background requests reach
 * the stand-in server, follows each activity the app starts, and prints what every screen shows.
 * Where the app waits for the user (guide pages, the privacy consent), it does what a user would:
 * pages to the last guide page and taps the button that goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    /** labels of the buttons a user taps to go on */
    private static final String[] GO_ON = {"同意", "同意并继续", "同意并使用", "立即体验", "进入", "开始体验", "跳过", "我知道了"};
    private static final int MAX_SCREENS = 8;
    private static final int STEPS_PER_SCREEN = 40;

    @Test
    public void start() throws Exception {
        String base = StandInServer.ensureStarted();
        System.out.println("stand-in server: " + base);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity screen = controller.get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        for (int shown = 0; shown < MAX_SCREENS && screen != null; shown++) {
            Screens.print(screen, "opened");
            Intent next = null;
            boolean tapped = false;
            for (int step = 0; step < STEPS_PER_SCREEN && next == null; step++) {
                settle(250);
                next = app.getNextStartedActivity();
                if (next == null && step >= 8 && !tapped) {
                    tapped = goOn(screen);
                    if (tapped) {
                        Screens.print(screen, "after tapping on");
                    }
                }
            }
            Screens.print(screen, next == null ? "after " + (STEPS_PER_SCREEN * 250 / 1000) + " s" : "when leaving");
            if (next == null || next.getComponent() == null) {
                System.out.println("(no further screen started)");
                break;
            }
            Intent again;
            while ((again = app.peekNextStartedActivity()) != null && again.getComponent() != null
                    && again.getComponent().equals(next.getComponent())) {
                app.getNextStartedActivity();
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("--> " + cls.getName());
            // the screen left goes to the background (and away, if it finished itself)
            controller.pause().stop();
            if (screen.isFinishing()) {
                controller.destroy();
            }
            controller = Robolectric.buildActivity(cls, next).setup();
            screen = controller.get();
        }
        StubServerLog.print();
    }

    /** Lets the app's background threads answer, then runs the main looper for ms of its time. */
    private static void settle(long ms) throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Pages a pager to its last page and taps a go-on button in a dialog or the screen. */
    private static boolean goOn(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View button = Screens.findClickable(dialog.getWindow().getDecorView(), GO_ON);
            if (button != null) {
                Screens.click(button);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        for (View popup : Screens.popups(screen)) {
            View button = Screens.findClickable(popup, GO_ON);
            if (button != null) {
                Screens.click(button);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        View root = screen.getWindow().getDecorView();
        ViewPager pager = Screens.findPager(root);
        if (pager != null) {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 0 && pager.getCurrentItem() != adapter.getCount() - 1) {
                pager.setCurrentItem(adapter.getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        View button = Screens.findClickable(root, GO_ON);
        if (button != null) {
            Screens.click(button);
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && Screens.texts(screen).isEmpty()) {
            // a guide whose last page goes on when touched: tap the middle of that page
            for (int i = 0; i < pager.getChildCount(); i++) {
                tapImages(pager.getChildAt(i));
            }
            System.out.println("(tapped page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ")");
            return true;
        }
        return false;
    }

    /** Taps every picture under view (a guide page reacts to a touch on its picture). */
    private static void tapImages(View view) {
        if (view instanceof android.widget.ImageView) {
            tap(view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tapImages(group.getChildAt(i));
            }
        }
    }

    /** A finger down and up in the middle of view. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the requests the stand-in server served during the run. */
    static final class StubServerLog {
        static void print() {
            System.out.println("=== requests served by the stand-in server ===");
            for (String line : StandInServer.requests()) {
                System.out.println("  " + line);
            }
        }
    }
}

package com.solmelio.gansu.harness;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows: the texts of its visible TextViews (buttons and edit fields included), in
 * layout order, plus those of a dialog on top of it and the last toast.
 */
public final class Screens {
    private Screens() {
    }

    /** Visible texts of the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Visible texts under view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            } else {
                CharSequence hint = ((TextView) view).getHint();
                if (hint != null && hint.toString().trim().length() > 0) {
                    out.add("[" + hint.toString().trim() + "]");
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen: its class, its texts, a dialog showing over it and the last toast. */
    public static void print(Activity activity, String note) {
        StringBuilder sb = new StringBuilder();
        sb.append("=== ").append(activity.getClass().getSimpleName());
        if (note != null) {
            sb.append(" (").append(note).append(")");
        }
        sb.append(" ===\n");
        for (String t : texts(activity)) {
            sb.append("  ").append(t.replace('\n', ' ')).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("  -- dialog --\n");
            for (String t : texts(dialog.getWindow().getDecorView())) {
                sb.append("  ").append(t.replace('\n', ' ')).append('\n');
            }
        }
        for (View popup : popups(activity)) {
            sb.append("  -- popup --\n");
            for (String t : texts(popup)) {
                sb.append("  ").append(t.replace('\n', ' ')).append('\n');
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            sb.append("  -- toast: ").append(toast).append('\n');
        }
        System.out.print(sb);
        System.out.flush();
    }

    /** The first visible, clickable view whose text is one of labels, or null. */
    public static View findClickable(View root, String... labels) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && root.isClickable()) {
            String text = String.valueOf(((TextView) root).getText()).trim();
            for (String label : labels) {
                if (label.equals(text)) {
                    return root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickable(group.getChildAt(i), labels);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest view that listens to taps around the text shown, as a user taps a label. */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the nearest view that listens to taps around the text shown under root. */
    public static void tap(View root, String text) {
        View hit = tappable(root, text);
        org.junit.Assert.assertNotNull(text + " not tappable in " + texts(root), hit);
        click(hit);
    }

    /**
     * Taps view as a user's finger does: a scrolling parent first brings it into the window, as the
     * user scrolls to it; then a view that is not shown, is disabled, has no size or lies wholly
     * outside its window is refused (the test fails) instead of clicked.
     */
    public static void click(View view) {
        org.junit.Assert.assertNotNull("no view to tap", view);
        String name = view.toString();
        org.junit.Assert.assertTrue(name + " is not shown", view.isShown());
        org.junit.Assert.assertTrue(name + " is disabled", view.isEnabled());
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        org.junit.Assert.assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(new android.graphics.Rect()));
        view.performClick();
    }

    private static View tappable(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text field under root whose hint is hint, as a user finds the field to type in; the test fails without one. */
    public static android.widget.EditText field(View root, String hint) {
        java.util.ArrayList<View> all = root.getTouchables();
        for (View v : all) {
            if (v instanceof android.widget.EditText && v.isShown() && hint.contentEquals(String.valueOf(((TextView) v).getHint()))) {
                return (android.widget.EditText) v;
            }
        }
        throw new AssertionError("no field " + hint + " in " + texts(root));
    }

    /** The first visible ViewPager under root, or null. */
    public static ViewPager findPager(View root) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewPager) {
            return (ViewPager) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Root views of the other windows now shown (popup windows such as the privacy popup), read
     * from the framework's WindowManagerGlobal; the activity's own window is left out.
     */
    @SuppressWarnings("unchecked")
    public static List<View> popups(Activity activity) {
        List<View> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v != activity.getWindow().getDecorView() && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE
                        && !v.getClass().getName().equals("com.android.internal.policy.DecorView")) {
                    out.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            // no window list: nothing more to show
        }
        return out;
    }
    /** Answers the picker the screen opened last with a photo (a 640x480 PNG), as the system picker does. */
    public static void pickPhoto(Activity screen) throws java.io.IOException {
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
    }

    // ---- the ways in from the program's start: footer tabs, the news tab's channels, my page's menu ----

    /** The main screen as a returning reader starts it (guide seen, privacy agreed), once its footer tabs show. */
    public static MainActivity startMain() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        new LocalCacheRepository(app).savePolicySuccessKey("1000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.junit.Assert.assertTrue(texts(main).toString(), Reader.waitFor(() -> texts(main).contains("报纸")));
        return main;
    }

    /** The main screen with its footer tab name tapped. */
    public static MainActivity openTab(String name) throws InterruptedException {
        MainActivity main = startMain();
        resetTapGuards();
        tap(main.findViewById(com.solmelio.gansu.main.R.id.fl_tab), name);
        return main;
    }

    /** The main screen with the news tab's channel name tapped, once the channel bar shows it. */
    public static MainActivity openChannel(String name) throws InterruptedException {
        MainActivity main = startMain();
        View pager = main.findViewById(com.solmelio.gansu.main.R.id.view_pager_main);
        org.junit.Assert.assertTrue(texts(pager).toString(), Reader.waitFor(() -> texts(pager).contains(name)));
        resetTapGuards();
        tap(pager, name);
        return main;
    }

    /** My page, opened by the news tab's 我的 title-bar button (its slot is tagged with its toolType, personal). */
    public static com.solmelio.gansu.me.activity.MeActivity openMe(MainActivity main) throws InterruptedException {
        View[] me = new View[1];
        org.junit.Assert.assertTrue("the 我的 button shows", Reader.waitFor(() -> (me[0] = main.getWindow().getDecorView().findViewWithTag("personal")) != null
                && me[0].isShown()));
        resetTapGuards();
        click(me[0]);
        return next(com.solmelio.gansu.me.activity.MeActivity.class);
    }

    /** My page with the menu the server sets, and its item tapped; my page is returned. */
    public static Activity openMenu(String item) throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (new LocalCacheRepository(app).getMeItemList() == null) {
            // the menu the first start fetched (a screen that fetched the site first, such as the
            // login, keeps the main screen from fetching it again)
            Thread fetch = new Thread(() -> {
                com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam param = new com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam();
                param.setJsonUrl(com.solmelio.gansu.common.config.ApiConstants.API_BASE_URL + "json/meitems.json");
                com.solmelio.gansu.dao.repository.DataRepository.getInstance(app).getChannelRepository().getMeItems(param);
            });
            fetch.start();
            fetch.join();
        }
        Activity me = openMe(startMain());
        org.junit.Assert.assertTrue(texts(me).toString(), Reader.waitFor(() -> texts(me).contains(item)));
        resetTapGuards();
        tap(me, item);
        return me;
    }

    /** My page's "服务" (the service hall) with its service name tapped; the hall is returned. */
    public static Activity openService(String name) throws InterruptedException {
        openMenu("服务");
        Activity hall = next(com.solmelio.gansu.main.activity.ServiceActivity.class);
        org.junit.Assert.assertTrue(texts(hall).toString(), Reader.waitFor(() -> texts(hall).contains(name)));
        resetTapGuards();
        tap(hall, name);
        return hall;
    }

    /** The screen of type that the app started (those it started before it are passed over), built and shown. */
    public static <A extends Activity> A next(Class<A> type) throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        android.content.Intent[] started = new android.content.Intent[1];
        Reader.waitFor(() -> {
            for (android.content.Intent i; (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        org.junit.Assert.assertNotNull(type.getSimpleName() + " opened", started[0]);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The fragment of type that screen holds at any depth once its view is made (the page a tab or channel shows). */
    public static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity screen, Class<F> type) {
        Object[] found = new Object[1];
        Reader.waitFor(() -> (found[0] = find(screen.getSupportFragmentManager(), type)) != null);
        org.junit.Assert.assertNotNull(type.getSimpleName() + " shown", found[0]);
        return type.cast(found[0]);
    }

    private static Object find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            Object inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Forgets the tap guards' static state, as a fresh process would (a user's taps are far apart):
     * the double-tap guards keep their last tap, and ButterKnife's click debounce waits for a
     * runnable that a finished test's looper may never have run.
     */
    public static void resetTapGuards() {
        try {
            for (Class<?> c : new Class<?>[]{com.solmelio.gansu.common.util.ClickUtils.class,
                    com.solmelio.gansu.common.util.ClickUtils2.class}) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())
                            && f.getType() == long.class) {
                        f.setAccessible(true);
                        // a tap long ago: 0 would still be "just now" while the test clock is under a second
                        f.setLong(null, -1_000_000L);
                    }
                }
            }
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

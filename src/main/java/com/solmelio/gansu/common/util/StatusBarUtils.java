/*
 * Sets up the activity window's status bar in one of three ways: a transparent bar drawn over the
 * content, a hidden bar for full screen, or a solid colour that may be darkened. Icon colour
 * follows ThemeManager's night-mode flag. Many public names only forward to one default routine or
 * to another setter, so callers using any of these names get the same result. Icon colour lives in
 * the decor view's system UI flags, so each setter reads the current flags and changes only its
 * own bits.
 */
package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling. The app's default style (the apply/init/setup names below) is a transparent
 * status bar over the content, with dark icons in day mode and light icons in night mode.
 */
public class StatusBarUtils {

    /**
     * Translucency is set first, and the light-icon bit is then added or cleared on top of the
     * flags it leaves. Night mode clears that bit, which gives light icons.
     */
    private static void applyDefault(Activity activity) {
        setTranslucentStatus(activity);
        if (ThemeManager.getInstance().isNightMode()) {
            setDarkMode(activity);
        } else {
            setLightMode(activity);
        }
    }

    public static void initStatusBar(Activity activity) {
        applyDefault(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyDefault(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applyDefault(activity);
    }

    public static void refreshStatusBar(Activity activity) {
        applyDefault(activity);
    }

    public static void setStatusBar(Activity activity) {
        applyDefault(activity);
    }

    public static void setupStatusBar(Activity activity) {
        applyDefault(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        applyDefault(activity);
    }

    public static void adjustStatusBar(Activity activity) {
        applyDefault(activity);
    }

    /**
     * Full screen: the status bar is hidden.
     */
    public static void adjustStatusBarForFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Transparent status bar; the content is laid out under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and the
        // system-bar-backgrounds flag set, so both are done before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the reported insets steady. OR-ing keeps any flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTranslucentStatus(activity);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only the light bit is cleared, so the layout flags set by setTranslucentStatus stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Status bar colour, darkened by alpha (0 keeps the colour, 255 gives black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // a is the fraction of each channel kept. For example, alpha 51 gives a = 0.8, so red 200
        // becomes (int)(160 + 0.5) = 160. Alpha above 255 is capped, and the colour's own alpha
        // channel is left unchanged.
        float a = 1 - Math.min(alpha, 255) / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
    }
}

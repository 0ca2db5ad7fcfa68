package com.solmelio.gansu.common.util;

import android.content.Context;

/**
 * Day/night display setting. Night mode is saved in the app settings; while theming is disabled
 * (e.g. the site is in a solemn or festive mode) the app shows day mode whatever is saved.
 */
public class ThemeManager {

    private static final String KEY_NIGHT_MODE = "NIGHT_MODE";
    private static volatile ThemeManager instance;

    private boolean enabled = true;
    private Boolean nightMode;

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public boolean isNightMode() {
        if (!enabled) {
            return false;
        }
        if (nightMode == null) {
            Context context = AppContext.getContext();
            nightMode = context != null && SpUtils.getBoolean(context, KEY_NIGHT_MODE);
        }
        return nightMode;
    }

    public void setNightMode(boolean night) {
        nightMode = night;
        Context context = AppContext.getContext();
        if (context != null) {
            SpUtils.putBoolean(context, KEY_NIGHT_MODE, night);
        }
    }

    /**
     * Same as {@link #isNightMode()}.
     */
    public boolean isDarkMode() {
        return isNightMode();
    }

    public boolean isDayMode() {
        return !isNightMode();
    }

    public boolean isThemeEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;

/**
 * Feature switches of this build and the user's small-window switch. (Keys and SDK settings are
 * read through common.util.ConfigUtils.)
 */
public class ConfigUtils {

    /**
     * Settings screen stores the inverse of its toggle: true means the user turned it off.
     */
    private static final String KEY_SMALL_VIDEO_SWITCH = "SMALL_VIDEO_SWITCH";

    private ConfigUtils() {
    }

    /**
     * This build offers the floating small-window player, so the settings switch is shown.
     */
    public static boolean isSmallVideoEnabled() {
        return true;
    }

    /**
     * Players may shrink into the small window in this build.
     */
    public static boolean isSmallWindowEnabled() {
        return true;
    }

    /**
     * Media-account show-live lists: their screens are not part of this build.
     */
    public static boolean isXcLiveEnabled() {
        return false;
    }

    /**
     * The in-app switch for the floating window: on unless the user turned it off in settings.
     */
    public static boolean hasFloatPermission() {
        return !SpUtils.getBoolean(AppContext.getContext(), KEY_SMALL_VIDEO_SWITCH);
    }
}

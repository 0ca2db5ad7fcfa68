/*
 * Converts between dp, sp and pixels using the display metrics of the app context, or the system
 * metrics when there is no context. Also reads screen and status-bar sizes. dpToPx, dipToPx, dp
 * and toPx all return exactly what dp2px returns.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/sp/px conversion with the display density, and screen sizes.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        Context context = AppContext.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, plus 0.5 is 28.0, which casts to 28px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // scaledDensity also includes the user's font-size setting, so sp values grow with it.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int px2dp(float px) {
        // Uses the same rounding as dp2px. For example, 28px at density 2.75 is about 10.18, which
        // gives 10dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension cannot be found, the height is taken as 24dp converted through
        // dp2px.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(24);
    }
}

/*
 * Works out how many pixels the system navigation bar takes up. getNavigationBarHeight returns 0
 * when a brand-specific Settings.Global flag is set. Otherwise it measures only if the activity's
 * navigationBarBackground view is visible, reading the platform dimen navigation_bar_height.
 * getNavigationBarHeightCompat checks one manufacturer first and, when that flag is set, returns
 * the dimen height directly.
 */
package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

public class NavigationBarUtils {

    //获取虚拟功能键高度
    public static int getVisibleNavigationBarHeight(Activity activity) {
        if (isNavigationBarVisible(activity)) {
            return getNavigationBarHeightFromResources(activity);
        }
        return 0;
    }

    /**
     * The brand is matched ignoring case; an empty or unmatched brand uses the same default key as
     * the first match.
     */
    public static String getNavigationBarSettingKey() {
        String systemBrand = Build.BRAND;
        if (TextUtils.isEmpty(systemBrand)) {
            return "navigationbar_is_min";
        }

        if (systemBrand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        }
        if (systemBrand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        }
        if (systemBrand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        }
        if (systemBrand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        }

        return "navigationbar_is_min";
    }

    //对应品牌的手势导航设置项是否开启
    public static boolean isGestureNavigationEnabled(Context context) {
        boolean navigationBarShow = false;
        String key = getNavigationBarSettingKey();
        // A setting that does not exist reads as 0, meaning no gesture navigation.
        int minI = Settings.Global.getInt(context.getContentResolver(), key, 0);

        if (minI != 0) {
            navigationBarShow = true;
        }

        return navigationBarShow;
    }

    //获取系统虚拟功能键高度
    public static int getNavigationBarHeightCompat(Context context) {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                Resources resources = context.getResources();
                // resourceId 0 means the platform defines no such dimen; control then falls
                // through to getNavigationBarHeight.
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    int height = resources.getDimensionPixelSize(resourceId);
                    return height;
                }
            }
        }
        return getNavigationBarHeight(context);
    }

    public static int getNavigationBarHeightFromResources(Context context){
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getNavigationBarHeight(Context context) {
        if (isGestureNavigationEnabled(context)) {
            return 0;
        }
        // context must be an Activity, or this cast throws ClassCastException.
        int height = getVisibleNavigationBarHeight((Activity) context);
        return height;
    }

    //判断虚拟功能键是否显示
    public static boolean isNavigationBarVisible(Activity activity) {
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view == null) {
            return false;
        } else {
            int v = view.getVisibility();
            // 8 is View.GONE, so GONE and INVISIBLE both count as hidden.
            if (v == 8 || v == View.INVISIBLE) {
                return false;
            } else {
                return true;
            }

        }
    }
}

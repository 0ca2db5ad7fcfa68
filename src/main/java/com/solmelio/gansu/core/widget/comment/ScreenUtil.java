/*
 * Caches the display metrics in public static fields and converts between dp, sp and px with them.
 * The static initializer fills most fields through initScreenSize. initScreenInfo also sets
 * longSide, statusBarHeight and navigationBarHeight, and getScreenWidth and getScreenHeight call
 * it when their value is still 0. The conversions read density or scaledDensity directly, so they
 * give 0 until an init method has run with a non-null context.
 */
package com.solmelio.gansu.core.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;

import java.lang.reflect.Field;

/**
 * 尺寸计算工具类，提供像素比例和 dp 或 sp 之间的转换辅助方法。
 */
public class ScreenUtil {

    private static final String LOG_TAG = "Demo.ScreenUtil";

    public static int screenWidth;
    public static int screenHeight;
    public static int shortSide; //短边
    public static int longSide;  //长边
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    public static int dialogWidth;
    private static double DIALOG_WIDTH_RATIO = 0.85;

    public static int statusBarHeight; //状态栏高度
    public static int navigationBarHeight; //虚拟导航键的高度，没有则为0

    static {
        // Runs on first use of the class; a null context from AppContext leaves every field at 0.
        initScreenSize(AppContext.getContext());
    }

    /**
     * A null context returns without change. With equal sides, shortSide and longSide both get the
     * same value.
     */
    public static void initScreenInfo(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        longSide = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;

        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);
        Log.d(LOG_TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * Adding 0.5 before truncation rounds positive values half up; for example, 10 dp at density
     * 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 85 percent of the short side; a short side of 1080 gives 918.
     */
    public static int getDialogWidth() {
        dialogWidth = (int) (shortSide * DIALOG_WIDTH_RATIO);
        return dialogWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            initScreenInfo(AppContext.getContext());
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            initScreenInfo(AppContext.getContext());
        }
        return screenWidth;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context 上下文
     * @return 没有虚拟按键，则返回0；否则返回虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimen by name and returns 0 when no such resource id is found.
        int resourceIdBottom = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceIdBottom > 0) {
            return resources.getDimensionPixelSize(resourceIdBottom);
        }
        return 0;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // A non-zero cached value is returned as it is. Otherwise the id is read by reflection,
        // and any failure falls back to 25 dp, which depends on density.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (int) field.get(obj);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (statusBarHeight == 0) {
            statusBarHeight = dp2px(25f);
        }

        return statusBarHeight;
    }

    /**
     * 设置屏幕尺寸数据
     */
    public static void initScreenSize(Context context) {
        // Differs from initScreenInfo in leaving longSide, statusBarHeight and navigationBarHeight
        // untouched.
        if (context == null) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        Log.d(LOG_TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    // 判断是否有NavigationBar
    public static boolean hasNavigationBar(Activity activity) {
        // Returns true when the status bar height plus the visible frame height differs from the
        // real screen height; for example, 80 + 2100 against 2340 gives true.
        if (activity == null) {
            return false;
        }
        boolean flag = false;
        Rect appFrame = new Rect();
        try {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(appFrame);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
        // status bar height
        int statusBarHeight = getStatusBarHeight(activity);
        // 获取屏幕真实高度
        int screenHeight = ScreenUtils.getRealHeight(activity);
        if ((statusBarHeight + appFrame.height()) != screenHeight) {
            flag = true;
        }
        return flag;
    }

    /**
     * Divides by density with the same half-up rounding as dp2px.
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * Uses scaledDensity, which follows the user's font scale, rather than density.
     */
    public static int sp2px(float spValue) {
        return (int) (spValue * scaledDensity + 0.5f);
    }
}

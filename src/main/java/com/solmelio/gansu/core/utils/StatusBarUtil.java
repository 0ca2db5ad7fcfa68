/*
 * Static helpers that change an Activity's system bars and measure them: status bar color and
 * translucency, dark or light status bar icons, navigation bar color, translucency and light mode,
 * and immersive hiding. Each setter edits the decor view's system UI visibility bits or the window
 * flags, and branches on Build.VERSION.SDK_INT to do less, or nothing, on older API levels. Dark
 * icons are applied through three paths in turn; two of them reach vendor-specific fields by
 * reflection and do nothing when those fields are absent. No state is kept between calls.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.core.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    private static final String MANUFACTURER_MEIZU = "Meizu";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_SAMSUNG = "samsung";
    private static final int DEFAULT_PADDING_DP = 16;

    /**
     * 白色状态栏在6.0以下且非小米、魅族、OPPO的设备上返回50，否则返回0
     */
    private static int getNavigationBarCompensation(int AppNavigationBarColor) {
        // Gives 50 only when all of these hold: the API level is below 23, none of the three
        // manufacturer checks matches, and the color is -1, which as an ARGB int is opaque white
        // 0xFFFFFFFF. Example: API 22, a generic device and 0xFFFFFFFF give 50; the same on API
        // 23, or with 0xFF000000, give 0.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !isXiaomi()
                && !isMeizu()
                && !isOppo()
                && AppNavigationBarColor == -1 ? 50 : 0;
    }

    /**
     * Reads the qemu.hw.mainkeys system property through the non-public SystemProperties.get by
     * reflection. It returns null below API 19 or when any step throws, because every Throwable is
     * swallowed.
     */
    private static String getMainKeysProperty() {
        String result = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                result = (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        // The dimension is looked up only when a bar is reported; otherwise 0 is returned, so
        // callers can add the result without a check.
        if (hasNavigationBar(context)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取状态栏颜色
     */
    public static int getStatusBarColor(Activity activity) {
        // From API 21 the window reports the color. On API 19–20 it is read back from the
        // background of the view with id statusbarutil_fake_status_bar_view, if the decor view
        // holds one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return activity.getWindow().getStatusBarColor();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View statusBarView = decorView.findViewById(R.id.statusbarutil_fake_status_bar_view);
            if (statusBarView != null) {
                Drawable background = statusBarView.getBackground();
                if (background instanceof ColorDrawable) {
                    return ((ColorDrawable) background).getColor();
                }
            }
            // Black is returned when that view is missing or its background is not a
            // ColorDrawable, and on every level below 19.
            return Color.BLACK;
        } else {
            return Color.BLACK;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c; //使用反射获取
        Object obj;
        Field field;
        int x, statusBarHeight = 0;

        // The status_bar_height id is read from the internal R$dimen class by reflection and
        // resolved to pixels with the given context's resources.
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, 26 dp is converted with the application's density and rounded to
            // nearest. Example: density 3.0 gives 26 * 3.0 + 0.5 = 78.5, cast to 78 px. This uses
            // BaseApplication.instance(), not the context argument.
            statusBarHeight = (int) (26 * BaseApplication.instance().getResources().getDisplayMetrics().density + 0.5f);
        }
        return statusBarHeight;
    }

    /**
     * 底部是否有虚拟按钮
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework boolean does not exist, and that sends
        // control to the fallback branch.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getMainKeysProperty();
            // The property overrides the resource: "1" means no bar, "0" means a bar, and null or
            // any other value keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // A device without a permanent hardware menu key is taken to show a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 隐藏导航栏，进入沉浸模式
     */
    public static void setImmersiveFullscreen(@NonNull Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The flags are OR-ed into the current value, so earlier flags such as light status bar
        // icons are kept.
        view.setSystemUiVisibility(view.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 判断是否为魅族
     */
    private static boolean isMeizu() {
        return MANUFACTURER_MEIZU.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 判断是否为小米
     */
    private static boolean isXiaomi() {
        return MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 判断是否为OPPO
     */
    private static boolean isOppo() {
        return MANUFACTURER_OPPO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 设置状态栏颜色，底色显示，这会可以跟主题的颜色一样，匹配风格
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color and its compensation from getNavigationBarCompensation are passed together
            // to the common StatusBarUtils.setColor. Below API 21 nothing happens.
            com.solmelio.gansu.common.util.StatusBarUtils.setColor(activity, color, getNavigationBarCompensation(color));
        }
    }

    /**
     * 设置状态栏字体黑
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarLightMode(Activity activity) {
        // All three paths run on every device. The two vendor helpers swallow every exception, so
        // elsewhere only setStatusBarDarkIcon has an effect.
        setMiuiDarkMode(activity, true);
        setMeizuDarkMode(activity, true);
        setStatusBarDarkIcon(activity, true);
    }

    public static void setTransparentNavigationBar(@NonNull Activity activity) {
        //设置导航栏透明
        Window window = activity.getWindow();
        View view = window.getDecorView();
        view.setSystemUiVisibility(view.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // setNavigationBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and FLAG_TRANSLUCENT_NAVIGATION is cleared, so the flags are changed before the color is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            //透明导航栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }




    /**
     * 设置沉浸式状态栏
     */
    public static void setTransparentStatusBar(@NonNull Activity activity) {
        setWindowTransparentStatus(activity.getWindow());
    }

    /**
     * 设置全屏, 沉浸式状态栏
     */
    public static void setWindowTransparentStatus(Window window) {
        // This replaces the whole visibility value instead of OR-ing into it. Light icon and
        // immersive flags set earlier are cleared, so call those setters after this one.
        window.getDecorView().setSystemUiVisibility(// 全屏显示
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 only the translucent flag is available. Below 19, only the layout flags
            // above apply.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 清除MIUI或flyme或6.0以上版本状态栏黑色字体
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void clearStatusBarLightMode(Activity activity) {
        setMiuiDarkMode(activity, false);
        setMeizuDarkMode(activity, false);
        setStatusBarDarkIcon(activity, false);
    }

    /**
     * 设置MIUI设备的状态栏字体图标颜色
     */
    private static void setMiuiDarkMode(@NonNull Activity activity, boolean isFontColorBlack) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            // Class.forName throws on devices without this class, and the catch leaves the window
            // unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // The second argument is the flag in both cases; only the first argument switches
            // between the flag and 0.
            method.invoke(activity.getWindow(), isFontColorBlack
                    ? darkModeFlag
                    : 0, darkModeFlag);
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置 Flyme 黑色字体图标
     */
    private static void setMeizuDarkMode(@NonNull Activity activity, boolean isFontColorBlack) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // These are private members of LayoutParams, read by reflection. Where they are
            // missing, getDeclaredField throws and nothing changes.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            // Only that bit changes. Example: field 0b0100 with bit 0b0010 becomes 0b0110 for
            // black icons, and 0b0100 again when cleared.
            if (isFontColorBlack) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            // The attributes object was edited in place, so setAttributes is needed for the window
            // to apply it.
            activity.getWindow().setAttributes(params);
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置导航栏为亮色模式(更改导航栏字体为深色)
     * Android O 使用这个模式
     */
    public static void setLightNavigationBar(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so lower levels return without
        // touching the flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        //设置view为亮色样式
        flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 清除导航栏为亮色模式
     * Android O 使用这个模式
     */
    public static void clearLightNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        //清除view的亮色样式
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int navigationBarColor) {
        Window window = activity.getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(navigationBarColor);
        }
    }

    private static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        // From API 23 only the light status bar bit is set or cleared. Below 21, the value is
        // written back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decorView.setSystemUiVisibility(ui);
    }

    /**
     * 在顶部增加一个相同高度的状态栏
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void setStatusBarPadding(Context context, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            // Sometimes we will get params is null here...
            if (params != null && params.height > 0) {
                params.height += getStatusBarHeight(context);
            }
            // Top padding always grows. Example: height 150 px, padding 0 and a 72 px status bar
            // give height 222 and padding 72. Nothing records the change, so every further call
            // adds 72 px again.
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(context), topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

}

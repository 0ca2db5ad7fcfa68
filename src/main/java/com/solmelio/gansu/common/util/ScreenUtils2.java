package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen, process and package facts.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The name of the process this code runs in (null when it cannot be found).
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // No process list (e.g. a host without one): the app runs in its main process only.
        return getMainProcessName(context);
    }

    /**
     * The main process's name: the package's process name.
     */
    public static String getMainProcessName(Context context) {
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }

    /**
     * The name of the process the app's code expects to run its main set-up in.
     */
    public static String getProcessName(Context context) {
        return getMainProcessName(context);
    }

    public static String getVersionName(Context context) {
        return AppContext.getVersionName(context);
    }

    public static String getAppName() {
        return AppContext.getAppName(AppContext.getContext());
    }

    public static String getName() {
        return getAppName();
    }

    /**
     * Suffix for per-app preference keys: the package name.
     */
    public static String getKeySuffix() {
        Context context = AppContext.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True unless the activity's window is full screen.
     */
    public static boolean isStatusBarShown(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /**
     * Bottom-sheet style for a dialog window: full width, at the bottom, transparent background.
     */
    public static void applyWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}

/*
 * Keeps the Application in a static field after init and serves it through several getters that
 * return the same object. The version helpers read the PackageManager and fall back to an empty
 * string or 0. compareVersion orders dotted version names part by part as numbers.
 */
package com.solmelio.gansu.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

/**
 * The application context, set once by BaseApplication.onCreate, plus app facts read from it.
 */
public class AppContext {

    /**
     * Null until init runs; getString dereferences it, so it needs init to have run.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * getContext, getAppContext, get and getApplication all return this same object.
     */
    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * The activity a view lives in (its context unwrapped), or null.
     */
    public static Activity getActivity(View view) {
        // Walks the chain of ContextWrapper base contexts, since a view's context may wrap the
        // activity. A null view, or a chain with no Activity, gives null.
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns false before init as well as in a non-debuggable build.
     */
    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context context) {
        try {
            CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Flags 0 asks for no extra package data; any failure yields null, which the callers turn into
     * "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Reads the int versionCode field despite its deprecation, which is why the warning is
     * suppressed.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Compares this app's version name with another, part by part as numbers ("1.10" > "1.9"):
     * -1 when this app is older, 0 when equal, 1 when newer.
     */
    public static int compareVersion(String version) {
        return compareVersion(getVersionName(application), version);
    }

    /**
     * Compares two version names the same way: -1 when first is older than second, 0 when equal,
     * 1 when newer. A null name has no parts.
     */
    public static int compareVersion(String first, String second) {
        // Splits on a literal dot; an empty string gives one empty part, which toNumber reads as
        // 0.
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        // Missing parts count as 0, so "1.0" equals "1". For "1.10" against "1.9", the second
        // parts compare 10 with 9, giving 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? toNumber(a[i]) : 0;
            long y = i < b.length ? toNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long toNumber(String s) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2. A part with no digits, or a
            // digit run too long for a long, fails to parse and gives 0.
            return Long.parseLong(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Gathers app and device facts for the statistics code as plain strings, falling back to "" on a
 * null context or a failure. init must run first: it stores the context that getDevId reads, and
 * until then getDevId returns "". The device id is saved in the "uar_device" preferences on first
 * use and returned from there afterwards. getRawId ignores its argument and returns the same id.
 * isMainProcess compares the current process name with the package name.
 */
package uar.sdk.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * App and device facts for the statistics SDK. The device id is a random id made on first use
 * and kept in the app's preferences (no hardware identifiers are read).
 */
public class AppInfoUtils {

    private static final String PREFS = "uar_device";
    private static final String KEY_DEV_ID = "dev_id";
    /**
     * The stored context; it stays null until init receives a non-null context.
     */
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            // The application context is preferred, so the static field does not hold on to an
            // activity; a null argument keeps any earlier value.
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getDevId() {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEV_ID, null);
        if (TextUtils.isEmpty(id)) {
            // An empty stored id is replaced just like a missing one. A UUID string without its
            // four dashes is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEV_ID, id).apply();
        }
        return id;
    }

    /**
     * The same install-scoped id as {@link #getDevId()}.
     */
    public static String getRawId(Context ctx) {
        // ctx is not used; the id comes from the context stored by init.
        return getDevId();
    }

    public static String getVersion(Context ctx) {
        if (ctx == null) {
            return "";
        }
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // A missing package or a null versionName gives "" instead of an exception.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context ctx) {
        if (ctx == null) {
            return "";
        }
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            CharSequence label = ctx.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPhoneVendor() {
        return Build.MANUFACTURER;
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCollectTime() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.CHINA fixes the digits, and the time zone is the device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * True when this process carries the package's own name (no ":suffix").
     */
    public static boolean isMainProcess(Context ctx) {
        String name = currentProcessName(ctx);
        // An unknown process name counts as the main process. When the name is known it must equal
        // the package name exactly, so "pkg:push" against "pkg" gives false.
        return name == null || TextUtils.equals(name, ctx.getPackageName());
    }

    private static String currentProcessName(Context ctx) {
        // API 28 and up read the name directly. Older versions scan the running processes for this
        // pid, and any exception or a missing match returns null.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}

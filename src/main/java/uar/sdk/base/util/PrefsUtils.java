package uar.sdk.base.util;

import android.content.Context;

/**
 * Long values of the statistics SDK, kept in the preferences file "uar_prefs".
 */
public class PrefsUtils {

    public static long getLong(Context context, String key) {
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences("uar_prefs", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("uar_prefs", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

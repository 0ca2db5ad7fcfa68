package lib.platform.base.utils;

import android.content.Context;

/**
 * Long values of the platform base library, kept in the preferences file "platform_prefs".
 */
public class PreferenceUtils {

    public static long getLong(Context context, String key) {
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences("platform_prefs", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("platform_prefs", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

/*
 * Reads and writes strings in the private "uar_sp" preferences file. Both methods ignore a null
 * context, in which case getString returns null. putString saves with apply, so a read right after
 * it already sees the new value in memory.
 */
package app.uar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the uar SDK, kept in the preferences file "uar_sp".
 */
public class SpUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("uar_sp", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        if (context == null) {
            return null;
        }
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(key, value).apply();
    }
}

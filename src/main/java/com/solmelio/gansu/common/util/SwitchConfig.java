package com.solmelio.gansu.common.util;

import android.content.Context;

/**
 * Settings written when the display pattern or theme switches; the same store as
 * {@link SpUtils}, so SpUtils reads what is written here.
 */
public class SwitchConfig {

    public static String getString(Context context, String key, String defValue) {
        String value = SpUtils.getString(context, key);
        return value == null ? defValue : value;
    }

    public static void putString(Context context, String key, String value) {
        SpUtils.putString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        SpUtils.putInt(context, key, value);
    }
}

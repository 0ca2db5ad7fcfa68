package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The install id: a prefix from the device model and a random suffix made on first use and kept
 * in the app's preferences (no hardware identifier is read).
 */
public class DeviceIdUtils {

    private static final String PREFS = "device_id";
    private static final String KEY_SUFFIX = "id_suffix";

    public static String getIdPrefix(Context context) {
        return (Build.MANUFACTURER + Build.MODEL).replaceAll("\\s", "");
    }

    public static String getIdSuffix(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String suffix = prefs.getString(KEY_SUFFIX, null);
        if (TextUtils.isEmpty(suffix)) {
            suffix = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_SUFFIX, suffix).apply();
        }
        return suffix;
    }
}

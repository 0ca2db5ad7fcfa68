/*
 * Reads one entry of the application's manifest meta-data by key and returns it as text.
 * getConfig, getConfigValue and getMetaData all pass straight through to getValue.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Third-party keys and channel, read from the manifest's application meta-data. A key that is
 * not there gives null.
 */
public class ConfigUtils {

    public static String getValue(String key) {
        Context context = AppContext.getContext();
        if (context == null || key == null) {
            return null;
        }
        try {
            // The lookup through PackageManager runs again on every call; no value is kept between
            // calls.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            // Meta-data can hold numbers and booleans as well as strings. String.valueOf gives
            // their text, so an integer 123 becomes "123".
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getConfig(String key) {
        return getValue(key);
    }

    public static String getConfigValue(String key) {
        return getValue(key);
    }

    public static String getMetaData(String key) {
        return getValue(key);
    }
}

package com.solmelio.gansu.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings, kept in the preferences file "sp_config". Lists and maps are stored as
 * JSON.
 */
public class SpUtils {

    private static final String FILE = "sp_config";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Saves a list of strings (e.g. search history).
     */
    public static void saveList(Context context, String key, List<String> list) {
        putString(context, key, list == null ? null : GSON.toJson(list));
    }

    /**
     * The list of strings saved by {@link #saveList}; an empty list when there is none.
     */
    public static List<String> getList(Context context, String key) {
        List<String> list = null;
        String json = getString(context, key);
        if (!TextUtils.isEmpty(json)) {
            try {
                list = GSON.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        putString(context, key, list == null ? null : GSON.toJson(list));
    }

    /**
     * The list saved by {@link #putList}, its items read as clazz; an empty list when there is none.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = getString(context, key);
        if (!TextUtils.isEmpty(json)) {
            try {
                List<T> saved = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
                if (saved != null) {
                    list.addAll(saved);
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        putString(context, key, map == null ? null : GSON.toJson(map));
    }

    /**
     * The map saved by {@link #putMap}; an empty map when there is none.
     */
    public static Map<String, String> getMap(Context context, String key) {
        Map<String, String> map = null;
        String json = getString(context, key);
        if (!TextUtils.isEmpty(json)) {
            try {
                map = GSON.fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        return map == null ? new HashMap<String, String>() : map;
    }
}

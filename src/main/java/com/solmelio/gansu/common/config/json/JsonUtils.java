/*
 * The fromJson overloads and parseUri all use one shared Gson to turn text or URI query parameters
 * into objects, printing any failure and returning null. toJson goes the other way.
 */
package com.solmelio.gansu.common.config.json;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Gson helpers. Parsing never throws: bad or empty JSON gives null.
 */
public class JsonUtils {

    /**
     * One Gson instance is reused by every method; Gson can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Use this overload for generic targets such as a list type from a TypeToken, which a Class
     * cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as {@link #fromJson(String, Class)}.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * Null in gives Java null out, not the JSON text null.
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }

    /**
     * Reads the query parameters of a URI as the fields of a JSON object, e.g.
     * {@code app://open?type=1&id=9} gives {"type":"1","id":"9"}.
     */
    public static <T> T parseUri(Uri uri, Class<T> clazz) {
        if (uri == null || clazz == null) {
            return null;
        }
        JsonObject object = new JsonObject();
        try {
            // Each value is added as a JSON string, so a numeric field relies on Gson reading "9"
            // as a number. For a repeated name such as a=1&a=2, getQueryParameter gives only the
            // first value.
            for (String name : uri.getQueryParameterNames()) {
                object.addProperty(name, uri.getQueryParameter(name));
            }
            return GSON.fromJson(object, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package app.uar.api;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson parsing for the uar API; empty or bad JSON gives null.
 */
class JsonUtils {

    private static final Gson GSON = new Gson();

    static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            app.uar.util.LogUtils.error("Json", String.valueOf(e));
            return null;
        }
    }
}

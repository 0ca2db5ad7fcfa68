package com.solmelio.gansu.common.config;

import android.content.Context;

import com.solmelio.gansu.common.util.AppContext;

import java.io.InputStream;
import java.util.Properties;

/**
 * Server addresses. All come from one setting: {@code api.base.url}, read from the Java system
 * property of that name, else from the app's {@code assets/server.properties}. Every other address
 * is built on it (HttpClient also sends hosts named as literals to it).
 */
public class ApiConstants {

    private static final String SETTING = "api.base.url";
    private static final String SETTINGS_FILE = "server.properties";

    /** Main host; ends with "/". Also serves the static json/ and html/ files. */
    public static final String API_BASE_URL = loadBaseUrl();
    /** Default page of the web views. */
    public static final String BASE_URL = API_BASE_URL;
    /** Host of the statistics ("big data") platform: oasappapi/sdk/init. */
    public static final String BIG_DATA_API_URL = API_BASE_URL;
    /** Key sent with statistics; reporting is on only when it is not empty. */
    public static final String BIG_DATA_SECRET = setting("big.data.secret", "");
    /** Host of recommendation and behaviour reporting: recommend/... */
    public static final String RECOMMEND_BASE_PATH = API_BASE_URL;
    /** Style card contents, formatted with the card id. */
    public static final String STYLE_CARD_DETAIL_URL_FORMAT = API_BASE_URL + "json/styleCard/%s.json";
    /** Fans rank of a live room: + contentId + ".json". */
    public static final String FANS_RANK_URL = API_BASE_URL + "json/fansRank/";
    /** Auto-login page of the partner platform. */
    public static final String AUTO_LOGIN_FULL_URL = API_BASE_URL + "shopapi/api/ryPlatform/autoLogin";
    /** Recommend position code of the channel shown last. */
    public static String recommendCode = "";

    private static Properties properties;

    private static String loadBaseUrl() {
        String url = setting(SETTING, null);
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalStateException("No " + SETTING + " in system properties or assets/" + SETTINGS_FILE);
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static String setting(String key, String defaultValue) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        return fileProperties().getProperty(key, defaultValue);
    }

    private static synchronized Properties fileProperties() {
        if (properties != null) {
            return properties;
        }
        properties = new Properties();
        InputStream in = null;
        try {
            Context context = AppContext.getContext();
            if (context != null) {
                in = context.getAssets().open(SETTINGS_FILE);
            } else {
                in = ApiConstants.class.getClassLoader().getResourceAsStream("assets/" + SETTINGS_FILE);
            }
            if (in != null) {
                properties.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return properties;
    }
}

package app.uar.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the JSON body of a report or recommendation request for sending: UTF-8, then Base64
 * (no line breaks).
 */
public class BodyEncoder {

    public static String encode(String json) {
        if (json == null) {
            return null;
        }
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

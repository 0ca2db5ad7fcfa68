package com.solmelio.gansu.common.util;

/**
 * Signature of a timestamp for one user: SHA-256 of the timestamp followed by the user's open id.
 */
public class SignUtil {

    public static String sign(String timestamp, String openId) {
        return SignUtils.sign((timestamp == null ? "" : timestamp) + (openId == null ? "" : openId));
    }
}

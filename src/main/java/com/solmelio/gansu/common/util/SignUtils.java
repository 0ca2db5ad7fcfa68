package com.solmelio.gansu.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes for passwords and request signatures, as lower-case hex.
 * Passwords (login, register, reset) are sent as the MD5 of the lower-cased password; the pay
 * password and signatures use SHA-256.
 */
public class SignUtils {

    private static String digest(String algorithm, String value) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(algorithm + " not available", e);
        }
    }

    public static String md5(String value) {
        return digest("MD5", value);
    }

    /**
     * Password as sent on register and password reset.
     */
    public static String encrypt(String value) {
        return md5(value);
    }

    /**
     * Password as sent on login; the same value as {@link #encrypt(String)}, so a password set by
     * register or reset logs in.
     */
    public static String encryptPassword(String value) {
        return md5(value);
    }

    /**
     * Pay password.
     */
    public static String hash(String value) {
        return digest("SHA-256", value);
    }

    /**
     * Signature of the joined parameter values.
     */
    public static String sign(String value) {
        return digest("SHA-256", value);
    }
}

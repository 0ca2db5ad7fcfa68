package com.solmelio.gansu.common.util;

import android.util.Base64;

/**
 * Decoding of encrypted server text: Base64 to bytes.
 */
public class CryptoUtils {

    public static byte[] decode(String src) {
        return Base64.decode(src, Base64.DEFAULT);
    }
}

package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.SignUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signature ("un") of a request's parameters: the non-empty entries sorted by key, joined as
 * key=value with "&", hashed with SignUtils.sign. An "un" already in the map is not signed.
 */
public class ParamSigner {

    private ParamSigner() {
    }

    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())
                        || "un".equals(entry.getKey())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return SignUtils.sign(sb.toString());
    }
}

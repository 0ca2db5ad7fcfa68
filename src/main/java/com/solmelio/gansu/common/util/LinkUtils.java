package com.solmelio.gansu.common.util;

import android.text.TextUtils;

/**
 * Link clean-up: trims the link and gives a scheme-less one "https://".
 */
public class LinkUtils {

    public static String convert(String link) {
        if (TextUtils.isEmpty(link)) {
            return link;
        }
        String value = link.trim();
        if (value.startsWith("//")) {
            return "https:" + value;
        }
        if (!value.contains("://")) {
            return "https://" + value;
        }
        return value;
    }
}

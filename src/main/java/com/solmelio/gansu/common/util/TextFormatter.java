package com.solmelio.gansu.common.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * Titles for display: HTML entities and tags in the server text are turned into plain text.
 */
public class TextFormatter {

    public static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.indexOf('&') < 0 && text.indexOf('<') < 0) {
            return text.trim();
        }
        return Html.fromHtml(text).toString().trim();
    }
}

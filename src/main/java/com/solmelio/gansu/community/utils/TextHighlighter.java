/*
 * Returns a spannable copy of the text with a ForegroundColorSpan over each case-insensitive match
 * of the key. Empty text gives an empty string, and an empty key gives the text with no spans.
 */
package com.solmelio.gansu.community.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search key inside a text (case-insensitive).
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    public static CharSequence highlight(int color, String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return spannable;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        int from = 0;
        int index;
        // Matches never overlap, because the search resumes just after each match. For example,
        // key "aa" in "aaaa" colours 0–2 and 2–4. Indices found in the lowercased text are applied
        // to the original text.
        while ((index = lowerText.indexOf(lowerKey, from)) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        return spannable;
    }
}

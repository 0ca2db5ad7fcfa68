package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.solmelio.gansu.core.BuildConfig;

/**
 * The app's title font (assets/fonts/ + BuildConfig.DEFAULT_FONT_FILE), loaded once.
 */
public class FontUtils {

    private static Typeface typeface;

    private FontUtils() {
    }

    /**
     * @return the title font, or the default typeface when the asset cannot be read
     */
    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                        "fonts/" + BuildConfig.DEFAULT_FONT_FILE);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }

    public static void applyFont(TextView textView) {
        applyFont(textView, false);
    }

    /**
     * @param bold true draws the font bold (titles)
     */
    public static void applyFont(TextView textView, boolean bold) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(getTypeface(textView.getContext()), bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}

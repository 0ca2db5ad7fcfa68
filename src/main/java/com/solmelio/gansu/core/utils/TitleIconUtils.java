package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.VerticalImageSpan;

/**
 * Puts a small icon in front of a title.
 */
public class TitleIconUtils {

    /**
     * The icon replaces the first character of "  " + title, so one space stays between the icon and
     * the title. A null title gives the icon alone.
     */
    public static SpannableString getTitleWithIcon(Context context, String title, int iconRes) {
        SpannableString spannable = new SpannableString("  " + (title == null ? "" : title));
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            spannable.setSpan(new VerticalImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}

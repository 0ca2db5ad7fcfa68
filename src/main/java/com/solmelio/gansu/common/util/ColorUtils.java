package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Colours from the site theme (hex strings) and the app's resources.
 */
public class ColorUtils {

    /**
     * Parses "#RRGGBB", "#AARRGGBB" or the same without "#"; black when the text is empty or not
     * a colour.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /**
     * A colour given without alpha (0xRRGGBB) made opaque; a colour with alpha is kept.
     */
    public static int toColor(int color) {
        return (color & 0xFF000000) == 0 ? color | 0xFF000000 : color;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        return new GradientDrawable(orientation, new int[]{parseColor(startColor), parseColor(endColor)});
    }

    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        return createGradient(orientation, startColor, endColor);
    }

    /**
     * True when the colour is light (its luminance is above one half), so dark text or icons
     * belong on it.
     */
    public static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    /**
     * The id of the drawable (or mipmap) of this name; 0 when there is none.
     */
    public static int getResourceId(String name) {
        Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static int getDrawableId(String name) {
        return getResourceId(name);
    }

    /**
     * The app icon, as the picture shared when a share has none.
     */
    public static int getDefaultSharePic() {
        Context context = AppContext.getContext();
        return context == null ? 0 : context.getApplicationInfo().icon;
    }

    public static int getDefaultShareIcon() {
        return getDefaultSharePic();
    }
}

/*
 * Turns a Drawable into a Bitmap. A BitmapDrawable gives back the bitmap it already holds. Any
 * other drawable is drawn onto a new ARGB_8888 canvas at its intrinsic size. getInstance hands out
 * one shared instance, and the protected constructor lets a subclass reuse these methods.
 */
package com.solmelio.gansu.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap conversions.
 */
public class BitmapUtils {

    private static final BitmapUtils INSTANCE = new BitmapUtils();

    protected BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The drawable drawn into a bitmap of its own size; null for a null or empty drawable.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The held bitmap is returned by reference, so recycling or editing it affects the
        // drawable's own image.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A size of zero or below means the drawable has no intrinsic size. It gives null here,
        // because createBitmap rejects such sizes.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay changed after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

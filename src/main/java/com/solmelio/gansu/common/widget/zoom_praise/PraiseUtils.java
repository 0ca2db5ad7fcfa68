/*
 * Static helpers for a praise (like) widget: number clamping and range mapping, dp-to-pixel
 * conversion, turning drawables into bitmaps, and building the default praise item list. toBitmap
 * is the central conversion. scaleDrawable runs it and then rescales the result into a new
 * BitmapDrawable. Both vector paths rasterise by drawing onto a fresh ARGB_8888 canvas of the
 * requested size.
 */
package com.solmelio.gansu.common.widget.zoom_praise;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.solmelio.gansu.common.R;

import java.util.ArrayList;
import java.util.List;

public class PraiseUtils {
    /**
     * The lower bound is applied first, then the upper one; e.g. clamp(12, 0, 10) gives max(12, 0)
     * = 12, then min(12, 10) = 10. If min exceeds max, the result is always max.
     */
    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Scales by the display density from the context's resources, so 10 dp on a density-2.0 screen
     * gives 20 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Get a bitmap from any drawable
     */
    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable returns its own bitmap, ignoring width and height; only the two vector
        // types are drawn at the requested size. Any other drawable type throws.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else if (drawable instanceof VectorDrawableCompat) {
            return compatVectorToBitmap((VectorDrawableCompat) drawable, width, height);
        } else if (drawable instanceof VectorDrawable) {
            return vectorToBitmap((VectorDrawable) drawable, width, height);
        } else {
            throw new IllegalArgumentException("Unsupported drawable type");
        }
    }

    @TargetApi(21)
    private static Bitmap vectorToBitmap(VectorDrawable vectorDrawable, int width, int height) {
        // The bounds cover the whole bitmap, so the vector is stretched to width x height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap compatVectorToBitmap(VectorDrawableCompat vectorDrawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Linear interpolation; e.g. mapRange(5, 0, 10, 100, 200) = 5/10 * 100 + 100 = 150. Values
     * outside min1..max1 are extrapolated, not clamped, and equal min1 and max1 divide by zero.
     */
    public static double mapRange(double value, double min1, double max1, double min2, double max2) {
        return (value - min1) / (max1 - min1) * (max2 - min2) + min2;
    }

    public static List<PraiseItem> createPraiseItems() {
        List<PraiseItem> items = new ArrayList<>();
        // One heart item that pairs the praised and unpraised drawables.
        items.add(new PraiseItem(R.drawable.ic_praise_red_30, R.drawable.ic_unpraise_white_30, PraiseItem.PraiseType.Heart));
        return items;
    }

    public static Drawable scaleDrawable(Context context, Drawable drawable, int width, int height) {
        Bitmap bitmap = toBitmap(drawable, width, height);
        // A BitmapDrawable comes back from toBitmap at its own size, so this step is what brings
        // it to width x height; vector inputs are already that size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return new BitmapDrawable(context.getResources(), scaled);
    }
}

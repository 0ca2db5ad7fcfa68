/*
 * A Glide transformation that centre-crops a bitmap to the requested size, then paints it through
 * a shader into a rounded rectangle so the corners come out transparent. setCorners chooses which
 * corners stay square. The radius and the four corner flags feed the disk-cache key, equals and
 * hashCode. Transforms with the same settings therefore share cached results, and transforms with
 * different settings do not. Set the corners before the transform is handed to a load, because
 * they are part of those keys.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops an image and rounds the chosen corners with a radius in dp.
 */
public class CornerRadiusTransform extends CenterCrop {

    /**
     * The radius in pixels, converted once from dp in the constructor. For example, 8dp at density
     * 2.0 gives 16px.
     */
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public CornerRadiusTransform(Context context, float radiusDp) {
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Which corners are rounded (the others stay square).
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded shape
        // covers the whole output.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // The result is ARGB_8888 so that the corners cut away by the rounding can stay
        // transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source already fills the canvas, so the shader maps it pixel for pixel. CLAMP only
        // matters outside the source's edges.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // square off the corners that are not rounded
        if (!topLeft) {
            // Filling a radius-sized square at this corner with the same shader paints back the
            // pixels that the rounding cut away.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any setting left out of this key would let Glide's disk cache return an image made with
        // different corners.
        messageDigest.update(("CornerRadiusTransform" + radius + topLeft + topRight + bottomLeft + bottomRight)
                .getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerRadiusTransform)) {
            return false;
        }
        CornerRadiusTransform other = (CornerRadiusTransform) o;
        return Float.compare(radius, other.radius) == 0 && topLeft == other.topLeft
                && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight;
    }

    @Override
    public int hashCode() {
        // Built from the same text as the cache key, so objects that are equal under equals always
        // get equal hashes.
        return ("CornerRadiusTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).hashCode();
    }
}

/*
 * A Glide bitmap transformation that centre-crops to a pixel size fixed at construction. Any
 * dimension of zero or less falls back to the size Glide requests. Both numbers go into the disk
 * cache key, so crops of different sizes are cached apart.
 */
package com.solmelio.gansu.common.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops an image to a fixed size in pixels.
 */
public class SizeTransform extends BitmapTransformation {

    private final int width;
    private final int height;

    public SizeTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, new SizeTransform(200, 0) with a 300×400 target crops to 200×400.
        int w = width > 0 ? width : outWidth;
        int h = height > 0 ? height : outHeight;
        return TransformationUtils.centerCrop(pool, toTransform, w, h);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("SizeTransform" + width + "x" + height).getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Glide bitmap transformation that first center-crops an image to the requested size and then
 * applies a RenderScript Gaussian blur with a fixed radius of 25. Glide calls transform, and the
 * cropped result goes through applyBlur. applyBlur builds its own RenderScript context on every
 * call and destroys it before returning. Cache identity rests on a constant ID: every instance
 * writes the same disk cache key, compares equal and shares one hash, so the stored context plays
 * no part in caching.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 居中裁剪后再进行高斯模糊的图片变换
 */
public class BlurTransformation extends CenterCrop {
    /**
     * The bytes of this string form the disk cache key, so changing it makes previously cached
     * blurred images unreachable.
     */
    private static final String ID = "com.solmelio.gansu.core.utils.BlurTransformation";
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap applyBlur(Context context, Bitmap bitmap, float radius, int width, int height) {
        // Rescales to the target size so the input and output allocations have equal dimensions.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // out starts as a copy of the scaled bitmap and later receives the blurred pixels.
        Bitmap out = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, out);
        // setRadius exists only from API 17. A radius of 25 is the largest that
        // ScriptIntrinsicBlur accepts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            blur.setRadius(radius);
        }
        blur.setInput(input);
        blur.forEach(output);
        // Copies the blurred pixels from the output allocation back into out. The destroy calls
        // then free every native RenderScript object created above.
        output.copyTo(out);
        input.destroy();
        output.destroy();
        blur.destroy();
        rs.destroy();
        return out;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        bitmap = applyBlur(context, bitmap, 25f, outWidth, outHeight);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal, matching the constant hashCode, because the blur radius never
        // varies.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

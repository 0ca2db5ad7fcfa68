/*
 * Draws only the held drawable in place of the bitmap's own drawing, and draws nothing while that
 * drawable is null.
 */
package com.solmelio.gansu.common.util;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class WrappedBitmapDrawable extends BitmapDrawable {

    protected Drawable drawable;


    @Override
    public void draw(Canvas canvas) {
        if (null != drawable) {
            drawable.draw(canvas);
        }
    }
}

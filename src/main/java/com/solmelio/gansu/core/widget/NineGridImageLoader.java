/*
 * Image engine for NineGridView that passes each display request to ImageLoader2, choosing between
 * two load modes by the circle flag fixed at construction. getBitmap returns null for every url.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;

public class NineGridImageLoader implements NineGridView.NineGridImageEngine {

    private boolean circle = false;

    public NineGridImageLoader(boolean circle) {
        this.circle = circle;
    }
    @Override
    public void displayImage(Context context, ImageView imageView, String url) {
        // circle true passes mode 2 and otherwise mode 0; what each mode does is decided inside
        // ImageLoader2.
        if (circle) {
            ImageLoader2.loadImage(2, context, imageView, url);
        } else {
            ImageLoader2.loadImage(0, context, imageView, url);
        }
    }

    @Override
    public Bitmap getBitmap(String url) {
        return null;
    }
}

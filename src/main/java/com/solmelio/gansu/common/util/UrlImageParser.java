/*
 * Supplies drawables for images referenced by URL inside a TextView: loadDrawable returns an empty
 * holder right away and starts an AsyncTask that fetches the bitmap through Glide off the main
 * thread. When the bitmap arrives, the task sizes it to the given height, places it in the holder,
 * and invalidates both the holder and the TextView so the text is redrawn with the image.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs for a TextView
 */
public class UrlImageParser {
    private static final String LOG_TAG = "URLImageParser";

    private ImageLoadTask loadTask;
    private Context context;
    private TextView textView;
    private int size;

    public UrlImageParser(TextView t, Context c, int size) {
        textView = t;
        context = c;
        this.size = size;
    }

    /**
     * Starts loading the image and returns a placeholder drawable that is filled in
     * once the image has loaded.
     * @param url the url of image
     * @return the placeholder drawable
     */
    public Drawable loadDrawable(String url) {
        WrappedBitmapDrawable holder = new WrappedBitmapDrawable();
        // An AsyncTask can execute only once, so a new task is built unless the current one has
        // not been executed yet.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.PENDING) {
            loadTask = new ImageLoadTask(context);
        }
        loadTask.setDrawableHolder(holder);
        loadTask.setUrl(url);
        loadTask.execute(textView);
        return holder;
    }

    /**
     * Async Task to download images
     * When image loading is complete, update the drawable inside WrappedBitmapDrawable and
     * invalidate the textView
     */
    public class ImageLoadTask extends AsyncTask<TextView, Void, Bitmap> {

        private Context context;
        private WrappedBitmapDrawable drawableHolder;
        private String url;
        private TextView view;
        private ImageLoadTask(Context context, String url, WrappedBitmapDrawable drawableHolder) {
            this.context = context;
            this.url = url;
            this.drawableHolder = drawableHolder;
        }

        private ImageLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(TextView... redInverse) {
            view = redInverse[0];
            try {
                // Blocks this background thread until Glide delivers a bitmap requested at three
                // times size in each dimension; any failure yields null.
                return Glide.with(context).asBitmap().load(url).submit(size * 3, size * 3).get();
            } catch (Exception e) {
                return null;
            }
        }

        public String getUrl() {
            return url;
        }

        public WrappedBitmapDrawable getDrawableHolder() {
            return drawableHolder;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                // The height is fixed at size and the width follows the aspect ratio: a 300 by 150
                // bitmap with size 40 gives scale 2.0 and bounds of 80 by 40. A null bitmap from a
                // failed load throws here and is only logged, which leaves the holder empty.
                float scale = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, (int) (size * scale), size);
                drawableHolder.setBounds(0, 0, (int) (size * scale), size);
                drawableHolder.drawable = drawable;
                drawableHolder.invalidateSelf();
                view.invalidate();
            } catch (Exception e) {
                Log.e(LOG_TAG, "onPostExecute: " + e.getMessage());
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDrawableHolder(WrappedBitmapDrawable drawableHolder) {
            this.drawableHolder = drawableHolder;
        }
    }
}

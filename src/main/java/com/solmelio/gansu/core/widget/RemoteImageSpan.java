/*
 * An ImageSpan that first shows a bundled placeholder image and then swaps in a bitmap downloaded
 * from a url. The first getDrawable call starts a Glide load. When the bitmap arrives, it is
 * scaled so its longer side is 20dp and stored. It is then written by reflection into the drawable
 * fields the ImageSpan base classes cache. Finally, the TextView's text is set again, so the span
 * is measured and drawn once more with the new image.
 */
package com.solmelio.gansu.core.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;

import java.lang.reflect.Field;

public class RemoteImageSpan extends ImageSpan {
    private String url;

    /**
     * Set only inside the load callback, so every getDrawable call made before the bitmap arrives
     * starts another Glide request.
     */
    private boolean loaded;

    /**
     * Stays null until the download finishes; while it is null, getDrawable falls back to the
     * placeholder from the base class.
     */
    private Drawable loadedDrawable;

    private TextView textView;

    public RemoteImageSpan(String url, TextView textView) {
        super(textView.getContext(), R.mipmap.more_pic);
        this.url = url;
        this.textView = textView;
    }

    /**
     * Scales both axes by one factor so that the longer side becomes newWidth pixels and the
     * aspect ratio is kept. A 200x100 bitmap with newWidth 40 gets factor 0.2 and becomes 40x20,
     * while a 100x200 bitmap becomes 20x40. Square input takes the height branch and gives the
     * same result.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap origin,int newWidth) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth;
        if (width>height){
            scaleWidth= (float) newWidth / width;
        }else {
            scaleWidth= (float) newWidth / height;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    @Override
    public Drawable getDrawable() {
        if (!loaded) {
            Glide.with(textView.getContext()).asBitmap()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new FitCenter()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Resources resources = textView.getContext().getResources();
                            Bitmap newBitmap=scaleBitmap(resource, DensityUtils.dp2px(20.0F));
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, newBitmap);
                            // The bounds decide the size the span reserves in the text; they use
                            // the scaled bitmap's intrinsic size.
                            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                            loadedDrawable = bitmapDrawable;

                            Field mDrawableField = null;
                            try {
                                // The base classes keep their drawable in the private fields
                                // mDrawable and mDrawableRef. Setting the first and clearing the
                                // cached reference makes later base-class drawing use the
                                // downloaded bitmap instead of the placeholder.
                                mDrawableField = ImageSpan.class.getDeclaredField("mDrawable");
                                mDrawableField.setAccessible(true);
                                mDrawableField.set(RemoteImageSpan.this, bitmapDrawable);
                                Field mDrawableRefField = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                mDrawableRefField.setAccessible(true);
                                mDrawableRefField.set(RemoteImageSpan.this, null);
                                loaded = true;
                                // Setting the same text again makes the TextView lay out and
                                // redraw its spans, which calls getDrawable again and now returns
                                // loadedDrawable.
                                textView.setText(textView.getText());
                            } catch (IllegalAccessException | NoSuchFieldException e) {
                                e.printStackTrace();
                                loaded = true;
                                textView.setText(textView.getText());
                            }
                        }
                    });
        }
        if (loadedDrawable != null) {
            return loadedDrawable;
        }
        return super.getDrawable();
    }

}

// Stand-in for dylan PhotoView (cn.bluemobi.dylan.photoview.library), not served by any registry: an ImageView that can be zoomed
// (pinch, double tap) and reports taps on the photo / on the view.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view starts in FIT_CENTER and switches to MATRIX only when a zoom or drag calls
        // apply(). The library's PhotoView sets MATRIX here and keeps the fit in its attacher.
        super.setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    private PhotoViewAttacher attacher() {
        if (attacher == null) {
            attacher = new PhotoViewAttacher(this);
        }
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        attacher().setOnLongClickListener(l);
    }

    public RectF getDisplayRect() {
        return attacher().getDisplayRect();
    }

    public float getScale() {
        return attacher().getScale();
    }

    public void setScale(float scale) {
        attacher().setScale(scale);
    }

    public float getMinimumScale() {
        return attacher().getMinimumScale();
    }

    public float getMediumScale() {
        return attacher().getMediumScale();
    }

    public float getMaximumScale() {
        return attacher().getMaximumScale();
    }

    public void setMinimumScale(float minimumScale) {
        attacher().setMinimumScale(minimumScale);
    }

    public void setMediumScale(float mediumScale) {
        attacher().setMediumScale(mediumScale);
    }

    public void setMaximumScale(float maximumScale) {
        attacher().setMaximumScale(maximumScale);
    }

    public void setZoomable(boolean zoomable) {
        attacher().setZoomable(zoomable);
    }

    public boolean canZoom() {
        return attacher().canZoom();
    }

    public PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener() {
        return attacher().getOnPhotoTapListener();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher().setOnPhotoTapListener(listener);
    }

    public PhotoViewAttacher.OnViewTapListener getOnViewTapListener() {
        return attacher().getOnViewTapListener();
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher().setOnViewTapListener(listener);
    }
}

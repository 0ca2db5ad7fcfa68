/*
 * Loads images with Glide into an ImageView or a Glide Target. Most entry points pass through
 * loadImageInternal, which accepts only File, String, Integer, Uri or Drawable sources. It picks
 * RequestOptions through buildOptionsForMode by an integer mode, and some modes read only from
 * Glide's cache when a saved preference asks for it and Wi-Fi is not connected. In several paths
 * the width and height arguments carry drawable resource ids for the placeholder and error images
 * rather than sizes. Rounded corners come from the nested RoundedCenterCrop; other helpers clear,
 * pause and resume Glide requests.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.gansu.common.R;

import java.io.File;
import java.security.MessageDigest;

public class ImageLoader2 {
    private static volatile ImageLoader2 instance;

    /**
     * Mode values choose a branch in buildOptionsForMode; a value with no case gets null options.
     */
    public static final int MODE_ORIGINAL = 1;
    public static final int MODE_SIZED = 2;
    public static final int MODE_CIRCLE = 3;
    public static final int MODE_FRAME = 4;
    public static final int MODE_FIT_CENTER = 5;
    public static final int MODE_CIRCLE_CROP = 6;
    public static final int MODE_CENTER_CROP = 7;
    public static final int MODE_SMALL_FIT = 8;
    public static final int MODE_DEFAULT = 0;
    /**
     * MODE_FRAME_ALT and MODE_CIRCLE_SHAPE share their values with MODE_FRAME and MODE_CIRCLE, so
     * they take the same branches.
     */
    public static final int MODE_FRAME_ALT = 4;
    private static final int DEFAULT_CORNER_MODE = 3;
    public static final int MODE_CIRCLE_SHAPE = 3;

    public static void clearImage(Context context, ImageView view) {

        Glide.with(context).clear(view);

    }

    public static void clearMemoryCache(Context context) {

        try {
            // Glide's clearMemory must run on the main thread, so calls from other threads do
            // nothing; exceptions are printed and not rethrown.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    public static void loadImage(int i, Context context, ImageView view, Object obj) {

        // Scale 3 only matters in MODE_SIZED, where it becomes a 3 dp corner radius; width and
        // height 0 let each mode fall back to its default drawables.
        loadImageWithTarget(i, context, view, obj, 3, null);
    }


    public static void loadImageWithScale(int i, Context context, ImageView view, Object obj, float scale) {

        loadImageWithTarget(i, context, view, obj, scale, null);
    }


    public static void loadImageWithSize(int i, Context context, ImageView view, Object obj, float scale, int width, int height) {

        loadImageInternal(i, context, view, obj, scale, null, width, height, null);

    }


    public static void loadImageWithTarget(int i, Context context, ImageView view, Object obj, float scale, Target target) {

        loadImageInternal(i, context, view, obj, scale, target, 0, 0, null);

    }


    public static void loadImageWithTargetSize(int i, Context context, ImageView view, Object obj, float scale, Target target, int width, int height) {

        loadImageInternal(i, context, view, obj, scale, target, width, height, null);

    }


    public static void loadImageInternal(int i, Context context, ImageView view, Object obj, float scale, Target target, int width, int height, Class cls) {

        // Either view or target is required. When both are given, the image goes to target and
        // view only supplies placeholder and error drawables.
        if (view == null && target == null) {
            throw new IllegalArgumentException("argument error");
        }

        // A null source returns without touching the view, so the image already shown stays.
        if (obj == null) {
            return;
        }

        // True only when the saved WIFI_SWITCH flag is on and Wi-Fi is not connected. Only the
        // modes that pass this flag on restrict the request to cached images.
        boolean wifiOnlyMode = SpUtils.getBoolean(context, "WIFI_SWITCH") && !NetworkUtils2.isWifiConnected(context);

        // Sources of any other type are ignored without an error.
        if (obj instanceof File || obj instanceof String || obj instanceof Integer || obj instanceof Uri || obj instanceof Drawable) {

            RequestOptions requestOptions = buildOptionsForMode(i, context, view, obj, scale, wifiOnlyMode, width, height);

            RequestManager with = Glide.with(context);

            RequestBuilder requestBuilder;

            // With cls the request decodes to that resource class, for example Bitmap, instead of
            // Glide's default Drawable.
            if (cls != null) {
                requestBuilder = with.as(cls).load(obj).apply(requestOptions);

            } else {
                requestBuilder = with.load(obj).apply(requestOptions);
            }

            if (target == null) {
                requestBuilder.into(view);
            } else {
                requestBuilder.into(target);
            }

        }
    }


    public static void loadImageSized(int i, Context context, ImageView view, Object obj, int width, int height) {
        loadImageInternal(i, context, view, obj, 3, null, width, height, null);
    }


    public static void loadImageIntoTarget(int i, Context context, ImageView view, Object obj, Target target) {
        loadImageWithTarget(i, context, view, obj, 3, target);

    }

    public static void loadRoundedImage(ImageView imageView, Object obj, float radius, boolean a, boolean b, boolean c, boolean d) {

        CornerRadiusTransform cornerRadiusTransform = new CornerRadiusTransform(AppContext.getContext(), radius);
        cornerRadiusTransform.setCorners(a, b, c, d);
        RequestOptions requestOptions = new RequestOptions()
                .error(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_2_1))
                .placeholder(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_2_1))
                .transform(cornerRadiusTransform);


        // The thumbnail request shows the loading drawable, rounded with the same radius, while
        // the main image loads; radius is used as given, without dipToPx.
        Glide.with(AppContext.getContext())

                .load(obj)
                .apply(requestOptions)
                .thumbnail(buildThumbnailRequest(imageView.getContext(), ContextCompat.getDrawable(imageView
                        .getContext(), R.drawable.vc_image_loading_2_1), radius))
                .into(imageView);
    }

    /**
     * Scales the source to fit inside the requested size with centerInside, not the parent's crop,
     * and then draws it with rounded corners; radius is in pixels.
     */
    private static class RoundedCenterCrop extends CenterCrop {
        private float radius;

        public RoundedCenterCrop(float radius) {
            this.radius = radius;
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap toRound) {
            if (toRound == null) {
                return null;
            }

            // The output has the size of the fitted bitmap, not outWidth by outHeight. ARGB_8888
            // keeps an alpha channel, and the area outside the rounded rectangle is never drawn.
            Bitmap rounded = pool.get(toRound.getWidth(), toRound.getHeight(), Bitmap.Config.ARGB_8888);
            if (rounded == null) {
                rounded = Bitmap.createBitmap(toRound.getWidth(), toRound.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            // The shader samples the source pixels, so filling a full-size round rectangle
            // reproduces the image with only its corners cut away.
            BitmapShader shader = new BitmapShader(toRound, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, toRound.getWidth(), toRound.getHeight()), radius, radius, paint);

            return rounded;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundBitmap(pool, TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public boolean equals(Object o) {
            // equals, hashCode and updateDiskCacheKey all depend only on radius. Glide uses them
            // to match memory and disk cache entries, so they must change together if another
            // field is added.
            return o instanceof RoundedCenterCrop && ((RoundedCenterCrop) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return (RoundedCenterCrop.class.getName() + radius).hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update((RoundedCenterCrop.class.getName() + radius).getBytes(Key.CHARSET));
        }
    }
    public static void loadImageAsClass(Class cls, int mode, Context context, Object obj, Target target) {

        // Passes no view and zero sizes, so resolveDrawable yields no placeholder or error, and
        // target must be non-null.
        loadImageInternal(mode, context, null, obj, 0, target, 0, 0, cls);

    }


    /**
     * Plain load of an image into a view (no placeholder); null does nothing.
     */
    public static void loadImage(ImageView view, Object obj) {
        if (obj == null) {
            return;
        }
        Glide.with(view.getContext()).load(obj).into(view);
    }

    public static void loadImage(int mode, Context context, ImageView view, Object obj, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // displayImage applies scale 10, which only turns into a 10 dp corner radius when mode is
        // MODE_SIZED.
        displayImage(mode, context, view, obj, placeholderResId, errorResId);
    }

    /**
     * With placeholder and error drawables; a positive scale rounds the corners by that many dp.
     */
    public static void loadImage(int mode, Context context, ImageView view, Object obj, float scale, Drawable placeholder, Drawable error) {
        // With no source, the placeholder, if any, is shown directly and no request is made; with
        // no placeholder either, the view keeps its current image.
        if (obj == null) {
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            }
            return;
        }
        // The cache-only restriction is never applied on this path.
        RequestOptions options = buildRequestOptions(error, placeholder, false);
        if (scale > 0) {
            // scale is truncated to whole dp and converted to pixels: 4.7 becomes 4 dp, which is 8
            // px at density 2.
            options = options.transform(new RoundedCenterCrop(dipToPx(context, (int) scale)));
        }
        Glide.with(context).load(obj).apply(options).into(view);
    }

    /**
     * As the drawable variant, with placeholder and error given as drawable resources.
     */
    public static void loadImage(int mode, Context context, ImageView view, Object obj, float scale, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // A resource id of 0 becomes null, so that image is simply not set.
        loadImage(mode, context, view, obj, scale,
                placeholderResId == 0 ? null : context.getResources().getDrawable(placeholderResId),
                errorResId == 0 ? null : context.getResources().getDrawable(errorResId));
    }

    public static void loadImage(int mode, Context context, ImageView view, Object obj, float scale, Target target, int width, int height, Class cls) {
        loadImageInternal(mode, context, view, obj, scale, target, width, height, cls);
    }

    public static void loadWithTarget(Class cls, int mode, Context context, Object obj, Target target) {
        loadImageAsClass(cls, mode, context, obj, target);
    }

    /**
     * Like loadImageWithPlaceholder, with separate placeholder and error drawables.
     */
    public static void displayImage(int mode, Context context, ImageView view, Object obj, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // Null, or an empty String or other CharSequence, shows the placeholder resource at once
        // without starting Glide.
        if (obj == null || (obj instanceof CharSequence && TextUtils.isEmpty((CharSequence) obj))) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), placeholderResId));
            return;
        }
        // The resource ids travel in the width and height slots, which buildOptionsForMode reads
        // as the placeholder and error ids.
        loadImageWithTargetSize(mode, context, view, obj, 10, null, placeholderResId, errorResId);
    }

    public static void loadImageWithPlaceholder(int mode, Context context, ImageView view, Object obj, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        displayImage(mode, context, view, obj, placeholderResId, errorResId);
    }

    public static void loadRoundImage(int mode, Context context, ImageView view, Object obj, @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        displayImage(mode, context, view, obj, placeholderResId, errorResId);
    }

    //设置圆形图
    public static void loadCircleImage(int mode, Context context, ImageView view, Object obj) {
        // The circle drawable serves as both placeholder and error; the circular crop itself comes
        // only from passing MODE_CIRCLE or MODE_CIRCLE_CROP as mode.
        loadImageWithPlaceholder(mode, context, view, obj, R.drawable.ic_circle_replace);
    }

    public static void loadImageWithPlaceholder(int mode, Context context, ImageView view, Object obj, @DrawableRes int placeholderResId) {
        if (obj == null || (obj instanceof CharSequence && TextUtils.isEmpty((CharSequence) obj))) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), placeholderResId));
            return;
        }
        // The same id fills both the width and height slots, so the placeholder and error images
        // match.
        loadImageWithTargetSize(mode, context, view, obj, 10, null, placeholderResId, placeholderResId);
    }

    public static int dipToPx(Context context, int i) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, which becomes 28 px.
        return (int) ((context.getResources().getDisplayMetrics().density * ((float) i)) + 0.5f);
    }


    private static RequestOptions buildRequestOptions(Drawable errorDrawable, Drawable placeholderDrawable, boolean wifiOnlyMode) {
        RequestOptions requestOptions = new RequestOptions();
        // These options cache both source and transformed images on disk and load at HIGH
        // priority. When wifiOnlyMode is true they only read from cache, so an uncached image
        // fails and shows the error drawable.
        RequestOptions diskCacheStrategyOf = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (errorDrawable != null) {
            diskCacheStrategyOf.error(errorDrawable);
        }
        if (placeholderDrawable != null) {
            diskCacheStrategyOf.placeholder(placeholderDrawable);
        }
        diskCacheStrategyOf.priority(Priority.HIGH).onlyRetrieveFromCache(wifiOnlyMode);
        return diskCacheStrategyOf;
    }


    private static Drawable resolveDrawable(Context context, int resId, ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        // An id of 0 falls back to the view's current drawable, so the old image stays visible as
        // the placeholder. A null view gives null, so a Target-only request has no placeholder or
        // error.
        return resId != 0 ? ContextCompat.getDrawable(context, resId) : imageView.getDrawable();
    }

    private static RequestOptions buildOptionsForMode(int mode, Context context, ImageView view, Object obj, float scale, boolean wifiOnlyMode, int width, int height) {

        RequestOptions requestOptions;

        switch (mode) {

            default:
                requestOptions = null;
                break;

            case MODE_ORIGINAL:
                // Placeholder comes from width and error from height, with no default for either;
                // the cache-only flag is not passed on.
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, height, view),
                        resolveDrawable(context, width, view), false);
                break;
            case MODE_CIRCLE:
            case MODE_CIRCLE_CROP:
                // A 0 id falls back to the circle drawable, for both the placeholder and the
                // error.
                int placeholderResId = width == 0 ? R.drawable.ic_circle_replace : width;

                requestOptions = buildRequestOptions(
                        resolveDrawable(context, height == 0 ? R.drawable.ic_circle_replace : height, view),
                        resolveDrawable(context, placeholderResId, view), wifiOnlyMode)
                        .centerCrop()
                        .optionalCircleCrop();

                break;
            case MODE_SIZED:
                // In this mode width resolves to the placeholder drawable and height to the error drawable.
                // view must be non-null because view.getContext() is called.
                int errorResId = width == 0 ? R.drawable.vc_image_loading_2_1 : width;

                requestOptions = buildRoundedOptions(obj, scale, wifiOnlyMode,
                        resolveDrawable(context, errorResId, view),
                        resolveDrawable(context, height == 0 ? R.drawable.vc_image_loading_2_1 : height, view),
                        view.getContext());
                break;
            case MODE_SMALL_FIT:

                int loadingResId = R.drawable.vc_image_loading_2_1;

                // override(80) asks Glide for an 80 by 80 pixel result scaled with fitCenter;
                // width and height play no part.
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, loadingResId, view),
                        resolveDrawable(context, loadingResId, view), wifiOnlyMode)
                        .override(80)
                        .fitCenter();
                break;
            case MODE_DEFAULT:
                // After this step width is never 0, so one drawable serves as both placeholder and
                // error, and height is not read. For example, width 0 shows the loading drawable
                // for both.
                if (width == 0) {
                    width = R.drawable.vc_image_loading_2_1;
                }

                requestOptions = buildRequestOptions(
                        resolveDrawable(context, width == 0 ?
                                R.drawable.vc_image_loading_2_1 : width, view),
                        resolveDrawable(context, width, view), wifiOnlyMode);
                break;
            case MODE_FIT_CENTER:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, height, view),
                        resolveDrawable(context, width, view), false)
                        .fitCenter();
                break;
            case MODE_CENTER_CROP:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, height, view),
                        resolveDrawable(context, width, view), false)
                        .centerCrop();
                break;
            // frame(1) asks for the frame at 1 microsecond, which applies when the source is a
            // video.
            case MODE_FRAME:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, height, view),
                        resolveDrawable(context, width, view), false)
                        .frame(1);
                break;
        }

        return requestOptions;

    }

    private static RequestOptions buildRoundedOptions(Object obj, float scale, boolean wifiOnlyMode, Drawable placeholder, Drawable errorDrawable, Context context) {

        // scale is cast to whole dp before it is converted to a corner radius in pixels.
        return buildRequestOptions(errorDrawable, placeholder, wifiOnlyMode).transform(new RoundedCenterCrop(dipToPx(context, (int) scale)));

    }


    public static void loadCroppedImage(Context context, Object obj, ImageView view, int width, int height) {
        Glide.with(context).load(obj).apply(RequestOptions.bitmapTransform(new SizeTransform(width, height))).into(view);
    }

    private static RequestBuilder buildThumbnailRequest(Context context, Drawable placeholder, float radius) {
        return Glide.with(context).load(placeholder).apply(new RequestOptions().
                transform(new ImageLoader2.RoundedCenterCrop(radius)));
    }

    public static void loadUrlImage(ImageView imageView, String str) {
        RequestOptions res = ((RequestOptions) new RequestOptions().error(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_4_1))
                .placeholder(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_4_1))).transform();
        Glide.with(imageView.getContext()).load(str).apply(res).into(imageView);
    }


    public static void pauseRequests(Context context) {

        // Pauses only the requests of the RequestManager for this context. resumeRequests must be
        // called with the same context.
        Glide.with(context).pauseRequests();

    }

    public static void resumeRequests(Context context) {

        Glide.with(context).resumeRequests();

    }
}

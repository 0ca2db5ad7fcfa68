/*
 * Bitmap helpers: square cropping, scaling, rotating, skewing, watermarking, decoding from a Uri
 * or Base64 string, capturing a View, and saving to the public gallery. decodeSampledBitmap first
 * reads only the image bounds, picks a sample size, then decodes the pixels through
 * decodeUriStream; both passes open the Uri through the ContentResolver. saveViewToGallery turns a
 * view's drawing cache into a shadowed, rounded-corner bitmap with createShadowBitmap and hands it
 * to saveBitmap. saveBitmap writes through MediaStore on Android 11 and later, and otherwise asks
 * for storage permission, writes a file under DCIM/Camera and requests a media scan. rotateBitmap,
 * skewBitmap and scaleBitmapTo recycle their input, so callers must use only the returned bitmap.
 */
package com.solmelio.gansu.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.SelectPermissionsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
  /**
   * 合成水印
   */
  public static Bitmap mergeWatermark(Bitmap bitmap, Bitmap watermarkBitmap) {
    // Returns null for a null source. The watermark's top-left corner sits at x=40, 110 pixels
    // above the bottom edge, so for a 1000-pixel-tall image at y=890; anything past the source
    // size is clipped.
    if (bitmap == null) {
      return null;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    //创建一个bitmap
    Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
    //将该图片作为画布
    Canvas canvas = new Canvas(newb);
    //在画布 0，0坐标上开始绘制原始图片
    canvas.drawBitmap(bitmap, 0, 0, null);

    // 开始绘制水印
    canvas.drawBitmap(watermarkBitmap, 40, height - 110, null);
    //保存
    canvas.save();
    //存储
    canvas.restore();
    return newb;
  }

  /**
   * Takes the centered square of side min(width, height); for 800x600, fx=100 and fy=0 give a
   * 600x600 crop. A null bitmap is not checked.
   */
  public static Bitmap cropToSquare(Bitmap bitmap) {
    int width = bitmap.getWidth(); // 得到图片的宽，高
    int height = bitmap.getHeight();

    int cropWidth = Math.min(width, height);// 裁切后所取的正方形区域边长
    int cropHeight = cropWidth;

    int fx = 0;
    int fy = 0;

    if (width > height) {
      fx = (width - height) / 2;
    } else {
      fy = (height - width) / 2;
    }
    bitmap = Bitmap.createBitmap(bitmap, fx, fy, cropWidth, cropHeight, null, false);
    return bitmap;
  }

  /**
   * Returns null if the Uri is null, cannot be opened, or decoding throws.
   */
  public static Bitmap decodeSampledBitmap(final Context context, final Uri uri, final int reqWidth, final int reqHeight)
  {
    Bitmap bm = null;

    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    readBitmapBounds(context, uri, opts);

    // Calculate inSampleSize
    int sampleSize = 1;
    // Raises the sample size by one until each dimension divided by it is no more than 1.4 times
    // the requested size. For outWidth 4000 and reqWidth 1000: 4000 and 2000 exceed 1400,
    // 4000/3=1333 does not, so the result is 3. With positive requested sizes, bounds that were
    // never read leave the size at 1.
    for (int i = 0; i < Integer.MAX_VALUE; i++) {
      if (opts.outWidth / sampleSize > reqWidth && opts.outWidth / sampleSize > reqWidth * 1.4) {
        sampleSize += 1;
        continue;
      }

      if (opts.outHeight / sampleSize > reqHeight && opts.outHeight / sampleSize > reqHeight * 1.4) {
        sampleSize += 1;
        continue;
      }
      break;
    }

    // Decode bitmap with inSampleSize set
    opts.inSampleSize = sampleSize;
    opts.inJustDecodeBounds = false;
    // RGB_565 uses half the memory of ARGB_8888 but has no alpha channel.
    opts.inPreferredConfig = Bitmap.Config.RGB_565;

    try {
      // Catching Throwable also turns an OutOfMemoryError during decoding into a null result.
      bm = decodeUriStream(context, uri, opts);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return bm;
  }

  /**
   * Drawable转Bitmap ,如需对这块代码进行优化，可以在方法里面传递指定的高宽，即需要改动以下参数为指定的宽高。<br>
   * 第一个create调用的第二第三个参数:drawable.getIntrinsicWidth(),
   * drawable.getIntrinsicHeight();改为你制定的宽和高<br>
   * drawable.setBounds(0, 0, drawableIntrinsicWidth,
   * drawableIntrinsicHeight);改为你指定的宽和高
   *
   * @param drawable 待转换的Drawable
   *
   * @return 转换成功的Bitmap
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    // 拿到Drawable对象的宽和高
    int drawableIntrinsicWidth = drawable.getIntrinsicWidth();
    int drawableIntrinsicHeight = drawable.getIntrinsicHeight();
    System.out.println("Drawable转Bitmap");
    // The bitmap has the drawable's intrinsic size, and the drawable's bounds are changed as a
    // side effect.
    Bitmap mBitmap = Bitmap.createBitmap(drawableIntrinsicWidth, drawableIntrinsicHeight,
                                         Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(mBitmap);
    // 把Drawable的长宽赋给Canvas
    drawable.setBounds(0, 0, drawableIntrinsicWidth, drawableIntrinsicHeight);
    drawable.draw(canvas);
    return mBitmap;
  }

  //刷新相册
  public static void scanFile(String path) {
    // Broadcasts a media-scan request so the file at path shows up in the gallery.
    Intent intent =
        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
    AppContext.getContext().sendBroadcast(intent);
  }

  /**
   * Returns the view's own drawing cache and leaves caching enabled, so a later
   * destroyDrawingCache on the view invalidates the returned bitmap.
   */
  public static Bitmap getBitmapFromView(View dragView) {
    //开启DrawingCache
    dragView.setDrawingCacheEnabled(true);
    //构建DrawingCache
    dragView.buildDrawingCache();
    return dragView.getDrawingCache();
  }

  /**
   * 为视图绘制四周阴影
   *
   * @param view 视图
   *
   * @return BitMap阴影图片
   */
  public static Bitmap createShadowBitmap(View view) {
    // Returns null for a null view.
    if (view == null) {
      return null;
    }
    view.setDrawingCacheEnabled(true);
    //指定渲染类型为 高质量渲染
    view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    view.setDrawingCacheBackgroundColor(Color.WHITE); // 指定背景色为白色
    Bitmap bitmap = view.getDrawingCache();

    //绘制阴影需要用到的参数
    int shadow = DensityUtils.dpToPx(16);//2个阴影距离
    int height = bitmap.getHeight();//视图高度
    int width = bitmap.getWidth();//视图宽度
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);//设置画笔颜色为白色
    paint.setShadowLayer(DensityUtils.dpToPx(15), 1, 1, Color.BLACK);//设置阴影，这个范围之间都有阴影

    //新建一张距离稍大的画布
    Bitmap imageCopy = Bitmap.createBitmap(width + shadow * 2, height + shadow * 2, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(imageCopy);
    // 在画布上画上阴影
    canvas.drawPaint(paint);

    //将原图上的bitmap转成mask,这里是关键，没有这个属性，量和阴影叠加，
    Bitmap temp = bitmap.extractAlpha();

    paint.setColor(Color.DKGRAY); // 灰色主要就是中和白色和黑色，设置为CYAN一样可以
    paint.setMaskFilter(new BlurMaskFilter(0.1f, BlurMaskFilter.Blur
        .NORMAL));
    // The mask rectangle is inset 30px beyond the margin on the top and left and ends 30px short
    // of it on the right and bottom; with shadow 48 and width 300 it spans x from 78 to 318.
    int offset = shadow + 30;//偏移量
    canvas.drawBitmap(temp, null, new Rect(offset, offset, width + shadow - 30, height + shadow - 30), paint);//加阴影时的变化大小

    // The rounded copy is drawn at (shadow, shadow), over the gray mask, so only the blurred edge
    // stays visible around it.
    Bitmap roundBitmap = roundCorners(bitmap);

    canvas.drawBitmap(roundBitmap, shadow, shadow, null);
    //取消DrawingCache
    view.destroyDrawingCache();
    return imageCopy;
  }

  /**
   * Draws a 5dp rounded rectangle, then SRC_IN keeps source pixels only where that rectangle is
   * opaque, so the corners become transparent; the input is left untouched.
   */
  private static Bitmap roundCorners(Bitmap bitmap) {
    Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas maskCanvas = new Canvas(mask);
    Paint maskPaint = new Paint();
    Rect bitRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(bitRect);
    float roundPx = DensityUtils.dpToPx(5); // 角度
    maskPaint.setAntiAlias(true);
    maskCanvas.drawRoundRect(rectF, roundPx, roundPx, maskPaint);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    maskCanvas.drawBitmap(bitmap, bitRect, bitRect, maskPaint);
    return mask;
  }

  /**
   * Only content and file schemes are read, through the ContentResolver; any other scheme, or an
   * open or decode exception, logs and returns null. The stream is closed in finally in every
   * case.
   */
  private static Bitmap decodeUriStream(final Context context, final Uri uri, final BitmapFactory.Options opts) {
    if (uri == null) {
      return null;
    }
    String scheme = uri.getScheme();
    if (ContentResolver.SCHEME_CONTENT.equals(scheme)
        || ContentResolver.SCHEME_FILE.equals(scheme)) {
      InputStream imageStream = null;
      try {
        imageStream = context.getContentResolver().openInputStream(uri);
        return BitmapFactory.decodeStream(imageStream, null, opts);
      } catch (Exception e) {
        Log.e("readBitmapData", "Unable to open content: " + uri, e);
      } finally {
        if (imageStream != null) {
          try {
            imageStream.close();
          } catch (IOException e) {
            Log.e("readBitmapData", "Unable to close content: " + uri, e);
          }
        }
      }
    } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
      Log.e("readBitmapData", "Unable to close content: " + uri);
    } else {
      Log.e("readBitmapData", "Unable to close content: " + uri);
    }
    return null;
  }

  /**
   * Same scheme rules as decodeUriStream; with inJustDecodeBounds set, decodeStream only fills
   * opts.outWidth and opts.outHeight, and a failure leaves them unchanged.
   */
  private static void readBitmapBounds(final Context context, final Uri uri, final BitmapFactory.Options opts) {
    if (uri == null) {
      return;
    }
    String scheme = uri.getScheme();
    if (ContentResolver.SCHEME_CONTENT.equals(scheme)
        || ContentResolver.SCHEME_FILE.equals(scheme)) {
      InputStream imageStream = null;
      try {
        imageStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(imageStream, null, opts);
      } catch (Exception e) {
        Log.w("readBitmapScale", "Unable to open content: " + uri, e);
      } finally {
        if (imageStream != null) {
          try {
            imageStream.close();
          } catch (IOException e) {
            Log.e("readBitmapScale", "Unable to close content: " + uri, e);
          }
        }
      }
    } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
      Log.e("readBitmapScale", "Unable to close content: " + uri);
    } else {
      Log.e("readBitmapScale", "Unable to close content: " + uri);
    }
  }

  /**
   * createBitmap can return the source itself when the rotation changes nothing, such as degree 0;
   * then origin is returned as is, otherwise origin is recycled.
   */
  public static Bitmap rotateBitmap(Bitmap origin, float degree) {
    if (origin == null) {
      return null;
    }
    int width = origin.getWidth();
    int height = origin.getHeight();
    Matrix matrix = new Matrix();
    matrix.setRotate(degree);
    // 围绕原地进行旋转
    Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    if (newBM.equals(origin)) {
      return newBM;
    }
    origin.recycle();
    return newBM;
  }

  public static void saveBitmap(Activity activity, Bitmap bitmap) {
    // Defaults the file extension to "jpg".
    saveBitmap(activity, bitmap,"jpg");
  }

  public static void saveBitmap(Activity activity, Bitmap bitmap, String type) {
    // Below Android 11 the legacy path writes a file directly after a runtime permission check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      saveBitmapLegacy(activity, bitmap, type);
      return;
    }

    // ==== Android 11+ 保存到公共相册 ====
    long timestamp = System.currentTimeMillis();
    // type affects only the extension; the MIME type and the compression are always JPEG.
    String fileName = "JPEG_" + DateUtils2.formatDateWithPattern(timestamp, "yyyyMMdd-HHmmss")
        + "." + type;
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "wx");
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    // These MediaStore columns are in seconds, hence the millisecond timestamp divided by 1000.
    values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000);
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000);

    ContentResolver resolver = activity.getContentResolver();
    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // The toast appears only if compress succeeded and the stream closed cleanly. On failure the
    // inserted row is removed and nothing is shown.
    boolean saved = false;
    try (OutputStream out = resolver.openOutputStream(uri)) {
      saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (IOException e) {
      // 保存失败时不做提示
      saved = false;
    }
    if (saved) {
      ToastUtils.showShort("已成功保存至本地相册");
    } else {
      resolver.delete(uri, null, null);
    }
  }

  // 兼容低版本
  private static void saveBitmapLegacy(Activity activity, Bitmap bitmap, String type) {
    // A null bitmap returns before any permission is requested.
    if (bitmap == null) {
      return;
    }
    // Writing happens only in permissionGranted; the denial and settings callbacks are empty, so
    // nothing is saved or shown then.
    SelectPermissionsUtils.checkPermission(activity, "读写",
                                           new SelectPermissionsUtils.IPermissionListener() {
                                             @Override
                                             public void permissionGranted() {
                                               String filePath;
                                               // The name uses raw milliseconds, unlike the
                                               // formatted date on the Android 11 path.
                                               String fileName = "JPEG_" + System.currentTimeMillis() + "." + type;
                                               String filePathDir = Environment.getExternalStorageDirectory() + File
                                                   .separator +
                                                   Environment.DIRECTORY_DCIM + File.separator +
                                                   "Camera" + File.separator;
                                               File dirs = new File(filePathDir);
                                               boolean bFile = true;
                                               // If mkdirs fails, bFile stays false and the save is
                                               // skipped with no message.
                                               if (!dirs.exists()) {
                                                 bFile = dirs.mkdirs();
                                               }
                                               File file;
                                               if (bFile) {
                                                 file = new File(dirs, fileName);    //文件名
                                                 filePath = file.getAbsolutePath();
                                                 boolean saved = false;
                                                 try {
                                                   FileOutputStream out = new FileOutputStream(file);//文件写入流
                                                   saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//压缩
                                                   out.close();
                                                 } catch (Exception e) {
                                                   saved = false;
                                                   e.printStackTrace();
                                                 }
                                                 // The scan and the toast happen only when compress
                                                 // reports success.
                                                 if (saved) {
                                                   scanFile(filePath);  //扫描相册刷新相册
                                                   ToastUtils.showShort("已成功保存至本地相册");
                                                 }
                                               }
                                             }

                                             @Override
                                             public void permissionDenied(boolean feedbackNever) {
                                             }

                                             @Override
                                             public void permissionSettting() {
                                             }
                                           }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * Saves the shadowed, rounded rendering of the view rather than a plain capture.
   */
  public static void saveViewToGallery(Activity activity, View v) {
    // 保存view截屏图片到本地相册，创建阴影图片
    Bitmap bitmap = ImageUtils.createShadowBitmap(v);
    saveBitmap(activity, bitmap);
    v.destroyDrawingCache();
  }

  /**
   * Uniform scaling: scale 0.5 turns 400x300 into 200x150; unlike scaleBitmapTo, origin is not
   * recycled.
   */
  public static Bitmap scaleBitmap(Bitmap origin, float scale) {
    if (origin == null) {
      return null;
    }
    int width = origin.getWidth();
    int height = origin.getHeight();
    Matrix matrix = new Matrix();
    matrix.preScale(scale, scale);
    return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
  }

  /**
   * Width and height scale independently, so the aspect ratio can change; 400x300 to 200x200 uses
   * 0.5 horizontally and about 0.667 vertically. The source is recycled afterwards.
   */
  public static Bitmap scaleBitmapTo(Bitmap srcBitmap, int destWidth, int destHeight) {
    if (srcBitmap == null) {
      return null;
    }
    int srcHeight = srcBitmap.getHeight();
    int srcWidth = srcBitmap.getWidth();
    float wScale = (float) destWidth / (float) srcWidth;
    float hScale = (float) destHeight / (float) srcHeight;
    Matrix matrix = new Matrix();
    matrix.postScale(wScale, hScale);
    Bitmap destBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, false);
    if (!srcBitmap.isRecycled()) {
      srcBitmap.recycle();
    }
    return destBitmap;
  }

  //图形扭曲
  public static Bitmap skewBitmap(Bitmap origin) {
    if (origin == null) {
      return null;
    }
    int width = origin.getWidth();
    int height = origin.getHeight();
    Matrix matrix = new Matrix();
    matrix.postSkew(-0.6f, -0.3f);
    // 扭曲
    Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    if (newBM.equals(origin)) {
      return newBM;
    }
    origin.recycle();
    return newBM;
  }


  /**
   * 将Base64图片转换为Bitmap
   *
   * @param base64String 带前缀的Base64图片数据
   *
   * @return 解码后的Bitmap，失败时为null
   */
  public static Bitmap toBitmap(String base64String) {
    // Takes the text after the first comma; with no comma the index 1 access throws, and that or a
    // null input or bad Base64 is caught, returning null.
    Bitmap bitmap = null;
    try {
      // 1. 去除 Base64 前缀（如 "data:image/jpeg;base64,"）
      String base64Data = base64String.split(",")[1];

      // 2. 解码 Base64 为字节数组
      byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

      // 3. 转换为 Bitmap
      bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    } catch (Exception e) {
      e.printStackTrace(); // 处理异常（如 Base64 格式错误）
    }
    return bitmap;
  }

}

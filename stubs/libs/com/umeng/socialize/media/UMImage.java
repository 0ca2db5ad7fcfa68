// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** An image to share: from a url, a Bitmap, a drawable resource or a file. */
public class UMImage extends BaseMediaObject {
    private final Context mContext;
    private String mUrl;
    private Bitmap mBitmap;
    private int mResId;
    private File mFile;

    public UMImage(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mContext = context;
        mBitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public UMImage(Context context, File file) {
        mContext = context;
        mFile = file;
    }

    public String toUrl() {
        return mUrl;
    }

    /** The image as a Bitmap when it is local (Bitmap, resource or file); null for a url. */
    public Bitmap asBitmap() {
        if (mBitmap != null) return mBitmap;
        if (mResId != 0 && mContext != null) {
            return BitmapFactory.decodeResource(mContext.getResources(), mResId);
        }
        if (mFile != null) {
            return BitmapFactory.decodeFile(mFile.getAbsolutePath());
        }
        return null;
    }
}

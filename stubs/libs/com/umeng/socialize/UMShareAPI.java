// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Sign-in and share entry. No platform can be reached here, so every request ends in onError. */
public class UMShareAPI {

    /** The error every request reports. */
    public static final String NOT_AVAILABLE = "Umeng share/sign-in is not available in this build";

    /**
     * Umeng common 9.x takes a share SDK as one it supports (7.1.0 and later) only when this class
     * declares this field; else it toasts that the share SDK is too old.
     */
    private static boolean isZyb;

    private static UMShareAPI sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) mConfig = config;
    }

    public UMShareConfig getShareConfig() {
        return mConfig;
    }

    /** No platform app is present. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_DELETE, listener);
    }

    private void fail(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, new IllegalStateException(NOT_AVAILABLE));
            }
        });
    }

    void shareFailed(final SHARE_MEDIA platform, final UMShareListener listener) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, new IllegalStateException(NOT_AVAILABLE));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

/*
 * Shares a web link through the Umeng social SDK and offers clipboard copy and checks for
 * installed chat apps. share turns a LiveShareBean into a UMWeb, falling back to the title for the
 * description and to a default icon for the thumbnail. For plain WeChat it first blends that icon
 * onto an opaque white bitmap. WeChat or QQ targets are shared only when the matching app is
 * found; otherwise a toast says it is missing. A weakly held activity lets the callback toast the
 * outcome.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.dao.model.others.LiveShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareUtils {
    // 将带透明度的图片叠加到白色背景上
    private static Bitmap flattenOnWhite(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Reads every pixel with getPixel into a row-major buffer of width * height ints. The
        // bitmap built from it is fully opaque, because blendWithWhite returns rgb values.
        int[] pixels = new int[width * height];
        int index = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[index++] = blendWithWhite(source.getPixel(x, y));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /* 复制到黏贴板 */
    public static void copyToClipboard(Activity activity, String content) {
        // Sets a plain-text clip labelled "text" as the primary clip, replacing the current
        // clipboard content, and then confirms with a toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("已复制");
    }


    /**
     * The result drops alpha, and each color channel is mixed with white in proportion to the
     * pixel's alpha.
     */
    private static int blendWithWhite(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.rgb(blendChannel(r, a), blendChannel(g, a), blendChannel(b, a));
    }

    private static int blendChannel(int c, int a) {
        // Computes c * a / 255 + (255 - a) with integer division. Example: c = 0 and a = 128 gives
        // 0 + 127 = 127; c = 200 and a = 255 gives 200; a = 0 gives white, 255.
        int i = (c * a / 0xff) + 0xff - a;
        // Since c * a / 255 never exceeds a for channels in 0..255, the sum stays within 255 and
        // the clamp does not change it.
        return i <= 0xff ? i : 0xff;
    }

    public static boolean isQqInstalled(Context context) {
        boolean installed = false;
        final PackageManager packageManager = context.getPackageManager();
        // Scans all installed packages for the exact QQ package name. It returns false when the
        // list is null or the name is absent.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean installed = false;
        final PackageManager packageManager = context.getPackageManager();
        // Same linear scan as isQqInstalled, matching the WeChat package name instead.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }


    public static void share(Activity activity, LiveShareBean shareDTO) {
        //分享
        UMWeb web = new UMWeb(shareDTO.getShareUrl());
        web.setTitle(shareDTO.getShareTitle());
        // The description falls back to the title when the summary is null or empty.
        if (!TextUtils.isEmpty(shareDTO.getShareSummary())) {
            web.setDescription(shareDTO.getShareSummary());
        } else {
            web.setDescription(shareDTO.getShareTitle());
        }
        // A non-empty picture URL becomes the thumbnail; otherwise the default share icon from
        // ColorUtils is used.
        if (!TextUtils.isEmpty(shareDTO.getSharePic())) {
            web.setThumb(new UMImage(activity, shareDTO.getSharePic()));
        } else {
            UMImage image = new UMImage(activity, ColorUtils.getDefaultShareIcon());
            // Only WEIXIN, not WEIXIN_CIRCLE, gets the default icon flattened onto white and
            // rewrapped as a new UMImage. Other platforms receive the icon as is.
            if (shareDTO.getShareMedia() == SHARE_MEDIA.WEIXIN) {
                Bitmap bitmap = flattenOnWhite(image.asBitmap());
                image = new UMImage(activity, bitmap);
                web.setThumb(image);
            } else {
                web.setThumb(image);
            }
        }
        // Both WeChat platforms require the WeChat app, and QQ and QZONE both require QQ. Any
        // other platform falls to the last branch and is shared with no install check.
        if (shareDTO.getShareMedia() == SHARE_MEDIA.WEIXIN || shareDTO.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (isWeChatInstalled(activity)) {
                new ShareAction(activity)
                        .withMedia(web)
                        .setPlatform(shareDTO.getShareMedia())
                        .setCallback(new ShareCallback(activity))
                        .share();
            } else {
                ToastUtils.showShort("你尚未安装微信");
            }
        } else if (shareDTO.getShareMedia() == SHARE_MEDIA.QQ || shareDTO.getShareMedia() == SHARE_MEDIA.QZONE) {
            if (isQqInstalled(activity)) {
                new ShareAction(activity)
                        .withMedia(web)
                        .setPlatform(shareDTO.getShareMedia())
                        .setCallback(new ShareCallback(activity))
                        .share();
            } else {
                ToastUtils.showShort("你尚未安装QQ");
            }
        } else {
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(shareDTO.getShareMedia())
                    .setCallback(new ShareCallback(activity))
                    .share();
        }
    }


    private static class ShareCallback implements UMShareListener {

        /**
         * Held weakly so that a pending share callback does not keep the activity reachable.
         */
        private WeakReference<Activity> activityRef;

        private ShareCallback(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}

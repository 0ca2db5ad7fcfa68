/*
 * Builds and shows bottom-sheet share dialogs that list share platforms and extra actions such as
 * copy link, save QR code, report, delete, collect and poster. Clicks go to the Umeng share SDK,
 * the clipboard, gallery saving, ARouter navigation or caller listeners. Each show method fills
 * two index-aligned lists, shareItems for display and shareMedias for the platform, then calls
 * buildShareList. That method picks a row or grid layout and installs one click handler that
 * branches on item text, position or flag. The single shared instance holds the current dialog,
 * views, ShareInfo and lists, so every show call overwrites the previous state, and releaseDialog
 * clears the view references on dismissal.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.RangeBar;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.ShareAdapter;
import com.solmelio.gansu.core.widget.carouse.CarouselView;
import com.solmelio.gansu.core.widget.carouse.SharePosterBinder;
import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享助手类
 */
public class ShareDialogHelper {
    /**
     * Display entries for the current dialog, rebuilt by every show method; the click handler
     * reads it by adapter position, so it must hold exactly what the adapter shows.
     */
    private ArrayList<ShareItem> shareItems;
    /**
     * Platforms read with the same position as shareItems in the platform-share branch; builders
     * insert into both lists at the same index to keep them aligned.
     */
    private List<SHARE_MEDIA> shareMedias = new ArrayList<>();
    private BottomSheetDialog shareDialog;
    private View shareView;
    /**
     * Replaced in each buildShareList call with a listener for that call's activity; shareBitmap
     * reuses whichever one was created last.
     */
    private UMShareListener shareListener;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile ShareDialogHelper instance;
    private ShareStateListener callback;
    private RecyclerView shareRecycler;
    private ClipData cd;
    private ClipboardManager cm;
    private ShareInfo shareInfo;
    private CarouselView carouselView;
    /**
     * Reset on every item click and set only when a platform share for content with an id starts;
     * the dismiss listener in showShareDialog calls onDismissed only while it is true.
     */
    private boolean hasShared = false;//是否已发起分享
    private ShareAction shareAction;

    private ShareDialogHelper() {
    }

    public static interface DeleteListener {
        void onDelete();
    }


    /**
     * Holds the activity weakly so a pending SDK callback does not keep it reachable, and shows a
     * toast for each share result.
     */
    private static class ToastShareListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ToastShareListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is skipped for the three WEIXIN platforms, matched by enum name;
            // error and cancel always show a toast.
            if (platform.name().equals("WEIXIN_FAVORITE") || platform.name().equals("WEIXIN")
                    || platform.name().equals("WEIXIN_CIRCLE")) {

            } else {
                Toast.makeText(activityRef.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    // 是否为五列网格并带收藏项的分享样式
    private boolean isPosterType() {
        // Reads the shareInfo field rather than a parameter, so callers must assign it first; with
        // no field set the plain layouts are used.
        if (shareInfo == null) return false;
        return (shareInfo.getType() == 4 && (shareInfo.getmListPattern() == 5 || 8 == shareInfo.getmListPattern()))
                || 13 == shareInfo.getType()
                || 18 == shareInfo.getType();
    }

    /**
     * Sets the layout and adapter on shareRecycler and installs the click handler, so
     * shareRecycler, shareItems and shareMedias must be prepared first. isPosterType gives a
     * five-column grid with style 3; otherwise isPoster false gives a horizontal row with style 1
     * and isPoster true a three-column grid with style 2.
     */
    private void buildShareList(Activity activity, ShareInfo shareInfo, boolean isPoster, boolean copyAllowed, DeleteListener deleteListener) {

        if (isPosterType()) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 5);
            shareRecycler.setLayoutManager(linearLayoutManager);
        } else {
            if (!isPoster) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                shareRecycler.setLayoutManager(linearLayoutManager);
            } else {
                GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
                shareRecycler.setLayoutManager(linearLayoutManager);
            }
        }
        shareListener = new ToastShareListener(activity);
        ShareAdapter shareAdapter = new ShareAdapter(activity);
        if (isPosterType()) {
            shareAdapter.setShareStyle(3);
        } else {
            shareAdapter.setShareStyle(isPoster ? 2 : 1);
        }
        // With no content id, a trailing report entry is dropped before the adapter sees the list.
        if (TextUtils.isEmpty(shareInfo.id) && !shareItems.isEmpty() && "举报".equals(shareItems.get(shareItems.size() - 1).getText())) {
            shareItems.remove(shareItems.size() - 1);
        }
        shareAdapter.updateItems(false, shareItems);
        shareRecycler.setAdapter(shareAdapter);

        shareAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // Cleared first, so any action other than a platform share leaves onDismissed
                // unfired when the dialog closes.
                hasShared = false;
                // Runs before every branch, so both the copied link and the shared page carry the
                // shareAppId parameter. It changes the passed ShareInfo in place; its contains
                // check stops a second append on repeated clicks.
                appendShareAppId(shareInfo);
                // Branches match on the visible text, some also on a fixed position or flag; the
                // first match wins and the final else treats the item as a platform share.
                if (shareItems.get(position).getText().equalsIgnoreCase("复制链接")) {
                    if (copyAllowed) {
                        // 将文本内容放到系统剪贴板里。
                        cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        cd = ClipData.newPlainText("text", shareInfo.shareUrl);
                        cm.setPrimaryClip(cd);
                        ToastUtils.showShort(activity.getString(R.string.copied));
                    } else {
                        ToastUtils.showShort(activity.getString(R.string.copy_not_allow));
                    }
                    dismissShareDialog();
                } else if (shareItems.get(position).getText().equalsIgnoreCase("保存二维码")) {
                    Bitmap bitmap = shareInfo.getBitmap();
                    if (null != bitmap) {
                        ImageUtils.saveBitmap(activity, bitmap);
                    }
                    dismissShareDialog();
                } else if (shareItems.get(position).getText().equalsIgnoreCase("举报") && position == shareItems.size() - 1) {
                    if (UserManager.getInstance().isUserIdPresent()) {
                        ARouter.getInstance().build("/activity/LiveReportActivity")
                                .withString("mediaId", shareInfo.getMediaId())
                                .withString("contentId", shareInfo.getId())
                                .withInt("contentType", shareInfo.getType())
                                .navigation();
                        dismissShareDialog();
                    } else {
                        // Without a logged-in user the one-key login flow starts and the dialog
                        // stays open.
                        NavigationUtils.startOneKeyLogin();
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase("分享海报") && position == 0) {
                    dismissShareDialog();
                    showPosterShare(activity, shareInfo);
                } else if (shareItems.get(position).getText().equalsIgnoreCase("保存图片") && position == 2) {
                    if (getCurrentPosterView() != null) {
                        ImageUtils.saveViewToGallery(activity, shareView);
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase("删除") && shareItems.get(position).getFlag() == 2) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase(activity.getResources().getString(R.string.main_collection))) {//点击"收藏"
                    if (callback != null) {
                        // Since && binds tighter than ||, this reads as (subscribe type with check
                        // state 3) or (article type); other types close the dialog without calling
                        // onCollectChanged.
                        if (NewsItemBean.isSubscribe(ShareDialogHelper.this.shareInfo.getType()) && ShareDialogHelper.this.shareInfo.getMediaCheckState() == 3 || NewsItemBean.isArticle(ShareDialogHelper.this.shareInfo.getType()))
                            callback.onCollectChanged(shareInfo.getIsCollect());
                    } else {
                        ToastUtils.showShort(activity.getResources().getString(R.string.not_support_collect));
                    }
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                } else {
                    // checkPlatformInstalled only shows a toast for a missing app. The next line
                    // makes the decision and returns with the dialog open and no counts posted.
                    checkPlatformInstalled(activity, shareItems.get(position).getMedia());
                    if (!isPlatformInstalled(activity, shareItems.get(position).getMedia())) return;
                    // Count, points and statistics events are posted before the SDK share starts,
                    // so they are sent even if the user later cancels.
                    if (shareInfo != null && shareInfo.id != null) {
                        hasShared = true;
                        EventBus.getDefault().post(new AddCountEvent(shareInfo.id, shareInfo.type, 1));
                        EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
                        reportShareEvent(shareInfo);
                    }
                    // Link share: used when the list is not the poster list and ShareInfo carries
                    // no bitmap; the description falls back to the title.
                    if (!isPoster && shareInfo.bitmap == null) {
                        UMWeb web = new UMWeb(shareInfo.shareUrl);
                        web.setTitle(shareInfo.shareTitle);//标题
                        if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
                            web.setDescription(shareInfo.shareSummary);//描述
                        } else web.setDescription(shareInfo.shareTitle);
                        if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                            UMImage shareImage = new UMImage(activity, shareInfo.sharePic);
                            web.setThumb(shareImage);  //缩略图
                        } else {
                            UMImage shareImage = new UMImage(activity, ColorUtils.getDefaultSharePic());
                            // Only at position 0 is the default picture flattened onto white by
                            // toOpaqueBitmap before it becomes the thumbnail.
                            if (position == 0) { //微信好友
                                shareImage = new UMImage(activity, toOpaqueBitmap(shareImage.asBitmap()));
                                web.setThumb(shareImage);  //缩略图
                            } else {
                                web.setThumb(shareImage);  //缩略图
                            }
                        }
                        new ShareAction(activity)
                                .withMedia(web)
                                .setPlatform((shareMedias.get(position)))//传入平台
                                .setCallback(shareListener)//回调监听器
                                .share();
                    } else {
                        // For the poster list the carousel page on screen is captured and stored
                        // in ShareInfo, replacing any earlier bitmap.
                        if (isPoster) {
                            if (getCurrentPosterView() != null) {
                                shareInfo.setBitmap(ImageUtils.getBitmapFromView(getCurrentPosterView()));
                            }
                        }
                        // Without a bitmap nothing is shared and the dialog remains open.
                        if (shareInfo.getBitmap() == null) return;
                        UMImage shareImage = new UMImage(activity, shareInfo.bitmap == null ? ImageUtils.getBitmapFromView(shareView) : shareInfo.bitmap);
                        // The image serves as its own thumbnail.
                        shareImage.setThumb(shareImage);
                        new ShareAction(activity)
                                .withMedia(shareImage)
                                .setPlatform((shareMedias.get(position)))//传入平台
                                .setCallback(shareListener)//回调监听器
                                .share();
                    }
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Turns caller codes 1 to 6 into platform entries in caller order, then appends report. A code
     * outside 1 to 6 still adds an empty item but no media, so the lists stay aligned only when
     * every code is known. Report gets no shareMedias entry; its click is matched by text before
     * the platform branch, so shareMedias is never read for it.
     */
    private void buildShareItems(Activity activity, List<Integer> shareStyle) {
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareStyle.size(); i++) {
            ShareItem shareItem = new ShareItem();
            if ((shareStyle.get(i)) == 1) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN);
                shareItem.setText("微信");
                shareItem.setIcon(R.drawable.ic_share_wechat);
                shareMedias.add(SHARE_MEDIA.WEIXIN);
            } else if ((shareStyle.get(i)) == 2) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareItem.setText("朋友圈");
                shareItem.setIcon(R.drawable.ic_share_wxcircle);
                shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if ((shareStyle.get(i)) == 3) {
                shareItem.setMedia(SHARE_MEDIA.QQ);
                shareItem.setText("QQ");
                shareItem.setIcon(R.drawable.ic_share_qq);
                shareMedias.add(SHARE_MEDIA.QQ);
            } else if ((shareStyle.get(i)) == 4) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_FAVORITE);
                shareItem.setText("微信收藏");
                shareItem.setIcon(R.drawable.ic_share_wechat_like);
                shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
            } else if ((shareStyle.get(i)) == 5) {
                shareItem.setMedia(SHARE_MEDIA.QZONE);
                shareItem.setText("QQ空间");
                shareItem.setIcon(R.drawable.ic_share_qzone);
                shareMedias.add(SHARE_MEDIA.QZONE);
            } else if ((shareStyle.get(i)) == 6) {
                shareItem.setMedia(SHARE_MEDIA.SINA);
                shareItem.setText("微博");
                shareItem.setIcon(R.drawable.ic_share_sina);
                shareMedias.add(SHARE_MEDIA.SINA);
            }

            shareItems.add(shareItem);
        }

        ShareItem shareItem = new ShareItem();
        shareItem.setMedia(SHARE_MEDIA.MORE);
        shareItem.setText("举报");
        shareItem.setIcon(R.drawable.ic_share_report);
        shareItems.add(shareItem);

    }

    /**
     * Fills shareMedias in a fixed platform order, then pairs array element i with
     * shareMedias.get(i), so each resource array may be no longer than the media list (7 with
     * favourite, 6 without). Example: favourite on, 7 entries, poster allowed gives 8 items with
     * poster at 0, and collect then delete each go in just before the last item.
     */
    private void buildConfiguredShareItems(Activity activity, boolean showWeChatFavorite, boolean postersAllowed, boolean deleteAllowed, boolean reportAllowed) {
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.QQ);
        if (showWeChatFavorite) {
            shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        }
        shareMedias.add(SHARE_MEDIA.QZONE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.MORE);

        String[] shareNames = null;
        TypedArray typedArray = null;
        if (showWeChatFavorite) {
            // Texts and icons come from parallel resource arrays read by the same index.
            shareNames = activity.getResources().getStringArray(R.array.share_texts);//字符数组
            typedArray = activity.getResources().obtainTypedArray(R.array.share_icons); //图片数组
            shareItems = new ArrayList<>();
            for (int i = 0; i < shareNames.length; i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setIcon(typedArray.getResourceId(i, 0));
                shareItem.setText(shareNames[i]);
                shareItem.setMedia(shareMedias.get(i));
                shareItems.add(shareItem);
            }
            // Recycling after reading the ids returns the TypedArray, as Android requires once it
            // is no longer used.
            typedArray.recycle();
        } else {
            shareNames = activity.getResources().getStringArray(R.array.share_texts_hint);//字符数组
            typedArray = activity.getResources().obtainTypedArray(R.array.share_icons_hint); //图片数组
            shareItems = new ArrayList<>();
            for (int i = 0; i < shareNames.length; i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setIcon(typedArray.getResourceId(i, 0));
                shareItem.setText(shareNames[i]);
                shareItem.setMedia(shareMedias.get(i));
                shareItems.add(shareItem);
            }
            typedArray.recycle();
        }

        if (postersAllowed) {
            // Poster goes first in both lists, matching the click branch that requires position 0.
            shareMedias.add(0, SHARE_MEDIA.MORE);
            ShareItem postershareItem = new ShareItem();
            postershareItem.setIcon(R.drawable.ic_share_poster);
            postershareItem.setText(activity.getResources().getString(R.string.share_poster));
            postershareItem.setMedia(shareMedias.get(0));
            shareItems.add(0, postershareItem);
        }

        if (isPosterType()) {
            // Collect is inserted before the current last item; an isCollect of 0 picks the
            // un-collected icon.
            int key = shareItems.size() - 1;
            shareMedias.add(key, SHARE_MEDIA.MORE);
            ShareItem collectShareItem = new ShareItem();
            collectShareItem.setIcon(shareInfo.getIsCollect() == 0 ? R.drawable.ic_share_un_collect : R.drawable.ic_share_collect);
            collectShareItem.setText(activity.getResources().getString(R.string.main_collection));
            collectShareItem.setCollectState(shareInfo.getIsCollect());
            shareItems.add(key, collectShareItem);
        }

        // Puts the delete item just before the last item. The click handler recognises it as
        // delete by its flag, wherever it ends up in the list.
        if (deleteAllowed) {
            shareMedias.add(shareItems.size() - 1, SHARE_MEDIA.MORE);
            ShareItem deleteShareItem = new ShareItem();
            deleteShareItem.setIcon(R.drawable.short_delete_ic);
            deleteShareItem.setText(activity.getResources().getString(R.string.share_del));
            deleteShareItem.setFlag(2);
            shareItems.add(shareItems.size() - 1, deleteShareItem);
        }

        // showShareDialog passes shareInfo.hideReport here. When it is false a report item is
        // appended at the very end, where the click handler expects it, and a MORE media entry
        // goes in before the last slot.
        if (!reportAllowed) {
            shareMedias.add(shareItems.size() - 1, SHARE_MEDIA.MORE);
            ShareItem otherShareItem = new ShareItem();
            otherShareItem.setIcon(R.drawable.ic_share_report);
            otherShareItem.setText("举报");
            shareItems.add(otherShareItem);
        }
    }

    // 将透明背景变成白色背景
    public static Bitmap toOpaqueBitmap(Bitmap bitmap) {
        // Null in, null out.
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Allocates one int per pixel and reads each with getPixel, so cost grows with width times
        // height.
        int[] pixels = new int[width * height];
        int index = 0;
        // 遍历每个像素，根据透明度将其设为白色
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                pixels[index++] = blendPixel(pixel); // 调用 blendPixel() 方法进行像素混合
            }
        }
        // Color.rgb sets alpha to 255, so every pixel of the result is opaque.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);// 创建透明度为 FF 的不透明 Bitmap
    }

    // 给定的方法，将给定的像素与背景色融合
    private static int blendPixel(int pixel) {
        int alpha = Color.alpha(pixel);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // 与背景白色进行混合
        red = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue = blendChannel(blue, alpha);
        return Color.rgb(red, green, blue);
    }

    private static int blendChannel(int channel, int alpha) {
        // Composites the channel over white: channel*alpha/255 + (255-alpha). Example: channel
        // 200, alpha 128 gives 25600/255 = 100 by integer division, plus 127 is 227. Alpha 0
        // yields 255 (white) and alpha 255 returns the channel unchanged.
        int result = (channel * alpha / 255) + (255 - alpha);
        return (result <= 255) ? result : 255;
    }

    /**
     * 检查是否安装微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every installed package and returns true on the first exact name match; a null
        // list gives false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pkgName = packageInfos.get(i).packageName;
                if (pkgName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void checkPlatformInstalled(Activity activity, SHARE_MEDIA platform) {
        // Shows a toast when the matching app is missing but returns nothing, so the caller needs
        // isPlatformInstalled for the decision.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            //判断微信是否安装
            if (!ScreenUtils2.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtils.showShort(activity.getString(R.string.check_we_chat));
                return;
            }
        }
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            //判断QQ是否安装
            if (!ScreenUtils2.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtils.showShort(activity.getString(R.string.check_qq));
                return;
            }
        }

    }

    private boolean isPlatformInstalled(Activity activity, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return ScreenUtils2.isAppInstalled(activity, "com.tencent.mm");
        }
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return ScreenUtils2.isAppInstalled(activity, "com.tencent.mobileqq");
        }
        // Platforms other than the four checked are treated as available.
        return true;
    }

    private void releaseDialog(DialogInterface dialog) {
        // Ignores dismissals of an older dialog, so a replacement dialog already assigned keeps
        // its views.
        if (shareDialog != dialog) return;
        shareDialog = null;
        shareRecycler = null;
        shareView = null;
        carouselView = null;
    }

    /**
     * Lazy singleton with double-checked locking; all callers share one set of dialog state.
     */
    public static ShareDialogHelper getInstance() {
        if (instance == null) {
            synchronized (ShareDialogHelper.class) {
                if (instance == null) {
                    instance = new ShareDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前轮播海报view
     */
    private View getCurrentPosterView() {
        // Refreshes shareView from the carousel's current page, taking the first child of that
        // page's item view. Without a carousel it returns the last stored shareView, which may be
        // null.
        if (carouselView != null) {
            ViewPagerLayoutManager viewPagerLayoutManager = carouselView.getCarouselLayoutManager();
            if (viewPagerLayoutManager != null) {
                int curPosition = viewPagerLayoutManager.getCurrentPosition();
                RecyclerView.ViewHolder viewHolder = carouselView.getRvCarousel().findViewHolderForAdapterPosition(curPosition);
                ViewGroup vp = (ViewGroup) viewHolder.itemView;
                if (vp.getChildCount() > 0) shareView = vp.getChildAt(0);
            }
        }
        return shareView;
    }

    /**
     * 上报分享事件
     */
    private void reportShareEvent(ShareInfo mShareInfo) {
        //上报分享事件
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(mShareInfo.getId());
        pageInfoBean.setMediaId(mShareInfo.getMediaId());
        pageInfoBean.setTitle(mShareInfo.getShareTitle());
        pageInfoBean.setUrl(mShareInfo.getShareUrl());
        pageInfoBean.setPubTime(mShareInfo.getPubTime());
        pageInfoBean.setContentType(mShareInfo.getType());
        // Live state is added only when the type is 7.
        if (mShareInfo.getType() == 7) {
            pageInfoBean.setLiveState(mShareInfo.getLiveState());
        }
        StatisticsUtils.reportShare(pageInfoBean);
    }

    private void appendShareAppId(ShareInfo info) {
        // Skips a null info, an empty URL, or one that already holds shareAppId.
        if (info == null || TextUtils.isEmpty(info.getShareUrl()) || info.getShareUrl().contains("shareAppId")) return;
        String shareUrl = info.getShareUrl();
        // Joins with & when the URL already has a query, else with ?; for example page?id=1
        // becomes page?id=1&shareAppId= followed by the configured id.
        shareUrl = String.format("%s%s%s=%s", shareUrl, shareUrl.contains("?") ? "&" : "?", "shareAppId", AppThemeInstance.getInstance().getShareAppId());
        info.setShareUrl(shareUrl);
    }

    /**
     * Shows the configured share list with the WeChat favourite entry, copying allowed and no
     * delete entry.
     */
    public void showShare(final Activity activity, final ShareInfo shareInfo, final boolean showChangeWordSize) {
        showShareWithOptions(activity, shareInfo, showChangeWordSize, true);
    }

    public void showShareWithOptions(final Activity activity, final ShareInfo shareInfo, final boolean showChangeWordSize, final boolean showWeChatFavorite) {
        showShareDialog(activity, shareInfo, showChangeWordSize, showWeChatFavorite, null, true, false);
    }

    /**
     * Main entry: computes whether a poster entry is allowed, rebuilds the lists, inflates the
     * sheet layout, shows or hides the font-size controls, builds the list and shows the dialog. A
     * null ShareInfo returns before any state changes.
     */
    public void showShareDialog(final Activity activity, final ShareInfo shareInfo, final boolean showChangeWordSize, final boolean showWeChatFavorite, DeleteListener deleteListener, boolean copyAllowed, boolean deleteAllowed) {

        if (shareInfo == null){
            return;
        }

        // Poster entry only when the app config enables it, a cover image exists and the type is
        // 1, 2 or 4 through 10 inclusive.
        boolean postersAllow = (AppConfig.isPosterShareEnable()
                && !TextUtils.isEmpty(shareInfo.getCoverImg())
                && (shareInfo.getType() == 1
                || shareInfo.getType() == 2
                || (shareInfo.getType() >= 4 && shareInfo.getType() <= 10)));

        // Must be set before building the lists, because isPosterType reads this field.
        this.shareInfo = shareInfo;

        //重新构建分享选项
        buildConfiguredShareItems(activity, showWeChatFavorite, postersAllow, deleteAllowed, shareInfo.hideReport);


        // transparent达到背景全透明的效果
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_share, null);
        if (!showChangeWordSize) {
            view.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
            view.findViewById(R.id.rangeBar).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            view.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        } else {
            RangeBar rangeBar = view.findViewById(R.id.rangeBar);
            // Stored WORD_SIZE runs 1 to 4 and the thumb index is that value minus 1; the default
            // of 2 gives index 1.
            rangeBar.setThumbIndices(SpUtils.getInt(activity, "WORD_SIZE", 2) - 1);
            rangeBar.setOnRangeBarChangeListener((rangeBar1, index) -> {
                saveWordSize(activity, index);
                // Posting the event lets listening screens re-read the stored size.
                EventBus.getDefault().post(new ChangeTextSizeEvent());
            });
        }
        TextView search_cancel = view.findViewById(R.id.share_cancel);
        search_cancel.setOnClickListener(v -> {
            if (shareDialog != null)
                shareDialog.dismiss();
        });

        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // isPoster false, so the row layout or, for isPosterType, the five-column grid.
        buildShareList(activity, shareInfo, false, copyAllowed, deleteListener);

        shareDialog = new BottomSheetDialog(activity);
        shareDialog.setContentView(view);
        // The bottom sheet container is found by the Material design id and its background
        // cleared.
        FrameLayout bottomSheet = shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        shareDialog.show();//显示底部的弹窗
        // Set after show: calls onDismissed at most once, only after a platform share, then resets
        // the flag and releases the views.
        shareDialog.setOnDismissListener(dialogInterface -> {
            if (null != callback && hasShared) {
                callback.onDismissed();
                hasShared = false;
            }
            releaseDialog(dialogInterface);
        });
    }

    /**
     * Same dialog with font-size controls hidden and the favourite entry shown.
     */
    public void showShareWithDelete(final Activity activity, final ShareInfo shareInfo, DeleteListener deleteListener, boolean copyAllowed, boolean deleteAllowed) {
        showShareDialog(activity, shareInfo, false, true, deleteListener, copyAllowed, deleteAllowed);
    }


    /**
     * 背景半透明
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        // Window alpha ranges from 0 (transparent) to 1 (opaque) for the whole activity window.
        android.view.WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        activity.getWindow().setAttributes(attributes);
    }

    public void setCallback(ShareStateListener callback) {
        this.callback = callback;
    }

    public interface ShareStateListener {
        void onCollectChanged(int isCollect);

        void onDismissed();
    }

    public void saveWordSize(Activity activity, int leftPinIndex) {
        // Inverse of the read at showShareDialog: index 0 to 3 stores 1 to 4; any other index
        // leaves the stored value unchanged.
        switch (leftPinIndex) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
        }
    }

    /**
     * Shares a bitmap without a dialog, using the listener from the most recent buildShareList;
     * before any list is built that field is null.
     */
    public void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(image);

        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(platform)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }


    /**
     * 分享海报
     */
    public void showPosterShare(final Activity activity, final ShareInfo shareInfo) {
        // Replaces both lists with three platforms, so the poster resource arrays may hold at most
        // three entries. Index 2 is the save-picture entry, matched by text and position, so its
        // MORE media is never used.
        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);

        String[] shareNames = activity.getResources().getStringArray(R.array.share_texts_poster);//字符数组
        TypedArray typedArray = activity.getResources().obtainTypedArray(R.array.share_icons_poster); //图片数组
        shareItems = new ArrayList<>();
        for (int i = 0; i < shareNames.length; i++) {
            ShareItem shareItem = new ShareItem();
            shareItem.setIcon(typedArray.getResourceId(i, 0));
            shareItem.setText(shareNames[i]);
            shareItem.setMedia(shareMedias.get(i));
            shareItems.add(shareItem);
        }
        typedArray.recycle();

        // transparent达到背景全透明的效果
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
        carouselView = view.findViewById(R.id.carouse_view);

        SharePosterBinder binder = new SharePosterBinder(activity);
        List<ShareInfo> dataList = new ArrayList<>();
        dataList.add(shareInfo);
        // The same ShareInfo three times gives the carousel three pages for the binder to render.
        dataList.add(shareInfo);
        dataList.add(shareInfo);
        carouselView.setData(binder, dataList);
        carouselView.setCurrentItem(0);

        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // Poster list with copying allowed and no delete listener.
        buildShareList(activity, shareInfo, true, true, null);


        shareDialog = new BottomSheetDialog(activity);
        shareDialog.setContentView(view);
        FrameLayout bottomSheet = shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        // Taken from the parent of the content view, the sheet container; setState(3) is
        // STATE_EXPANDED, and the peek height is the full screen height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(3);
        behavior.setPeekHeight(DensityUtils.getScreenHeight(activity));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
                // Dragging snaps the sheet back to expanded, so it cannot be dragged closed; the
                // cancel button or another dismissal closes it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(3);
                }
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {

            }
        });

        TextView search_cancel = view.findViewById(R.id.share_cancel);
        search_cancel.setOnClickListener(v -> {
            shareDialog.dismiss();
        });
        // Only releases the views; unlike showShareDialog, onDismissed is never called for the
        // poster dialog.
        shareDialog.setOnDismissListener(this::releaseDialog);

        shareDialog.show();//显示底部的弹窗

    }


    /**
     * Dismissing runs the dialog's dismiss listener, which releases the stored views.
     */
    public void dismissShareDialog() {
        if (null != shareDialog) {
            shareDialog.dismiss();
        }
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Default share with font-size controls and the favourite entry shown.
     */
    public void showDefaultShare(Activity mActivity, ShareInfo mShareInfo) {
        showShare(mActivity, mShareInfo, true);
    }

    /**
     * Inner item model read by ShareAdapter; flag 2 marks the delete entry and collectState copies
     * isCollect.
     */
    public class ShareItem {
        private int icon;
        private String text;
        private SHARE_MEDIA media;
        private int flag;
        private int collectState;//收藏状态
        public int getIcon() {
            return icon;
        }

        public int getCollectState() {
            return collectState;
        }

        public String getText() {
            return text;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public int getFlag() {
            return flag;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Shows a dialog whose platforms come from the caller's code list, with font-size controls
     * always hidden; a null ShareInfo returns before any state changes.
     */
    public void showShareWithItems(Activity activity, ShareInfo shareInfo, List<Integer> shareStyle) {
        if (shareInfo == null){
            return;
        }
        buildShareItems(activity, shareStyle);
        // Matched by the activity's local class name; inserts the save QR code entry at index 0 in
        // both lists, and its click saves ShareInfo's bitmap when one is set.
        if (activity.getLocalClassName().contains("PromotionActivity")) {
            ShareItem cpShareItem = new ShareItem();
            cpShareItem.setMedia(SHARE_MEDIA.MORE);
            cpShareItem.setText("保存二维码");
            cpShareItem.setIcon(R.mipmap.save_qrcode);
            shareMedias.add(0, SHARE_MEDIA.MORE);
            shareItems.add(0, cpShareItem);
        }


        // transparent达到背景全透明的效果
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_share, null);
        view.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        view.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        view.findViewById(R.id.divider).setVisibility(View.GONE);
        view.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        TextView search_cancel = view.findViewById(R.id.share_cancel);
        search_cancel.setOnClickListener(v -> {
            if (shareDialog != null)
                shareDialog.dismiss();
        });

        shareRecycler = view.findViewById(R.id.share_container_recycler);
        // copyAllowed is false, so a copy link entry only shows the not-allowed toast; no delete
        // listener is given.
        buildShareList(activity, shareInfo, false, false, null);


        shareDialog = new BottomSheetDialog(activity);
        shareDialog.setContentView(view);
        FrameLayout bottomSheet = shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        // Only releases the views; onDismissed is not called for this dialog.
        shareDialog.setOnDismissListener(this::releaseDialog);
        shareDialog.show();//显示底部的弹窗

    }
}

/*
 * Supplies the banner library with item views and fills each view with an image in one of three
 * modes. createImageView inflates a layout chosen by the viewPager flag, and displayImage later
 * binds into that view. So the IDs it looks up (image, card_iv, view_bg, img_layout) must exist in
 * whichever layout was inflated. The constructor flags are fixed for the loader's life. adMode
 * takes precedence over the isPhoneStyle argument, which takes precedence over the default branch.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

public class BannerImageLoader2 extends ImageLoader {
    private boolean adMode;

    private int bannerType;

    /**
     * adMode and bannerType are stored once here and read on every displayImage call; nothing
     * changes them afterwards.
     */
    public BannerImageLoader2(boolean adMode, int bannerType) {
        this.adMode = adMode;
        this.bannerType = bannerType;
    }

    @Override
    public View createImageView(Context context, boolean viewPager) {
        if (viewPager) {
            return LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.item_banner_viewpager, null);
        }
    }


    @Override
    public void displayImage(Context context, final Object path, boolean viewPager, View view, boolean isPhoneStyle) {
        // In ad mode, path is used only for its file name, which is resolved under the AD folder
        // of filesRootPath. The image is therefore loaded from that local file rather than from
        // path itself.
        if (adMode) {
            ImageView imageView = view.findViewById(R.id.image);
            String fileName = Downloader.getFileName(((String) path));
            File file = new File(AppConstants.filesRootPath + File.separator + "AD" + File.separator + fileName);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader2.loadImage(0, context, imageView, file);
        } else if (isPhoneStyle) {
            ImageView imageView = view.findViewById(R.id.card_iv);
            if (path != null && (path instanceof String)) {
                if (((String) path).toLowerCase().endsWith(".gif")) imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            ImageLoader2.loadImage(2, context, imageView, path);

        } else {
            ImageView imageView = view.findViewById(R.id.image);
            // A String ending in .gif in any letter case, such as "a.GIF", is stretched with
            // FIT_XY; any other path, including null or a non-String, is center-cropped.
            if (path != null && (path instanceof String)) {
                if (((String) path).toLowerCase().endsWith(".gif")) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }


            // For bannerType 1, 2 or 6 the image container is stretched to the parent's height,
            // and type 1 also hides view_bg.
            if(bannerType == 1 || bannerType == 2 || bannerType == 6) {
                if (bannerType == 1){
                    View blurImage = view.findViewById(R.id.view_bg);
                    blurImage.setVisibility(View.GONE);
                }

                FrameLayout img_layout = view.findViewById(R.id.img_layout);
                ViewGroup.LayoutParams layoutParams = img_layout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                img_layout.setLayoutParams(layoutParams);
            }

            // The loader type passed on is 2 for view-pager items and 0 otherwise, with the same
            // 16:9 loading drawable given for both placeholder arguments.
            int type = 0;
            if (viewPager) {
                type = 2;
            }
            ImageLoader2.loadImageSized(type, context, imageView, path, R.drawable.vc_image_loading_16_9, R.drawable.vc_image_loading_16_9);
        }
    }
}

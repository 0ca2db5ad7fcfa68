/*
 * Supplies banner page views inflated from one shared layout and fills each page's image either
 * from a locally stored ad file or from the given data. The banner library calls createImageView
 * to make a page and then displayImage to bind it. The two constructor flags are fixed per loader
 * and choose which branch displayImage takes. In ad mode the data must be a String whose file name
 * is looked up under the AD folder of the app's files root. Otherwise the card or plain image is
 * loaded, GIF URLs are stretched to fill, and displayMode can resize the plain layout.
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

public class BannerImageLoader extends ImageLoader {
    /**
     * When true, displayImage ignores isCard and displayMode and treats data as a path whose local
     * copy sits in the AD folder.
     */
    private boolean adMode;
    /**
     * Only the values 1 and 2 change the plain-image layout; any other value leaves it as
     * inflated.
     */
    private int displayMode;

    public BannerImageLoader(boolean adMode, int displayMode) {
        this.adMode = adMode;
        this.displayMode = displayMode;
    }

    @Override
    public View createImageView(Context context, boolean isItem) {
        LayoutInflater from = LayoutInflater.from(context);
        // The item is inflated without a parent, so the returned view is unattached. It must
        // contain the ids image, card_iv, view_bg and img_layout that displayImage looks up.
        return from.inflate(R.layout.item_live_ad_banner_viewpager, null);
    }

    @Override
    public void displayImage(Context context, Object data, boolean isItem, View view, boolean isCard) {
        if (adMode) {
            // 广告图从本地AD目录加载
            ImageView imageView = view.findViewById(R.id.image);
            // The cast requires ad-mode data to be a String. Downloader.getFileName reduces it to
            // the name under which the file is expected in the AD folder.
            String name = Downloader.getFileName((String) data);
            // Example: with files root /x and name a.jpg, the path becomes /x/AD/a.jpg.
            File file = new File(AppConstants.filesRootPath + File.separator + "AD" + File.separator + name);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader2.loadImage(0, context, imageView, file);
        } else {
            if (isCard) {
                ImageView imageView = view.findViewById(R.id.card_iv);
                // Only String data is checked for a .gif suffix, and the check ignores case, so
                // "B.GIF" also gets FIT_XY. Other data keeps the layout's scale type.
                if (data != null && data instanceof String) {
                    String url = (String) data;
                    if (url.toLowerCase().endsWith(".gif")) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
                ImageLoader2.loadImage(2, context, imageView, data);
            } else {
                ImageView imageView = view.findViewById(R.id.image);
                if (data != null && data instanceof String) {
                    String url = (String) data;
                    if (url.toLowerCase().endsWith(".gif")) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
                // In mode 1 or 2 the image frame is stretched to the full parent height. Mode 1
                // also sets view_bg to GONE, so it takes no space.
                if (displayMode == 1 || displayMode == 2) {
                    if (displayMode == 1) {
                        view.findViewById(R.id.view_bg).setVisibility(View.GONE);
                    }
                    FrameLayout layout = view.findViewById(R.id.img_layout);
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(params);
                }
                // The first argument to loadImage depends on isItem; its meaning is defined inside
                // ImageLoader2.
                ImageLoader2.loadImage(isItem ? 2 : 0, context, imageView, data);
            }
        }
    }
}

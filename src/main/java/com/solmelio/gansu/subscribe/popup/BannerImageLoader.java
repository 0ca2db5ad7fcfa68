/*
 * Supplies banner pages that inflate a fixed card layout and load each image into it through
 * ImageLoader2. The view built by createImageView is the one displayImage expects, since
 * displayImage looks up the card_iv image inside it.
 */
package com.solmelio.gansu.subscribe.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.subscribe.R;

public class BannerImageLoader extends BannerImageLoader2 {
    private int pageLimit = 5;

    public BannerImageLoader(boolean adMode) {
        super(adMode, 10);
    }

    public BannerImageLoader(boolean adMode, int pageLimit) {
        super(adMode, pageLimit);
        this.pageLimit = pageLimit;
    }


    @Override
    public View createImageView(Context context, boolean isSmallMode) {
        // The layout is inflated with a null parent, so its root layout parameters are dropped and
        // the caller decides the size; isSmallMode is ignored.
        return LayoutInflater.from(context).inflate(R.layout.item_viewpager_rongmei, null);
    }

    @Override
    public void displayImage(Context context, Object path, boolean isLoop, View itemView, boolean showPagerLoadingAnimation) {
        ImageView imageView = itemView.findViewById(R.id.card_iv);
        // String paths are stretched to fill the image view exactly; other path types keep
        // whatever scale type the layout or an earlier binding set.
        if (path instanceof String) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageLoader2.loadImage(2, context, imageView, path);
    }
}

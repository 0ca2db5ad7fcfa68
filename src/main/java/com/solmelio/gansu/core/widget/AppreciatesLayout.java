package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.ImageLoader2;

import java.util.List;

/**
 * The avatars of the readers who tipped a media article: at most MAX_SHOWN round heads in a row,
 * each overlapping the one before by a third.
 */
public class AppreciatesLayout extends FrameLayout {

    private static final int MAX_SHOWN = 8;
    private static final int HEAD_DP = 24;

    public AppreciatesLayout(Context context) {
        super(context);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the heads with the given avatar urls (the first MAX_SHOWN of them).
     */
    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (HEAD_DP * getResources().getDisplayMetrics().density);
        int step = size * 2 / 3;
        for (int i = 0; i < urls.size() && i < MAX_SHOWN; i++) {
            ImageView head = new ImageView(getContext());
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i * step;
            addView(head, lp);
            ImageLoader2.loadImage(ImageLoader2.MODE_CIRCLE, getContext(), head, urls.get(i));
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        if (own != null) {
            requestLayout();
        }
    }
}

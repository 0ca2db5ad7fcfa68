/*
 * Builds one dot-image title view per page for a MagicIndicator CommonNavigator, with the page
 * count fixed at construction and no separate indicator. Each call to getTitleView inflates a
 * fresh dot layout and wraps it in a CommonPagerTitleView. It also attaches a listener that swaps
 * the dot image as the navigator selects or deselects that page. The context passed to
 * getTitleView is stored in a field, and the private inflate helper reads that field, so the
 * helper only works once getTitleView has set it.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * adapter for image sliding view
 * <br><br>滑动图片适配器
 */
public class ImageIndicatorAdapter extends CommonNavigatorAdapter {

    private int lastIndex = -1;
    /**
     * Number of title views the navigator asks for; set once in the constructor and returned by
     * getCount.
     */
    private int count;
    /**
     * Null until the first getTitleView call, which overwrites it each time; inflateIndicatorView
     * reads it.
     */
    private Context context;

    public ImageIndicatorAdapter(int count) {
        this.count = count;
    }

    private LinearLayout inflateIndicatorView() {
        // With a null parent, the layout params of the inflated root are not resolved against any
        // parent; setContentView later places the view inside the title view.
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.image_indicator,null);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Has to come before inflateIndicatorView, which inflates with this field.
        this.context = context;
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Lets the dot image draw outside the title view's bounds instead of being cut off.
        commonPagerTitleView.setClipChildren(false);
        // Declared final so the listener below captures this page's own dot layout; every title
        // view gets a separate one.
        final LinearLayout indicatorView = inflateIndicatorView();
        commonPagerTitleView.setContentView(indicatorView);

        // onDeselected swaps in the unselected dot image and onSelected the selected one; onEnter and onLeave leave the image as
        // it is.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int position, int total) {
                ((ImageView) indicatorView.findViewById(R.id.indicator_image)).setImageResource(R.drawable.recommend_indicator_unselect);
            }

            @Override
            public void onSelected(int position, int total) {
                ((ImageView) indicatorView.findViewById(R.id.indicator_image)).setImageResource(R.drawable.recommend_indicator_seleted);
            }

            @Override
            public void onEnter(int position, int total, float percent, boolean toRight) {

            }

            @Override
            public void onLeave(int position, int total, float percent, boolean toRight) {

            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator, so the selection shows only
        // through the dot images.
        return null;
    }
}

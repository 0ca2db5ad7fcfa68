/*
 * Supplies MagicIndicator's CommonNavigator with one title view per entry in titles and a single
 * line indicator. Tapping a title moves the ViewPager to that index with smooth scrolling, so
 * titles must list the pages in ViewPager order. The count is read from titles on each call. The
 * indicator color depends on the app theme mode, while title colors come from fixed color
 * resources.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 频道指示器适配器
 */

public class ChannelIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager viewPager;

    public ChannelIndicatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return createIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        return createTitleView(context, index);
    }

    public int getSelectedColor(Context context) {
        // Blue color_4385F4 in solemn or party mode, theme red otherwise; the mode is read only
        // when an indicator is created, so an existing indicator keeps its color.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()){
            return ContextCompat.getColor(context, R.color.color_4385F4);
        }
        return ContextCompat.getColor(context, R.color.color_theme_red);
    }

    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        indicator.setColors(getSelectedColor(context));
        // MODE_EXACTLY makes the line use its own set width instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

        return indicator;
    }

    public int getNormalColor(Context context) {
        return ContextCompat.getColor(context, R.color.color_tit_66_99);
    }

    public int getSelectedTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.color_tit_22_dd);
    }

    public IPagerTitleView createTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setMinScale(1.0f);
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(getNormalColor(context));
        simplePagerTitleView.setSelectedColor(getSelectedTextColor(context));
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setOnClickListener(v -> {
            // index is captured per title view, so each view switches to its own page.
            viewPager.setCurrentItem(index, true);
        });
        return simplePagerTitleView;
    }
}

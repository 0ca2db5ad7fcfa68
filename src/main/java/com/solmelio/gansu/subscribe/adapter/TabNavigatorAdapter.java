/*
 * Supplies a MagicIndicator CommonNavigator with text tabs for a list of titles and binds them to
 * a ViewPager: clicking tab i sets the pager's current item to i. Tab colors come from the wemedia
 * style of the app theme, read once in the constructor. In night mode the fixed resources color_66
 * and color_dd are used instead. The underline indicator uses the theme's list tab underline color
 * in both modes. titles must be non-null, because getCount reads its size.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.WeMediaFont;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager viewPager;
    private final WeMediaFont wemediaFont;

    public TabNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        super();
        this.titles = titles;
        this.viewPager = viewPager;
        // Reading the style here means every title view and indicator built later uses the colors
        // that were current at construction.
        wemediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
        // Parses the underline color string from the theme each time an indicator is built.
        indicator.setColors(ColorUtils.parseColor(wemediaFont.getListTabUnderLineColor()));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setTextSize(16);
        // Night mode is checked each time a title view is built. Views built after a mode switch
        // follow the new mode, while the theme colors stay as read in the constructor.
        if (ThemeManager.getInstance().isNightMode()) {
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_66));
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_dd));
        } else {
            colorTransitionPagerTitleView.setNormalColor(ColorUtils.parseColor(wemediaFont.getListTabDefaultColor()));
            colorTransitionPagerTitleView.setSelectedColor(ColorUtils.parseColor(wemediaFont.getListTabActiveColor()));
        }
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setText(titles.get(index));
        // The pager, not this adapter, keeps track of the selection. The index is captured per
        // tab, so each tab selects its own page.
        colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return colorTransitionPagerTitleView;
    }
}

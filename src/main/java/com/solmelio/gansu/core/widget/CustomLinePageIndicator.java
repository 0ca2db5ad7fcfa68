/*
 * Sets up a pager line indicator as a fixed 16dp by 2dp bar with 1.5dp rounded ends, tinted with
 * the app theme color at construction.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        // MODE_EXACTLY makes the line keep the set width instead of following the tab's width.
        setMode(LinePagerIndicator.MODE_EXACTLY);
        setLineHeight(UIUtil.dip2px(context, 2));
        setLineWidth(UIUtil.dip2px(context, 16));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
        setRoundRadius(UIUtil.dip2px(context, 1.5));
    }
}

package com.solmelio.gansu.core.utils;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Makes a tab indicator follow a pager: page scrolls and selections are forwarded to the
 * indicator.
 */
public class MagicIndicatorBinder {

    private MagicIndicatorBinder() {
    }

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        ViewPagerHelper.bind(indicator, viewPager);
    }
}

package com.solmelio.gansu.community.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommunityStreetPagerTitleView extends ColorTransitionPagerTitleView {


    public CommunityStreetPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void b(int index, int totalCount) {
        super.b(index, totalCount);
        // The typeface is set after the super call so it wins over anything the base class sets: b
        // leaves the title at normal weight and c makes it bold.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void c(int index, int totalCount) {
        super.c(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}

/*
 * Supplies the tab titles and underline for a magic indicator navigator, with getCount following
 * the title list. Each title view fades between two colours and reports taps to the listener by
 * index. A single line indicator is drawn in a colour that depends on the app theme.
 */
package com.solmelio.gansu.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.me.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Desc 标题导航adapter
 */
public class TitleNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    private List<String> titles;

    private OnTitleClickListener listener;

    private Activity activity;

    public TitleNavigatorAdapter(List<String> titles, OnTitleClickListener listener,
            Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is 30dp wide and 3dp thick, converted to pixels for the given context.
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        // The theme is checked on each call, so the colour follows the theme in force when the
        // indicator is built.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            indicator.setColors(Color.parseColor("#469BF7"));
        } else {
            indicator.setColors(Color.parseColor("#F54D42"));
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setPadding(DensityUtils.dp2px(20), 0, DensityUtils.dp2px(20), 0);
        // Colours resolve against the stored activity rather than the context passed in.
        titleView.setNormalColor(androidx.core.content.ContextCompat.getColor(activity, R.color.news_related_title));
        titleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(activity, R.color.common_title));
        titleView.setTextSize(17);
        // The captured index is passed back, and a null listener makes the tap throw
        // NullPointerException.
        titleView.setOnClickListener(view -> listener.onTitleClick(index));
        return titleView;
    }

    public interface OnTitleClickListener {

        void onTitleClick(int position);
    }
}

/*
 * Supplies the tabs for a MagicIndicator CommonNavigator: one title view per string in titles,
 * plus a line indicator under the selected tab. Title text colors come from app resources and the
 * indicator color from the app theme. A tap on a title is passed to the listener with that tab's
 * index; this class does no page switching itself.
 */
package com.solmelio.module_politics.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.module_politics.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private OnTabClickListener listener;
    private Activity activity;
    public TabTitleAdapter(List<String> titles, OnTabClickListener listener, Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 30 dp width set below, 3 dp high, instead of
        // matching the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30.0));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
        // Solemn or party mode gives the blue line and every other mode gives the red one. The
        // choice is made each time the navigator asks for the indicator.
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()){
            indicator.setColors(Color.parseColor("#469BF7"));
        }else {
            indicator.setColors(Color.parseColor("#F54D42"));
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(titles.get(index));
        colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(20.0F), 0, DensityUtils.dp2px(20.0F), 0);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
        colorTransitionPagerTitleView.setTextSize(17.0F);
        // The lambda captures index, so each title reports its own tab position; the listener
        // passed to the constructor must not be null.
        colorTransitionPagerTitleView.setOnClickListener(v -> listener.onTabClick(index));
        return colorTransitionPagerTitleView;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}

/*
 * Supplies a MagicIndicator CommonNavigator with one text tab per title string. The navigator asks
 * getCount for the number of tabs, getTitleView for each label and getIndicator for the indicator.
 * Tab clicks are not tied to a pager here. Each click is passed by index to the OnTabClickListener
 * given at construction, so the caller decides what selecting a tab does. Label colors are
 * resolved from the stored Activity, not from the context the navigator passes in.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomPagerIndicator;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CustomPagerNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;

    private OnTabClickListener listener;

    private Activity activity;

    public CustomPagerNavigatorAdapter(List<String> titles, OnTabClickListener listener, Activity activity) {
        super();
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs, so the navigator can be built before the titles are
        // known and requests no title views.
        if (titles == null) {
            return 0;
        }
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new CustomPagerIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(titles.get(index));
        // Adds 20dp of padding on each side, converted to pixels, which sets the spacing between
        // neighbouring tab labels.
        colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(20.0F), 0, DensityUtils.dp2px(20.0F), 0);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity,R.color.color_47));
        colorTransitionPagerTitleView.setTextSize(17);
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity,R.color.black));
        // The listener must be non-null by the time a tab is clicked. The index is captured per
        // view, so each tab reports its own position.
        colorTransitionPagerTitleView.setOnClickListener(v -> listener.onTabClick(index));
        return colorTransitionPagerTitleView;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}

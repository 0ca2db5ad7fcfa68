/*
 * Shows two politics pages, fetched by router path, in a ViewPager titled "政务" and "问政" by a
 * MagicIndicator; the close icon finishes the activity.
 */
package com.solmelio.gansu.me.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.TabFragmentAdapter;
import com.solmelio.gansu.me.adapter.TitleNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;

/**
 * 政务平台: the politics pages (units and their answers) under tabs, with a close icon.
 */
@Route(path = "/me/activity/ServicePoliticActivity")
public class ServicePoliticActivity extends BaseActivity {
    /**
     * These fields are not assigned in this class, yet initData uses them at once, so they must
     * hold the views before it runs.
     */
    ImageView ivClose;
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_politic;
    }

    @Override
    protected void initData() {
        ivClose.setOnClickListener(v -> finish());
        // The order must match the titles below: index 0 is "政务", index 1 is "问政".
        Fragment[] fragments = {NavigationUtils.getFragment("/politics/newPoliticFragment"),
                NavigationUtils.getFragment("/politics/politicFragment")};
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TitleNavigatorAdapter(Arrays.asList("政务", "问政"),
                position -> viewPager.setCurrentItem(position), this));
        magicIndicator.setNavigator(navigator);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }
}

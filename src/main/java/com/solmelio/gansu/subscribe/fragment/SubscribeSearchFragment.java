/*
 * Builds a two-tab search results screen for searchKey, an article tab and a media tab, shown in a
 * ViewPager under a MagicIndicator tab strip styled from the app theme. onCreateView binds the
 * views with ButterKnife, injects searchKey through ARouter, then calls setupPager. That order
 * matters because setupPager reads both the bound views and searchKey. setupPager fills titles and
 * fragments, creates or updates the pager adapter, attaches the navigator and hides the empty
 * placeholder. The titles and fragments lists are read by both the pager adapter and
 * navigatorAdapter, so index i of each must describe the same tab.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.ChannelNavFont;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/subscribe/subscribeSearchFragment")
public class SubscribeSearchFragment extends BaseFragment {

    /**
     * Filled by the generated ARouter injector from the "searchKey" argument and stays null until
     * inject runs in onCreateView.
     */
    @Autowired(name = "searchKey")
    String searchKey;


    @BindView(R2.id.magic_indicator_search)
    MagicIndicator magicIndicatorSearch;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Null until setupPager runs, so navigatorAdapter.getCount and getTitleView must not be called
     * before that.
     */
    private List<String> titles;
    Unbinder unbinder;

    /**
     * Child fragments in the same order as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentTabAdapter2 adapter;
    /**
     * Feeds the tab strip: one title view per entry in titles and one shared underline indicator.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The underline keeps its default colour unless the views are bound and the theme has
            // a channel nav entry. getAppTheme() and getStyle() are not null-checked.
            CustomLinePageIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            if (null != magicIndicatorSearch) {
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (null != channelNav) {
                    linePagerIndicator.setColors(ColorUtils.parseColor(channelNav.getUnderLineColor()));
                }
            }
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // When magicIndicatorSearch is bound and the theme has a channel nav entry, night mode
            // takes fixed colours from resources and day mode parses the theme's default and
            // active colours. Otherwise the view keeps its built-in colours.
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
            if (null != magicIndicatorSearch) {
                colorTransitionPagerTitleView.setTextSize(15);
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
                if (null != channelNav) {
                    if (ThemeManager.getInstance().isNightMode()){
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    }else{
                        colorTransitionPagerTitleView.setNormalColor(ColorUtils.parseColor(channelNav.getDefaultColor()));
                        colorTransitionPagerTitleView.setSelectedColor(ColorUtils.parseColor(channelNav.getActiveColor()));
                    }
                }
            }
            colorTransitionPagerTitleView.setText(titles.get(index));
            colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false jumps straight to the tapped page without the smooth-scroll
                    // animation.
                    viewPager.setCurrentItem(index, false);
                }
            });
            return colorTransitionPagerTitleView;
        }
    };

    /**
     * Rebuilds both lists on every call, so the tabs always match the current searchKey.
     */
    private void setupPager() {
        titles = new ArrayList<>();
        fragments.clear();
        titles.add("文章");
        titles.add("媒体号");

        // Tab 0 holds articles and tab 1 holds media accounts, both filtered by searchKey.
        fragments.add(SubscribeNewsFragment.getNewInstance(2, searchKey,false));

        fragments.add(SubcribeMeidaFragment.getNewInstance(searchKey));

        // The first call creates the adapter on the child fragment manager, and later calls hand
        // the existing adapter the new lists.
        if (adapter == null) {
            adapter = new FragmentTabAdapter2(getChildFragmentManager(), fragments, titles);
        } else {
            adapter.updateFragments(fragments, titles);
        }
        viewPager.setAdapter(adapter);
        setupIndicator();
        addPageListener();
        // The placeholder is hidden as soon as the tabs exist, because each child fragment handles
        // its own loading and empty states.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void setupIndicator() {
        if (null != magicIndicatorSearch) {
            // ViewPagerHelper.bind keeps the strip's selection and indicator in step with the
            // pager's scrolling.
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            commonNavigator.setAdapter(navigatorAdapter);
            commonNavigator.setAdjustMode(false);
            magicIndicatorSearch.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    private void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPageIndex) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_subscribe_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        setupPager();
        onViewsReady();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onViewsReady() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binding. A second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

/*
 * Shows an article's related news and related topics as tabs: a ViewPager of fragments with a
 * MagicIndicator title strip above it. initData first injects the routed contentId and
 * articleDetail. It then builds one fragment and one title for each non-empty list, news first and
 * topics second. Only after titleArray is set does it wire up the indicator, whose adapter reads
 * titleArray. If no article arrived, the empty layout shows a network error and no tabs are built.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.fragment.RecommendListFragment;
import com.solmelio.gansu.subscribe.fragment.SpecialListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 文章详情 - 相关推荐
 */
@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity {

    /**
     * The four view fields are filled from their layout ids by
     * NewsRecommendListActivity_ViewBinding, and unbind sets them back to null.
     */
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Filled from the Intent extra of the same name by the ARouter injection at the start of
     * initData, then handed to RecommendListFragment.
     */
    @Autowired
    String contentId;
    /**
     * Read from the parcelable extra "result". When it is null, initData shows the network-error
     * state and builds no tabs.
     */
    @Autowired(name = "result")
    ArticleDetailResult articleDetail;

    /**
     * Built on the first pass through initData; if initData runs again, the existing adapter is
     * refreshed through updateFragments instead.
     */
    private FragmentTabAdapter2 adapter;
    /**
     * fragments and titles are appended in step, so entry i of one always belongs to entry i of
     * the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Array copy of titles that navigatorAdapter reads for its count and labels. It stays null
     * until initData reaches the tab build.
     */
    private String[] titleArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_recommend_list;
    }

    /**
     * Attaches a CommonNavigator to the indicator and keeps it in step with the ViewPager through
     * MagicIndicatorBinder. Nothing happens if the indicator view is absent.
     */
    private void initMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            MagicIndicatorBinder.bind(magicIndicator, viewPager);
            // The divider is a ColorDrawable with the default transparent color, so it shows
            // nothing. Its only job is its 12dp intrinsic width, which leaves a gap between
            // titles.
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12.0);
                }
            });
        }
    }

    /**
     * Supplies one title view for each titleArray entry and a single line indicator.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return titleArray.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // The indicator line takes the app theme color, parsed from its string value.
            indicator.setColors(ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColorValue()));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Text turns bold while a tab is being entered and returns to normal when it is left.
            // The color transition still comes from the superclass calls.
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                    super.onEnter(index, totalCount, percent, leftToRight);
                    getPaint().setFakeBoldText(true);
                }

                @Override
                public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                    super.onLeave(index, totalCount, percent, leftToRight);
                    getPaint().setFakeBoldText(false);
                }
            };
            titleView.setTextSize(17f);
            titleView.setNormalColor(ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_unselector));
            titleView.setSelectedColor(ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_selector));
            titleView.setText(titleArray[index]);
            // Tapping a title jumps straight to its page, with no scroll animation.
            titleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
            return titleView;
        }
    };

    /**
     * viewPager 切换监听
     */
    private void initViewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Must run first, because contentId and articleDetail stay null until injection fills
        // them.
        ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(view -> finish());

        // With no article there is nothing to list, so the method returns before titleArray, the
        // adapter and the indicator are set up.
        if (articleDetail == null) {
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // Example: with 3 related news and 0 related topics, only the news fragment and its title
        // are added, so the strip shows a single tab.
        if (articleDetail.getRelateNews().size() > 0) {
            fragments.add(RecommendListFragment.newInstance(contentId, articleDetail));
            titles.add(getString(R.string.string_related_news));
        }

        if (articleDetail.getRelateTopic().size() > 0) {
            fragments.add(SpecialListFragment.newInstance(articleDetail));
            titles.add(getString(R.string.string_related_special));
        }
        // If both lists are empty, titleArray is empty and the pager gets an adapter with no
        // pages.
        titleArray = titles.toArray(new String[titles.size()]);
        if (adapter == null) {
            adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, Arrays.asList(titleArray));
        } else {
            adapter.updateFragments(fragments, Arrays.asList(titleArray));
        }
        viewPager.setAdapter(adapter);

        // This order matters: getCount and getTitleView read titleArray, which is assigned above.
        initMagicIndicator();
        initViewPagerListener();
    }
}

/*
 * Builds a tab page whose collapsible app bar holds a custom header, a toolbar with back and right
 * buttons, and two indicators driving one ViewPager. initData looks up the views and wires the
 * refresh and button callbacks. It then calls onViewsReady, setupIndicators, setupAppBarListener
 * and onInitComplete in that order. Subclasses supply the tab titles and fragments, an optional
 * header view and optional colors. Both indicators are bound to the same pager, so either one
 * switches pages. As the app bar scrolls, a listener cross-fades the middle indicator (expanded)
 * with the top one (collapsed) and swaps their visibility at the two end states.
 */
package com.solmelio.gansu.core.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.adapter.ChannelIndicatorAdapter;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 带有可折叠头部的基础标签页Fragment
 *
 * <p>提供带头部折叠功能的标签页展示能力：</p>
 * <ul>
 *   <li>支持折叠头部，滚动时自动收起</li>
 *   <li>双层指示器，随滚动状态切换显示</li>
 *   <li>支持自定义头部视图</li>
 *   <li>支持下拉刷新和上拉加载</li>
 *   <li>持有空状态布局</li>
 * </ul>
 *
 * <p>使用方式：</p>
 * <ul>
 *   <li>继承此类并实现抽象方法</li>
 *   <li>重写 {@link #createHeaderView(ViewGroup)} 创建头部视图</li>
 *   <li>重写 {@link #onRefreshData()} 和 {@link #loadMoreData()} 处理刷新加载</li>
 *   <li>重写 {@link #getTabTitle()} 和 {@link #getTabFragment()} 定义标签页</li>
 * </ul>
 */
public abstract class BaseTabWithHeaderFragment<P extends BasePresenter> extends LazyPresenterFragment<P> {

    /** 内容容器 */
    protected FrameLayout contentLayout;
    /** AppBar布局，支持折叠效果 */
    protected AppBarLayout appBarLayout;
    /** 顶部指示器（标题栏内） */
    protected MagicIndicator topIndicator;
    /** 中间指示器（头部下方） */
    protected MagicIndicator middleIndicator;
    /** ViewPager容器 */
    protected ViewPager viewPager;
    /** 左侧按钮（返回） */
    protected AppCompatImageButton leftButton;
    /** 右侧按钮 */
    protected AppCompatImageView rightButton;
    /** 头部背景图片 */
    protected AppCompatImageView headerBackground;
    /** 中间布局根视图 */
    protected ConstraintLayout middleLayoutRoot;
    /** 头部容器 */
    public FrameLayout headerRoot;
    /** 展开区域根布局 */
    protected CoordinatorLayout expandRoot;
    /** 工具栏 */
    protected Toolbar toolbar;
    /** 中心标题 */
    protected AppCompatTextView centerTitle;
    /** 推荐搜索按钮 */
    protected AppCompatImageView recommendSearch;
    /** 刷新布局 */
    protected NewsSmartRefreshLayout refreshLayout;
    /** 工具栏分隔线 */
    protected View toolbarDivider;
    /** 空状态布局 */
    protected EmptyLayout emptyLayout;

    /** 页面适配器 */
    protected FragmentTabAdapter2 pagerAdapter;

    /**
     * 获取页面标题列表
     *
     * <p>子类必须实现此方法返回标签页的标题列表。</p>
     *
     * @return 页面标题列表
     */
    public abstract List<String> getTabTitle();

    /**
     * 获取页面Fragment列表
     *
     * <p>子类必须实现此方法返回各标签页对应的Fragment。</p>
     *
     * @return 页面Fragment列表
     */
    public abstract List<Fragment> getTabFragment();

    /**
     * 创建头部视图
     *
     * <p>子类重写此方法创建自定义头部视图。</p>
     *
     * @param parent 父容器
     * @return 头部视图，默认为 null
     */
    protected View createHeaderView(ViewGroup parent) {
        // A null return leaves the header container empty, because initData only adds a non-null
        // view.
        return null;
    }

    /**
     * 获取选中颜色资源ID
     *
     * <p>指示器选中时的颜色，子类可重写自定义。</p>
     *
     * @return 颜色资源ID，-1表示使用默认颜色
     */
    protected int getSelectedColorRes(){
        // -1 is the sentinel: the indicator adapters test for it and then keep
        // ChannelIndicatorAdapter's own color instead of resolving a resource.
        return -1;
    }

    /**
     * 获取普通颜色资源ID
     *
     * <p>指示器未选中时的颜色，子类可重写自定义。</p>
     *
     * @return 颜色资源ID，-1表示使用默认颜色
     */
    protected int getNormalColorRes(){
        // The same -1 rule as getSelectedColorRes applies here, and both indicators read it for
        // unselected tabs.
        return -1;
    }

    /**
     * 获取指示器文字选中颜色资源ID
     *
     * @return 颜色资源ID，-1表示使用默认颜色
     */
    protected int getIndicatorColorRes(){
        // Both indicator adapters read this in getSelectedTextColor; -1 keeps the adapter's
        // default text color.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_with_header;
    }

    @Override
    protected void initData() {

        // All views are looked up from rootView, so this needs the layout from getLayoutId already
        // inflated; every later step in this method uses these fields.
        contentLayout = rootView.findViewById(R.id.fl_content);
        appBarLayout = rootView.findViewById(R.id.app_bar);
        topIndicator = rootView.findViewById(R.id.magic_indicator_top);
        middleIndicator = rootView.findViewById(R.id.magic_indicator_middle);
        viewPager = rootView.findViewById(R.id.view_pager);
        leftButton = rootView.findViewById(R.id.left_btn);
        rightButton = rootView.findViewById(R.id.right_btn);
        headerBackground = rootView.findViewById(R.id.app_bar_header_bg);
        middleLayoutRoot = rootView.findViewById(R.id.tab_middle_layout_root);
        expandRoot = rootView.findViewById(R.id.tab_expend_root);

        toolbar = rootView.findViewById(R.id.toolbar);
        // Pads only the toolbar's top, by the status bar height, so its content sits below the
        // status bar; the other sides stay 0.
        toolbar.setPadding(0, DensityUtils.getStatusBarHeight(requireContext()),0,0);

        headerRoot = rootView.findViewById(R.id.header_root);
        refreshLayout = rootView.findViewById(R.id.tab_refresh);
        recommendSearch = rootView.findViewById(R.id.tab_recommend_search);

        centerTitle = rootView.findViewById(R.id.center_title);
        toolbarDivider = rootView.findViewById(R.id.toolbar_div);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        // Load-more starts disabled, so onLoadMore and loadMoreData only fire once something
        // re-enables it on refreshLayout; pull-to-refresh stays available.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        // The header view is created with headerRoot as its parent but attached here, so
        // createHeaderView must not add it itself, or the second addView fails because the view
        // already has a parent.
        View view = createHeaderView(headerRoot);
        if (view != null) {
            headerRoot.addView(view);
        }
        leftButton.setOnClickListener((View v) -> {
            // Back closes the whole hosting activity, not just this fragment.
            requireActivity().finish();
        });
        rightButton.setOnClickListener((View v) -> {
            onRightButtonClick();
        });
        // onViewsReady runs before setupIndicators, so any state that getTabTitle or
        // getTabFragment rely on can be prepared there; onInitComplete runs last, once the
        // indicators, pager adapter and app bar listener exist.
        onViewsReady();
        setupIndicators();
        setupAppBarListener();
        onInitComplete();
    }

    /**
     * 视图准备完成回调
     *
     * <p>在所有视图初始化完成后调用，子类可重写进行额外配置。</p>
     */
    protected void onViewsReady(){

    }

    /**
     * 初始化完成回调
     *
     * <p>在所有初始化完成后调用，子类可重写进行后续操作。</p>
     */
    protected void onInitComplete() {

    }

    /**
     * 设置指示器
     *
     * <p>创建顶部和中间两个指示器，并绑定到ViewPager。</p>
     */
    protected void setupIndicators() {
        // If either list is null, all setup is skipped: no navigator is attached, pagerAdapter
        // stays null and the pager gets no adapter. getTabTitle is called again twice below and
        // getTabFragment once more, so both should return the same lists each time.
        if (getTabTitle() == null || getTabFragment() == null) {
            return;
        }
        // Each override resolves the subclass resource only when its id is not -1. For example, a
        // real color id from getSelectedColorRes is turned into a color through ContextCompat,
        // while -1 falls through to the superclass color.
        ChannelIndicatorAdapter topIndicatorAdapter = new ChannelIndicatorAdapter(getTabTitle(), viewPager) {

            @Override
            public int getSelectedColor(Context context) {
                return getSelectedColorRes() != -1 ? ContextCompat.getColor(context, getSelectedColorRes()) : super.getSelectedColor(context);
            }

            @Override
            public int getNormalColor(Context context) {
                return getNormalColorRes() != -1 ? ContextCompat.getColor(context, getNormalColorRes()) : super.getNormalColor(context);
            }

            @Override
            public int getSelectedTextColor(Context context) {
                return getIndicatorColorRes() != -1 ? ContextCompat.getColor(context, getIndicatorColorRes()) : super.getSelectedTextColor(context);
            }

        };

        CommonNavigator topNavigator = new CommonNavigator(requireActivity());
        topNavigator.setAdapter(topIndicatorAdapter);
        // Adjust mode makes the tabs share the navigator's width instead of scrolling.
        topNavigator.setAdjustMode(true);
        topIndicator.setNavigator(topNavigator);

        // This is a second adapter with the same color rules, since each navigator needs its own
        // adapter over the same titles and pager.
        ChannelIndicatorAdapter middleIndicatorAdapter = new ChannelIndicatorAdapter(getTabTitle(), viewPager) {
            @Override
            public int getSelectedColor(Context context) {
                return getSelectedColorRes() != -1 ? ContextCompat.getColor(context, getSelectedColorRes()) : super.getSelectedColor(context);
            }

            @Override
            public int getNormalColor(Context context) {
                return getNormalColorRes() != -1 ? ContextCompat.getColor(context, getNormalColorRes()) : super.getNormalColor(context);
            }

            @Override
            public int getSelectedTextColor(Context context) {
                return getIndicatorColorRes() != -1 ? ContextCompat.getColor(context, getIndicatorColorRes()) : super.getSelectedTextColor(context);
            }
        };

        CommonNavigator middleNavigator = new CommonNavigator(requireActivity());
        middleNavigator.setAdjustMode(true);
        middleNavigator.setAdapter(middleIndicatorAdapter);
        middleIndicator.setNavigator(middleNavigator);


        // The pages are held by the child fragment manager, so their lifecycle follows this
        // fragment rather than the activity.
        pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), getTabFragment());

        viewPager.setAdapter(pagerAdapter);
        // Binding both indicators to the one pager keeps their selection and scroll position in
        // step, whichever indicator is showing.
        MagicIndicatorBinder.bind(topIndicator, viewPager);
        MagicIndicatorBinder.bind(middleIndicator, viewPager);
    }

    /**
     * 设置AppBar监听器
     *
     * <p>监听AppBar滚动状态，根据折叠程度切换两个指示器的显示。</p>
     */
    protected void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                int totalRange = appBarLayout.getTotalScrollRange();
                // percentage is 1 when fully expanded and 0 when fully collapsed. With a range of
                // 300 and an offset of -120 it is (300 - 120) / 300 = 0.6, giving the middle
                // indicator alpha 0.6 and the top one 0.4.
                float percentage = (float) (totalRange - Math.abs(verticalOffset)) / totalRange;
                // 根据展开程度设置两个指示器的透明度
                middleIndicator.setAlpha(percentage);
                topIndicator.setAlpha(1 - percentage);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Visibility changes only at the two end states. In between, only alpha moves, so
                // the indicator made GONE at the last end state stays hidden until the opposite
                // end is reached. Setting alpha here pins the values to exactly 1 and 0 at the
                // ends.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    topIndicator.setVisibility(View.VISIBLE);
                    middleIndicator.setVisibility(View.GONE);
                    middleIndicator.setAlpha(0f);
                    topIndicator.setAlpha(1f);
                } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                    topIndicator.setVisibility(View.GONE);
                    middleIndicator.setVisibility(View.VISIBLE);
                    middleIndicator.setAlpha(1f);
                    topIndicator.setAlpha(0f);
                }
            }

        });
    }

    /**
     * 右按钮点击回调
     *
     * <p>子类重写此方法处理右按钮点击事件。</p>
     */
    protected void onRightButtonClick() {

    }

    /**
     * 下拉刷新数据
     *
     * <p>子类重写此方法处理下拉刷新事件。</p>
     */
    protected void onRefreshData() {

    }

    /**
     * 加载更多数据
     *
     * <p>子类重写此方法处理上拉加载事件。</p>
     */
    protected void loadMoreData() {

    }

    /**
     * Fragment返回键处理
     *
     * <p>子类可重写此方法处理返回键事件，默认返回 false。</p>
     *
     * @return true表示已处理，false表示未处理
     */
    @Override
    public boolean onBackPressed() {
        // false tells the caller the back press is not consumed here.
        return false;
    }
}

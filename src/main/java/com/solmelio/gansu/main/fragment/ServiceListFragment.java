/*
 * Builds the service screen: a collapsing header whose background follows theme flags, two
 * optional tab indicators, and a ViewPager of ServiceContentFragment pages. onCreateView binds the
 * views, injects the route arguments, registers on EventBus and calls loadServices. The
 * presenter's result reaches handleServiceListResult, which passes it to renderServiceResult to
 * rebuild the pages, the indicators and the app bar listener. A result with level 1 gives one page
 * fed the whole list; any other level gives one page per group, with titles in both indicators. A
 * ServiceRefreshEvent or a tap on the empty view loads the data again.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.ServiceRefreshEvent;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.main.ServiceListPresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function: 便民服务界面
 */
@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment implements ServiceListWrapper.View {
    /**
     * The bound view fields below are assigned when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R2.id.rl_normal_title)
    RelativeLayout mRlNormalTitle;
    //    Toolbar是菜单栏的界面空间
    @BindView(R2.id.service_toolbar)
    Toolbar toolbar;
    @BindView(R2.id.service_app_bar)
    AppBarLayout app_bar;
    @BindView(R2.id.iv_title_bg)
    ImageView mIvTitleBg;
    @BindView(R2.id.service_viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.service_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.service_magic_indicator_normal)
    MagicIndicator magicIndicatorNormal;
    /**
     * Stays -1 until the first app bar offset callback records the scroll view's height; later
     * callbacks put that height back whenever it changes.
     */
    int scrollHeight = -1;
    @BindView(R2.id.fragment_bar)
    FrameLayout mBar;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.scroll)
    NestedScrollView scrollView;
    @BindView(R2.id.top_line)
    TextView top_line;
    /**
     * Injected from the route arguments in onCreateView. The value "activity" makes the header
     * show serviceTitle instead.
     */
    @Autowired
    String tabName;
    @Autowired
    String serviceTitle;
    @BindView(R2.id.tv_bottom_line)
    TextView mTvBottomLine;
    @BindView(R2.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R2.id.tv_title_center)
    TextView mTvTitleCenter;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Kept so that each render can remove the previous listener before it adds a new one, so
     * listeners do not stack up across reloads.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    Unbinder unbinder;
    /**
     * One page per entry, rebuilt on every render and handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Source for both indicators' titles. It stays empty for a level-1 result, which hides the
     * indicators; otherwise it is set to the result's list.
     */
    private List<ServiceGroupBean> groups = new ArrayList<>();
    /**
     * Copy of the full result list, passed to every content page.
     */
    private ArrayList<ServiceGroupBean> groupList = new ArrayList<>();
    /**
     * Read from the "isDetaild" argument. It shrinks the toolbar and turns off the status bar
     * colour changes made while scrolling.
     */
    private boolean isDetailed = false;
    /** 服务列表请求参数 */
    private ServiceParams serviceParams;
    private ServiceListWrapper.Presenter servicePresenter;
    /** 顶部指示器Adapter */
    private CommonNavigatorAdapter titleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {//底部线
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            View customLayout = LayoutInflater.from(context)
                    .inflate(R.layout.item_service_title, null);

            ImageView iconIv = customLayout.findViewById(R.id.iv_service_title);
            TextView titleTv = customLayout.findViewById(R.id.tv_service_title);

            // Each title takes its cover image and name from the group at the same index as its
            // page.
            String cover = groups.get(i).getCoverImg();
            ImageLoader2.loadImage(0, context, iconIv, cover, 0.0F, null,
                    R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1, null);
            titleTv.setText(groups.get(i).getGroupname());
            customLayout.setBackgroundResource(R.drawable.service_title_bg_shape);
            commonPagerTitleView.setContentView(customLayout);

            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onDeselected(int index, int totalCount) {
                    titleTv.setTextColor(Color.GRAY);
                }

                @Override
                public void onEnter(int index, int totalCount, float scale, boolean hasGonePlaying) {
                    // Scales up as the tab comes in: at scale 0.5 the size is 0.8 + 0.1 = 0.9, and
                    // at 1.0 it reaches about full size.
                    customLayout.setScaleX(0.8f + 0.19999999f * scale);
                    customLayout.setScaleY(0.8f + 0.19999999f * scale);
                }

                @Override
                public void onSelected(int index, int totalCount) {
                    titleTv.setTextColor(getResources().getColor(R.color.common_title));
                }

                @Override
                public void onLeave(int index, int totalCount, float scale, boolean hasGetIn) {
                    // Mirrors onEnter: at scale 0.5 the size is 1.0 - 0.1 = 0.9, and it shrinks
                    // toward 0.8 as the tab leaves.
                    customLayout.setScaleX(1.0f - 0.19999999f * scale);
                    customLayout.setScaleY(1.0f - 0.19999999f * scale);
                }
            });
            // 设置点击监听
            commonPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(i));
            return commonPagerTitleView;
        }
    };
    /** 顶部指示器Adapter */
    private CommonNavigatorAdapter normalTitleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {//底部线
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineWidth(80);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//线条显示
            if (AppThemeInstance.getInstance().getNormalModeFlag() == 0){
            indicator.setColors(0xff0000ff);}else{
                indicator.setColors(0xffff0000);
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
            colorTransitionPagerTitleView.setText(groups.get(i).getGroupname());
            colorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(i));
            return colorTransitionPagerTitleView;
        }
    };

    /**
     * Clearing all three lists first makes each load replace the screen rather than add to it.
     * With level 1, groups stays empty, so setupIndicators takes its single-page branch and the
     * one page shows groupList directly.
     */
    private void renderServiceResult(AppServiceResult appServiceResult) {
        groupList.clear();
        fragments.clear();
        groups.clear();
        groupList.addAll(appServiceResult.getList());
        if (1 == appServiceResult.getLevel()) {
            // A null group tells the page to show the passed list without making its own request.
            fragments.add(ServiceContentFragment.newInstance(null, groupList, appServiceResult.getLevel()));
        } else {
            groups = appServiceResult.getList();
            for (ServiceGroupBean group : groups) {
                fragments.add(ServiceContentFragment.newInstance(group, groupList, appServiceResult.getLevel()));
            }
        }
        setupIndicators();
        app_bar.removeOnOffsetChangedListener(offsetListener);
        app_bar.addOnOffsetChangedListener(offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Works out how far the header has collapsed. For example, offset -150 with range
                // 200 gives 0.75, which takes the collapsed branch. If both values are 0, the
                // float division gives NaN, the comparison is false, and the expanded branch runs.
                int totalRange = appBarLayout.getTotalScrollRange();
                float percentage = Math.abs((float) i / totalRange);
                if (percentage > 0.5) {
                    // In detailed mode the toolbar appears only when there are tabs to show, and
                    // the status bar is left alone.
                    if (isDetailed) {
                        if (groups.size() > 1) {
                            top_line.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                        } else {
                            toolbar.setVisibility(View.GONE);
                        }
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        StatusBarUtils.setDarkStatusBar(getActivity());
                    }
                } else {
                    toolbar.setVisibility(View.GONE);
                    if (!isDetailed) {
                        StatusBarUtils.setLightStatusBar(getActivity());
                    }
                }
                // The first callback records the height; later ones reset the layout height
                // whenever the scroll view's height has moved away from it.
                if (scrollHeight <= 0) {
                    scrollHeight = scrollView.getHeight();
                } else {
                    if (scrollView.getHeight() != scrollHeight) {
                        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                        layoutParams.height = scrollHeight;
                        scrollView.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        // The pager adapter is created once; each render only swaps in the new fragment list
        // before it is attached again.
        if (null == pagerAdapter) {
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Sizes the toolbar for the number of groups. With tabs it is 90dp plus the status bar height;
     * for example, 270px plus 72px gives 342px. Without tabs it is 45dp plus the status bar
     * height, and the indicators and bottom line are hidden. Detailed mode then overrides the
     * height to 40dp and skips the status bar top padding.
     */
    private void setupIndicators() {
        //更改高度
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        int pad = DensityUtils.getStatusBarHeight(getContext());
        if (groups.size() > 1) {
            layoutParams.height = DensityUtils.dipToPx(90) + pad;
            magicIndicator.setVisibility(View.VISIBLE);
            magicIndicatorNormal.setVisibility(View.VISIBLE);
            mTvBottomLine.setVisibility(View.VISIBLE);
            // Two navigators over the same groups are both bound to the pager, so a swipe or a tap
            // on either one moves the pager and both indicators together.
            CommonNavigator mCommonNavigator = new CommonNavigator(activity);
            mCommonNavigator.setLeftPadding(20);
            mCommonNavigator.setAdapter(titleAdapter);
            magicIndicator.setNavigator(mCommonNavigator);

            CommonNavigator mCommonNavigatorNormal = new CommonNavigator(activity);
            mCommonNavigatorNormal.setAdapter(normalTitleAdapter);
            magicIndicatorNormal.setNavigator(mCommonNavigatorNormal);

            ViewPagerHelper.bind(magicIndicator, mViewPager);
            ViewPagerHelper.bind(magicIndicatorNormal, mViewPager);
        } else {
            layoutParams.height = ScreenUtils.dip2px(activity, 45) + pad;
            magicIndicator.setVisibility(View.GONE);
            magicIndicatorNormal.setVisibility(View.GONE);
            mTvBottomLine.setVisibility(View.GONE);
        }
        if (isDetailed) {
            layoutParams.height = DensityUtils.dipToPx(40);
        } else {
            toolbar.setPadding(0, pad, 0, 0);
        }
    }

    /**
     * In festive mode, sets the toolbar height to 90dp with 10dp of top padding; the cast needs
     * the toolbar to sit inside a CollapsingToolbarLayout.
     */
    private void applyThemeToolbar() {
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(activity, 90);
            toolbar.setLayoutParams(layoutParams);
            toolbar.setPadding(0, ScreenUtils.dip2px(activity, 10), 0, 0);
        }
    }

    /**
     * Creates the presenter and params the first time they are needed. The same ServiceParams
     * object is sent on each load, and this method sets none of its fields.
     */
    protected void loadServices() {
        if (null == servicePresenter) {
            servicePresenter = new ServiceListPresenter(getContext(), this);
        }
        if (null == serviceParams) {
            serviceParams = new ServiceParams();
        }
        servicePresenter.requestServiceListResult(serviceParams);
    }

    /**
     * Shows the network-error state even if pages were rendered before. A tap on it calls
     * loadServices again.
     */
    @Override
    public void handleError(boolean isNetError, String code, int resId, String msg) {
        ToastUtils.showShort(msg);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleServiceListResult(AppServiceResult appServiceResult) {
        // A null result hides the loading state but keeps the existing pages.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (appServiceResult != null) {
            renderServiceResult(appServiceResult);
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {

    }

    /**
     * Wired through the view binding's click listener on the empty view, so taps reload the
     * services.
     */
    @OnClick(R2.id.empty_view)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.empty_view) {
            loadServices();
        }
    }

    /**
     * The order matters: views are bound before anything touches them, and inject runs before
     * tabName and serviceTitle are read. The registration check stops a second register call for
     * the same fragment. Festive mode overrides the normal-mode background choice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Drawable defaultBg = ContextCompat.getDrawable(activity, R.drawable.ic_service_bg);
        defaultBg = AppThemeInstance.getInstance().getNormalModeFlag() == 0 ? defaultBg : ContextCompat.getDrawable(activity, R.drawable.ic_service_bg_red);
        Drawable mBg = AppThemeInstance.getInstance().isFestiveMode() ? ContextCompat.getDrawable(activity, R.drawable.service_jubilation_bg) : defaultBg;
        mIvTitleBg.setBackgroundDrawable(mBg);

        // With tabName "activity", the left title shows serviceTitle and the centre title is
        // hidden; otherwise both titles show tabName.
        if (TextUtils.equals("activity", tabName)) {
            mTvTitleLeft.setText(serviceTitle);
            mTvTitleCenter.setVisibility(View.GONE);
        } else {
            mTvTitleLeft.setText(tabName);
            mTvTitleCenter.setText(tabName);
        }
        // The loading state stays until handleServiceListResult or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (getArguments() != null) {
            // Read before the request is sent, so renderServiceResult and setupIndicators see the
            // mode.
            isDetailed = getArguments().getBoolean("isDetaild", false);
        }
        loadServices();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != servicePresenter) {
            // Stops the presenter, which is kept across view recreation, once the fragment itself
            // is destroyed.
            servicePresenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so a recreated view registers again
        // cleanly.
        super.onDestroyView();
        //反注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because loadServices leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootRefresh(ServiceRefreshEvent serviceRefreshEvent) {
        if (null != serviceRefreshEvent) {
            loadServices();
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        servicePresenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

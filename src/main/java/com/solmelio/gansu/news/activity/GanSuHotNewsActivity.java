/*
 * Shows a two-page screen: a ViewPager holding a hot-news fragment and a hot-search fragment, with
 * a MagicIndicator tab strip above it and a collapsing app bar. getLayoutId also prepares the
 * window's status and navigation bars before naming the layout. initData wires the app-bar
 * listener and builds both fragments, forwarding the launching intent's extras only to the first.
 * It then hands the titles adapter to the indicator and the fragments to the pager, and binds the
 * two together. The titles array and the fragments list are matched by position.
 */
package com.solmelio.gansu.news.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.MagicIndicatorBinder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/news/GanSuHotNewsActivity")
public class GanSuHotNewsActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    View left_btn;
    @BindView(R2.id.hot_viewpager)
    ViewPager viewpager;
    @BindView(R2.id.magic_top)
    MagicIndicator magic_top;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R2.id.title)
    View title;
    /**
     * Tab labels, read by navigatorAdapter by index; their order must match the order fragments
     * are added in initData, since tab i switches the pager to page i.
     */
    private String[] titles = new String[]{"新闻榜", "热搜榜"};
    /**
     * Filled once in initData; index 0 is the hot-news page and index 1 the hot-search page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private CommonNavigator navigator;
    @Override
    protected int getLayoutId() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
        } else {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Window setup happens here as a side effect of supplying the layout id, so it runs each
        // time getLayoutId is called.
        StatusBarUtils.adjustStatusBar(this);
        return R.layout.activity_gansu_hot_news;
    }



    @Override
    protected void initData() {
        // EXPANDED hides the small title and makes the toolbar fully transparent (0x00000000 has
        // alpha 0); every other state shows the title over the opaque dark color.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state){
                    case EXPANDED:
                        title.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(0x00000000);
                        break;
                    default:
                        title.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(ContextCompat.getColor(GanSuHotNewsActivity.this, R.color.color_bg_ff_1d1d1e));
                        break;
                }
            }
        });
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setOnClickListener(v -> finish());

        // The hot-news page gets the launching intent's "id" string and "response_flag" parcelable
        // list; either is stored as null when the intent lacks it.
        Bundle bundle1 = new Bundle();
        bundle1.putString("id",getIntent().getStringExtra("id"));
        bundle1.putParcelableArrayList("response_flag",getIntent().getParcelableArrayListExtra("response_flag"));
        fragments.add(NavigationUtils.getFragmentWithArgs("/news/HotNewsFragment",bundle1));

        // The hot-search page is given an empty bundle.
        Bundle bundle2 = new Bundle();
        fragments.add(NavigationUtils.getFragmentWithArgs("/main/HotSearchFragment",bundle2));

        // navigatorAdapter is a field initializer, so it already exists when this runs; adjust
        // mode spreads the tab titles across the strip's width.
        navigator = new CommonNavigator(activity);
        navigator.setAdapter(navigatorAdapter);
        navigator.setAdjustMode(true);
        magic_top.setNavigator(navigator);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewpager.setAdapter(pagerAdapter);
        // Binding comes last, after the indicator and the pager both have their adapters.
        MagicIndicatorBinder.bind(magic_top, viewpager);
    }

    /**
     * Builds the tab strip from titles: one entry per title, one red line indicator and one
     * colored title view per entry.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {

            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            indicator.setColors(ContextCompat.getColor(activity, R.color.color_theme_red));
            // MODE_EXACTLY gives the line a fixed width rather than one that follows the title
            // text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_tit_66_99));
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
            colorTransitionPagerTitleView.setTextSize(18);
            colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(20f),0,DensityUtils.dp2px(20f),0);
            colorTransitionPagerTitleView.setText(titles[index]);
            colorTransitionPagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index, false));
            return colorTransitionPagerTitleView;
        }
    };

    // 按比例缩放颜色的透明度
    private int applyAlpha(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only the alpha channel is scaled, and the cast truncates toward zero; for an opaque
        // color (alpha 255) and alpha 0.5 the result alpha is (int) 127.5 = 127, with red, green
        // and blue unchanged.
        return Color.argb((int) (Color.alpha(color) * alpha), red, green, blue);
    }

}

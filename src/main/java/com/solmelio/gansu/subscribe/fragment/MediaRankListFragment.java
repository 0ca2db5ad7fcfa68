/*
 * Hosts the media popularity ranking page: a header view above a single tab that holds a
 * MediaRankFragment. initData reads mediaList from the arguments before super.initData runs, and
 * getTabFragment hands that list to MediaRankFragment.getNewInstance. setupAppBarListener hides
 * refresh, the indicator and the middle layout, sets the title, and adds an offset listener. That
 * listener switches the toolbar between a transparent style and a solid style as the app bar
 * collapses.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseTabWithHeaderFragment;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/subscribe/MediaRankListFragment")
public class MediaRankListFragment extends BaseTabWithHeaderFragment {
    /**
     * Null when the fragment has no arguments. It is passed on to the tab fragment unchanged.
     */
    private List<MediaBean> mediaList;
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * mAlpha sets the title opacity. The other two values are colour resource ids for the toolbar
     * background and the back icon tint.
     */
    private void updateToolbarStyle(float mAlpha, int toolBackgroundColor, int backColor) {
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), toolBackgroundColor));
        centerTitle.setAlpha(mAlpha);
        tintBackIcon(backColor);
    }

    private void tintBackIcon(int color) {
        leftButton.setColorFilter(ContextCompat.getColor(requireContext(), color));

    }

    @Override
    protected View createHeaderView(ViewGroup rootView) {
        return LayoutInflater.from(getContext()).inflate(R.layout.media_rank_header_layout, rootView, false);
    }

    @Override
    protected void setupAppBarListener() {

        // The page does not use pull-to-refresh or the tab indicator. The title starts fully
        // transparent until the header scrolls away.
        refreshLayout.setEnableRefresh(false);
        topIndicator.setVisibility(View.GONE);
        centerTitle.setText("人气排行榜");
        centerTitle.setAlpha(0);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_left_back_white));
        middleLayoutRoot.setVisibility(View.GONE);
        //AppBarLayout变化监听
        appBarLayout.addOnOffsetChangedListener(new com.github.jdsjlzx.recyclerview.AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offsetY) {
                // 计算滑动位置比
                float total = (float) appBarLayout.getTotalScrollRange();
                // alpha is the fraction of the header still shown. With a range of 400, an offset
                // of -100 gives 0.75, above 0.7, so the toolbar stays transparent with a white
                // icon. An offset of -200 gives 0.5, so the toolbar turns solid and the title
                // shows. A range of 0 yields NaN, which fails the test and picks the solid style.
                float alpha = (total - Math.abs(offsetY)) / total;
                if (alpha != 1) {
                    Math.max(alpha - 0.6f, 0);
                }
                // 设置透明度跟随变化
                if (alpha > 0.7) {
                    updateToolbarStyle(0, R.color.transparent, R.color.white);

                } else {
                    updateToolbarStyle(1, R.color.color_bg_ff_1d1d1e, R.color.color_center_tit_22_dd);

                }
            }


        });
    }

    @Override
    public List<Fragment> getTabFragment() {
        // Clearing first keeps repeated calls from piling up tabs; each call builds a new
        // MediaRankFragment.
        if (!tabFragments.isEmpty()) {
            tabFragments.clear();
        }
        tabFragments.add(MediaRankFragment.getNewInstance(mediaList));
        return tabFragments;
    }

    @Override
    public List<String> getTabTitle() {
        return Collections.singletonList("媒体号排行榜");
    }



    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Hides the empty layout before the data reload starts.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        onRefreshData();
    }


    @Override
    protected void initData() {
        // getTabFragment reads this field, so it must be set before anything builds the tabs.
        mediaList = getArguments() != null ? getArguments().getParcelableArrayList("mediaList") : null;
        super.initData();
    }


}

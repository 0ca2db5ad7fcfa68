// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: the usual navigator: a row of titles made by a CommonNavigatorAdapter (scrollable, or
// sharing the width in adjust mode) with an indicator layer; it selects, leaves and enters titles
// as the pager scrolls, and keeps the selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;

    private boolean adjustMode;
    private boolean enablePivotScroll;
    private float scrollPivotX = 0.5f;
    private boolean smoothScroll = true;
    private boolean followTouch = true;
    private int rightPadding;
    private int leftPadding;
    private boolean indicatorOnTop;
    /**
     * skimOver is stored and returned, but nothing in this stub reads it, so titles passed over in
     * one jump get no onEnter or onLeave calls; MagicIndicator's navigator uses skim-over mode to
     * send those calls to the titles in between.
     */
    private boolean skimOver;
    private boolean reselectWhenLayout = true;

    private int totalCount;
    private int currentIndex;
    private int lastIndex = -1;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final List<PositionData> positionDataList = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            totalCount = adapter.getCount();
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            totalCount = adapter.getCount();
            if (titleContainer != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            totalCount = 0;
            init();
        }
    }

    private void init() {
        removeAllViews();
        LinearLayout titles = new LinearLayout(getContext());
        titles.setOrientation(LinearLayout.HORIZONTAL);
        titles.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new LinearLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = titles;
        if (indicatorOnTop) {
            indicatorContainer.getParent().bringChildToFront(indicatorContainer);
        }
        initTitlesAndIndicator();
    }

    private void initTitlesAndIndicator() {
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView v = adapter.getTitleView(getContext(), i);
            if (v instanceof View) {
                View view = (View) v;
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView(view, lp);
            }
        }
        indicator = adapter != null ? adapter.getIndicator(getContext()) : null;
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= totalCount) {
            currentIndex = totalCount > 0 ? totalCount - 1 : 0;
        }
        lastIndex = -1;
        if (totalCount > 0) {
            dispatchSelected(currentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter != null && titleContainer != null) {
            preparePositionData();
            if (indicator != null) {
                indicator.onPositionDataProvide(positionDataList);
            }
            if (reselectWhenLayout && scrollState == ViewPager.SCROLL_STATE_IDLE && totalCount > 0) {
                if (indicator != null) {
                    indicator.onPageSelected(currentIndex);
                    indicator.onPageScrolled(currentIndex, 0, 0);
                }
                scrollToTitle(currentIndex, false);
            }
        }
    }

    private void preparePositionData() {
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
    }

    private void scrollToTitle(int index, boolean smooth) {
        if (scrollView == null || index < 0 || index >= positionDataList.size()) {
            return;
        }
        PositionData data = positionDataList.get(index);
        int target;
        if (enablePivotScroll) {
            target = (int) (data.mLeft - getWidth() * scrollPivotX + data.width() / 2f);
        } else {
            target = data.horizontalCenter() - getWidth() / 2;
        }
        if (smooth && smoothScroll) {
            scrollView.smoothScrollTo(Math.max(target, 0), 0);
        } else {
            scrollView.scrollTo(Math.max(target, 0), 0);
        }
    }

    private void dispatchSelected(int index) {
        for (int i = 0; i < totalCount; i++) {
            if (i == index) {
                continue;
            }
            onDeselected(i, totalCount);
        }
        onSelected(index, totalCount);
        lastIndex = index;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null || totalCount == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // This stub always passes true for leftToRight, even while the user swipes back toward a
        // lower page. MagicIndicator works out the scroll direction and passes it on to onEnter
        // and onLeave.
        if (positionOffset > 0 && position + 1 < totalCount) {
            // moving from position to position + 1
            onLeave(position, totalCount, positionOffset, true);
            onEnter(position + 1, totalCount, positionOffset, true);
        } else if (positionOffset == 0) {
            onEnter(position, totalCount, 1f, true);
        }
        if (followTouch && scrollView != null && position < positionDataList.size()) {
            int next = Math.min(positionDataList.size() - 1, position + 1);
            PositionData current = positionDataList.get(position);
            PositionData nextData = positionDataList.get(next);
            float scrollTo = current.horizontalCenter() - getWidth() * scrollPivotX;
            float nextScrollTo = nextData.horizontalCenter() - getWidth() * scrollPivotX;
            scrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        currentIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (position >= 0 && position < totalCount && position != lastIndex) {
            dispatchSelected(position);
        }
        if (!followTouch) {
            scrollToTitle(position, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView v = getPagerTitleView(index);
        if (v != null) {
            v.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView v = getPagerTitleView(index);
        if (v != null) {
            v.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    public void onSelected(int index, int totalCount) {
        IPagerTitleView v = getPagerTitleView(index);
        if (v != null) {
            v.onSelected(index, totalCount);
        }
    }

    public void onDeselected(int index, int totalCount) {
        IPagerTitleView v = getPagerTitleView(index);
        if (v != null) {
            v.onDeselected(index, totalCount);
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public boolean isEnablePivotScroll() {
        return enablePivotScroll;
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public boolean isIndicatorOnTop() {
        return indicatorOnTop;
    }

    public void setIndicatorOnTop(boolean indicatorOnTop) {
        this.indicatorOnTop = indicatorOnTop;
    }

    public boolean isReselectWhenLayout() {
        return reselectWhenLayout;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        this.reselectWhenLayout = reselectWhenLayout;
    }
}

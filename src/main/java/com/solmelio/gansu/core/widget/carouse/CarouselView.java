/*
 * Wraps a RecyclerView driven by a CarouselLayoutManager and a PagerFlingListener. setData
 * installs a new adapter built from a binder and a list, and setCurrentItem jumps to a position.
 * The list and its manager are exposed for further tuning.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.widget.carouse.layoutmanager.PagerFlingListener;
import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;

import java.util.List;

/**
 * A horizontal carousel of cards (the share-poster styles): the centred card is full size, its
 * neighbours smaller and fainter, a fling moves one card, and the list wraps around.
 */
public class CarouselView extends FrameLayout {

    private final RecyclerView rvCarousel;
    private final CarouselLayoutManager layoutManager;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rvCarousel = new RecyclerView(context);
        rvCarousel.setOverScrollMode(OVER_SCROLL_NEVER);
        layoutManager = CarouselLayoutManager.createBuilder(context)
                .setMinScale(0.85f)
                .setMaxVisibleItems(3)
                .build();
        rvCarousel.setLayoutManager(layoutManager);
        new PagerFlingListener().attachToRecyclerView(rvCarousel);
        addView(rvCarousel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public <E> void setData(CarouselItemBinder<E> binder, List<E> data) {
        // Each call installs a new adapter, and the base ViewPagerLayoutManager resets its offset
        // to 0 when the adapter changes, so setCurrentItem belongs after setData.
        rvCarousel.setAdapter(new PosterAdapter<E>(binder, data));
    }

    /**
     * Out-of-range positions are ignored unless the manager is infinite. Otherwise the position is
     * applied on the next layout pass.
     */
    public void setCurrentItem(int position) {
        layoutManager.scrollToPosition(position);
    }

    public ViewPagerLayoutManager getCarouselLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRvCarousel() {
        return rvCarousel;
    }
}

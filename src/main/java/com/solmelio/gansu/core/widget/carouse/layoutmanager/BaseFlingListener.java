/*
 * Hooks a RecyclerView with itself as the fling listener and with an internal scroll listener.
 * Subclasses decide what a fling does. The scroll listener snaps the list onto the nearest item
 * once it goes idle after moving, then records that item in currentIndex. Reattaching moves both
 * hooks from the old list to the new one.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fling handling for a ViewPagerLayoutManager list: subclasses turn a fling into a page change;
 * when scrolling stops the list is settled on the nearest page and currentIndex follows it.
 */
public abstract class BaseFlingListener extends RecyclerView.OnFlingListener {

    protected RecyclerView recyclerView;
    /** Unwrapped index of the page the list rests on. */
    protected int currentIndex;

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        private boolean moved;

        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            RecyclerView.LayoutManager manager = rv.getLayoutManager();
            if (!(manager instanceof ViewPagerLayoutManager)) {
                return;
            }
            ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) manager;
            // The moved flag, set in onScrolled, keeps an idle state with no movement from
            // triggering another snap or index update.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && moved) {
                moved = false;
                int target = layoutManager.getCurrentPositionOffset();
                // For example with interval 300, scale 1 and offset 420, target is round(1.4) = 1
                // and delta = 300 - 420 = -120. The corrective scroll ends in a second idle state,
                // where delta is 0 and the index is stored.
                int delta = layoutManager.getOffsetToPosition(target);
                if (delta != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        rv.smoothScrollBy(0, delta);
                    } else {
                        rv.smoothScrollBy(delta, 0);
                    }
                } else {
                    // Reverse layouts keep negative offsets, so the sign is flipped to count pages
                    // forward.
                    currentIndex = layoutManager.getReverseLayout() ? -target : target;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                moved = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(settleListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(settleListener);
        }
    }
}

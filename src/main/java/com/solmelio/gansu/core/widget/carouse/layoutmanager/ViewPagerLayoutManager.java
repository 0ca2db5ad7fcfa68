package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager-like layout: items sit on one line getItemInterval() apart, the current item is centred,
 * and subclasses shape every item through transformItem/getItemZ from its distance to the centre.
 * "offset" is the scroll position in interval units times the interval (item n is current at
 * offset n * interval); scrolling by d pixels moves offset by d / getScrollScale(). With infinite
 * on, positions wrap around the adapter.
 */
public abstract class ViewPagerLayoutManager extends LinearLayoutManager {

    /** Decorated size of an item along the main axis. */
    protected int itemSpace;
    /** Decorated size of an item across the main axis. */
    protected int itemCrossSpace;
    /** Start of the centred item along the main axis (space before it). */
    protected float scrollOffset;
    /** Start of items across the main axis. */
    protected int crossOffset;
    /** Distance from the centre within which items are laid out. */
    protected float visibleRange;
    /** Current scroll position. */
    protected float offset;
    protected float interval;
    int orientation;

    private boolean reverse;
    private boolean infinite;
    private int maxVisibleItems = -1;
    private int layoutDirection = 1;
    /** View -> the position offset (unwrapped index) it was laid out for. */
    private final Map<View, Integer> laidOutPositions = new HashMap<>();
    /** Position requested by scrollToPosition, applied once the next layout has the interval. */
    private Integer pendingPosition;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.orientation = orientation;
        this.reverse = reverseLayout;
        setItemPrefetchEnabled(false);
    }

    /** Distance between two neighbouring items along the main axis. */
    protected abstract float getItemInterval();

    /** Shapes an item; position is its distance from the centre (negative before it). */
    protected abstract void transformItem(View itemView, float position);

    protected float getItemZ(View itemView, float offset) {
        return 0;
    }

    /** Scroll pixels per unit of offset. */
    protected float getScrollScale() {
        return 1f;
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        super.setOrientation(orientation);
    }

    @Override
    public void setReverseLayout(boolean reverseLayout) {
        this.reverse = reverseLayout;
        super.setReverseLayout(reverseLayout);
    }

    public void setInfinite(boolean infinite) {
        assertNotInLayoutOrScroll(null);
        if (this.infinite == infinite) {
            return;
        }
        this.infinite = infinite;
        requestLayout();
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        assertNotInLayoutOrScroll(null);
        this.maxVisibleItems = maxVisibleItems;
        removeAllViews();
    }

    public int getMaxVisibleItems() {
        return maxVisibleItems;
    }

    /** 1 lays items out along the axis direction, -1 against it. */
    public void setLayoutDirection(int layoutDirection) {
        this.layoutDirection = layoutDirection >= 0 ? 1 : -1;
        requestLayout();
    }

    @Override
    public boolean getReverseLayout() {
        return reverse;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, 0, 0);
        int mainSize = orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossSize = orientation == HORIZONTAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        itemSpace = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(scrap) : getDecoratedMeasuredHeight(scrap);
        itemCrossSpace = orientation == HORIZONTAL ? getDecoratedMeasuredHeight(scrap) : getDecoratedMeasuredWidth(scrap);
        recycler.recycleView(scrap);
        scrollOffset = (mainSize - itemSpace) / 2f;
        crossOffset = (crossSize - itemCrossSpace) / 2;
        interval = getItemInterval();
        if (interval <= 0) {
            interval = Math.max(1, itemSpace);
        }
        visibleRange = maxVisibleItems > 0 ? interval * (maxVisibleItems / 2 + 1) : Math.max(mainSize, interval);
        if (pendingPosition != null) {
            offset = (reverse ? -pendingPosition : pendingPosition) * interval;
            pendingPosition = null;
        }
        if (!infinite) {
            offset = Math.max(getMinOffset(), Math.min(getMaxOffset(), offset));
        }
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        laidOutPositions.clear();
        int count = getItemCount();
        if (count == 0 || interval <= 0) {
            return;
        }
        int current = Math.round(offset / interval);
        int span = (int) Math.ceil(visibleRange / interval) + 1;
        for (int i = current - span; i <= current + span; i++) {
            int adapterPosition;
            if (infinite) {
                adapterPosition = ((i % count) + count) % count;
            } else {
                int p = reverse ? -i : i;
                if (p < 0 || p >= count) {
                    continue;
                }
                adapterPosition = p;
            }
            float distance = (i * interval - offset) * layoutDirection;
            if (Math.abs(distance) > visibleRange + interval) {
                continue;
            }
            View view = recycler.getViewForPosition(adapterPosition);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int mainStart = (int) (scrollOffset + distance);
            if (orientation == HORIZONTAL) {
                int left = getPaddingLeft() + mainStart;
                int top = getPaddingTop() + crossOffset;
                layoutDecoratedWithMargins(view, left, top, left + itemSpace, top + itemCrossSpace);
            } else {
                int top = getPaddingTop() + mainStart;
                int left = getPaddingLeft() + crossOffset;
                layoutDecoratedWithMargins(view, left, top, left + itemCrossSpace, top + itemSpace);
            }
            transformItem(view, distance);
            ViewCompat.setZ(view, getItemZ(view, distance));
            laidOutPositions.put(view, reverse ? -i : i);
        }
        List<RecyclerView.ViewHolder> leftovers = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : leftovers) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? 0 : scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? 0 : scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float moved = delta / getScrollScale();
        float target = offset + moved;
        if (!infinite) {
            target = Math.max(getMinOffset(), Math.min(getMaxOffset(), target));
        }
        float actual = target - offset;
        offset = target;
        layoutItems(recycler);
        return actual == moved ? delta : (int) (actual * getScrollScale());
    }

    @Override
    public void scrollToPosition(int position) {
        if (!infinite && (position < 0 || position >= getItemCount())) {
            return;
        }
        offset = (reverse ? -position : position) * interval;
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = getOffsetToPosition(reverse ? -position : position);
        if (orientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }

    public float getMaxOffset() {
        return reverse ? 0 : (getItemCount() - 1) * interval;
    }

    public float getMinOffset() {
        return reverse ? -(getItemCount() - 1) * interval : 0;
    }

    /** The unwrapped index of the centred item (negative steps count down). */
    public int getCurrentPositionOffset() {
        if (interval == 0) {
            return 0;
        }
        return Math.round(offset / interval);
    }

    /** Adapter position of the centred item. */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        int position = getCurrentPositionOffset();
        if (reverse) {
            position = -position;
        }
        return ((position % count) + count) % count;
    }

    /** Scroll pixels from the current offset to the item at the given unwrapped index. */
    public int getOffsetToPosition(int positionOffset) {
        return (int) ((positionOffset * interval - offset) * getScrollScale());
    }

    /** The unwrapped index a laid-out view stands for; the current one if the view is unknown. */
    public int getPositionOfView(View view) {
        Integer position = laidOutPositions.get(view);
        return position == null ? getCurrentPositionOffset() : position;
    }
}

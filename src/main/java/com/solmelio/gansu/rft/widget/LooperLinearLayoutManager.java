/*
 * Positions run modulo the item count, so the child after the last item is item 0 and the child
 * before item 0 is the last item. onLayoutChildren fills the width left to right from an anchor or
 * from the current first child. scrollHorizontallyBy first adds the incoming neighbours through
 * fill, then shifts all children and recycles those wholly off screen. Children are always in
 * left-to-right order, so getChildAt(0) is the leftmost and the last child is the rightmost, and
 * both fill and onLayoutChildren depend on that order.
 */
package com.solmelio.gansu.rft.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal layout that repeats its items endlessly: after the last item comes the first again,
 * in both directions. Children are laid out from the first one on screen, and scrolling shifts them,
 * recycling those that leave and adding the wrapped-around neighbours that come in.
 */
public class LooperLinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Only decides whether horizontal scrolling is allowed; layout is always horizontal.
     */
    private final int orientation;

    public LooperLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** Lets a wrap_content strip take the height of its children. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter leaves no children, which also keeps the modulo arithmetic below from
        // dividing by zero.
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Pre-layout passes are skipped, so children are placed only in the real layout pass.
        if (state.isPreLayout()) {
            return;
        }
        int firstPosition = 0;
        int startLeft = getPaddingLeft();
        // After scrollToPosition, layout starts from the anchor at the left padding; otherwise the
        // current first child keeps its position and left edge, so a relayout does not jump.
        if (anchor >= 0) {
            firstPosition = anchor;
        } else if (getChildCount() > 0) {
            View first = getChildAt(0);
            firstPosition = getPosition(first) % getItemCount();
            startLeft = getDecoratedLeft(first);
        }
        detachAndScrapAttachedViews(recycler);
        int left = startLeft;
        int position = firstPosition;
        // Adds children until the right padding edge is reached. Example: width 1000, 5 items of
        // width 300, starting at item 3: items 3, 4, 0, 1 at lefts 0, 300, 600, 900.
        while (left < getWidth() - getPaddingRight()) {
            View child = addChildAt(recycler, position, true);
            int width = getDecoratedMeasuredWidth(child);
            layoutDecorated(child, left, getPaddingTop(), left + width,
                    getPaddingTop() + getDecoratedMeasuredHeight(child));
            left += width;
            position = (position + 1) % getItemCount();
            // A zero-width child would never advance left, so the loop stops instead of running
            // forever.
            if (width <= 0) {
                break;
            }
        }
    }

    /**
     * Appending or inserting at index 0 keeps the children in left-to-right order.
     */
    private View addChildAt(RecyclerView.Recycler recycler, int position, boolean atEnd) {
        View child = recycler.getViewForPosition(position);
        if (atEnd) {
            addView(child);
        } else {
            addView(child, 0);
        }
        measureChildWithMargins(child, 0, 0);
        return child;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || getItemCount() == 0) {
            return 0;
        }
        // Neighbours are added against the positions before the shift, then everything moves by
        // -dx; the whole dx is always consumed, since a looping strip has no edge to stop at.
        fill(dx, recycler);
        offsetChildrenHorizontal(-dx);
        recycleOutside(recycler);
        return dx;
    }

    private void fill(int dx, RecyclerView.Recycler recycler) {
        if (dx > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                // Appends while the rightmost child, once shifted, would still end inside the
                // right padding edge.
                if (last == null || getDecoratedRight(last) - dx >= getWidth() - getPaddingRight()) {
                    break;
                }
                // Wraps forward: after the last item, count - 1, comes item 0.
                int position = (getPosition(last) + 1) % getItemCount();
                View child = addChildAt(recycler, position, true);
                int left = getDecoratedRight(last);
                layoutDecorated(child, left, getPaddingTop(), left + getDecoratedMeasuredWidth(child),
                        getPaddingTop() + getDecoratedMeasuredHeight(child));
                if (getDecoratedMeasuredWidth(child) <= 0) {
                    break;
                }
            }
        } else {
            while (true) {
                View first = getChildAt(0);
                if (first == null || getDecoratedLeft(first) - dx <= getPaddingLeft()) {
                    break;
                }
                // Adding the count before the modulo keeps the result non-negative: before item 0
                // comes item count - 1.
                int position = (getPosition(first) - 1 + getItemCount()) % getItemCount();
                View child = addChildAt(recycler, position, false);
                int right = getDecoratedLeft(first);
                layoutDecorated(child, right - getDecoratedMeasuredWidth(child), getPaddingTop(), right,
                        getPaddingTop() + getDecoratedMeasuredHeight(child));
                if (getDecoratedMeasuredWidth(child) <= 0) {
                    break;
                }
            }
        }
    }

    private void recycleOutside(RecyclerView.Recycler recycler) {
        // Goes from the end so that removing a child does not shift the children not yet checked.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // Only children entirely outside the padded area are recycled; a partly visible child
            // stays.
            if (getDecoratedRight(child) < getPaddingLeft() || getDecoratedLeft(child) > getWidth() - getPaddingRight()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (getItemCount() == 0) {
            return;
        }
        // Re-anchor: the wanted item becomes the first child at the next layout.
        removeAllViews();
        // Taken modulo the count: with 5 items, position 7 anchors item 2.
        anchor = position % getItemCount();
        requestLayout();
    }

    /**
     * -1 means no anchor, so layout continues from the current first child.
     */
    private int anchor = -1;

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Cleared after each completed layout, so only the layout right after scrollToPosition
        // starts from the anchor.
        anchor = -1;
    }
}

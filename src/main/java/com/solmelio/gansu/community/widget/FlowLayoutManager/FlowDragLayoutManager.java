/*
 * Lays out RecyclerView items in wrapped rows and scrolls them vertically. fillDown measures items
 * left to right and closes a row when the next item would pass the padded width, then hands that
 * row to the FlowChunkHelper. The helper also gets calls to fill upward and can reach the shared
 * LayoutState through getLayoutState. A plain layout scraps all views and refills from item 0. A
 * scroll first clamps dy at the first or last item, fills rows beyond the edge it moves toward,
 * then shifts every child by the distance left in extraSpace.
 */
package com.solmelio.gansu.community.widget.FlowLayoutManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc      ：流式布局LayoutManager
 */
public class FlowDragLayoutManager extends RecyclerView.LayoutManager {

    // 布局参数
    private LayoutState layoutState = new LayoutState();
    // 行列 Helper
    private FlowChunkHelper chunkHelper = new FlowLayoutHelper();
    // 当前行保存的View集合
    private List<View> chunkViews = new ArrayList<>();
    //最大行
    private int maxRows;
    //最大高度
    private int maxHeight;

    public FlowDragLayoutManager() {
        this(Gravity.center);
    }

    public FlowDragLayoutManager(@Gravity.GravityFlag int gravity) {
        layoutState.gravity = gravity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items default to wrap_content, so each item's measured width decides how many fit in a
        // row.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * 向上填充
     */
    private void fillUp(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // During an upward scroll, offset is the first child's top and extraSpace the distance. If
        // moving that top down by the distance still leaves it at or above the top padding, no row
        // is missing: with top -50, distance 30 and no padding, -20 <= 0, so nothing is filled.
        if (layoutState.offset + layoutState.extraSpace <= getPaddingTop()) {
            // 不需要填充
            return;
        }

        // 向上填充行
        chunkHelper.fillUpChunk(recycler, state, this);

        // 检查需要填充向上的抵消量
        updateTopOffset(state);
    }

    /**
     * 检查更新底部抵消量，如果最后一个View底部减去 layoutState.extraSpace 后小于 getHeight() - getPaddingBottom()，将修正 layoutState.extraSpace
     */
    private void updateBottomOffset(RecyclerView.State state) {
        View bottomEdgeView = getEdgeChild(false);
        int position = getPosition(bottomEdgeView);
        // Clamps only when the final adapter item is laid out. If lifting it by extraSpace would
        // put its bottom above the bottom limit, extraSpace shrinks to its overhang: limit 1000,
        // bottom 1040, extraSpace 100 gives 1000 - 940 = 60 > 0, so extraSpace becomes 40.
        if (position == state.getItemCount() - 1) {
            // 最后一个View
            if (getHeight() - getPaddingBottom() - (getDecoratedBottomWithMargin(bottomEdgeView) - layoutState.extraSpace) > 0) {
                layoutState.extraSpace = getDecoratedBottomWithMargin(bottomEdgeView) - (getHeight() - getPaddingBottom());
            }
        }
    }

    /**
     * 检查更新顶部抵消量，如果第一个View顶部加上 layoutState.extraSpace 后大于 getPaddingTop()，将修正 layoutState.extraSpace
     */
    private void updateTopOffset(RecyclerView.State state) {
        View topEdgeView = getEdgeChild(true);
        int position = getPosition(topEdgeView);
        // This mirrors updateBottomOffset for item 0: padding 0, top -40 and extraSpace 100 give 0
        // - 60 < 0, so extraSpace becomes 40.
        if (position == 0) {
            // 第一个View
            if (getPaddingTop() - (getDecoratedTopWithMargin(topEdgeView) + layoutState.extraSpace) < 0) {
                layoutState.extraSpace = Math.abs(getDecoratedTopWithMargin(topEdgeView) - getPaddingTop());
            }
        }
    }

    /**
     * 向下填充
     */
    private void fillDown(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // After detachAndScrapAttachedViews the child count is 0, so a fresh layout always fills.
        // During a scroll, filling stops once offset passes the bottom limit by the scroll
        // distance.
        if (getChildCount() > 0 && layoutState.offset - layoutState.extraSpace >= getHeight() - getPaddingBottom()) {
            // 不需要填充
            return;
        }

        int availableSpace = getAvailableWidth(); //可用空间宽度
        int chunkSpace = 0; //已消耗宽度
        // A scroll continues from the item after the last child. Any other layout restarts at item
        // 0, whatever the anchor position, and clears the helper's rows.
        int position = layoutState.scrolling ? layoutState.position : 0;

        if (!layoutState.scrolling) {
            chunkHelper.clearChunks();
        }
        for (; position < state.getItemCount(); position++) {
            // 获取并添加View
            View view = recycler.getViewForPosition(position);
            addView(view);

            // 测量
            measureChildWithMargins(view, 0, 0);

            int childWidthSpace = getViewWidthWithMargins(view);

            // Width 1000 and items of 400, 400 and 300: the first two sum to 800, the third would
            // make 1100, so the row closes and the next one starts at 300.
            if ((chunkSpace + childWidthSpace) <= availableSpace) {
                chunkSpace += childWidthSpace;
                // 未退出当前行
                chunkViews.add(view);
                // The final adapter item closes its row at once as the last chunk, since no later
                // view can overflow it.
                if (position == state.getItemCount() - 1) {
                    if (!layoutState.scrolling) {
                        layoutState.lastRow = position < layoutState.position;
                    }
                    // 已经是最后一个View，直接布局并退出
                    chunkHelper.layoutChunk(chunkViews, recycler, this, true);
                }
            } else {
                // 当前行已铺满，开始布局当前行
                if (!layoutState.scrolling) {
                    // On overflow the row ended at position - 1, so that index is compared with
                    // the anchor position. Scrolling leaves lastRow untouched.
                    layoutState.lastRow = position - 1 < layoutState.position;
                }
                chunkHelper.layoutChunk(chunkViews, recycler, this, false);

                // offset is read as it stands after layoutChunk. Once it, less extraSpace, reaches
                // the bottom limit, the overflowing view is recycled and no further row is
                // started.
                if (layoutState.offset - layoutState.extraSpace >= getHeight() - getPaddingBottom()) {
                    // 当前 View 已超出显示范围
                    removeAndRecycleView(view, recycler);
                    break;
                }

                // 开始下一行布局
                chunkViews.add(view);
                // The new row's used width starts with the view that overflowed.
                chunkSpace = childWidthSpace;
                if (position == state.getItemCount() - 1) {
                    if (!layoutState.scrolling) {
                        layoutState.lastRow = position < layoutState.position;
                    }
                    // 已经是最后一个View，直接布局并退出
                    chunkHelper.layoutChunk(chunkViews, recycler, this, true);
                }
            }
        }

        // 检查是否需要更新底部的抵消量
        if (layoutState.extraSpace != 0) {
            // extraSpace is nonzero only within scrollVerticallyBy, so a plain layout never
            // clamps.
            updateBottomOffset(state);
        }
    }

    /**
     * 重置布局参数
     */
    private void resetLayoutState() {
        // The anchor is the first child's outer top and its adapter position, and a position at or
        // past the item count becomes 0. With no children the anchor is the top padding and item
        // 0.
        if (getChildCount() != 0) {
            // 已存在 View，更改锚点信息为第一个 View
            View view = getEdgeChild(true);
            layoutState.anchorOffset = getDecoratedTopWithMargin(view);
            layoutState.position = getPosition(view);
            if (layoutState.position >= getItemCount()) {
                layoutState.position = 0;
            }
        } else {
            // 不存在 View，更改锚点信息为初始值
            layoutState.anchorOffset = getPaddingTop();
            layoutState.position = 0;
        }
        // The remaining fields return to a forward, non-scrolling start with no pending distance.
        layoutState.offset = layoutState.anchorOffset;
        layoutState.extraSpace = 0;
        layoutState.direction = Direction.forward;
        layoutState.scrolling = false;
        layoutState.lastRow = false;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (layoutState.direction == Direction.backward) {
            // 向上填充
            fillUp(recycler, state);
        } else if (layoutState.direction == Direction.forward) {
            // 向下填充
            fillDown(recycler, state);
        }
    }

    protected View getEdgeChild(boolean top) {
        // Child index 0 is treated as the top edge and the last index as the bottom edge.
        return getChildAt(top ? 0 : getChildCount() - 1);
    }

    protected int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    protected LayoutState getLayoutState() {
        return layoutState;
    }

    protected int getViewHeightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * The sizes include decoration insets plus margins, and fillDown sums these per row.
     */
    protected int getViewWidthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    /**
     * Outer edges: the decorated edge is moved outward by the margin, so the padding checks
     * compare each view's full slot.
     */
    protected int getDecoratedTopWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedTop(child) - lp.topMargin;
    }

    protected int getDecoratedBottomWithMargin(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedBottom(child) + lp.bottomMargin;
    }

    /**
     * Each adapter callback resets LayoutState at once from the children still shown. The flag
     * then makes onLayoutChildren skip its own reset.
     */
    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        layoutState.dataChanged = true;
        resetLayoutState();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items every view is recycled and nothing is filled.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }

        if (layoutState.dataChanged) {
            layoutState.dataChanged = false;
        } else {
            resetLayoutState();
        }

        // 将View移入缓存中
        detachAndScrapAttachedViews(recycler);

        // 填充刷新界面
        fill(recycler, state);
    }

    /**
     * 设置了最大行数时，按第一个子View高度计算并限制最大高度
     */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        if (maxRows > 0 && state.getItemCount() > 0) {
            // Item 0 is measured with the parent's specs only to learn a row height; it is not
            // added as a child.
            View child = recycler.getViewForPosition(0);
            measureChild(child, widthSpec, heightSpec);
            int maxHeight = View.MeasureSpec.getSize(heightSpec);
            int childHeight = child.getMeasuredHeight();
            if (this.maxHeight == 0) {
                // The cap is computed once, as maxRows times the first child's height. For
                // example, 3 rows with an 81 px child give 3 × 81 = 243. It
                // is recomputed while it is still 0.
                this.maxHeight = maxRows * childHeight;
            }
            // The height in heightSpec, whatever its mode, is lowered to the cap: a spec of 600
            // with a cap of 243 gives 243, and a spec of 200 stays 200.
            if (maxHeight > this.maxHeight) {
                maxHeight = this.maxHeight;
            }
            setMeasuredDimension(widthSpec, maxHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0) {
            return 0;
        }

        if (getChildCount() == 0) {
            return 0;
        }

        // When the last item is shown, left is the gap from its bottom to the bottom limit. A
        // negative left means it still overhangs, so dy is cut to that overhang; zero or positive
        // means there is nothing more to scroll. With limit 1000, bottom 1030 and dy 50, dy
        // becomes 30.
        if (dy > 0) {
            View view = getEdgeChild(false);
            int position = getPosition(view);
            if (position == state.getItemCount() - 1) {
                int left = getHeight() - getPaddingBottom() - getDecoratedBottomWithMargin(view);
                if (left == 0) {
                    return 0;
                } else if (left < 0) {
                    dy = Math.min(-left, dy);
                } else {
                    return 0;
                }
            }
        } else {
            // This mirrors the case above for item 0: a top 20 px above the padding with dy -50
            // gives dy -20.
            View view = getEdgeChild(true);
            int position = getPosition(view);
            if (position == 0) {
                int left = getPaddingTop() - getDecoratedTopWithMargin(view);
                if (left == 0) {
                    return 0;
                } else if (left > 0) {
                    dy = Math.max(-left, dy);
                } else {
                    return 0;
                }
            }
        }

        // Before fillDownChunk runs, extraSpace holds how far the edge child already reaches past
        // the edge in the scroll direction, capped at |dy|. fillDownChunk is called for both
        // directions.
        if (dy > 0) {
            View bottomEdgeView = getEdgeChild(false);
            int gap = getDecoratedBottomWithMargin(bottomEdgeView) - (getHeight() - getPaddingBottom());

            layoutState.extraSpace = Math.min(gap, dy);
            layoutState.direction = Direction.forward;

        } else {
            View topEdgeView = getEdgeChild(true);
            int gap = Math.abs(getPaddingTop() - getDecoratedTopWithMargin(topEdgeView));

            layoutState.extraSpace = Math.min(gap, -dy);
            layoutState.direction = Direction.backward;
        }

        chunkHelper.fillDownChunk(recycler, state, this);

        // extraSpace then becomes the full distance. offset and position point just past the edge
        // child, so fill adds rows from the next item below or above.
        layoutState.extraSpace = Math.abs(dy);
        if (dy > 0) {
            View view = getEdgeChild(false);
            layoutState.offset = getDecoratedBottomWithMargin(view);
            layoutState.position = getPosition(view) + 1;
        } else {
            View view = getEdgeChild(true);
            layoutState.offset = getDecoratedTopWithMargin(view);
            layoutState.position = getPosition(view) - 1;
        }

        // The scrolling flag makes fillDown continue from position and keep the helper's rows.
        layoutState.scrolling = true;

        // 填充界面
        fill(recycler, state);

        // fill may have shrunk extraSpace at an end item: with dy 100 and the final item's bottom
        // 60 px past the limit, 60 is consumed.
        int consume = dy > 0 ? layoutState.extraSpace : -layoutState.extraSpace;

        // 上下移动所有的View
        offsetChildrenVertical(-consume);

        return consume;
    }

    public void setGravity(int gravity) {
        // Setting the current gravity again skips the relayout.
        if (gravity == layoutState.gravity)
            return;
        layoutState.gravity = gravity;
        requestLayout();
    }

    public void setMaxRows(int maxRows) {
        // Only the count is stored: no layout is requested, and a cap already computed in
        // onMeasure is kept.
        this.maxRows = maxRows;
    }

    protected interface Direction {
        int forward = 1;
        int backward = -1;
    }

    /**
     * Mutable state shared by the reset, fill and scroll steps, and reachable through
     * getLayoutState.
     */
    protected static final class LayoutState {
        /**
         * The edge where filling continues: the anchor top after a reset, or the edge child's
         * outer edge during a scroll.
         */
        int offset;
        int position;
        int anchorOffset;
        int direction;
        int gravity;
        /**
         * The scroll distance to fill and consume. It is 0 outside scrolling and clamped at the
         * first or last item.
         */
        int extraSpace;
        boolean dataChanged = false;
        boolean scrolling = false;
        /**
         * Set by fillDown outside scrolling when a finished row ends before the anchor position.
         */
        boolean lastRow = false;
    }
}

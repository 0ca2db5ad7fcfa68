/*
 * Positions one row ("chunk") of already measured views for FlowDragLayoutManager according to the
 * layout state's gravity, and manages the views that leave the viewport. layoutChunk places a row
 * at layoutState.offset and moves the offset down to the row's bottom. fillDownChunk recycles
 * views that scrolled past an edge and records the bounds of those above the top in childInfos,
 * keyed by adapter position. fillUpChunk later re-adds those positions at their recorded
 * horizontal bounds while moving the offset up row by row. ChildInfo objects are reused through a
 * small pool, and clearChunks hands recorded entries back and empties the map.
 */
package com.solmelio.gansu.community.widget.FlowLayoutManager;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowLayoutHelper
 * 处理FlowChunk
 */
public class FlowLayoutHelper implements FlowChunkHelper {
    // 按position记录已回收View的位置信息
    private SparseArray<ChildInfo> childInfos = new SparseArray<>();
    // 待回收的View，复用列表避免频繁创建
    private List<View> pendingViews = new ArrayList<>();
    // 缓存ChildInfo
    private Pools.SimplePool<ChildInfo> cachePool;

    /**
     * Largest row size seen so far. It starts at Integer.MIN_VALUE, so the first row laid out
     * always sets it and also sets the recycler's view cache size.
     */
    private int maxChildCount = Integer.MIN_VALUE;

    public FlowLayoutHelper() {
    }

    /**
     * 实现了中心对齐、左对齐、右对齐以及等距间隔的布局
     * @param chunk 一个待最终立即显示的chunk
     * @param recycler 回收站
     * @param layoutManager 流式布局管理器
     * @param firstInChunk 为true时等间隔对齐不加间距
     */
    @Override
    public void layoutChunk(List<View> chunk, RecyclerView.Recycler recycler,
                            FlowDragLayoutManager layoutManager,
                            boolean firstInChunk) {
        /**
         * 按对齐方式摆放item
         */
        int gravity = layoutManager.getLayoutState().gravity;
        // Gravity codes: 3 centres the row, 1 packs it left, 2 packs it right, and 0 spreads it
        // from edge to edge. Any other value matches no case.
        switch (gravity) {
            case 3: // 中心对齐
                layoutCentered(chunk, layoutManager, recycler);
                break;
            case 1: // 左对齐
                layoutLeft(chunk, layoutManager, recycler);
                break;
            case 2: // 右对齐
                layoutRight(chunk, layoutManager, recycler);
                break;
            case 0: // 等间隔对齐
                layoutSpaceBetween(chunk, layoutManager, firstInChunk,recycler);
                break;
        }
        /**
         * 记录最后一个Item的底部，作为下一行的起点
         */
        if (layoutManager.getLayoutState().scrolling ||
                (!layoutManager.getLayoutState().scrolling &&
                        !layoutManager.getLayoutState().lastRow)) {
            // The condition reduces to scrolling || !lastRow, so a last row that is only recorded
            // does not move the offset. Otherwise the last view's bottom, margins included,
            // becomes the next row's top; in a row of mixed heights, only that view's height
            // counts.
            View lastView = chunk.get(chunk.size() - 1);
            layoutManager.getLayoutState().offset = layoutManager.getDecoratedBottomWithMargin(lastView);
        }
        // Keeps the recycler's cache as large as the widest row seen so far: rows of 3, then 5,
        // then 4 views leave the cache at 5.
        if (chunk.size() > maxChildCount) {
            maxChildCount = chunk.size();
            recycler.setViewCacheSize(maxChildCount);
        }
        // Emptied here so the caller can refill the same list for the next row.
        chunk.clear();
    }
    /**
     * 中心对齐
     */
    private void layoutCentered(List<View> chunk, FlowDragLayoutManager layoutManager,
                                RecyclerView.Recycler recycler) {
        int startWidth = 0;
        //重新计算view的总体宽度，包括margin
        for (int i = 0; i < chunk.size(); i++) {
            View view = chunk.get(i);
            startWidth += layoutManager.getViewWidthWithMargins(view);
        }
        //计算view的在可用区域的起始位置
        startWidth = (layoutManager.getAvailableWidth() - startWidth) / 2;
        // Half of the leftover width goes before the row. With an available width of 300 and views
        // totalling 200, the row starts at paddingLeft + 50. A row wider than the area gets a
        // negative start.
        int left = layoutManager.getPaddingLeft() + startWidth;
        for (int i = 0; i < chunk.size(); i++) {
            View view = chunk.get(i);
            int width = layoutManager.getViewWidthWithMargins(view);
            int height = layoutManager.getViewHeightWithMargins(view);
            int top = layoutManager.getLayoutState().offset;
            int right = left + width;
            int bottom = top + height;
            // i == 0 marks the row's first view; fillUpChunk uses that flag to step the offset
            // once per row.
            layoutChild(left, top, right, bottom, view, layoutManager, recycler, i == 0);
            left += width;
        }
    }
    /**
     * 左对齐
     */
    private void layoutLeft(List<View> chunk, FlowDragLayoutManager layoutManager,
                            RecyclerView.Recycler recycler) {
        int left = layoutManager.getPaddingLeft();
        for (int i = 0; i < chunk.size(); i++) {
            View view = chunk.get(i);
            int width = layoutManager.getViewWidthWithMargins(view);
            int height = layoutManager.getViewHeightWithMargins(view);
            int top = layoutManager.getLayoutState().offset;
            int right = left + width;
            int bottom = top + height;
            layoutChild(left, top, right, bottom, view, layoutManager, recycler, i == 0);

            left += width;
        }
    }
    /**
     * 右对齐
     */
    private void layoutRight(List<View> chunk, FlowDragLayoutManager layoutManager,
                             RecyclerView.Recycler recycler) {
        int right = layoutManager.getWidth() - layoutManager.getPaddingRight();
        // Walks the row backwards so each view's right edge comes from the one placed before it. i
        // == 0 still flags the leftmost view as the row start.
        for (int i = chunk.size() - 1; i >= 0; i--) {
            View view = chunk.get(i);
            int width = layoutManager.getViewWidthWithMargins(view);
            int height = layoutManager.getViewHeightWithMargins(view);

            int left = right - width;
            int top = layoutManager.getLayoutState().offset;
            int bottom = top + height;
            layoutChild(left, top, right, bottom, view, layoutManager, recycler, i == 0);
            right -= width;
        }
    }
    /**
     * 等间隔对齐
     */
    private void layoutSpaceBetween(List<View> chunk, FlowDragLayoutManager layoutManager,
                                    boolean isFirstInChunk,RecyclerView.Recycler recycler) {
        FlowDragLayoutManager.LayoutState layoutState = layoutManager.getLayoutState();
        int freeSpace = 0;
        // The gap between neighbours is the leftover width split across the n-1 spaces. With 300
        // available and three views totalling 240, the gap is 60 / 2 = 30, and integer division
        // leaves any remainder at the right edge. A single view, or firstInChunk, keeps the gap at
        // 0, so the row is simply packed left.
        if (chunk.size() > 1){
            if (!isFirstInChunk){
                int childrenSpace = 0;
                for (View view : chunk) {
                    childrenSpace += layoutManager.getViewWidthWithMargins(view);
                }
                freeSpace = layoutManager.getAvailableWidth() - childrenSpace;
                freeSpace /= (chunk.size() - 1);
            }
        }
        int left = layoutManager.getPaddingLeft();
        for (int i = 0; i < chunk.size(); i++) {
            View view = chunk.get(i);
            int width = layoutManager.getViewWidthWithMargins(view);
            int height = layoutManager.getViewHeightWithMargins(view);
            int top = layoutManager.getLayoutState().offset;
            int right = left + width;
            int bottom = top + height;
            layoutChild(left, top, right, bottom, view, layoutManager, recycler, i == 0);
            left = right + freeSpace;
        }
    }

    /**
     * 从复用池获取一个ChildInfo，没有则新建
     */
    private ChildInfo obtainChildInfo(FlowDragLayoutManager layoutManager) {
        // The pool is created on first use, with a capacity equal to the child count at that
        // moment, and is never resized.
        if (cachePool == null){
            cachePool = new Pools.SimplePool<>(layoutManager.getChildCount());
        }
        ChildInfo result = cachePool.acquire();
        if (result == null){
            result = new ChildInfo();
        }
        return result;
    }
    /**
     * 开始布局子View
     */
    private void layoutChild(int left, int top, int right, int bottom, View view,
                                FlowDragLayoutManager layoutManager,
                                RecyclerView.Recycler recycler,
                                boolean first) {
        // Three modes come from the layout state. While scrolling, and in normal layout, the view
        // is placed. On the last row without scrolling, the view is only recorded: its bounds and
        // row-start flag are stored under its adapter position, then it is removed and recycled so
        // fillUpChunk can restore it later.
        FlowDragLayoutManager.LayoutState state  = layoutManager.getLayoutState();
        if (state.scrolling){ //拖动的时候直接进行布局
            layoutManager.layoutDecoratedWithMargins(view, left, top, right, bottom);
        }else if (state.lastRow){ // 只记录位置并回收View
            ChildInfo childInfo = obtainChildInfo(layoutManager);
            childInfo.setFirst(first);
            childInfo.bounds.set(left, top, right, bottom);
            int position = layoutManager.getPosition(view);
            childInfos.put(position, childInfo);
            layoutManager.removeAndRecycleView(view, recycler);
        }else { //正常的布局情况
            layoutManager.layoutDecoratedWithMargins(view, left, top, right, bottom);
        }

    }
    /**
     * 把ChildInfo归还给ChildInfoPool
     */
    private void releaseChildInfo(ChildInfo info) {
        // SimplePool rejects, with an exception, an instance that is already pooled, and returns
        // false when full. In either case the info is just not reused, and layout carries on.
        try {
            cachePool.release(info);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Saved placement of one recycled view: its bounds including decorations and margins, and
     * whether it started its row.
     */
    private static final class ChildInfo {

        boolean first = false;
        /**
         * Rect对象时用来表示一个矩形的边界, 提供了多种方法来操作该矩形区域
         */
        Rect bounds = new Rect();

        ChildInfo() {
        }

        void setFirst(boolean first) {
            this.first = first;
        }
    }
    /**
     * 往上填充(回收过的可见ViewHolder重新显示)
     */
    @Override
    public void fillUpChunk(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager) {
        FlowDragLayoutManager.LayoutState layoutState = layoutManager.getLayoutState();
        // Walks positions downward from the anchor, so views in a row are restored right to left
        // and the row-start view comes last.
        int anchorPosition = layoutState.position;
        for (int position = anchorPosition; position >= 0; position--) {
            ChildInfo info = childInfos.get(position);
            Rect bounds = info.bounds;
            int childHeight = bounds.bottom - bounds.top;
            // Stops once the offset, widened by extraSpace, has reached the top padding, meaning
            // the space above is filled.
            if (layoutState.offset + layoutState.extraSpace <= layoutManager.getPaddingTop()) {
                break;
            }
            View child = recycler.getViewForPosition(position);
            // Adding at index 0 keeps child order in step with position order, since each restored
            // view lies above or before the existing ones.
            layoutManager.addView(child, 0);
            layoutManager.measureChildWithMargins(child, 0, 0);

            // The bottom is the current offset and the top is the offset minus this view's own
            // height, so views in one row share a bottom edge. Left and right come from the
            // recorded bounds.
            layoutManager.layoutDecoratedWithMargins(child,
                    bounds.left, layoutState.offset - childHeight, bounds.right, layoutState.offset);

            // Only the row-start view moves the offset up, so a row is lifted once. Restoring 7,
            // then 6, then 5 (the recorded row start) places 7 and 6 at the old offset and only
            // then subtracts 5's height.
            if (info.first) {
                layoutState.offset -= childHeight;
            }
            // The entry is used up: it goes back to the pool and is removed from the map, so a
            // later pass cannot restore it twice.
            releaseChildInfo(info);
            childInfos.remove(position);
        }
    }
    /**
     * 回收移出可见区域的View
     */
    @Override
    public void fillDownChunk(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager) {
        // 没有item直接退出
        if (layoutManager.getChildCount() == 0) {
            return;
        }

        FlowDragLayoutManager.LayoutState layoutState = layoutManager.getLayoutState();
        // extraSpace为负时不回收
        if (layoutState.extraSpace < 0) {
            return;
        }
        /**
         * 记录行头
         */
        int lastOffset = Integer.MAX_VALUE;
        /**
         * direction == -1 : 从末尾回收超出底部的View
         * direction == 1 : 从头回收超出顶部的View，并记录其位置
         */
        if (layoutState.direction == -1) {
            // Scans from the bottom-most child upward, collecting views whose top plus extraSpace
            // reaches the bottom padding edge. It stops at the first view still above that edge,
            // and collected views are recycled without recording bounds.
            for (int i = layoutManager.getChildCount() - 1; i >= 0; i--) {
                View child = layoutManager.getChildAt(i);

                if (layoutManager.getDecoratedTopWithMargin(child) + layoutState.extraSpace <
                        layoutManager.getHeight() - layoutManager.getPaddingBottom()) {
                    break;
                }
                //全部不可见View的List
                pendingViews.add(child);
            }
        } else if (layoutState.direction == 1) {
            // Scans from the top-most child down, collecting views whose bottom minus extraSpace
            // is at or above the top padding. It stops at the first view that still reaches below
            // it.
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                View child = layoutManager.getChildAt(i);

                if (layoutManager.getDecoratedBottomWithMargin(child) - layoutState.extraSpace >
                        layoutManager.getPaddingTop()) {
                    break;
                }
                int offset = layoutManager.getDecoratedTopWithMargin(child);
                // A change of top value marks a new row. lastOffset starts at Integer.MAX_VALUE,
                // so the first recycled view is always flagged as a row start.
                if (offset != lastOffset) {
                    cacheChildBounds(child, layoutManager, true);
                    lastOffset = offset;
                }else {
                    cacheChildBounds(child, layoutManager, false);
                }
                //全部不可见View的List
                pendingViews.add(child);
            }
        }
        //找出需要回收的View, 将其进行回收
        for (View view : pendingViews) {
            layoutManager.removeAndRecycleView(view, recycler);
        }
        // Cleared so the reusable list starts empty on the next call.
        pendingViews.clear();
    }
    /**
     * 记录View的位置信息，用于往上填充时恢复
     */
    private void cacheChildBounds(View view, FlowDragLayoutManager layoutManager, boolean first) {
        ChildInfo info = obtainChildInfo(layoutManager);
        info.setFirst(first);
        //计算view（包含margin）的矩形边界，并返回计算的矩形
        layoutManager.getDecoratedBoundsWithMargins(view,info.bounds);
        // Keyed by adapter position, which is the key fillUpChunk looks up.
        int position = layoutManager.getPosition(view);
        childInfos.put(position, info);
    }

    @Override
    public void clearChunks() {

        // Hands recorded entries back to the pool; lookups that find nothing are skipped.
        for (int i = 0; i < childInfos.size(); i++) {
            ChildInfo value = childInfos.get(i, null);
            if (value == null){
                continue;
            }
            releaseChildInfo(value);
        }
        // After this, fillUpChunk has no recorded bounds left to restore.
        childInfos.clear();
    }
}

/*
 * Defines what FlowDragLayoutManager needs from a row helper. The manager hands it finished rows
 * of views to lay out, asks it to fill rows down or up during scrolls, and has it drop its stored
 * rows before a fresh, non-scrolling fill.
 */
package com.solmelio.gansu.community.widget.FlowLayoutManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface FlowChunkHelper {
    /**
     * 向下填充列
     */
    void fillDownChunk(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager);

    /**
     * 向上填充列
     */
    void fillUpChunk(RecyclerView.Recycler recycler, RecyclerView.State state, FlowDragLayoutManager layoutManager);

    /**
     * 布局列
     */
    void layoutChunk(List<View> chunkViews, RecyclerView.Recycler recycler, FlowDragLayoutManager layoutManager, boolean lastChunk);

    /**
     * 清空列
     */
    void clearChunks();
}

/*
 * Sets up an ItemTouchHelper to reorder RecyclerView items by drag only. Swiping is off, and long
 * press does not start a drag, so a drag begins only when ItemTouchHelper.startDrag is called.
 * Grid-like layouts can drag in four directions and all others only vertically. Each accepted move
 * is reported to the listener with the source and target adapter positions.
 */
package com.solmelio.gansu.news.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmelio.gansu.news.listener.ItemMoveListener;
import com.solmelio.gansu.news.listener.ViewHolderListener;

/**
 * 自定义的拖动帮助类
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private ViewHolderListener listener;

    public ItemDragCallback(ViewHolderListener listener) {
        this.listener = listener;
    }

    public void setListener(ViewHolderListener listener) {
        this.listener = listener;
    }

    // 是否长按拖动item
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    // 是否侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    // 获取移动的方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // 不允许侧滑
        final int swipeFlags = 0;
        int dragFlags;
        // Flexbox, grid and staggered layouts place items side by side, so they also allow
        // horizontal drags. Any other manager, a plain LinearLayoutManager included, gets only UP
        // and DOWN.
        if (manager instanceof FlexboxLayoutManager || manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            // 网格布局可上下左右拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            // 列表只可上下拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    // 移动时回调
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never swap; returning false leaves both items where they
        // are.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // This assignment compiles only because a ViewHolderListener is an ItemMoveListener. When
        // the listener is null the move is still accepted.
        ItemMoveListener moveListener = listener;
        if (moveListener != null) {
            moveListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    // 侧滑时回调
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

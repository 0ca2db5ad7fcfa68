// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), not served by any registry: a frame around a RecyclerView that
// uses a GroupedRecyclerViewAdapter; while sticky, the header of the group at the top of the list
// stays pinned at the top as the list scrolls.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private final SparseArray<BaseViewHolder> mStickyViews = new SparseArray<>();
    private boolean isSticky = true;
    private int mCurrentStickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            super.addView(child, index, params);
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        super.addView(child, index, params);
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean sticky) {
        if (isSticky != sticky) {
            isSticky = sticky;
            if (mStickyLayout != null) {
                if (isSticky) {
                    mStickyLayout.setVisibility(VISIBLE);
                    updateStickyView();
                } else {
                    mStickyLayout.removeAllViews();
                    mCurrentStickyGroup = -1;
                    mStickyLayout.setVisibility(GONE);
                }
            }
        }
    }

    /** Rebinds the pinned header (e.g. after the adapter's data changed). */
    public void updateStickyView() {
        if (!isSticky || mRecyclerView == null || mStickyLayout == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof GroupedRecyclerViewAdapter)) {
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int first = firstVisibleItem();
        int groupPosition = first >= 0 ? grouped.getGroupPositionForPosition(first) : -1;
        if (groupPosition < 0 || !grouped.hasHeader(groupPosition)) {
            mStickyLayout.removeAllViews();
            mCurrentStickyGroup = -1;
            return;
        }
        if (groupPosition == mCurrentStickyGroup && mStickyLayout.getChildCount() > 0) {
            return;
        }
        // The pinned header only changes when the first visible row's group changes and is never
        // moved. The library instead slides the pinned header up as the next group's header
        // scrolls into it.
        int headerPosition = grouped.getPositionForGroupHeader(groupPosition);
        int viewType = grouped.getItemViewType(headerPosition);
        BaseViewHolder holder = mStickyViews.get(viewType);
        if (holder == null) {
            holder = (BaseViewHolder) grouped.onCreateViewHolder(mStickyLayout, viewType);
            mStickyViews.put(viewType, holder);
        }
        grouped.onBindHeaderViewHolder(holder, groupPosition);
        mStickyLayout.removeAllViews();
        View view = holder.itemView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mStickyLayout.addView(view);
        mCurrentStickyGroup = groupPosition;
    }

    private int firstVisibleItem() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] first = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            for (int p : first) {
                min = Math.min(min, p);
            }
            return min == Integer.MAX_VALUE ? -1 : min;
        }
        return -1;
    }
}

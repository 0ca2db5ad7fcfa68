// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), not served by any registry: a RecyclerView adapter for grouped
// data. Subclasses say how many groups and children there are, whether a group has a header/footer
// and which layouts to use; the adapter lays the rows out as [header][children...][footer] per
// group, maps each adapter position back to its group/child and calls the matching binder.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0x7f0a0001;
    public static final int TYPE_FOOTER = 0x7f0a0002;
    public static final int TYPE_CHILD = 0x7f0a0003;
    public static final int TYPE_EMPTY = 0x7f0a0004;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnFooterClickListener mOnFooterClickListener;
    private OnChildClickListener mOnChildClickListener;
    private boolean mShowEmptyView = false;
    private int mTempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    // ------------------------------------------------------------------ what subclasses supply

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    // ------------------------------------------------------------------ view types

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        mTempPosition = position;
        int groupPosition = getGroupPositionForPosition(position);
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderViewType(groupPosition);
        } else if (type == TYPE_FOOTER) {
            return getFooterViewType(groupPosition);
        } else if (type == TYPE_CHILD) {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            return getChildViewType(groupPosition, childPosition);
        }
        return super.getItemViewType(position);
    }

    private int getLayoutId(int position, int viewType) {
        int type = judgeType(position);
        if (type == TYPE_HEADER) {
            return getHeaderLayout(viewType);
        } else if (type == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        } else if (type == TYPE_CHILD) {
            return getChildLayout(viewType);
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(mTempPosition, viewType), parent, false);
        return new BaseViewHolder(view);
    }

    /** The row shown when showEmptyView(true) is set and there is nothing to show. */
    public View getEmptyView(ViewGroup parent) {
        // The empty row is a blank FrameLayout in this stub, unlike the library, which inflates
        // its own default empty layout here.
        FrameLayout view = new FrameLayout(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseViewHolder) || isEmptyPosition(position)) {
            return;
        }
        final BaseViewHolder h = (BaseViewHolder) holder;
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            if (mOnHeaderClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int gp = getGroupPositionForPosition(h.getAdapterPosition());
                    if (gp >= 0) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, h, gp);
                    }
                });
            }
            onBindHeaderViewHolder(h, groupPosition);
        } else if (type == TYPE_FOOTER) {
            if (mOnFooterClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int gp = getGroupPositionForPosition(h.getAdapterPosition());
                    if (gp >= 0) {
                        mOnFooterClickListener.onFooterClick(GroupedRecyclerViewAdapter.this, h, gp);
                    }
                });
            }
            onBindFooterViewHolder(h, groupPosition);
        } else if (type == TYPE_CHILD) {
            int childPosition = getChildPositionForPosition(groupPosition, position);
            if (mOnChildClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = h.getAdapterPosition();
                    int gp = getGroupPositionForPosition(p);
                    int cp = getChildPositionForPosition(gp, p);
                    if (gp >= 0 && cp >= 0) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, h, gp, cp);
                    }
                });
            }
            onBindChildViewHolder(h, groupPosition, childPosition);
        }
    }

    // ------------------------------------------------------------------ counting and positions

    @Override
    public int getItemCount() {
        int count = count();
        if (count == 0 && mShowEmptyView) {
            return 1;
        }
        return count;
    }

    private int count() {
        return countGroupRangeItem(0, getGroupCount());
    }

    public boolean isEmptyPosition(int position) {
        return position == 0 && mShowEmptyView && count() == 0;
    }

    public void showEmptyView(boolean show) {
        if (show != mShowEmptyView) {
            mShowEmptyView = show;
            notifyDataChanged();
        }
    }

    public boolean isShowEmptyView() {
        return mShowEmptyView;
    }

    /** Rows of one group: header + children + footer. */
    public int countGroupItem(int groupPosition) {
        int itemCount = 0;
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            if (hasHeader(groupPosition)) {
                itemCount += 1;
            }
            itemCount += getChildrenCount(groupPosition);
            if (hasFooter(groupPosition)) {
                itemCount += 1;
            }
        }
        return itemCount;
    }

    /** Rows of count groups starting at start. */
    public int countGroupRangeItem(int start, int count) {
        int itemCount = 0;
        int size = getGroupCount();
        for (int i = start; i < size && i < start + count; i++) {
            itemCount += countGroupItem(i);
        }
        return itemCount;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for an adapter position; -1 outside the rows. */
    public int judgeType(int position) {
        int itemCount = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (hasHeader(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        return -1;
    }

    /** The group an adapter position belongs to; -1 outside the rows. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /** The child index (within groupPosition) of an adapter position; -1 if it is no child row. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            int itemCount = countGroupRangeItem(0, groupPosition + 1);
            int groupItemCount = countGroupItem(groupPosition);
            int p = groupItemCount - (itemCount - position);
            if (hasHeader(groupPosition)) {
                p -= 1;
            }
            if (p >= 0 && p < getChildrenCount(groupPosition)) {
                return p;
            }
        }
        return -1;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && hasHeader(groupPosition)) {
            return countGroupRangeItem(0, groupPosition);
        }
        return -1;
    }

    public int getPositionForGroupFooter(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && hasFooter(groupPosition)) {
            return countGroupRangeItem(0, groupPosition + 1) - 1;
        }
        return -1;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()
                && childPosition >= 0 && childPosition < getChildrenCount(groupPosition)) {
            int start = countGroupRangeItem(0, groupPosition);
            return start + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
        }
        return -1;
    }

    // ------------------------------------------------------------------ change notifications

    /** The data changed in any way: rebind everything. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        int start = countGroupRangeItem(0, groupPosition);
        int count = countGroupItem(groupPosition);
        if (count > 0) {
            notifyItemRangeChanged(start, count);
        }
    }

    public void notifyHeaderChanged(int groupPosition) {
        int position = getPositionForGroupHeader(groupPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void notifyFooterChanged(int groupPosition) {
        int position = getPositionForGroupFooter(groupPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        int position = getPositionForChild(groupPosition, childPosition);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    // ------------------------------------------------------------------ listeners

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                          int childPosition);
    }
}

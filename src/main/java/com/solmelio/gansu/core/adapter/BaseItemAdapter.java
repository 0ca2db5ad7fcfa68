/*
 * Holds a list of items for a RecyclerView, inflates each row from the layout a subclass maps to
 * its view type, and wraps the row in a CommonViewHolder. Subclasses supply getViewType,
 * getLayoutId and bindItem. onBindViewHolder calls bindItem and then attaches click and long-click
 * handlers that report the row's position and item. The methods that change the list send the
 * matching notify calls. The parent passed to onCreateViewHolder is kept so getItemWidth can size
 * rows against it.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.core.holder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T extends Object,
        K extends CommonViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The list passed to the constructor is kept as is, not copied, so the caller and the adapter
     * change the same list; null becomes a new empty list.
     */
    protected final List<T> items;
    protected LayoutInflater inflater;
    protected final Context context;
    protected ItemClickListener itemClickListener;
    protected ItemLongClickListener itemLongClickListener;
    protected ItemViewClickListener viewClickListener;
    /**
     * Last width from setItemWidth or getItemWidth; stays 0 until one of them sets it.
     */
    private int itemWidth;
    private boolean refreshOnClick = true;
    private int fixedWidth;

    public BaseItemAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseItemAdapter(Context context, List<T> items) {
        this.items = items == null ? new ArrayList() : items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemWidth(int itemWidth) {
        // A call with 0 is ignored and keeps the previous width.
        if (itemWidth != 0) {
            this.itemWidth = itemWidth;
        }
    }

    protected View currentView;

    public ViewGroup parentView;

    public void setRefreshOnClick(boolean refresh) {
        this.refreshOnClick = refresh;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setItemViewClickListener(ItemViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
        // Rows after the insert are rebound too, because each row's click handlers hold the
        // position captured at bind time; without this, clicks below the insert would report the
        // old index.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void addItemFirst(T item) {
        items.add(0, item);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    public abstract void bindItem(K holder, int position, T item);

    /**
     * With clear true the list is empty before the insert, so position must then be 0, since
     * addAll at an index past the size throws IndexOutOfBoundsException; with null items the list
     * is cleared but nothing is notified.
     */
    public void updateItemsAt(boolean clear, int position, List<T> items) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(position, items);
            notifyDataSetChanged();
        }
    }

    public void updateItems(boolean clear, List<T> items) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public void removeItemObject(T object) {
        // indexOf compares with equals and finds only the first match; a missing object gives -1
        // and nothing is removed.
        int position = items.indexOf(object);
        if (position >= 0 && position < getItemCount()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return (position < 0 || position >= items.size()) ? null : items.get(position);
    }

    public int getItemWidth() {
        // Once the parent is measured, the width is recomputed on every call as its inner width,
        // e.g. 1080 measured minus 24 left and 24 right padding gives 1032; before that the stored
        // width is returned.
        if (parentView != null && parentView.getMeasuredWidth() > 0) {
            itemWidth = parentView.getMeasuredWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
        }
        return itemWidth;
    }

    public ItemViewClickListener getViewClickListener() {
        return viewClickListener;
    }

    public int getFixedWidth() {
        if (fixedWidth == 0) {
            // With fixedWidth at 0 the result is the real screen width minus AndroidUtil.dp2px(15)
            // on each side; if that gives 45 on a 1080-wide screen, the result is 990.
            return ScreenUtils.getRealWidth(context) - AndroidUtil.dp2px(15) * 2;
        }
        return fixedWidth;
    }

    public boolean isRefreshOnClick() {
        return refreshOnClick;
    }

    public abstract int getViewType(int position);

    @Override
    public void onBindViewHolder(K holder, final int position) {
        if (items.size() == 0 || position < 0 || position >= items.size()) {
            return;
        }

        bindItem(holder, position, items.get(position));

        // position is fixed when the row is bound; the add and remove methods rebind shifted rows
        // so this value matches the row again.
        holder.getItemView().setOnClickListener(listener -> {
            if (itemClickListener == null) {
                return;
            }
            itemClickListener.itemClick(position, items.get(position));
            // The listener may have removed items; if the captured position is now past the end,
            // the row is not refreshed.
            if (position >= items.size()) {
                return;
            }
            if (isRefreshOnClick()) {
                notifyItemChanged(position);
            }
        });
        holder.getItemView().setOnLongClickListener(listener -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.itemLongClick(position, items.get(position));
                return true;
            }
            return false;
        });
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        parentView = parent;
        currentView = inflater.inflate(getLayoutId(viewType), parent, false);
        // Every view type gets a plain CommonViewHolder; only the layout differs, taken from
        // getLayoutId with the type that getItemViewType got from getViewType.
        return (K) new CommonViewHolder(context, currentView);
    }

    public abstract int getLayoutId(int viewType);

    // 点击item
    public interface ItemClickListener<T> {
        void itemClick(int position, T item);
    }

    // 长按item
    public interface ItemLongClickListener<T> {
        void itemLongClick(int position, T item);
    }

    // 点击item的view
    public interface ItemViewClickListener {
        void itemViewClick(BaseItemAdapter adapter, View view, int position);
    }
}

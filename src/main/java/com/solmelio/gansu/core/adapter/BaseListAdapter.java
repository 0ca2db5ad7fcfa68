/*
 * Binds a list to a RecyclerView with one layout for every row; subclasses supply getLayoutId,
 * createViewHolder and onBindItem. onBindViewHolder then attaches a click handler that calls the
 * onItemClick hook first and the registered listener second. The list reference may be null or
 * swapped through setItems, and it is kept without copying.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> items;
    protected BaseItemClickListener<T> listener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(T item) {
        items.add(item);
        // The new item is last, so only index size - 1 is announced as inserted.
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
        // A full refresh, so rows after the removed one are rebound and their click handlers get
        // the new positions.
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<T> listener) {
        this.listener = listener;
    }

    protected abstract void onBindItem(@NonNull VH holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        onBindItem(holder, items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound.
                onItemClick(holder, position, items.get(position));
                if(listener!=null){
                    listener.onClick(position, items.get(position));
                }
            }
        });
    }

    protected abstract VH createViewHolder(View view);

    protected abstract int getLayoutId();

    public void onItemClick(VH holder, int position, T item) {

    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    public interface BaseItemClickListener<T> {
        void onClick(int pos, T item);
    }
}

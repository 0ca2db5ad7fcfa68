/*
 * Base class for single-layout RecyclerView lists over a List<T>. onCreateViewHolder inflates
 * getLayoutId() into the parent and passes the view to createViewHolder. onBindViewHolder hands
 * each item to bindItem and then wires a row click. A click first calls the overridable
 * onItemClick hook, then the listener from setOnItemClickListener if one is set. Subclasses supply
 * the layout, holder and binding. The list reference is shared with whoever passed it in, and
 * every change method refreshes the whole list.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表格式适配器基类
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data arrives.
        return items == null ? 0 : items.size();
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, and
        // NullPointerException if the list is null.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    protected OnItemClickListener<T> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void onItemClick(VH holder, int position, T item) {
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        bindItem(holder, items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder, position, items.get(position));
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    protected abstract void bindItem(@NonNull VH holder, T item, final int position);

    protected abstract VH createViewHolder(View view);

    protected abstract int getLayoutId();
}

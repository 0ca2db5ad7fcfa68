/*
 * Generic RecyclerView adapter base that holds an item list and an optional click listener, while
 * subclasses supply the layout id, the ViewHolder factory and the per-item binding.
 * onCreateViewHolder inflates getLayoutId() and hands the view to createViewHolder.
 * onBindViewHolder calls bindItem, then wires a row click that runs the onItemSelected hook first
 * and the external listener second. The list is held by reference, so changes made through
 * getItems() show only after a notify call.
 */
package com.solmelio.gansu.core.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    
    /**
     * Receives the clicked row's position and its item after onItemSelected has run.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T data);
    }
    
    protected Context context;
    protected List<T> items;
    protected ItemClickListener<T> listener;

    
    /**
     * The list is stored as given, not copied, so the caller and the adapter share later changes.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(T data) {
        items.add(data);
        // The new item sits at the last index: a list that grows to 3 reports one row inserted at
        // index 2.
        notifyItemRangeInserted(items.size() - 1, 1);
    }
    
    public void clear() {
        if (items != null) {
            items.clear();
            // A null list is skipped without any notification.
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return items == null? 0: items.size();
    }
    
    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        // position must lie within the list, since List.remove throws otherwise; a full refresh is
        // then notified rather than a single removal.
        items.remove(position);
        notifyDataSetChanged();
    }
    
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        bindItem(holder, items.get(position), position);

        // Each bind replaces the row's click listener, so a recycled view reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(holder, position, items.get(position));

                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }
    
    protected abstract void bindItem(@NonNull VH holder, T item, int position);
    protected abstract int getLayoutId();
    protected abstract VH createViewHolder(View layout);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself, while the
        // parent still supplies the layout params.
        View layout = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(layout);
    }
    
    /**
     * Hook run on a row click before the external listener; empty by default, so subclasses
     * override it only when they need it.
     */
    protected void onItemSelected(VH holder, int position, T item) {

    }
}

/*
 * Base RecyclerView adapter that inflates one item layout for every row, leaves holder creation
 * and binding to subclasses, and attaches a row click listener on each bind. It keeps the list
 * passed in by reference, so clear and removeItem change the caller's list, while setItems swaps
 * in another list. Each of these refreshes the whole view.
 */
package com.solmelio.module_politics.adapter;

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
    protected OnItemClickListener<T> listener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }


    public void clear() {
        if (null != items) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a subclass may start without data.
        return items == null ? 0 : items.size();
    }

    protected abstract void bindItem(@NonNull VH holder, T item, int position);

    protected abstract VH createViewHolder(View itemview);

    protected abstract int getItemLayout();

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // position is fixed when the row is bound. The click check below skips a tap that arrives
        // after the list has shrunk below that position.
        bindItem(holder, items.get(position), position);
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未设置监听或位置越界时不处理
                if (listener != null && items.size() > position) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    public interface OnItemClickListener<T> {

        void onItemClick(int position, T item);

    }
}

/*
 * Adapts a list of items to a RecyclerView and leaves the item layout and data binding to a
 * CarouselItemBinder. The list is stored by reference, so later changes to it show only after the
 * usual notify calls.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CarouselAdapter<E> extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
    protected CarouselItemBinder<E> binder;
    private List<E> items;

    CarouselAdapter(CarouselItemBinder<E> binder, List<E> items) {
        this.binder = binder;
        this.items = items;
    }

    @NonNull
    public List<E> getItems() {
        return items;
    }

    @Nullable
    public E getItem(@IntRange(from = 0) int position) {
        // Unlike onBindViewHolder, this lookup returns null for a null list or an out-of-range
        // position instead of throwing.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        binder.bindItem(holder.itemView, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is ever attempted on it.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the parent's layout params apply,
        // while RecyclerView adds the view itself.
        return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false));
    }


    public static class CarouselViewHolder extends RecyclerView.ViewHolder {


        CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }
}

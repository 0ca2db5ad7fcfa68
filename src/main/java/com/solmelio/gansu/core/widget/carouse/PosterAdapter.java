/*
 * Picks one of three poster layouts for each carousel item by its position and wraps the inflated
 * view in a CarouselViewHolder, handing the binder and item list to the CarouselAdapter
 * superclass.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solmelio.gansu.core.R;

import java.util.List;

public class PosterAdapter<E> extends CarouselAdapter {
    private static final int TYPE_1 = 0;
    private static final int TYPE_2 = 1;
    private static final int TYPE_3 = 2;

    /**
     * Maps view type to a layout resource; the constructor fills types 0, 1 and 2.
     */
    private SparseArray<Integer> layoutIds = new SparseArray<>();

    public PosterAdapter(CarouselItemBinder binder, List items) {
        super(binder, items);
        layoutIds.put(TYPE_1, R.layout.layout_poster_1);
        layoutIds.put(TYPE_2, R.layout.layout_poster_2);
        layoutIds.put(TYPE_3, R.layout.layout_poster_3);
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position itself, so position 0 gets the first poster layout, 1 the
        // second and 2 the third.
        return position;
    }
}

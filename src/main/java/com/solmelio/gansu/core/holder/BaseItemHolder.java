package com.solmelio.gansu.core.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one item type of a MultiTypeAdapter. MultiTypeAdapter creates it by reflection through
 * its first declared constructor, which takes the adapter.
 */
public abstract class BaseItemHolder<T extends RecyclerView.Adapter, V extends CommonViewHolder, K>
        extends BaseAdapterHolder<T, V, K> {

    public BaseItemHolder(@NonNull T adapter) {
        super(adapter);
    }
}

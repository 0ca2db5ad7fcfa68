package com.solmelio.gansu.core.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * Binds one item type of a MultiTypeAdapter to its row. MultiTypeAdapter creates it by reflection
 * through its first declared constructor, which takes the adapter, and keeps one instance per item
 * key. BaseAdapterHolder is the variant built on it.
 */
public abstract class BaseItemHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder2, K> {

    private final T adapter;

    public BaseItemHolder(@NonNull T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, K data, int position);

    /**
     * The theme's normal-mode flag, read at each call so it follows theme changes.
     */
    public int themeCode() {
        return AppThemeInstance.getInstance().getNormalModeFlag();
    }

    /**
     * No-op by default; holders of horizontal lists override it.
     */
    public void setScrollHor(int scroll) {
    }
}

/*
 * Abstract base for row binders that keep the RecyclerView adapter they serve, handing it to
 * BaseItemHolder and also storing it so subclasses can read adapter state inside bindData while
 * filling a BaseViewHolder2.
 */
package com.solmelio.gansu.core.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * 为adapter将数据绑定到viewholder
 *
 */
public abstract class BaseAdapterHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder2, K> extends BaseItemHolder<T, V, K> {

    private final T adapter;

    public BaseAdapterHolder(@NonNull T adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, K mData, int position);

    /**
     * Reads the flag from the AppThemeInstance singleton on every call, so the result follows
     * theme changes instead of being fixed at construction.
     */
    public int themeCode() {
        return AppThemeInstance.getInstance().getNormalModeFlag();
    }

    public void setScrollHor(int scroll) {

    }
}

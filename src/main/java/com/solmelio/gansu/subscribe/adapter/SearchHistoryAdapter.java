/*
 * Lists search history strings, each drawn by PaiSearchItemHolder with the history item layout
 * under the single type HISTORY_TYPE. getItemKey returns null for every string.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiSearchItemHolder;

public class SearchHistoryAdapter extends MultiTypeAdapter<String, CommonViewHolder> {

    /**
     * The only view type; public, so callers can refer to it.
     */
    public static final int HISTORY_TYPE = 0;


    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(HISTORY_TYPE, R.layout.serach_history_item, PaiSearchItemHolder.class);
    }

    @Override
    protected String getItemKey(String s) {
        return null;
    }

    @Override
    protected int getTypeOf(String s) {
        return HISTORY_TYPE;
    }
}

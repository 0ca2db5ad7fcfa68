/*
 * Lists search strings through MultiTypeAdapter with four registered layouts: history, hot, hot on
 * the main page, and custom. The view type comes not from each item but from one shared type
 * field, so every row uses the same layout at a time. TYPE_HOT and TYPE_HOT_MAIN use the same
 * holder class with different layouts.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.CustomSearchItemHolder;
import com.solmelio.gansu.main.holder.HotSearchItemHolder;
import com.solmelio.gansu.main.holder.SearchItemHolder;

public class SearchHistoryAdapter extends MultiTypeAdapter<String, CommonViewHolder> {
    public static final int TYPE_HISTORY = 0;

    public static final int TYPE_HOT = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_HOT_MAIN = 3;

    /**
     * Defaults to 0, which is TYPE_HISTORY. Set it before rows are bound, since getTypeOf reads it
     * for every item.
     */
    private int type;


    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_HISTORY, R.layout.serach_history_item, SearchItemHolder.class);
        registerHolder(TYPE_HOT, R.layout.item_hot_serach, HotSearchItemHolder.class);
        registerHolder(TYPE_HOT_MAIN, R.layout.item_hot_serach_main, HotSearchItemHolder.class);
        registerHolder(TYPE_CUSTOM, R.layout.item_search_historty_custom, CustomSearchItemHolder.class);

    }

    public int getType() {
        return type;
    }

    @Override
    protected String getItemKey(String item) {
        return null;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getTypeOf(String item) {
        return type;
    }

}

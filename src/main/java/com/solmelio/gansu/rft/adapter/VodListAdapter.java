/*
 * Shows VOD programmes through MultiTypeAdapter with a single view type: every ProgramBean is
 * bound by RftVodListHolder in the rft_choice_channel_item layout, and each item is identified to
 * the base adapter by its programme id.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftVodListHolder;

/**
 * Grid of VOD programmes (cover and name); items are keyed by id.
 */
public class VodListAdapter extends MultiTypeAdapter<ProgramBean, CommonViewHolder> {

    /**
     * The only view type; getTypeOf returns it for every item, so it must match the key passed to
     * registerHolder in the constructor.
     */
    public static final int TYPE_DEFAULT = 1;

    public VodListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.rft_choice_channel_item, RftVodListHolder.class);
    }

    @Override
    protected int getTypeOf(ProgramBean item) {
        return TYPE_DEFAULT;
    }

    @Override
    protected String getItemKey(ProgramBean item) {
        // Items are keyed by the programme id, so two programmes with the same id count as the
        // same item to the base adapter.
        return item.getId();
    }
}

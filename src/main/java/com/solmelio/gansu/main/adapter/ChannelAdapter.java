/*
 * Lists ChannelBean items through MultiTypeAdapter with a single view type. Every item maps to
 * TYPE_NORMAL, which is registered to the news_item_channel layout and ChannelItemHolder.
 * getItemKey returns null for every item.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ChannelItemHolder;

public class ChannelAdapter extends MultiTypeAdapter<ChannelBean,CommonViewHolder> {

    public static final int TYPE_NORMAL = 0;

    public ChannelAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NORMAL, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    protected String getItemKey(ChannelBean item) {
        return null;
    }

    @Override
    protected int getTypeOf(ChannelBean item) {
        return TYPE_NORMAL;
    }
}

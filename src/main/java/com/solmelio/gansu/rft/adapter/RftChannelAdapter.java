/*
 * Lists channels in the rft_channel_item layout bound by RftChannelHolder, with one view type and
 * items keyed by channel id.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftChannelHolder;

public class RftChannelAdapter extends MultiTypeAdapter<RtfChannelBean, CommonViewHolder> {

    public static final int TYPE_DEFAULT = 1;


    public RftChannelAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.rft_channel_item,
                RftChannelHolder.class);
    }


    @Override
    protected int getTypeOf(RtfChannelBean item) {
        return TYPE_DEFAULT;
    }


    @Override
    protected String getItemKey(RtfChannelBean item) {
        return item.getId();
    }
}

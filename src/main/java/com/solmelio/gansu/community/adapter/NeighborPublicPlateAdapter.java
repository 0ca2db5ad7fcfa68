/*
 * Adapter listing the channels a post can be published to; every CommunityChannelBean gets the
 * single plate type, layout and holder, and no item key is supplied.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.holder.NeighborPublicPlateHolder;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;

/**
 * Function：发稿板块选择适配器
 */

public class NeighborPublicPlateAdapter  extends MultiTypeAdapter<CommunityChannelBean,CommonViewHolder> {

    public static final int TYPE_PLATE = 0; //发稿板块

    public NeighborPublicPlateAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PLATE, R.layout.item_public_plate, NeighborPublicPlateHolder.class);
    }


    @Override
    protected int getTypeOf(CommunityChannelBean bean) {
        // Every channel maps to TYPE_PLATE whatever its contents.
        return TYPE_PLATE;
    }

    @Override
    protected String getItemKey(CommunityChannelBean bean) {
        return null;
    }
}

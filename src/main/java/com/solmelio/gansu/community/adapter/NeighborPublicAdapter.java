/*
 * Adapter for the images of a neighbour post draft, plus the tile that adds another image; the
 * bean's type value picks between the two holders.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.holder.NeighborPublicAddHolder;
import com.solmelio.gansu.community.holder.NeighborPublicMediaHolder;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.NeighborPublicBean;

/**
 * Function：邻里圈发稿图片适配器
 */

public class NeighborPublicAdapter extends MultiTypeAdapter<NeighborPublicBean,CommonViewHolder> {

    public static final int TYPE_MEDIA = 0; //发稿图片
    public static final int TYPE_ADD = 1; //增加图片

    public NeighborPublicAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA, R.layout.item_community_public_add, NeighborPublicMediaHolder.class);
        // Both types inflate the same layout and differ only in the holder class bound to it.
        registerHolder(TYPE_ADD, R.layout.item_community_public_add, NeighborPublicAddHolder.class);
    }

    @Override
    protected int getTypeOf(NeighborPublicBean bean) {
        // getType must return 0 for a picked image or 1 for the add tile; other values have no
        // registered holder.
        return bean.getType();
    }

    @Override
    protected String getItemKey(NeighborPublicBean bean) {
        return null;
    }
}

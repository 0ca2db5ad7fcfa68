/*
 * Shows SubscribeBean items in a MultiTypeAdapter where every item uses MediaFollowItemHolder on
 * item_media_follow and is keyed by its bean id.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaFollowItemHolder;

public class MediaFollowAdapter extends MultiTypeAdapter<SubscribeBean, CommonViewHolder> {

    public static final int TYPE_MEDIA = 1;

    public MediaFollowAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA, R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    protected String getItemKey(SubscribeBean subscribeBean) {
        return subscribeBean.getId();
    }

    @Override
    protected int getTypeOf(SubscribeBean subscribeBean) {
        // Only this one type is registered, so every bean renders with the same holder.
        return TYPE_MEDIA;
    }
}

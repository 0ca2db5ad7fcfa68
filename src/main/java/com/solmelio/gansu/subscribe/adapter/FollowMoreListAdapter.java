/*
 * Renders SubscribeBean items through a MultiTypeAdapter with a single holder,
 * FollowMoreItemHolder on item_subs_more, keyed by bean id. It also carries two values that this
 * class only stores and hands back: a position set at construction, and a media id that stays null
 * until setMediaId is called.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.FollowMoreItemHolder;

public class FollowMoreListAdapter extends MultiTypeAdapter<SubscribeBean, CommonViewHolder> {

    public static final int TYPE_MORE = 1;
    private int position;
    private String mediaId;

    public FollowMoreListAdapter(Context context, int position) {
        super(context);
        this.position = position;
        registerHolder(TYPE_MORE, R.layout.item_subs_more, FollowMoreItemHolder.class);
    }

    @Override
    protected String getItemKey(SubscribeBean subscribeBean) {
        return subscribeBean.getId();
    }

    @Override
    protected int getTypeOf(SubscribeBean subscribeBean) {
        // Only one holder is registered, so every bean uses it regardless of its fields.
        return TYPE_MORE;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPosition() {
        return position;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Renders NewsItemBean items through a MultiTypeAdapter using one holder, SubscribeItemHolder on
 * item_subs_more, and keys each item by its news id. It also keeps a position passed at
 * construction and a source id that stays null until setSourceId is called. This class only stores
 * and returns both.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.SubscribeItemHolder;

public class NewsMoreAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    public static final int TYPE_MORE = 1;
    private int position;
    private String sourceId;

    public NewsMoreAdapter(Context context, int position) {
        super(context);
        this.position = position;
        registerHolder(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    @Override
    protected int getTypeOf(NewsItemBean newsItemBean) {
        // Every item maps to the one registered type, whatever its content type.
        return TYPE_MORE;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getPosition() {
        return position;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Lists LiveReportBean items keyed by id, each drawn by LiveCenterHorizontalHolder from
 * item_multi, and holds one int position for callers.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveCenterHorizontalHolder;

public class LiveCenterAdapter extends MultiTypeAdapter<LiveReportBean, CommonViewHolder> {
    public static final int TYPE_MULTI = 0;
    /**
     * TYPE_SINGLE has no registered holder, and getTypeOf never returns it, so every row is
     * TYPE_MULTI.
     */
    public static final int TYPE_SINGLE = 1;
    /**
     * setPosition stores this value and getPosition returns it unchanged; nothing else in this
     * class reads it.
     */
    private int position;

    public LiveCenterAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MULTI, R.layout.item_multi, LiveCenterHorizontalHolder.class);
    }
    @Override
    protected String getItemKey(LiveReportBean item) {
        return item.getId();
    }

    @Override
    protected int getTypeOf(LiveReportBean item) {
        return TYPE_MULTI;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

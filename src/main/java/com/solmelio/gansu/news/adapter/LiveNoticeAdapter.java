/*
 * Shows LiveNoticeResult items keyed by id, one per row, drawn by LiveNoticeHolder from
 * item_live_notice. It also stores a NoticeClickListener that others fetch with getListener; the
 * adapter itself never calls the listener.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveNoticeHolder;

public class LiveNoticeAdapter extends MultiTypeAdapter<LiveNoticeResult, CommonViewHolder> {
    /**
     * The only view type; getTypeOf returns it for every item.
     */
    private static final int TYPE_NOTICE=1;
    private NoticeClickListener listener;
    public LiveNoticeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NOTICE, R.layout.item_live_notice, LiveNoticeHolder.class);
    }
    @Override
    protected String getItemKey(LiveNoticeResult item) {
        return item.getId();
    }

    public NoticeClickListener getListener() {
        return listener;
    }

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getTypeOf(LiveNoticeResult item) {
        return TYPE_NOTICE;
    }

    /**
     * Single-method callback that receives one notice; the adapter only stores it.
     */
    public interface NoticeClickListener{
        void onNoticeClick(LiveNoticeResult liveNoticeResult);
    }
}

/*
 * Lists live comments with one view type. Every LiveCommentBean is bound by LiveCommentListHolder
 * on news_live_chat_item.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.LiveCommentListHolder;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends MultiTypeAdapter<LiveCommentBean, CommonViewHolder> {
    public static final int TYPE_LIVE_COMMENT = 0x0001;

    public LiveCommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE_COMMENT, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    protected String getItemKey(LiveCommentBean liveCommentBean) {
        // Rows are keyed by comment id for the MultiTypeAdapter base.
        return liveCommentBean.getId();
    }

    @Override
    protected int getTypeOf(LiveCommentBean liveCommentBean) {
        return TYPE_LIVE_COMMENT;
    }
}

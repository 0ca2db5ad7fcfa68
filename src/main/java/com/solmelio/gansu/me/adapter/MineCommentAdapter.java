/*
 * Lists received comments on either news or media, both with the item_mine_comment layout but each
 * through its own holder. The type is not read from each item: every item takes the adapter-wide
 * viewType, so one list shows one kind at a time, switched with setViewType.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.MediaReceivedCommentHolder;
import com.solmelio.gansu.me.holder.NewsReceivedCommentHolder;

public class MineCommentAdapter extends MultiTypeAdapter {
    public static final int TYPE_NEWS = 0X00;
    public static final int TYPE_MEDIA = 0X01;
    /**
     * Starts at 0, so the news holder is used until setViewType is called.
     */
    private int viewType;

    public MineCommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
    }

    @Override
    protected int getTypeOf(Object o) {
        return viewType;
    }

    @Override
    protected String getItemKey(Object o) {
        // No item has a key; null is returned for each.
        return null;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

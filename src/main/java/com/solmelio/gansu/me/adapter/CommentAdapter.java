/*
 * Shows the user's comments with one of two holders on a shared layout. The holder is chosen by
 * one adapter-wide type, not per item.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.CommentHolder;
import com.solmelio.gansu.me.holder.MediaCommentHolder;

/**
 * Desc 我的评论adapter
 */

public class CommentAdapter extends MultiTypeAdapter {

    //评论
    public static final int TYPE_COMMENT = 0;

    public static final int TYPE_MEDIA_COMMENT = 1;

    private int type;

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_COMMENT, R.layout.item_mine_comment, CommentHolder.class);
        registerHolder(TYPE_MEDIA_COMMENT, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    @Override
    protected int getTypeOf(Object info) {
        // Every item gets the current type, so the whole list switches holders together.
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // No refresh happens here, so set the type before items are bound or notify afterwards.
        this.type = type;
    }


    @Override
    protected String getItemKey(Object o) {
        return null;
    }
}

/*
 * Registers four comment row types, each with its own layout and holder class, on top of
 * MultiTypeAdapter. Any CommentBean is typed as a news comment and keyed by its id, so the parent
 * keeps one cached holder per comment. Items that are not CommentBean fall back to the type set
 * through setDefaultItemType. The selectable and loadable flags and the action listener are only
 * stored and exposed here; nothing in this class acts on them.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.MediaCommentListHolder;
import com.solmelio.gansu.core.holder.MyShotCommentListHolder;
import com.solmelio.gansu.core.holder.NewsCommentListHolder;
import com.solmelio.gansu.core.holder.ShotCommentListHolder;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * <b>功能描述：</b>评论适配器<br>
 */
public class CommentAdapter<T> extends MultiTypeAdapter<T,CommonViewHolder> {

    /**
     * 资讯评论
     */
    public static final int TYPE_NEWS_COMMENT = 0x01;
    /**
     * 短视频评论
     */
    public static final int TYPE_SHOT_COMMENT = 0x02;

    /**
     * 我的短视频评论
     */
    public static final int TYPE_MY_SHOT_COMMENT = 0x03;

    /**
     * 媒体评论
     */
    public static final int TYPE_MEDIA_COMMENT = 0x190;

    public boolean selectable;
    /**
     * Starts at 0, and no layout is registered for type 0. Non-CommentBean items therefore get
     * layout id 0 from the parent until setDefaultItemType is called.
     */
    private int defaultItemType;
    public OnCommentActionListener listener;
    /**
     * Starts true, unlike selectable, which starts false.
     */
    private boolean loadable = true;

    public interface OnCommentActionListener {

        void onAction(String action, String objectId);

    }

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS_COMMENT, R.layout.news_item_comment,
                NewsCommentListHolder.class);
        registerHolder(TYPE_SHOT_COMMENT, R.layout.shot_item_comment,
                ShotCommentListHolder.class);
        registerHolder(TYPE_MY_SHOT_COMMENT, R.layout.my_shoot_item_comment,
                MyShotCommentListHolder.class);
        // The media type reuses the news comment layout but binds through its own holder class.
        registerHolder(TYPE_MEDIA_COMMENT, R.layout.news_item_comment,
                MediaCommentListHolder.class);
    }


    @Override
    protected String getItemKey(T item) {
        // Items that are not CommentBean all get a null key. HashMap accepts null keys, so all
        // such items of one type share a single cached holder.
        if (item instanceof CommentBean) {
            return ((CommentBean) item).getId();
        }
        return null;
    }

    @Override
    protected int getTypeOf(T item) {
        // Every CommentBean maps to the news type, even when the default type is set to shot,
        // my-shot or media. Those three types are reached only by non-CommentBean items through
        // defaultItemType.
        if (item instanceof CommentBean) {
            return TYPE_NEWS_COMMENT;
        }
        return defaultItemType;
    }

    public boolean isLoadable() {
        return loadable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setOnCommentActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDefaultItemType(int defaultItemType) {
        this.defaultItemType = defaultItemType;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }
}

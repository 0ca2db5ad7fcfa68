/*
 * Lists feedback items in a multi-type adapter, using each item's id as its key. The view type of
 * every item comes from one shared field, so all rows use the same type.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.FeedBackBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.UserFeedBackHolder;

/**
 * 描述：我的反馈列表适配器
 *  */
public class FeedBackAdapter extends MultiTypeAdapter<FeedBackBean, CommonViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FEEDBACK = 2;

    /**
     * Defaults to 0 until setViewType is called, and it applies to all items at once.
     */
    private int viewType;
    public FeedBackAdapter(Context context) {
        super(context);
        // Only TYPE_FEEDBACK is registered here, and it maps to the feedback item layout and
        // holder.
        registerHolder(TYPE_FEEDBACK, R.layout.item_user_feedback, UserFeedBackHolder.class);
    }

    @Override
    protected String getItemKey(FeedBackBean item) {
        return item.getId();
    }

    @Override
    protected int getTypeOf(FeedBackBean data) {
        // Ignores the item and returns the shared viewType field.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Lists user messages through UserMsgHolder. The view type is one adapter-wide value set by
 * setViewType, not read from each message.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MsgBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.UserMsgHolder;

public class UserMsgAdapter extends MultiTypeAdapter<MsgBean, CommonViewHolder> {
    public static final int TYPE_MSG = 0X01;
    /**
     * Only TYPE_MSG has a registered holder; TYPE_EXTRA has none in this class.
     */
    public static final int TYPE_EXTRA = 0X02;

    /**
     * Starts at 0, while the only registered type is TYPE_MSG (1), so setViewType(TYPE_MSG) must
     * be called before rows are bound.
     */
    private int viewType;

    public UserMsgAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MSG, R.layout.item_user_msg, UserMsgHolder.class);
    }

    @Override
    protected String getItemKey(MsgBean bean) {
        return bean.getId();
    }

    @Override
    protected int getTypeOf(MsgBean bean) {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

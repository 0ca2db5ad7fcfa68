/*
 * Lists LeaveMessageBean items with one holder and layout, keyed by each bean's id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.LeaveMessageHolder;

public class LeaveMessageAdapter extends MultiTypeAdapter<LeaveMessageBean, CommonViewHolder> {
    public static final int TYPE_ITEM = 0X00;
    public LeaveMessageAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ITEM, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    protected String getItemKey(LeaveMessageBean bean) {
        // The key comes straight from getId, so messages with equal ids share a key.
        return bean.getId();
    }

    @Override
    protected int getTypeOf(LeaveMessageBean bean) {
        // Only one type is registered, so no item can pick another holder.
        return TYPE_ITEM;
    }
}

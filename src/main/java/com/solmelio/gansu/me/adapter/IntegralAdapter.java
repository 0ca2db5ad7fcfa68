/*
 * Shows integral detail entries and integral tasks in one list, choosing the holder from each
 * item's class.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralTaskBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.IntegralHolder;
import com.solmelio.gansu.me.holder.IntegralTaskHolder;

public class IntegralAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    public static final int TYPE_DETAIL = 0X00;
    public static final int TYPE_TASK = 0X01;

    public IntegralAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DETAIL, R.layout.item_integral_detail, IntegralHolder.class);
        registerHolder(TYPE_TASK, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    protected int getTypeOf(T bean) {
        if (bean instanceof IntegralDetailResponse) {
            return TYPE_DETAIL;
        } else if (bean instanceof IntegralTaskBean) {
            return TYPE_TASK;
        }
        // Items of any other class fall back to the detail holder.
        return TYPE_DETAIL;
    }

    @Override
    protected String getItemKey(T bean) {
        // Every item returns the same empty key, so keys cannot tell items apart here.
        return "";
    }

}

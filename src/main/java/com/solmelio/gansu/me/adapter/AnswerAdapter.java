/*
 * Lists AnswerBean items under one view type, each shown with the item_answer layout through
 * AnswerHolder and keyed by the bean's id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.AnswerHolder;

public class AnswerAdapter extends MultiTypeAdapter<AnswerBean, CommonViewHolder> {
    public static final int TYPE_ANSWER = 0X00;

    public AnswerAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ANSWER, R.layout.item_answer, AnswerHolder.class);
    }

    @Override
    protected String getItemKey(AnswerBean bean) {
        // The key is taken straight from getId, so two answers with equal ids share a key.
        return bean.getId();
    }

    @Override
    protected int getTypeOf(AnswerBean bean) {
        // Every answer maps to the one registered type, so only AnswerHolder is used.
        return TYPE_ANSWER;
    }
}

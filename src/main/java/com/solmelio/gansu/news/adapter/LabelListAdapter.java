/*
 * Shows a list of LabelBean items with a single view type, each row drawn from item_label_list by
 * ShieldLabelItemHolder, and gives the label string to the MultiTypeAdapter base as the item key.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.main.LabelBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.ShieldLabelItemHolder;

public class LabelListAdapter extends MultiTypeAdapter<LabelBean, CommonViewHolder> {

    public LabelListAdapter(Context context) {
        super(context);
        // Type 1 is the only registered type, and getTypeOf returns it for every item, so every
        // row uses this holder.
        registerHolder(1, R.layout.item_label_list, ShieldLabelItemHolder.class);
    }

    @Override
    protected String getItemKey(LabelBean item) {
        return item.getLabel();
    }

    @Override
    protected int getTypeOf(LabelBean item) {
        return 1;
    }

}

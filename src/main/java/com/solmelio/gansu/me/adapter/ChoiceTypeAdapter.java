/*
 * Lists choice types as single-type rows and tracks which type is selected. setSelectedType stores
 * the type, flags each bean whose choiceType matches, and redraws the list.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ChoiceTypeBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.ChoiceTypeHolder;

import java.util.List;

/**
 * Desc 类型选择adapter
 */

public class ChoiceTypeAdapter extends MultiTypeAdapter<ChoiceTypeBean, CommonViewHolder> {

    //当前选择的类型
    private int selectedType = 0;

    public ChoiceTypeAdapter(Context context) {
        super(context);
        // View type 0 is the only one registered, and it is what getTypeOf returns for every bean.
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }


    @Override
    protected int getTypeOf(ChoiceTypeBean info) {
        return 0;
    }

    @Override
    public void addItemFirst(ChoiceTypeBean choiceTypeBean) {
        // Inserts at the front of items and refreshes the list.
        items.add(0, choiceTypeBean);
        notifyDataSetChanged();
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;

        // Every bean is rewritten. A type that matches nothing clears all flags, and duplicate
        // choiceType values all become selected.
        for (ChoiceTypeBean item : items) {
            item.setSelected(item.getChoiceType() == selectedType);
        }

        notifyDataSetChanged();
    }

    public int getSelectedType() {
        return selectedType;
    }

    @Override
    protected String getItemKey(ChoiceTypeBean choiceTypeBean) {
        return null;
    }

    public ChoiceTypeAdapter(Context context, List<ChoiceTypeBean> choiceTypeBeans) {
        super(context);
        // Beans are added without touching their selected flags; call setSelectedType afterwards
        // to mark one.
        items.addAll(choiceTypeBeans);
        registerHolder(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);

    }

}

/*
 * Lists plain strings in a single row type and uses each string as its own item key, so equal
 * strings get equal keys. It also stores a selected position, which starts at -1 for no selection.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.SelectStringHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;

public class SelectStringAdapter extends MultiTypeAdapter<String, CommonViewHolder> {

    private int selectedPosition = -1;

    public SelectStringAdapter(Context context) {
        super(context);
        registerHolder(1, R.layout.item_select_string,
                SelectStringHolder.class);
    }

    @Override
    protected int getTypeOf(String item) {
        return 1;
    }

    @Override
    protected String getItemKey(String item) {
        return item;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}

/*
 * Backs a vote's option list with one row type keyed by option id. It keeps the chosen option
 * texts in a SparseArray keyed by each text's hashCode. toggleSelection either replaces the whole
 * choice or flips one entry, and redraws all rows after each change; getSelectedValuesText joins
 * the current choices with commas. The multiSelect, maxSelect and selectable settings are only
 * stored here.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.VoteItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

public class VoteOptionAdapter extends MultiTypeAdapter<VoteItemBean, CommonViewHolder> {

    private boolean multiSelect;
    private SparseArray<String> selectedItems = new SparseArray<>();
    private int maxSelect;
    private boolean selectable;

    public VoteOptionAdapter(Context context) {
        super(context);
        registerHolder(1, R.layout.item_bar_news_vote, VoteItemHolder.class);
    }

    /**
     * SparseArray iterates in ascending key order, so the text follows hash order, not the order
     * of clicks; e.g. "A" (65) and "B" (66) give "A,B" whichever was picked first. No selection
     * gives an empty string.
     */
    public String getSelectedValuesText(){
        String selected = "";
        if(selectedItems != null){
            for(int i = 0; i < selectedItems.size(); i ++)
                if(!TextUtils.isEmpty(selected))
                    selected = String.format("%s,%s", selected, selectedItems.valueAt(i));
                else
                    selected = selectedItems.valueAt(i);
        }

        return selected;
    }

    @Override
    protected int getTypeOf(VoteItemBean headlineBean) {
        return 1;
    }

    @Override
    protected String getItemKey(VoteItemBean headlineBean) {
        return headlineBean.getId();
    }

    public int getMaxSelect(){
        // An unset or zero limit reads as 100.
        return maxSelect == 0?100:maxSelect;
    }

    public SparseArray<String> getSelectedItems() {
        return selectedItems;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Null or empty text is ignored. With clearPrevious the choice becomes only this item, as in
     * single choice; otherwise the item is added if absent and removed if present. Because the
     * keys are hash codes, two texts with the same hashCode share one slot.
     */
    public void toggleSelection(String item, int pos, boolean clearPrevious) {
            if (!TextUtils.isEmpty(item)) {
                if (clearPrevious) {
                    selectedItems.clear();
                    selectedItems.put(item.hashCode(),item);
                    notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(selectedItems.get(item.hashCode()))) {
                        selectedItems.remove(item.hashCode());
                        notifyDataSetChanged();
                    } else {
                        selectedItems.put(item.hashCode(),item);
                        notifyDataSetChanged();
                    }
                }
            }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

}

/*
 * Binds one string option in a selection list: it sets the label and marks the row whose position
 * equals the adapter's selected position with the selected icon.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.SelectStringAdapter;

public class SelectStringHolder extends BaseAdapterHolder<SelectStringAdapter, BaseViewHolder2, String> {

    public SelectStringHolder(SelectStringAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, String s, int position) {
        holder.setTextOrHide(R.id.tv_name,s);
        // The normal icon is set first so a recycled row that was previously selected loses its
        // selected icon.
        holder.getImageView(R.id.iv_select).setBackgroundResource(R.drawable.live_report_normal);
        if (getAdapter().getSelectedPosition() == position){
            holder.getImageView(R.id.iv_select).setBackgroundResource(R.drawable.ic_item_select);
        }
    }
}

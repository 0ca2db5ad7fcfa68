/*
 * Lists streets in one row layout, optionally putting a cross mark before each name, which the
 * caller switches on or off.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.StreetBean;

public class StreetCheckAdapter extends BaseItemAdapter<StreetBean, CommonViewHolder> {

    private boolean showCheckMark;

    public StreetCheckAdapter( Context context) {
        super(context);
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, StreetBean item) {
        // With the mark on, a street named A shows as "×A"; with it off, just "A".
        holder.setTextOrHide(R.id.tv_name,(showCheckMark ? "×" : "")  +  item.getName());
    }

    public void setShowCheckMark(boolean showCheckMark) {
        this.showCheckMark = showCheckMark;
        // The whole list is redrawn so every row picks up the new prefix at once.
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_my_street;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}

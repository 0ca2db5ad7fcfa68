/*
 * Lists streets in one row layout, showing each name after a leading full-width plus sign.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.StreetBean;

public class StreetAdapter extends BaseItemAdapter<StreetBean, CommonViewHolder> {

    public StreetAdapter( Context context) {
        super(context);
    }


    @Override
    public void bindItem(CommonViewHolder holder, int position, StreetBean item) {
        // A street named A shows as "＋A"; a null name shows as "＋null", since string concatenation
        // turns null into that text.
        holder.setTextOrHide(R.id.tv_name,"＋" + item.getName());
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_street;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}

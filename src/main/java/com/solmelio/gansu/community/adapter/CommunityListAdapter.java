/*
 * Adapter for the community list that shows every CommunityListBean with one view type and the
 * community-list holder. It also carries two pieces of view state, a selected flag and a search
 * key, which it only stores and returns for other code to read.
 */
package com.solmelio.gansu.community.adapter;

import android.content.Context;

import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.holder.CommunityListHolder;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * Function：小区列表适配器
 */

public class CommunityListAdapter extends MultiTypeAdapter<CommunityListBean, CommonViewHolder> {

    public static final int TYPE_ITEM = 0;

    private boolean selected;


    private String searchKey;

    public CommunityListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ITEM, R.layout.item_community_list, CommunityListHolder.class);
    }

    @Override
    protected int getTypeOf(CommunityListBean bean) {
        return TYPE_ITEM;
    }

    @Override
    protected String getItemKey(CommunityListBean bean) {
        // The bean's id is the item key, unlike the other adapters in this package, which return
        // null.
        return bean.getId();
    }

    public String getSearchKey() {
        return searchKey;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


}

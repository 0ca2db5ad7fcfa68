/*
 * Shows QaDetailBean items in a single row type, bound by PoliticListItemHolder with the detail
 * list layout, and keys every item by its id.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.QaDetailBean;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.holder.PoliticListItemHolder;

public class PoliticListAdapter extends MultiTypeAdapter<QaDetailBean, CommonViewHolder> {
    public final static int TYPE_LIST = 0x01;

    public PoliticListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.item_politic_detail_list, PoliticListItemHolder.class);
    }

    @Override
    protected String getItemKey(QaDetailBean item) {
        // Each item's key is its id, unlike the image and multi-type adapters in this package,
        // which return no key.
        return item.getId();
    }

    @Override
    protected int getTypeOf(QaDetailBean item) {
        return TYPE_LIST;
    }
}

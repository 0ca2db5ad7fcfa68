/*
 * Lists ServiceBean items through MultiTypeAdapter with one view type. Each item maps to
 * TYPE_NORMAL, registered to the service_list_child_item layout with ServiceItemHolder, and
 * getItemKey returns null for every item.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceItemHolder;

public class ServiceItemAdapter extends MultiTypeAdapter<ServiceBean, CommonViewHolder> {

    public static final int TYPE_NORMAL = 0;

    public ServiceItemAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NORMAL, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    protected String getItemKey(ServiceBean item) {
        return null;
    }

    @Override
    protected int getTypeOf(ServiceBean item) {
        return TYPE_NORMAL;
    }
}

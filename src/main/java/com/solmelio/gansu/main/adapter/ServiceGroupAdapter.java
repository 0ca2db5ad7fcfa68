/*
 * Lists ServiceGroupBean items through MultiTypeAdapter with one view type, TYPE_NORMAL,
 * registered to service_list_item and ServiceListHolder. getItemKey returns null for every item.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ServiceListHolder;

public class ServiceGroupAdapter extends MultiTypeAdapter<ServiceGroupBean, CommonViewHolder> {

    public static final int TYPE_NORMAL = 0;
    /**
     * A plain flag with a getter and setter; this class only stores it and sends no refresh when
     * it changes.
     */
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ServiceGroupAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NORMAL, R.layout.service_list_item, ServiceListHolder.class);
    }

    @Override
    protected String getItemKey(ServiceGroupBean itemBean) {
        return null;
    }

    @Override
    protected int getTypeOf(ServiceGroupBean item) {
        return TYPE_NORMAL;
    }
}

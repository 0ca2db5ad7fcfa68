/*
 * Shows activity list results with one item layout bound by RftActivityHolder; every item maps to
 * the same view type.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftActivityHolder;

public class ActivityAdapter extends MultiTypeAdapter<RftActivityListResult, CommonViewHolder> {
    private static final int TYPE_DEFAULT = 1;

    public ActivityAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.item_pop_activity, RftActivityHolder.class);
    }

    @Override
    protected int getTypeOf(RftActivityListResult item) {
        return TYPE_DEFAULT;
    }

    /**
     * Returns null for every item, so no item carries a key.
     */
    @Override
    protected String getItemKey(RftActivityListResult item) {
        return null;
    }
}

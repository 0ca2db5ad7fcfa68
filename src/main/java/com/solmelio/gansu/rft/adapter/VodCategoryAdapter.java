/*
 * Shows VOD categories as single-type rows keyed by category id, all drawn by
 * RftVodCategoryHolder. The adapter also carries an rtfType value that the rows can read through
 * getRtfType.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.VodCategoryListResult;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.RftVodCategoryHolder;

/**
 * One row per VOD category; rtfType (1 TV, 2 radio) tells the rows which screens to open.
 */
public class VodCategoryAdapter extends MultiTypeAdapter<VodCategoryListResult, CommonViewHolder> {

    public static final int TYPE_DEFAULT = 1;

    /**
     * Stays 0 until setRtfType is called, and changing it redraws nothing here, so it needs to be
     * set before the rows are bound.
     */
    private int rtfType;

    public VodCategoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.item_rft_vod_category, RftVodCategoryHolder.class);
    }

    public int getRtfType() {
        return rtfType;
    }

    public void setRtfType(int rtfType) {
        this.rtfType = rtfType;
    }

    @Override
    protected int getTypeOf(VodCategoryListResult item) {
        return TYPE_DEFAULT;
    }

    @Override
    protected String getItemKey(VodCategoryListResult item) {
        // The category id serves as the row key, so two categories with the same id share one key.
        return item.getCategoryId();
    }
}

/*
 * Lists attachment beans with a single row type: every item maps to the image row layout and the
 * PoliticImgItemHolder registered in the constructor.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.AttachBean;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.holder.PoliticImgItemHolder;

public class PoliticImgAdapter extends MultiTypeAdapter<AttachBean, CommonViewHolder> {
    public final static int TYPE_IMG = 0;

    public PoliticImgAdapter(Context context) {
        super(context);
        registerHolder(TYPE_IMG, R.layout.item_politic_detail_img_item, PoliticImgItemHolder.class);
    }

    @Override
    protected String getItemKey(AttachBean item) {
        // No key is supplied for attachments, unlike PoliticListAdapter, which keys rows by id.
        return null;
    }

    @Override
    protected int getTypeOf(AttachBean item) {
        return TYPE_IMG;
    }
}

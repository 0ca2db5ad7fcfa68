/*
 * Lists programs in a single left-photo news layout bound by AllProgramHolder.
 */
package com.solmelio.gansu.rft.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.holder.AllProgramHolder;

public class AllProgramAdapter extends MultiTypeAdapter<ProgramBean, CommonViewHolder> {
    private static final int TYPE_DEFAULT = 1;

    public AllProgramAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.news_item_one_photo_left, AllProgramHolder.class);
    }

    /**
     * Item keys are program ids, so two items with the same id share a key.
     */
    @Override
    protected String getItemKey(ProgramBean item) {
        return item.getId();
    }

    @Override
    protected int getTypeOf(ProgramBean item) {
        return TYPE_DEFAULT;
    }
}

/*
 * Mixed list adapter that picks the row type from each item's runtime class. QaBean items use the
 * QA layout with PoliticQaVH, and PoliticContentBean items use the content layout with
 * PoliticContentVH. It also carries a selectable flag that it stores and exposes but does not read
 * itself.
 */
package com.solmelio.module_politics.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.politics.PoliticContentBean;
import com.solmelio.gansu.dao.model.response.politics.QaBean;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.holder.PoliticContentVH;
import com.solmelio.module_politics.holder.PoliticQaVH;

public class PoliticMultiTypeAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {
    public final static int TYPE_QA = 1;
    public final static int TYPE_CONTENT = 2;

    private boolean selectable;

    public PoliticMultiTypeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_QA, R.layout.item_politic_qa, PoliticQaVH.class);
        registerHolder(TYPE_CONTENT, R.layout.item_politic_content, PoliticContentVH.class);
    }

    @Override
    protected int getTypeOf(T item) {
        if (item instanceof QaBean) return TYPE_QA;
        else if (item instanceof PoliticContentBean) {
            return TYPE_CONTENT;
        }
        // Any other class yields 0, a type the constructor does not register, so lists given to
        // this adapter are expected to hold only the two bean types.
        return 0;
    }

    public boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected String getItemKey(T item) {
        return null;
    }
}

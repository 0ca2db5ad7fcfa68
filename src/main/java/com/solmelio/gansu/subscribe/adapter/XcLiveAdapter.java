/*
 * Renders XcLiveBean items in a MultiTypeAdapter with a single XcHolder layout, news_item_xc_live,
 * registered under view type 10011. All items share an empty key, and the public position field is
 * only stored and returned here.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.XcHolder;

public class XcLiveAdapter extends MultiTypeAdapter<XcLiveBean, CommonViewHolder> {

    private static final int TYPE_XC_LIVE = 10011;
    public int position;

    public XcLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected String getItemKey(XcLiveBean xcLiveBean) {
        return "";
    }

    @Override
    protected int getTypeOf(XcLiveBean xcLiveBean) {
        // Every bean maps to the one registered type, so each row is bound by XcHolder.
        return TYPE_XC_LIVE;
    }
}

/*
 * Supplies rows for the 24-hour hot news list through MultiTypeAdapter, registering a picture
 * layout and a text layout that share one holder class. getTypeOf picks the layout for each
 * Hot24Response from whether it has a cover image, and the adapter keeps a refresh-on-click flag
 * that is on by default.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.GansuHotNewsHolder;

/**
 * 本类为24小时热点新闻栏目的适配器
 * 包括样式选择。
 */

public class HotNewsAdapter extends MultiTypeAdapter<Hot24Response, CommonViewHolder> {
    public static final int TYPE_PIC = 1;
    public static final int TYPE_TEXT = 2;
    private int position;
    /**
     * Backs isRefreshOnClick; stays true until setRefreshOnClick changes it.
     */
    private boolean enabled = true;

    public HotNewsAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PIC, R.layout.item_hot_news_pic, GansuHotNewsHolder.class);
        registerHolder(TYPE_TEXT, R.layout.item_hot_news_text, GansuHotNewsHolder.class);
    }

    @Override
    protected String getItemKey(Hot24Response data) {
        // No key is given for any item.
        return null;
    }

    @Override
    protected int getTypeOf(Hot24Response data) {
        // A null or empty cover image picks the text layout; any other value picks the picture
        // layout.
        return TextUtils.isEmpty(data.getCoverImg()) ? TYPE_TEXT : TYPE_PIC;
    }

    public void setPosition(int _position) {
        this.position = _position;
    }

    @Override
    public void setRefreshOnClick(boolean refreshOnClick) {
        this.enabled = refreshOnClick;
    }

    @Override
    public boolean isRefreshOnClick() {
        return this.enabled;
    }
}

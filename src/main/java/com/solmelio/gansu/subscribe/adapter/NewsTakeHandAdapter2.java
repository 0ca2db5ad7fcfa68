/*
 * Shows news items in a multi-type list in which every item maps to a single type, drawn by
 * PaiHolder with the take-hand layout. The adapter also stores a selected position that callers
 * set and read. Changing that position triggers no redraw from this adapter. Every item is given
 * the same empty key.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiHolder;

public class NewsTakeHandAdapter2 extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    /**
     * The only type id: registered in the constructor and returned for every item by getTypeOf.
     */
    private static final int TAKE_HAND_TYPE = 10010;
    /**
     * Starts at 0; it is public, so callers can write it directly as well as through the setter.
     */
    public int selectedPosition;

    public NewsTakeHandAdapter2(Context context) {
        super(context);
        registerHolder(TAKE_HAND_TYPE, R.layout.news_item_take_hand, PaiHolder.class);
    }

    /**
     * 获取当前item选中的位置
     * @return 选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置当前item选中的位置
     * @param position 位置
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected String getItemKey(NewsItemBean newsItemBean) {
        // Every item gets the same key, so keys cannot tell items apart.
        return "";
    }

    @Override
    protected int getTypeOf(NewsItemBean newsItemBean) {
        return TAKE_HAND_TYPE;
    }
}

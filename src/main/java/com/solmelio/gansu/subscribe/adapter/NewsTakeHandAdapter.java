/*
 * Extends NewsListAdapter with one extra layout, news_item_take_hand bound by PaiHolder, and
 * otherwise keeps the parent's choice of view type. It also replaces the row click handling, so
 * each bound row reports its index and item to the inherited itemClickListener. selectedMediaId is
 * only stored and returned.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiHolder;

public class NewsTakeHandAdapter extends NewsListAdapter {

    public static final int TYPE_TAKE_HAND = 131;

    private String selectedMediaId;

    public NewsTakeHandAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TAKE_HAND, R.layout.news_item_take_hand, PaiHolder.class);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int i) {
        // The parent binds the row first. The click listener is set afterwards, so it takes the
        // place of any listener set on the same item view during the parent's bind.
        super.onBindViewHolder(holder, i);
        holder.getItemView().setOnClickListener(view -> {
            if (itemClickListener != null) {
                // Uses the index captured at bind time and reads the item from the list at the
                // moment of the click.
                itemClickListener.itemClick(i, items.get(i));
                if (i >= items.size()) {

                }
            }
        });
    }

    // content type 13 is shown with the take-hand layout in list modes 111, 209 and 210
    @Override
    public int getTypeOf(NewsItemBean newsItemBean) {
        if (newsItemBean.getContentType() == 13 && (listMode == 111 || listMode == 209 || listMode == 210)) {
            return TYPE_TAKE_HAND;
        }
        // Any other combination, for example content type 13 in list mode 1, falls through to the
        // parent's mapping.
        return super.getTypeOf(newsItemBean);
    }

    public String getSelectedMediaId() {
        return selectedMediaId;
    }

    public void setSelectedMediaId(String selectedMediaId) {
        this.selectedMediaId = selectedMediaId;
    }
}

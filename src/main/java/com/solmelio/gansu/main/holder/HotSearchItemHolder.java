/*
 * Binds one hot-search row: a rank number colored by rank, an optional divider line, and the query
 * text.
 */
package com.solmelio.gansu.main.holder;

import android.graphics.Color;
import android.view.View;

import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class HotSearchItemHolder extends BaseAdapterHolder<SearchHistoryAdapter, BaseViewHolder2,String> {

    public HotSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, String item, int position) {
        // The rank is position + 1, so the first row shows 1.
        holder.setTextOrHide(R.id.tv_idx, String.format("%d", position + 1));
        // When the adapter type is 1, the divider line is hidden.
        if(getAdapter().getType()==1){
            holder.setViewVisibility(R.id.v_line, View.GONE);
        }
        // Ranks 1, 2 and 3 each get their own color, and every later rank shares a fourth color.
        if(position==0){
            holder.setTextColorValue(R.id.tv_idx, Color.parseColor("#FE2E46"));
        }else  if(position==1){
            holder.setTextColorValue(R.id.tv_idx, Color.parseColor("#FE6601"));
        }else  if(position==2){
            holder.setTextColorValue(R.id.tv_idx, Color.parseColor("#FDAB3D"));
        }else {
            holder.setTextColorValue(R.id.tv_idx, Color.parseColor("#cccccc"));
        }

        holder.setTextOrHide(R.id.tv_hot_search, item);
    }
}

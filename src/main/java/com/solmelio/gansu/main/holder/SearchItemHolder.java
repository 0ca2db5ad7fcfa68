/*
 * Binds one search-history row as a numbered label and passes taps on its delete icon to the
 * adapter's view click listener.
 */
package com.solmelio.gansu.main.holder;

import android.view.View;

import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class SearchItemHolder extends BaseAdapterHolder<SearchHistoryAdapter, BaseViewHolder2,String> {


    public SearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, String item, int position) {
        // For example, position 0 with item "news" shows "1.news".
        holder.setTextOrHide(R.id.tv_item_name, (position + 1) + "." + item);
        // A new listener replaces the old one on each bind, so it reports the position from the
        // latest bind. If the adapter has no listener, the tap does nothing.
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });
    }

}

package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SearchHistoryAdapter;

/**
 * One search-history keyword of the paipai search; the delete mark goes to the adapter's
 * view-click listener, the row click to its item listener.
 */
public class PaiSearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, CommonViewHolder, String> {

    public PaiSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, String keyword, int position) {
        holder.setTextOrHide(R.id.tv_item_name, keyword);
        holder.setOnClick(R.id.del, view -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
    }
}

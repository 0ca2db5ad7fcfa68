/*
 * Binds one search-history entry in a SearchHistoryAdapter list as a title whose width is capped
 * relative to the screen, then sets the query text.
 */
package com.solmelio.gansu.main.holder;

import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.holder.BaseViewHolder2;
import com.solmelio.gansu.core.holder.BaseAdapterHolder;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchHistoryAdapter;

public class CustomSearchItemHolder extends BaseAdapterHolder<SearchHistoryAdapter, BaseViewHolder2,String> {

    public CustomSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, String item, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_search_history);
        // The cap is half the screen width minus 55dp. For example, a 1080px-wide screen at
        // density 3 gives 540 - 165 = 375px.
        tvTitle.setMaxWidth(DensityUtils.getScreenWidth(holder.getContext()) / 2 - DensityUtils.dp2px(55));
        tvTitle.setText(item);
    }
}

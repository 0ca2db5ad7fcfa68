/*
 * Shows read-history entries in one plain layout, with every position using view type 0. Binding
 * removes HTML from the title and turns the stored time into a relative or year-based label.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.me.R;

/**
 * 描述：浏览历史适配器
 *  */
public class ReadHistoryAdapter extends BaseItemAdapter<ReadHistoryBean, CommonViewHolder> {

    public ReadHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this single no-picture news layout.
        return R.layout.news_item_no_pic;
    }

    @Override
    public void bindItem(CommonViewHolder holder, int position, ReadHistoryBean item) {
        // A null item is skipped, so a recycled holder keeps whatever text it had before.
        if (item != null) {
            holder.setText(R.id.tv_news_title, StringUtils2.stripHtml(item.getTitle()));
            // Formats the time with the pattern "yyyy-MM-dd HH:mm:ss" first, then passes that text
            // and true to the relative-time helper.
            holder.setText(R.id.tv_news_time, DateUtils2.getRelativeTimeOrYear(
                    DateUtils2.formatDateWithPattern(item.getTime(), "yyyy-MM-dd HH:mm:ss"), true));
        }
    }
}

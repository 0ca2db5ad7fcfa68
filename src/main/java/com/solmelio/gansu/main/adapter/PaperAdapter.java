/*
 * Lists LastPeriodBean items through MultiTypeAdapter with one view type. Every item maps to
 * TYPE_NORMAL, registered to the news_read_paper_item layout with ShowNewsPaperHolder, and
 * getItemKey returns null for each item.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.ShowNewsPaperHolder;

public class PaperAdapter extends MultiTypeAdapter<LastPeriodBean,CommonViewHolder> {
      // 普通的内容布局
      public static final int TYPE_NORMAL = 0;
    public PaperAdapter(Context context) {
        super(context);
        // 普通新闻布局
        registerHolder(TYPE_NORMAL, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    protected String getItemKey(LastPeriodBean itemBean) {
        return null;
    }

    @Override
    protected int getTypeOf(LastPeriodBean itemBean) {
        return TYPE_NORMAL;
    }
}

/*
 * Single-type adapter that binds each news item's title into the child item layout through
 * setTextOrHide.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 *  FinanceMediumChildAdapter
 */
public class FinanceMediumChildAdapter extends BaseItemAdapter<NewsItemBean, CommonViewHolder> {

    public FinanceMediumChildAdapter(Context context, List<NewsItemBean> list) {
        super(context, list);
    }

    /**
     * 设置内容
     *
     * @param holder
     * @param position
     * @param bean
     */
    @Override
    public void bindItem(CommonViewHolder holder, int position, NewsItemBean bean) {
        // Uses getTitle, whereas the parent finance adapter shows getLongTitle.
        holder.setTextOrHide(R.id.item_finance_medium_child_title, bean.getTitle());
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_news_finance_medium_child;
    }
}

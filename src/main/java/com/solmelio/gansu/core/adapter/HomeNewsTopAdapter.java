/*
 * Lists top news items with one registered holder type, keyed by item id. It lets the screen start
 * each created holder and pick the item with the longest title.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.HomeNewsTopHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class HomeNewsTopAdapter extends MultiTypeAdapter<NewsItemBean, CommonViewHolder> {

    private NewsItemBean selectedBean;

    {
        registerHolder(1, R.layout.item_news_home_top_list, HomeNewsTopHolder.class);
    }

    public HomeNewsTopAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    public NewsItemBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * 启动子项
     */
    public void startHolders() {
        for (NewsItemBean bean : getItems()) {
            HomeNewsTopHolder holder = (HomeNewsTopHolder) getHolder(1, bean.getId());
            // Items whose holder lookup gives null are skipped.
            if (holder != null) {
                holder.start();
            }
        }
    }

    @Override
    protected int getTypeOf(NewsItemBean item) {
        return 1;
    }

    public void selectLongestTitleBean() {
        String longest_title = "";
        // On an empty list the result is a new blank bean, not null.
        selectedBean = new NewsItemBean();
        for (NewsItemBean bean : getItems()) {
            // A bean with an empty title is selected at once, but a later bean with a longer title
            // replaces it; e.g. titles "ab", "", "abcd" select the second bean and then the third;
            // ties keep the earlier bean.
            if (TextUtils.isEmpty(bean.getTitle())) {
                selectedBean = bean;
            } else {
                if (bean.getTitle().length() > longest_title.length()) {
                    longest_title = bean.getTitle();
                    selectedBean = bean;
                }
            }
        }
    }
}

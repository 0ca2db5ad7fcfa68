/*
 * Binds a hot-list card. It sets the title through setTextOrHide, then rebuilds the row container
 * from scratch with at most MAX_ITEMS numbered TextViews. Tapping a row turns its Hot24Response
 * into a NewsItemBean and hands it to NavigationUtils together with an AudioBean.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;

import java.util.List;

/**
 * 热榜 style card (card type 9): the card's title and its first hot items, ranked; a tap opens the
 * item the way the hot list does.
 */
public class CardHot24Holder extends BaseItemHolder<NewsListAdapter, CommonViewHolder, NewsItemBean> {
    /** items shown in the card; the rest are in the hot list screen */
    private static final int MAX_ITEMS = 5;

    public CardHot24Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder helper, NewsItemBean item, int position) {
        String title = item.getStyleCardBean() != null ? item.getStyleCardBean().getTitle() : null;
        helper.setTextOrHide(R.id.tv_hot_card_title, title);
        LinearLayout list = helper.getView(R.id.ll_hot_card_list);
        // Recycled rows keep their old children, so the container is cleared on every bind. A null
        // hot list leaves it empty.
        list.removeAllViews();
        List<Hot24Response> hots = item.getHot24ResponseList();
        if (hots == null) {
            return;
        }
        for (int i = 0; i < hots.size() && i < MAX_ITEMS; i++) {
            Hot24Response hot = hots.get(i);
            TextView row = new TextView(helper.getContext());
            // Ranks count from 1, so the item at index 0 shows as "1  title".
            row.setText((i + 1) + "  " + hot.getTitle());
            row.setOnClickListener(v -> open(hot));
            list.addView(row);
        }
    }

    private void open(Hot24Response response) {
        NewsItemBean newsItemBean = new NewsItemBean(response.getObjectId(), response.getContentType());
        newsItemBean.setTitle(response.getObjectName());
        newsItemBean.setListpattern(response.getmListPattern());
        // Content types 1 and 11 are opened without a URL; every other type carries the item's
        // pubUrl.
        if (response.getContentType() != 1 && response.getContentType() != 11) {
            newsItemBean.setUrl(response.getPubUrl());
        }
        NavigationUtils.openNewsItemWithAudio(newsItemBean, new AudioBean(1));
    }
}

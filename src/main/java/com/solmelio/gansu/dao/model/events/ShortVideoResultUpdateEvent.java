package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * Current short-video items, so lists can copy their praise counts.
 */
public class ShortVideoResultUpdateEvent {

    private List<NewsItemBean> mNewsList;

    public ShortVideoResultUpdateEvent(List<NewsItemBean> mNewsList) {
        this.mNewsList = mNewsList;
    }

    public List<NewsItemBean> getmNewsList() {
        return mNewsList;
    }
}

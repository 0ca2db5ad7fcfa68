package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * Either one deleted item (id) or the whole current list with its page number.
 */
public class PaiDeleteEvent {

    private String id;
    private List<NewsItemBean> list;
    private int pageNo;

    public PaiDeleteEvent(String id) {
        this.id = id;
    }

    public PaiDeleteEvent(List<NewsItemBean> list, int pageNo) {
        this.list = list;
        this.pageNo = pageNo;
    }

    public String getId() {
        return id;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }
}

package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * Share button of a video item; type is the item view type.
 */
public class VideoShareEvent {

    private NewsItemBean bean;
    private int type;

    public VideoShareEvent(NewsItemBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public NewsItemBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}

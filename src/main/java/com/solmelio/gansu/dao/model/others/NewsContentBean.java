package com.solmelio.gansu.dao.model.others;

/**
 * Article text a web page hands to the app.
 */
public class NewsContentBean {

    private String content;

    public NewsContentBean() {
    }

    public String getContent() {
        return content;
    }
}

package com.solmelio.gansu.dao.model.others;

/**
 * Media account id a web page asks to open.
 */
public class X5MediaContentBean {

    private String id;

    public X5MediaContentBean() {
    }

    public String getId() {
        return id;
    }
}

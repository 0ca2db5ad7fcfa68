package com.solmelio.gansu.dao.model.others;

/**
 * Follow state (1 followed) a web page reports for a media account.
 */
public class X5MediaFollowBean {

    private int isSubscribe;
    private String mediaId;

    public X5MediaFollowBean() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }
}

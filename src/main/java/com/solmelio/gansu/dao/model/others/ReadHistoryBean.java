/*
 * Holds one read-history record as a plain mutable bean: a no-argument constructor plus a getter
 * and setter for each of its nine fields, with no validation, no serialization of its own and no
 * defaults beyond Java's zero and null.
 */
package com.solmelio.gansu.dao.model.others;

import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;

public class ReadHistoryBean {

    private String title;
    private String contentId;
    private long time;
    private int ContentType;
    private int mListpattern;
    private String url;
    private int ischild;
    private int linkType;
    /**
     * Stored and returned by reference; the bean neither copies this object nor checks it for
     * null.
     */
    private RadioTelevisionBean radioTelevisionBean;


    public ReadHistoryBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return ContentType;
    }

    public int getIschild() {
        return ischild;
    }

    public int getLinkType() {
        return linkType;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        // The field name starts with a capital letter, so this assignment needs no this qualifier;
        // renaming the field to match the parameter would silently turn it into a self-assignment.
        ContentType = contentType;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }
}

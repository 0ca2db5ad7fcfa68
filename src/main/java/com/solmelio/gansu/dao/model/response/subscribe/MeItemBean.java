/*
 * Plain holder, not Parcelable, for one entry with a link url, an image url, a drawable resource
 * id and a text, all set and read through accessors.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import androidx.annotation.DrawableRes;

public class MeItemBean {

    private String url;
    private String pic_url;
    private int item_pic;
    private String item_txt;

    public MeItemBean() {
    }

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setItem_pic(@DrawableRes int item_pic) {
        this.item_pic = item_pic;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

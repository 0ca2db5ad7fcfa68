/*
 * Holds an id, a title and a text body as three strings and parcels them directly, with no parent
 * class. Lists of it are carried inside GetArticlesTxtInfoResponse through this class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticlesTxtInfoBean implements Parcelable {
    private String id;
    private String title;
    private String txt;

    public ArticlesTxtInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are strings, so only their order ties each one to its field. Writing
        // title before id here without changing the constructor would swap them on the reading
        // side.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.txt);
    }

    protected ArticlesTxtInfoBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.txt = in.readString();
    }

    public static final Creator<ArticlesTxtInfoBean> CREATOR = new Creator<ArticlesTxtInfoBean>() {
        @Override
        public ArticlesTxtInfoBean createFromParcel(Parcel source) {
            return new ArticlesTxtInfoBean(source);
        }

        @Override
        public ArticlesTxtInfoBean[] newArray(int size) {
            return new ArticlesTxtInfoBean[size];
        }
    };
}

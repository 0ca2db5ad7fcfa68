/*
 * Holds a title and a publish time as strings and parcels them directly, title first, with no
 * parent class.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectBean implements Parcelable {
    private String title;
    /**
     * Kept as the string it was given; the class does no parsing or formatting of it.
     */
    private String publishTime;

    public CollectBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
    }

    /**
     * Reads title and then publishTime, the order writeToParcel uses. A null value in either field
     * reads back as null.
     */
    protected CollectBean(Parcel in) {
        this.title = in.readString();
        this.publishTime = in.readString();
    }

    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}

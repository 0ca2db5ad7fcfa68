/*
 * Holds an area name and id and implements Parcelable directly. It writes name and then id, and
 * reads them back in that order. GanSuAreaListResponse rebuilds its elements through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class GanSuAreaBean implements Parcelable {
    private String name;
    private String id;

    public GanSuAreaBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the other beans in this package set, name is written before id. The constructor
        // must keep the same order, or the two strings swap silently.
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    protected GanSuAreaBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Creator<GanSuAreaBean> CREATOR = new Creator<GanSuAreaBean>() {
        @Override
        public GanSuAreaBean createFromParcel(Parcel source) {
            return new GanSuAreaBean(source);
        }

        @Override
        public GanSuAreaBean[] newArray(int size) {
            return new GanSuAreaBean[size];
        }
    };
}

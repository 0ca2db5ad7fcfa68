/*
 * Holds one period's name, id, url and period image as four strings that cross an Android Parcel
 * in a fixed order. It implements Parcelable directly, so no parent state precedes the strings.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPeriodBean implements Parcelable {
    private String name;
    private String id;
    private String url;
    private String periodImg;

    public LastPeriodBean() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public void setPeriodImg(String periodImg) {
        this.periodImg = periodImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so reordering them here without the same change in the
        // constructor raises no error. It just swaps values; for example, the id would land in
        // name.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.periodImg);
    }

    protected LastPeriodBean(Parcel in) {
        // Null strings written above come back as null.
        this.name = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.periodImg = in.readString();
    }

    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel source) {
            return new LastPeriodBean(source);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}

/*
 * A Parcelable summary with four String fields (id, title, createtime, area) and an int state,
 * serialized in that order. createtime is kept as a String, so it crosses the Parcel unparsed.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

public class BurstBean implements Parcelable {
    private String id;
    private String title;
    private String createtime;
    private String area;
    private int state;

    public BurstBean() {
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings and then an int; the Parcel constructor must mirror this sequence field for
        // field, because a Parcel carries no field names.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.area);
        dest.writeInt(this.state);
    }

    protected BurstBean(Parcel in) {
        // Any of the four strings may come back null if it was null when written, since
        // writeString and readString round-trip null.
        this.id = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.area = in.readString();
        // state is read last, matching its position in writeToParcel.
        this.state = in.readInt();
    }

    public static final Creator<BurstBean> CREATOR = new Creator<BurstBean>() {
        @Override
        public BurstBean createFromParcel(Parcel source) {
            return new BurstBean(source);
        }

        @Override
        public BurstBean[] newArray(int size) {
            return new BurstBean[size];
        }
    };
}

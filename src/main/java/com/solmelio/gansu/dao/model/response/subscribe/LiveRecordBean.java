/*
 * Holds a record's name and duration, both as strings, and serializes them through an Android
 * Parcel. Both methods use name-then-duration order. Duration stays text, so nothing here parses
 * or checks its format.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRecordBean implements Parcelable {
    private String name;
    private String duration;

    public LiveRecordBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.duration);
    }

    /**
     * Reads in the same order writeToParcel writes; swapping these two lines would silently put
     * the duration into name.
     */
    protected LiveRecordBean(Parcel in) {
        this.name = in.readString();
        this.duration = in.readString();
    }

    public static final Creator<LiveRecordBean> CREATOR = new Creator<LiveRecordBean>() {
        @Override
        public LiveRecordBean createFromParcel(Parcel source) {
            return new LiveRecordBean(source);
        }

        @Override
        public LiveRecordBean[] newArray(int size) {
            return new LiveRecordBean[size];
        }
    };
}

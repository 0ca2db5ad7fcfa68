/*
 * A minimal id and name pair. It is used as the element type of the groups list in the media
 * detail response, and it parcels the two strings in declaration order with no base part.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable directly, so its parcel holds only id and name.
 */
public class MediaInfoGroupsBean implements Parcelable {
    private String id;
    private String name;

    public MediaInfoGroupsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected MediaInfoGroupsBean(Parcel in) {
        // Reads id before name to match writeToParcel; swapping them would silently exchange the
        // two values.
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<MediaInfoGroupsBean> CREATOR = new Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel source) {
            return new MediaInfoGroupsBean(source);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}

/*
 * A Parcelable record of one attachment: an int type, two String paths (path and path_s), and an
 * int width and height. writeToParcel and the protected constructor handle the five fields in the
 * same fixed order, which is what lets the bean rebuild itself from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

public class BurstAttachBean implements Parcelable {
    private int type;
    private String path;
    private String path_s;
    private int width;
    private int height;

    public BurstAttachBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath_s() {
        return path_s;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // path and path_s are adjacent strings of the same kind, so swapping them in one method
        // would not fail; it would silently exchange the two values after a round trip.
        dest.writeString(this.path);
        dest.writeString(this.path_s);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected BurstAttachBean(Parcel in) {
        this.type = in.readInt();
        this.path = in.readString();
        this.path_s = in.readString();
        // width and height are read back in the order they were written.
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<BurstAttachBean> CREATOR = new Creator<BurstAttachBean>() {
        @Override
        public BurstAttachBean createFromParcel(Parcel source) {
            return new BurstAttachBean(source);
        }

        @Override
        public BurstAttachBean[] newArray(int size) {
            return new BurstAttachBean[size];
        }
    };
}

/*
 * A selectable group entry with a name, a code and a selected flag.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable directly, so no base fields precede its own in the parcel.
 */
public class MediaGroupItemBean implements Parcelable {
    private String name;
    private boolean select;
    private String code;

    public MediaGroupItemBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, then the flag byte, then code; the constructor reads the same three in
        // the same order.
        dest.writeString(this.name);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    protected MediaGroupItemBean(Parcel in) {
        this.name = in.readString();
        // Any nonzero byte means selected; the writer only ever emits 1 or 0.
        this.select = in.readByte() != 0;
        this.code = in.readString();
    }

    public static final Creator<MediaGroupItemBean> CREATOR = new Creator<MediaGroupItemBean>() {
        @Override
        public MediaGroupItemBean createFromParcel(Parcel source) {
            return new MediaGroupItemBean(source);
        }

        @Override
        public MediaGroupItemBean[] newArray(int size) {
            return new MediaGroupItemBean[size];
        }
    };
}

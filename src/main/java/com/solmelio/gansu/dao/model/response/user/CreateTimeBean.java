/*
 * Holds a single createTime string and serves as the Parcelable base for beans that add fields
 * after it. Subclasses call super.writeToParcel first and super(in) first, so this string always
 * sits at the front of their parcel data.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateTimeBean implements Parcelable {
    private String createTime;

    public CreateTimeBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
    }

    protected CreateTimeBean(Parcel in) {
        // readString returns null when null was written, so an unset time stays null after the
        // round trip.
        this.createTime = in.readString();
    }

    public static final Creator<CreateTimeBean> CREATOR = new Creator<CreateTimeBean>() {
        @Override
        public CreateTimeBean createFromParcel(Parcel source) {
            return new CreateTimeBean(source);
        }

        @Override
        public CreateTimeBean[] newArray(int size) {
            return new CreateTimeBean[size];
        }
    };
}

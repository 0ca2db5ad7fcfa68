/*
 * A standalone Parcelable holding one userId string. It has no parent to serialize, so its Parcel
 * form is just that one string, read back through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class FansRankBean implements Parcelable {
    private String userId;

    public FansRankBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the constructor's readString then returns null, so an
        // unset userId round-trips as null.
        dest.writeString(this.userId);
    }

    protected FansRankBean(Parcel in) {
        this.userId = in.readString();
    }

    public static final Creator<FansRankBean> CREATOR = new Creator<FansRankBean>() {
        @Override
        public FansRankBean createFromParcel(Parcel source) {
            return new FansRankBean(source);
        }

        @Override
        public FansRankBean[] newArray(int size) {
            return new FansRankBean[size];
        }
    };
}

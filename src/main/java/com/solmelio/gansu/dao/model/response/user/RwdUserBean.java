/*
 * Holds a user id and a head image value and can be written to and rebuilt from a Parcel; it has
 * no base class, so only these two strings are written.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RwdUserBean implements Parcelable {
    private String userId;
    private String headImg;

    public RwdUserBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId goes first and headImg second, matching the read order in the Parcel constructor;
        // null values survive the round trip as null.
        dest.writeString(this.userId);
        dest.writeString(this.headImg);
    }

    protected RwdUserBean(Parcel in) {
        this.userId = in.readString();
        this.headImg = in.readString();
    }

    public static final Creator<RwdUserBean> CREATOR = new Creator<RwdUserBean>() {
        @Override
        public RwdUserBean createFromParcel(Parcel source) {
            return new RwdUserBean(source);
        }

        @Override
        public RwdUserBean[] newArray(int size) {
            return new RwdUserBean[size];
        }
    };
}

/*
 * Adds a UserInfoBean named user and a string named us to the BaseResponse fields, and carries
 * them through a Parcel: base fields, then user as a nested Parcelable, then us.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {
    private UserInfoBean user;
    private String us;

    public ThirdLoginResult() {
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class name with its data, so a null user is also
        // allowed and comes back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.us);
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        // The class loader of UserInfoBean is used to find that class when the nested object is
        // read.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.us = in.readString();
    }

    public static final Creator<ThirdLoginResult> CREATOR = new Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel source) {
            return new ThirdLoginResult(source);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };
}

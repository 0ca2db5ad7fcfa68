/*
 * Holds the result of a registration call: the new account's id, username, phone and sex on top of
 * the BaseResponse fields. It can turn that data into a UserInfoBean, and it travels through a
 * Parcel with the base fields first and its own four after them.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RegisterResult extends BaseResponse {
    private String id;
    private String username;
    private String phone;
    private int sex;

    public RegisterResult() {
    }

    /**
     * Builds a fresh UserInfoBean from these four fields only; any other field of that bean keeps
     * what its no-argument constructor gives it, and later setter calls on this result do not
     * reach the returned bean.
     */
    public UserInfoBean convert2UserInfo() {
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setId(id);
        userInfo.setUsername(username);
        userInfo.setPhone(phone);
        userInfo.setSex(sex);
        return userInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the Parcel constructor exactly: three strings, then the int;
        // swapping two strings would silently exchange their values on read.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
    }

    public static final Creator<RegisterResult> CREATOR = new Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}

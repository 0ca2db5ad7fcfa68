/*
 * Stores three button strings for a personal page, login, other and logout, and copies them into
 * and out of a Parcel in that order.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalFont implements Parcelable {
    private String loginBtn;
    private String otherBtn;
    private String logoutBtn;

    public PersonalFont() {
    }

    public String getLoginBtn() {
        return loginBtn;
    }

    public void setLoginBtn(String loginBtn) {
        this.loginBtn = loginBtn;
    }

    public String getOtherBtn() {
        return otherBtn;
    }

    public void setOtherBtn(String otherBtn) {
        this.otherBtn = otherBtn;
    }

    public String getLogoutBtn() {
        return logoutBtn;
    }

    public void setLogoutBtn(String logoutBtn) {
        this.logoutBtn = logoutBtn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString stores a null button value as a null marker and it reads back as null, so
        // callers still have to handle null after a round trip.
        dest.writeString(this.loginBtn);
        dest.writeString(this.otherBtn);
        dest.writeString(this.logoutBtn);
    }

    /**
     * The field order here is loginBtn, otherBtn, logoutBtn, the same as in writeToParcel, so a
     * new field has to be added at the same position on both sides.
     */
    protected PersonalFont(Parcel in) {
        this.loginBtn = in.readString();
        this.otherBtn = in.readString();
        this.logoutBtn = in.readString();
    }

    public static final Creator<PersonalFont> CREATOR = new Creator<PersonalFont>() {
        @Override
        public PersonalFont createFromParcel(Parcel source) {
            return new PersonalFont(source);
        }

        @Override
        public PersonalFont[] newArray(int size) {
            return new PersonalFont[size];
        }
    };
}

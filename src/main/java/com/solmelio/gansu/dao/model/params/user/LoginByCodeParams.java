/*
 * Holds a phone number and authentication code for logging in by code, sent as a request map or
 * carried in a Parcel. getMap adds phone, authCode and a fixed platform value after the base
 * entries. The parcel writes phone before authCode, the reverse of field declaration order, and
 * the Parcel constructor reads them the same way.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LoginByCodeParams extends BaseParam {

    private String authCode;
    private String phone;

    public LoginByCodeParams() {
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("authCode", authCode);
        // Fixed string sent with every request; no field holds it, so it is not parcelled.
        map.put("platform", "Android");
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.authCode);
    }

    /**
     * Reads phone first; swapping the two reads would exchange phone and code.
     */
    protected LoginByCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.authCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginByCodeParams> CREATOR = new Parcelable.Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel source) {
            return new LoginByCodeParams(source);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}

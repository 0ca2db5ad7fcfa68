/*
 * Builds the request parameters for a login call and carries them between Android components as a
 * Parcelable. Callers fill the fields through setters, then getMap chooses between token login and
 * phone-and-password login and adds the device token and platform. writeToParcel and the protected
 * Parcel constructor must keep the same field order after the base class's data.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LoginParams extends BaseParam {
    private String phone;
    private String password;
    private String deviceToken;
    private String token;
    private String gyuid;

    public LoginParams() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getGyuid() {
        return gyuid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty treats both null and "" as empty, so a token of "" falls through to
        // the phone and password branch. Only a non-empty token sends token and gyuid, and in that
        // case phone and password are left out.
        if (!TextUtils.isEmpty(token)) {
            map.put("token",token);
            map.put("gyuid",gyuid);
        }else {
            map.put("phone",phone);
            map.put("password",password);
        }
        // Sent on both branches, even when null.
        map.put("deviceToken",deviceToken);
        map.put("platform","Android");
        return map;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data comes first, then the five strings in the order the Parcel constructor
        // reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.deviceToken);
        dest.writeString(this.token);
        dest.writeString(this.gyuid);
    }

    protected LoginParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.password = in.readString();
        this.deviceToken = in.readString();
        this.token = in.readString();
        this.gyuid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild a LoginParams from a Parcel.
     */
    public static final Parcelable.Creator<LoginParams> CREATOR = new Parcelable.Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel source) {
            return new LoginParams(source);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}

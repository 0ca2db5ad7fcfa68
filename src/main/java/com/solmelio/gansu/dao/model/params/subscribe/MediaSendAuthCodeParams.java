/*
 * Holds a phone number and an auth code. The same class serves both sending and checking a code.
 * getMap puts both into the inherited map, and the parcel stores phone and then authCode after the
 * parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of sendAuthCode, checkAuthCode (mpapi/api/mp/media/checkAuthCode).
 */
public class MediaSendAuthCodeParams extends BaseParam {

    private String phone;
    private String authCode;

    public MediaSendAuthCodeParams() {
    }

    /**
     * No format check is done here. The value is sent exactly as given.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("phone", phone);
        // When only sending a code, authCode is usually unset and so goes in as a null value under
        // its key.
        map.put("authCode", authCode);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        // Both are strings, so swapping this order against the Parcel constructor would silently
        // exchange phone and code.
        dest.writeString(this.authCode);
    }

    protected MediaSendAuthCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        // Reads in the write order: phone first, then authCode.
        this.authCode = in.readString();
    }

    public static final Parcelable.Creator<MediaSendAuthCodeParams> CREATOR = new Parcelable.Creator<MediaSendAuthCodeParams>() {
        @Override
        public MediaSendAuthCodeParams createFromParcel(Parcel source) {
            return new MediaSendAuthCodeParams(source);
        }

        @Override
        public MediaSendAuthCodeParams[] newArray(int size) {
            return new MediaSendAuthCodeParams[size];
        }
    };
}

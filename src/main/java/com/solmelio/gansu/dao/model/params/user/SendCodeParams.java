/*
 * Holds the phone number that a verification code is requested for. getMap puts it under the key
 * phone ahead of the base entries, and the parcel methods carry it after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of sendAuthCode.
 */
public class SendCodeParams extends BaseParam {

    private String phone;

    public SendCodeParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Sent even when unset, as a null value. The base call runs next on the same map, so a
        // base key named phone would overwrite this one.
        map.put("phone", phone);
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
        // Written last, after the base state, and read back in the same position.
        dest.writeString(this.phone);
    }

    protected SendCodeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<SendCodeParams> CREATOR = new Parcelable.Creator<SendCodeParams>() {
        @Override
        public SendCodeParams createFromParcel(Parcel source) {
            return new SendCodeParams(source);
        }

        @Override
        public SendCodeParams[] newArray(int size) {
            return new SendCodeParams[size];
        }
    };
}

/*
 * Holds one phone number for the registration check. setPhone fills it, getMap adds it to the
 * inherited request map under the key phone, and the parcel methods carry it after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of isRegistered (memberapi/api/member/isRegister).
 */
public class PhoneRegisterParams extends BaseParam {

    private String phone;

    public PhoneRegisterParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The key is put before the base call, so a base entry named phone would replace it. If
        // setPhone was never called, the key is still sent with a null value. Repeated calls
        // overwrite the same key rather than adding entries.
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
        // phone follows the base state here and must be read in the same position by the Parcel
        // constructor.
        dest.writeString(this.phone);
    }

    protected PhoneRegisterParams(Parcel in) {
        super(in);
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PhoneRegisterParams> CREATOR = new Parcelable.Creator<PhoneRegisterParams>() {
        @Override
        public PhoneRegisterParams createFromParcel(Parcel source) {
            return new PhoneRegisterParams(source);
        }

        @Override
        public PhoneRegisterParams[] newArray(int size) {
            return new PhoneRegisterParams[size];
        }
    };
}

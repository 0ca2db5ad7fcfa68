/*
 * Carries the phone number, password and nonce for registration. The setters fill the fields,
 * getMap puts them into the inherited request map under the keys nonce, phone and password, and
 * the parcel methods move them between components after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of registerMemberV3 (memberapi/api/member/v3/doMRegis).
 */
public class RegisterParams extends BaseParam {

    private String nonce;
    private String phone;
    private String password;

    public RegisterParams() {
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Three keys are always added, with null for any field left unset. The base call comes
        // after them, so a base key with the same name wins.
        map.put("nonce", nonce);
        map.put("phone", phone);
        map.put("password", password);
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
        // Written as nonce, phone, password after the base state; the Parcel constructor depends
        // on that exact sequence.
        dest.writeString(this.nonce);
        dest.writeString(this.phone);
        dest.writeString(this.password);
    }

    protected RegisterParams(Parcel in) {
        super(in);
        // Must read in the order writeToParcel wrote; otherwise the phone and password values
        // would swap silently.
        this.nonce = in.readString();
        this.phone = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<RegisterParams> CREATOR = new Parcelable.Creator<RegisterParams>() {
        @Override
        public RegisterParams createFromParcel(Parcel source) {
            return new RegisterParams(source);
        }

        @Override
        public RegisterParams[] newArray(int size) {
            return new RegisterParams[size];
        }
    };
}

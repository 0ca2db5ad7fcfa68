/*
 * Carries the phone number, nonce and new password for recovering a password. getMap sends them
 * under the keys phone, nonce and pass, and the parcel methods write and read them in that order
 * after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of findBackPasswordByNotice (memberapi/api/member/findBackPasswordByNoice).
 */
public class RetrievePwdParams extends BaseParam {

    private String phone;
    private String nonce;
    /**
     * Sent under the key pass, not password as in the registration parameters, so renaming the
     * field alone does not change the request.
     */
    private String pass;

    public RetrievePwdParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys are added even when unset, with null values. The base call follows, so
        // any same-named base key would replace these.
        map.put("phone", phone);
        map.put("nonce", nonce);
        map.put("pass", pass);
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
        // Order is phone, nonce, pass after the base state, matched one for one by the Parcel
        // constructor.
        dest.writeString(this.phone);
        dest.writeString(this.nonce);
        dest.writeString(this.pass);
    }

    protected RetrievePwdParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.pass = in.readString();
    }

    public static final Parcelable.Creator<RetrievePwdParams> CREATOR = new Parcelable.Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel source) {
            return new RetrievePwdParams(source);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}

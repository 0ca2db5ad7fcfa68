/*
 * Gathers phone, nonce and an optional user id for binding a phone, sent as a string map or
 * carried across components in a Parcel. getMap runs the base getMap, then adds phone and nonce
 * unconditionally and userId only when set. The parcel writes and reads the three strings in the
 * fixed order phone, nonce, userId after the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 绑定用户
 */
public class BindPhoneParams extends BaseParam {

    private String phone;
    private String nonce;
    private String userId;

    public BindPhoneParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("nonce", nonce);
        // TextUtils.isEmpty covers both null and "", so a blank userId leaves the key out entirely
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.nonce);
        dest.writeString(this.userId);
    }

    /**
     * Null strings written by writeToParcel come back as null here, in the same phone, nonce,
     * userId order.
     */
    protected BindPhoneParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BindPhoneParams> CREATOR = new Parcelable.Creator<BindPhoneParams>() {
        @Override
        public BindPhoneParams createFromParcel(Parcel source) {
            return new BindPhoneParams(source);
        }

        @Override
        public BindPhoneParams[] newArray(int size) {
            return new BindPhoneParams[size];
        }
    };
}

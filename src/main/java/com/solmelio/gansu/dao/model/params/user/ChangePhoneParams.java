/*
 * Gathers the new phone, a nonce and an optional user id for a phone-number change, as a request
 * map and as a Parcelable. getMap calls the base getMap first and then fills the inherited map.
 * The parcel stores base fields, then phone, nonce and userId, and the Parcel constructor reads
 * them back in that order.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 修改手机号
 */
public class ChangePhoneParams extends BaseParam {

    private String phone;
    private String nonce;
    private String userId;

    public ChangePhoneParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        map.put("nonce", nonce);
        // userId is sent only when non-empty; an empty string or null omits the key, while phone
        // and nonce are put even when null.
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
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // phone.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.nonce);
        dest.writeString(this.userId);
    }

    protected ChangePhoneParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.nonce = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangePhoneParams> CREATOR = new Parcelable.Creator<ChangePhoneParams>() {
        @Override
        public ChangePhoneParams createFromParcel(Parcel source) {
            return new ChangePhoneParams(source);
        }

        @Override
        public ChangePhoneParams[] newArray(int size) {
            return new ChangePhoneParams[size];
        }
    };
}

/*
 * Holds a phone number and an optional user id for asking whether user data needs merging. getMap
 * runs the base getMap, always puts phone, and puts userId only when it is non-empty. The parcel
 * carries phone then userId after the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 判断是否需要合并用户数据
 */
public class IsNeedMergeParams extends BaseParam {

    private String phone;
    private String userId;

    public IsNeedMergeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", phone);
        // isEmpty is true for null and "", so either one leaves out the userId key rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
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
        dest.writeString(this.userId);
    }

    /**
     * Reads in the order writeToParcel wrote: base fields via super(in) first, then phone and
     * userId.
     */
    protected IsNeedMergeParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IsNeedMergeParams> CREATOR = new Parcelable.Creator<IsNeedMergeParams>() {
        @Override
        public IsNeedMergeParams createFromParcel(Parcel source) {
            return new IsNeedMergeParams(source);
        }

        @Override
        public IsNeedMergeParams[] newArray(int size) {
            return new IsNeedMergeParams[size];
        }
    };
}

/*
 * Holds the two values of a user info lookup, us and userId, as public fields that callers assign
 * directly. getMap puts both into the inherited request map before the base call, and the parcel
 * methods carry them after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getUserInfoV3 (memberapi/api/member/v3/getInfo).
 */
public class UserInfoParams extends BaseParam {

    /**
     * Public and without setters, so any caller can set or change it right up to the moment getMap
     * is called.
     */
    public String us;
    public String userId;

    public UserInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys are always added, as null when unset. The base call follows, so a same-named
        // base key would replace either value.
        map.put("us", us);
        map.put("userId", userId);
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
        // us then userId after the base state, matched by the Parcel constructor.
        dest.writeString(this.us);
        dest.writeString(this.userId);
    }

    protected UserInfoParams(Parcel in) {
        super(in);
        this.us = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<UserInfoParams> CREATOR = new Parcelable.Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel source) {
            return new UserInfoParams(source);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}

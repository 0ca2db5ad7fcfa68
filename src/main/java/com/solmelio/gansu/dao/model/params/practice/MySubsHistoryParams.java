/*
 * Extends the list-request base with a userId. getMap lets the base populate the inherited map and
 * then adds userId. The Parcel pair writes and reads it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getReservationInfoByDate (nacpcapi/api/base/getReservationInfoByDate).
 */
public class MySubsHistoryParams extends BaseListParam {
    private String userId;

    public MySubsHistoryParams() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries go in first, so a userId key set by the base would be replaced by this
        // value, which may be null.
        super.getMap();
        map.put("userId", userId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected MySubsHistoryParams(Parcel in) {
        super(in);
        // Read after super(in) in the same position that writeToParcel wrote it.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<MySubsHistoryParams> CREATOR = new Parcelable.Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel source) {
            return new MySubsHistoryParams(source);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };
}

/*
 * Holds a single baseId string for a request. getMap lets BaseParam fill the inherited map before
 * adding the baseId key. writeToParcel and the Parcel constructor carry the value right after the
 * base state.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getReservationDates (nacpcapi/api/base/getDateForIReservationList).
 */
public class MySubsParams extends BaseParam {
    private String baseId;

    public MySubsParams() {
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // baseId is put after the base entries, so it overrides any same-named key. An unset value
        // is stored as null.
        super.getMap();
        map.put("baseId", baseId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseId);
    }

    protected MySubsParams(Parcel in) {
        super(in);
        // Must follow super(in) to match the write order.
        this.baseId = in.readString();
    }

    public static final Parcelable.Creator<MySubsParams> CREATOR = new Parcelable.Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel source) {
            return new MySubsParams(source);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}

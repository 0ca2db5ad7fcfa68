/*
 * Supplies a single id for the burst detail request. setId stores it, getMap adds it to the
 * inherited map before the superclass call, and the parcel methods place it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getBurstDetail (burstapi/api/burst/getBurstDetail).
 */
public class BurstDetailParams extends BaseParam {

    private String id;

    public BurstDetailParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset id still appears as a key with a null value, because HashMap allows nulls.
        map.put("id", id);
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
        dest.writeString(this.id);
    }

    protected BurstDetailParams(Parcel in) {
        super(in);
        // Must follow super(in) so that the base fields are consumed first, matching
        // writeToParcel.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<BurstDetailParams> CREATOR = new Parcelable.Creator<BurstDetailParams>() {
        @Override
        public BurstDetailParams createFromParcel(Parcel source) {
            return new BurstDetailParams(source);
        }

        @Override
        public BurstDetailParams[] newArray(int size) {
            return new BurstDetailParams[size];
        }
    };
}

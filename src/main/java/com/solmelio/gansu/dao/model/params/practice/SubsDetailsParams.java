/*
 * Adds no fields to BaseParam, so both its request map and its parcel content come entirely from
 * the base class.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getReservation (nacpcapi/api/base/getReservation).
 */
public class SubsDetailsParams extends BaseParam {

    public SubsDetailsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only through super(in), matching writeToParcel, which writes nothing after the base
     * data. A new field must be added to both, in the same position.
     */
    protected SubsDetailsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SubsDetailsParams> CREATOR = new Parcelable.Creator<SubsDetailsParams>() {
        @Override
        public SubsDetailsParams createFromParcel(Parcel source) {
            return new SubsDetailsParams(source);
        }

        @Override
        public SubsDetailsParams[] newArray(int size) {
            return new SubsDetailsParams[size];
        }
    };
}

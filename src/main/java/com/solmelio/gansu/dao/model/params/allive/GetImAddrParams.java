/*
 * Wraps only the base request parameters for an IM address lookup and makes them Parcelable; with
 * no fields added, writing and reading both reduce to the base class's.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getImAddress (mpapi/api/mp/showlive/getIMRequestAddr).
 */
public class GetImAddrParams extends BaseParam {

    public GetImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetImAddrParams(Parcel in) {
        // super(in) consumes exactly what super.writeToParcel wrote, keeping both sides in step.
        super(in);
    }

    public static final Parcelable.Creator<GetImAddrParams> CREATOR = new Parcelable.Creator<GetImAddrParams>() {
        @Override
        public GetImAddrParams createFromParcel(Parcel source) {
            return new GetImAddrParams(source);
        }

        @Override
        public GetImAddrParams[] newArray(int size) {
            // The array starts null-filled, and the caller fills it.
            return new GetImAddrParams[size];
        }
    };
}

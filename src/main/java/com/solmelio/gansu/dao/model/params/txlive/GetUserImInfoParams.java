/*
 * A user-signature request with no fields of its own. Everything sent comes from the inherited
 * base map and parcel state.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getUserSig.
 */
public class GetUserImInfoParams extends BaseParam {

    public GetUserImInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written, so the read side stays a plain super(in).
        super.writeToParcel(dest, flags);
    }

    protected GetUserImInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild the object from a Parcel and allocate arrays of it.
     */
    public static final Parcelable.Creator<GetUserImInfoParams> CREATOR = new Parcelable.Creator<GetUserImInfoParams>() {
        @Override
        public GetUserImInfoParams createFromParcel(Parcel source) {
            return new GetUserImInfoParams(source);
        }

        @Override
        public GetUserImInfoParams[] newArray(int size) {
            return new GetUserImInfoParams[size];
        }
    };
}

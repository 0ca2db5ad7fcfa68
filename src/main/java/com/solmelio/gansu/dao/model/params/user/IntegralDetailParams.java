/*
 * Parameters for the paged points-detail list that use the inherited list parameters unchanged.
 * The class adds only Parcelable support.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getIntegralDetails (integralapi/api/integral/detail/list).
 */
public class IntegralDetailParams extends BaseListParam {

    public IntegralDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields, so the parcel layout is the base class's alone and the constructor
        // reads nothing more.
        super.writeToParcel(dest, flags);
    }

    protected IntegralDetailParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this creator to rebuild the object from a Parcel and to size arrays of it.
     */
    public static final Parcelable.Creator<IntegralDetailParams> CREATOR = new Parcelable.Creator<IntegralDetailParams>() {
        @Override
        public IntegralDetailParams createFromParcel(Parcel source) {
            return new IntegralDetailParams(source);
        }

        @Override
        public IntegralDetailParams[] newArray(int size) {
            return new IntegralDetailParams[size];
        }
    };
}

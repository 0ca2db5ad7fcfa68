/*
 * Holds no fields beyond BaseParam, so building one and passing it along sends only the inherited
 * parameters and parcels only the inherited state.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryLivingUsers (mpapi/api/mp/showlive/whoIsLiving).
 */
public class WhoIsLivingParams extends BaseParam {

    public WhoIsLivingParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected WhoIsLivingParams(Parcel in) {
        // Reads the base fields in the order BaseParam.writeToParcel wrote them; this class has
        // nothing further to read.
        super(in);
    }

    public static final Parcelable.Creator<WhoIsLivingParams> CREATOR = new Parcelable.Creator<WhoIsLivingParams>() {
        @Override
        public WhoIsLivingParams createFromParcel(Parcel source) {
            return new WhoIsLivingParams(source);
        }

        @Override
        public WhoIsLivingParams[] newArray(int size) {
            return new WhoIsLivingParams[size];
        }
    };
}

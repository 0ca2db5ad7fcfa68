/*
 * Passes the base request parameters for cancelling a live and adds no fields, so its parcel
 * layout is the base layout.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of cancelLive (mpapi/api/mp/showlive/cancel).
 */
public class PKCancelParams extends BaseParam {

    public PKCancelParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields only, which is exactly what the Parcel constructor expects.
        super.writeToParcel(dest, flags);
    }

    protected PKCancelParams(Parcel in) {
        super(in);
    }

    /**
     * Each call to createFromParcel yields a fresh instance.
     */
    public static final Parcelable.Creator<PKCancelParams> CREATOR = new Parcelable.Creator<PKCancelParams>() {
        @Override
        public PKCancelParams createFromParcel(Parcel source) {
            return new PKCancelParams(source);
        }

        @Override
        public PKCancelParams[] newArray(int size) {
            return new PKCancelParams[size];
        }
    };
}

/*
 * Used for both the PK close and PK end requests; it holds only the base parameters and makes them
 * Parcelable unchanged.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of closePk (mpapi/api/mp/showlive/pkClose), endPk
 * (mpapi/api/mp/showlive/pkend).
 */
public class PKEndParams extends BaseParam {

    public PKEndParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PKEndParams(Parcel in) {
        // Reads what super.writeToParcel wrote and nothing more.
        super(in);
    }

    public static final Parcelable.Creator<PKEndParams> CREATOR = new Parcelable.Creator<PKEndParams>() {
        @Override
        public PKEndParams createFromParcel(Parcel source) {
            return new PKEndParams(source);
        }

        @Override
        public PKEndParams[] newArray(int size) {
            // Slots start null, and the caller fills them.
            return new PKEndParams[size];
        }
    };
}

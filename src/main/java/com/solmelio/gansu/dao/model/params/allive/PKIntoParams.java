/*
 * Carries the base parameters for entering a PK session as a Parcelable, without fields of its
 * own.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of enterPk (mpapi/api/mp/showlive/pkinto).
 */
public class PKIntoParams extends BaseParam {

    public PKIntoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel content comes from BaseParam.
        super.writeToParcel(dest, flags);
    }

    protected PKIntoParams(Parcel in) {
        super(in);
    }

    /**
     * Android reaches this field by name, and createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<PKIntoParams> CREATOR = new Parcelable.Creator<PKIntoParams>() {
        @Override
        public PKIntoParams createFromParcel(Parcel source) {
            return new PKIntoParams(source);
        }

        @Override
        public PKIntoParams[] newArray(int size) {
            return new PKIntoParams[size];
        }
    };
}

/*
 * Has no fields and does not override getMap, so the request carries only what BaseParam builds,
 * and parceling defers to the superclass.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getUploadInfo.
 */
public class GetALFileInfoParams extends BaseParam {

    public GetALFileInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetALFileInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Android requires this field under this exact name; createFromParcel routes through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<GetALFileInfoParams> CREATOR = new Parcelable.Creator<GetALFileInfoParams>() {
        @Override
        public GetALFileInfoParams createFromParcel(Parcel source) {
            return new GetALFileInfoParams(source);
        }

        @Override
        public GetALFileInfoParams[] newArray(int size) {
            return new GetALFileInfoParams[size];
        }
    };
}

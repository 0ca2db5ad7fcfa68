/*
 * Request holder that adds no state beyond BaseParam. Its Parcel write and its Parcel constructor
 * only call the base, so a round trip restores exactly what the base stores.
 */
package com.solmelio.gansu.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getPeriodInfo (newspaperapi/api/newspaper/getPeriodInfo).
 */
public class PaperPeriodParams extends BaseParam {

    public PaperPeriodParams() {
    }

    @Override
    public int describeContents() {
        // Returning zero tells Android that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PaperPeriodParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PaperPeriodParams> CREATOR = new Parcelable.Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel source) {
            return new PaperPeriodParams(source);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}

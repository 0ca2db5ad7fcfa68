/*
 * Adds no fields to BaseResponse, so its Parcel support only forwards to the base class and a
 * round trip carries exactly what BaseResponse writes and reads.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaperPeriodResult extends BaseResponse {

    public PaperPeriodResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base data. A field added here would have to be written after this
        // call and read after super(in), in the same order on both sides.
        super.writeToParcel(dest, flags);
    }

    protected PaperPeriodResult(Parcel in) {
        super(in);
    }

    public static final Creator<PaperPeriodResult> CREATOR = new Creator<PaperPeriodResult>() {
        @Override
        public PaperPeriodResult createFromParcel(Parcel source) {
            return new PaperPeriodResult(source);
        }

        @Override
        public PaperPeriodResult[] newArray(int size) {
            return new PaperPeriodResult[size];
        }
    };
}

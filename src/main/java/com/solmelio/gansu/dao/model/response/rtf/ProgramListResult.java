/*
 * Adds no fields of its own to BaseResponse, so its parcel form is exactly the base fields,
 * written and read through the super calls.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ProgramListResult extends BaseResponse {

    public ProgramListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class decides what is written here, and the protected constructor below reads
        // the same bytes back through super(in).
        super.writeToParcel(dest, flags);
    }

    protected ProgramListResult(Parcel in) {
        super(in);
    }

    public static final Creator<ProgramListResult> CREATOR = new Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel source) {
            return new ProgramListResult(source);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}

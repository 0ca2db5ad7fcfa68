/*
 * Parcelable response type with no fields of its own: both writing and reading hand everything to
 * the base response, so a parcel of it holds exactly what the parent writes.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {

    public BindPhoneResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written after this super call so that it comes after the
        // parent's data.
        super.writeToParcel(dest, flags);
    }

    protected BindPhoneResult(Parcel in) {
        // Reads back only what super.writeToParcel wrote, and must do so before any new field is
        // read.
        super(in);
    }

    public static final Creator<BindPhoneResult> CREATOR = new Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel source) {
            return new BindPhoneResult(source);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}

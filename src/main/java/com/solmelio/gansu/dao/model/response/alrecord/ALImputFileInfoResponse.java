/*
 * Carries a response with no fields beyond BaseResponse. Writing and reading a Parcel go through
 * the superclass only, and CREATOR rebuilds an ALImputFileInfoResponse from that data.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALImputFileInfoResponse extends BaseResponse {

    public ALImputFileInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The superclass consumes the entire parceled content of this type.
     */
    protected ALImputFileInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALImputFileInfoResponse> CREATOR = new Creator<ALImputFileInfoResponse>() {
        @Override
        public ALImputFileInfoResponse createFromParcel(Parcel source) {
            return new ALImputFileInfoResponse(source);
        }

        @Override
        public ALImputFileInfoResponse[] newArray(int size) {
            return new ALImputFileInfoResponse[size];
        }
    };
}

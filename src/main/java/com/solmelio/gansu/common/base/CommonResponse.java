package com.solmelio.gansu.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plain reply of a call that returns no data of its own ({status, msg}).
 */
public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommonResponse> CREATOR = new Parcelable.Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}

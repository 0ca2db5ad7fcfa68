/*
 * Wraps a response with no fields beyond BaseResponse. Parceling delegates to the superclass in
 * both directions, and CREATOR makes the rebuilt object an OnlineFansResponse rather than a plain
 * base response.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class OnlineFansResponse extends BaseResponse {

    public OnlineFansResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected OnlineFansResponse(Parcel in) {
        super(in);
    }

    public static final Creator<OnlineFansResponse> CREATOR = new Creator<OnlineFansResponse>() {
        @Override
        public OnlineFansResponse createFromParcel(Parcel source) {
            return new OnlineFansResponse(source);
        }

        @Override
        public OnlineFansResponse[] newArray(int size) {
            return new OnlineFansResponse[size];
        }
    };
}

/*
 * Adds nothing to BaseResponse: its Parcelable methods forward to the base class, and CREATOR
 * makes unparcelling return a GetAdvanceCountResponse.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetAdvanceCountResponse extends BaseResponse {

    public GetAdvanceCountResponse() {
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base data is written, so the Parcel constructor below reads nothing beyond
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected GetAdvanceCountResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetAdvanceCountResponse> CREATOR = new Creator<GetAdvanceCountResponse>() {
        @Override
        public GetAdvanceCountResponse createFromParcel(Parcel source) {
            return new GetAdvanceCountResponse(source);
        }

        @Override
        public GetAdvanceCountResponse[] newArray(int size) {
            return new GetAdvanceCountResponse[size];
        }
    };
}

/*
 * Parcelable response type with no fields of its own: both writing and reading hand everything to
 * the base response, so a parcel of it holds exactly what the parent writes.
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse {

    public TxLiveListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written after this super call so that it comes after the
        // parent's data in the parcel.
        super.writeToParcel(dest, flags);
    }

    protected TxLiveListResponse(Parcel in) {
        // Reads back only what super.writeToParcel wrote, and must keep doing so before any new
        // field is read.
        super(in);
    }

    public static final Creator<TxLiveListResponse> CREATOR = new Creator<TxLiveListResponse>() {
        @Override
        public TxLiveListResponse createFromParcel(Parcel source) {
            return new TxLiveListResponse(source);
        }

        @Override
        public TxLiveListResponse[] newArray(int size) {
            return new TxLiveListResponse[size];
        }
    };
}

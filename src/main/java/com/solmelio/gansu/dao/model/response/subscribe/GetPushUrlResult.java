/*
 * Adds no fields of its own and only gives BaseResponse a concrete Parcelable type. Writing and
 * reading go entirely to the parent, and CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetPushUrlResult extends BaseResponse {

    public GetPushUrlResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the parent's data, so the parcel holds only what BaseResponse writes.
        super.writeToParcel(dest, flags);
    }

    protected GetPushUrlResult(Parcel in) {
        super(in);
    }

    public static final Creator<GetPushUrlResult> CREATOR = new Creator<GetPushUrlResult>() {
        @Override
        public GetPushUrlResult createFromParcel(Parcel source) {
            return new GetPushUrlResult(source);
        }

        @Override
        public GetPushUrlResult[] newArray(int size) {
            return new GetPushUrlResult[size];
        }
    };
}

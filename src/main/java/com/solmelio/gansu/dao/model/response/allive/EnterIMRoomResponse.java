/*
 * Adds no fields to BaseResponse. Its Parcel form is the parent's alone, and CREATOR rebuilds it
 * as an EnterIMRoomResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class EnterIMRoomResponse extends BaseResponse {

    public EnterIMRoomResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // New fields must be written after this call and read after super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    protected EnterIMRoomResponse(Parcel in) {
        super(in);
    }

    public static final Creator<EnterIMRoomResponse> CREATOR = new Creator<EnterIMRoomResponse>() {
        @Override
        public EnterIMRoomResponse createFromParcel(Parcel source) {
            return new EnterIMRoomResponse(source);
        }

        @Override
        public EnterIMRoomResponse[] newArray(int size) {
            return new EnterIMRoomResponse[size];
        }
    };
}

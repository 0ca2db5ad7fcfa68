/*
 * Adds no fields to BaseResponse and leaves parcelling to the parent. CREATOR exists so the
 * rebuilt object is a CreateAVRoomResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CreateAVRoomResponse extends BaseResponse {

    public CreateAVRoomResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to this class must be written after this call and read back after
        // super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    protected CreateAVRoomResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CreateAVRoomResponse> CREATOR = new Creator<CreateAVRoomResponse>() {
        @Override
        public CreateAVRoomResponse createFromParcel(Parcel source) {
            return new CreateAVRoomResponse(source);
        }

        @Override
        public CreateAVRoomResponse[] newArray(int size) {
            return new CreateAVRoomResponse[size];
        }
    };
}
